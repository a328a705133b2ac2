/*
 * Turns the pick in the share dialog into a WeChat share from LearningTimeActivity and closes the
 * dialog.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.ItemSelectCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享方式选择: 0 朋友圈, 1 好友
 */
class ShareItemClickListener implements ItemSelectCallback {
	final LearningTimeActivity activity;
	private final ItemListDialog dialog;

	ShareItemClickListener(LearningTimeActivity activity, ItemListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(int index) {
		// Any other index shares nothing but the dialog is still dismissed.
		if (index == 0) {
			activity.shareTime(SHARE_MEDIA.WEIXIN_CIRCLE);
		} else if (index == 1) {
			activity.shareTime(SHARE_MEDIA.WEIXIN);
		}
		dialog.dismiss();
	}
}
