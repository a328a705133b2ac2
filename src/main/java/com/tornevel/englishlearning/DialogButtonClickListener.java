/*
 * Passes a click on the dialog's confirm button to the given callback, which decides whether to
 * dismiss.
 */
package com.tornevel.englishlearning;

import android.view.View;

class DialogButtonClickListener implements android.view.View.OnClickListener {
	final CustomDialog dialog;
	private final ViewClickCallback listener;

    DialogButtonClickListener(CustomDialog dialog, ViewClickCallback listener) {
    	super();
    	this.dialog = dialog;
    	// The callback must not be null, because onClick calls it with no check.
    	this.listener = listener;
    }

	@Override
	public void onClick(View v) {
		// 点击事件不关闭Dialog，交由callback控制
		listener.onViewClick(v);
	}
}
