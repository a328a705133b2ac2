/*
 * Callback for a confirmed action, with or without a string argument.
 */
package com.tornevel.haxuan.callback;

/**
 * 确认执行某项操作
 */
public interface ConfirmCallback {
    public void onConfirm();
    public void onConfirmWith(String arg);
}
