/*
 * Logs a control event through AppLogger whenever a kid-info text field gains focus; losing focus
 * does nothing.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

/**
 * 文本控件焦点处理
 * 
 *
 */
class KidInfoFocusListener implements View.OnFocusChangeListener {

	final KidInfoActivity activity;

	KidInfoFocusListener(KidInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			AppLogger.logControl(activity, "");
	}

}
