/*
 * Action run after a dialog's confirm button has closed that dialog.
 */
package com.tornevel.haxuan.util;

public abstract interface ConfirmCallback {
	public abstract void onConfirm();
}
