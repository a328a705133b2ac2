package com.tornevel.haxuan.callback;

/**
 * Reports a toggle's new state as a boolean open flag.
 */
public interface ToggleCallback {
    public void onToggle(boolean isOpen);
}
