/*
 * Submit button handler that passes the click straight to the kid-info page's submit method.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

/**
 * 提交按钮事件处理
 * 
 *
 */
class KidInfoSubmitClickListener implements View.OnClickListener {

	final KidInfoActivity activity;

	KidInfoSubmitClickListener(KidInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}

}
