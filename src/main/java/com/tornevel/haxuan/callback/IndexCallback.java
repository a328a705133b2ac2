/*
 * Separate notifications for an index being selected and for it changing.
 */
package com.tornevel.haxuan.callback;

/**
 * 索引回调
 */
public interface IndexCallback {
    public void onIndexSelected(int index);
    public void onIndexChanged(int index);
}
