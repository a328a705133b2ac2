/*
 * Single-method callback that hands a selected string to the listener.
 */
package com.tornevel.haxuan.callback;

public interface StringCallback {
    public void onSelect(String string);
}
