/*
 * Opens sharing for an H5Activity: it builds a share service from the activity's shareContent,
 * stores it in shareService, and reports results to shareListener.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.view.View;

import com.tornevel.haxuan.util.ShareHelper;

/**
 * 分享按钮点击监听
 */
class ShareClickListener implements View.OnClickListener {
	final H5Activity activity;

	ShareClickListener(H5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 调用友盟的分享
		activity.shareService = ShareHelper.createShareService(activity, activity.shareContent);
		activity.shareService.openShare(activity, activity.shareListener);
	}
}
