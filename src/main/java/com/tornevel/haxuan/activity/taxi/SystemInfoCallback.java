/*
 * Reads a RewardBean from the system-info reply and puts its awardDescUrl into the activity's hint
 * text.
 */
package com.tornevel.haxuan.activity.taxi;

import android.text.TextUtils;

import com.tornevel.haxuan.model.RewardBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

/**
 * 系统初始化信息：显示奖励说明
 */
class SystemInfoCallback extends TextResponseHandler {
	final RewardDescriptionActivty activity;

	SystemInfoCallback(RewardDescriptionActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		RewardBean reward = new Gson().fromJson(response, RewardBean.class);
		// An empty or missing awardDescUrl leaves hintText unchanged. Otherwise the value is set
		// as plain text and not opened as a link.
		if (!TextUtils.isEmpty(reward.awardDescUrl)) {
			activity.hintText.setText(reward.awardDescUrl);
		}
	}
}
