/*
 * On success, shows the student-info hint and finishes RewardDescriptionActivty. On failure, shows
 * the server's message and leaves the page open.
 */
package com.tornevel.haxuan.activity.taxi;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.net.TextResponseHandler;

/**
 * 学生信息提交结果
 */
class SubmitCallback extends TextResponseHandler {
	final RewardDescriptionActivty activity;

	SubmitCallback(RewardDescriptionActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.showMessage(R.string.new_fish_success_hint);
		activity.finish();
	}

	@Override
	public void onFailure(String msg) {
		activity.show(msg);
	}
}
