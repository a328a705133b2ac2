/*
 * On a tap, logs the control and builds a new share service from RankActivity's shareBean. It then
 * opens the share panel with the activity's snsPostListener. The service is stored on the
 * activity, so it stays reachable after the click.
 */
package com.tornevel.haxuan.activity.taxi;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.ShareHelper;

class ShareClickListener implements View.OnClickListener {
	final RankActivity activity;

	ShareClickListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		activity.socialService = ShareHelper.createShareService(activity, activity.shareBean);
		activity.socialService.openShare(activity, activity.snsPostListener);
	}
}
