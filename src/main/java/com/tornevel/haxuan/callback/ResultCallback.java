/*
 * Reports an operation's outcome as a message plus a success flag.
 */
package com.tornevel.haxuan.callback;

public interface ResultCallback {
    public void onResult(String message, boolean isSuccess);
}
