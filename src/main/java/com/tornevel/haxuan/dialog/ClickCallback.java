/*
 * Callback that receives a clicked view, used by ForwardClickListener to pass clicks on.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;

public interface ClickCallback {
	public void onClick(View view);
}
