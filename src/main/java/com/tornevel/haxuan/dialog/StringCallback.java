package com.tornevel.haxuan.dialog;

/**
 * Callback that receives a single string result.
 */
public interface StringCallback {

    void onResult(String text);

}
