/*
 * Single-method callback that delivers one string of input.
 */
package com.tornevel.haxuan.callback;

public interface InputCallback {
    public void onInput(String str);
}
