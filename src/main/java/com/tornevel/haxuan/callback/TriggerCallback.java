/*
 * Parameterless callback, fired when something is triggered.
 */
package com.tornevel.haxuan.callback;

public interface TriggerCallback {
	public void onTrigger();
}
