/*
 * Decides which main tabs show an update marker after a successful response, broadcasts that
 * state, then opens MainActivity and closes the registration screen. Each tab flag is true only
 * when the server timestamp in BubbleBean is newer than the one stored in Prefs. The new
 * timestamps are sent in the bundle and are not written to Prefs here.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.tornevel.haxuan.activity.MainActivity;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.BubbleBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

class BubbleUpdateCallback extends JsonCallback {
	final RegisterSetinfoActivity activity;

	BubbleUpdateCallback(RegisterSetinfoActivity activity, DialogPageActions actions) {
		super(actions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		BubbleBean bubbleBean = new Gson().fromJson(json, BubbleBean.class);
		long shopTime = Prefs.getLong("shopTab_upTime");
		// Example: a goodsTime of 1500 against a stored 1200 sets shopTab to true, while equal
		// values leave it false.
		boolean isShopUpdate = bubbleBean.goodsTime > shopTime;
		long activityTime = Prefs.getLong("activityTab_upTime");
		boolean isActivityUpdate = bubbleBean.activityTime > activityTime;
		long programTime = Prefs.getLong("programTab_upTime");
		boolean isTwistedEggsUpdate = bubbleBean.programTime > programTime;
		long studyTime = Prefs.getLong("studyTab_upTime");
		boolean isPhotoUpdate = bubbleBean.studyTime > studyTime;
		// The mention count is saved immediately, unlike the tab timestamps.
		Prefs.putInt("messgeAtMeCount", bubbleBean.messgeAtMeCount);
		Bundle bundle = new Bundle();
		bundle.putBoolean("shopTab", isShopUpdate);
		bundle.putBoolean("studyTab", isPhotoUpdate);
		bundle.putBoolean("programTab", isTwistedEggsUpdate);
		bundle.putBoolean("activityTab", isActivityUpdate);
		// Any positive mention count flags the message tab.
		boolean isMessageUpdate = bubbleBean.messgeAtMeCount > 0;
		bundle.putBoolean("messageTab", isMessageUpdate);
		bundle.putLong("shopTab_upTime", bubbleBean.goodsTime);
		bundle.putLong("activityTab_upTime", bubbleBean.activityTime);
		bundle.putLong("programTab_upTime", bubbleBean.programTime);
		bundle.putLong("studyTab_upTime", bubbleBean.studyTime);
		Intent intent = new Intent();
		intent.putExtra("bubble", bundle);
		intent.setAction("com.tornevel.haxuan.action.TAB_BUBBLE");
		activity.sendBroadcast(intent);
		Intent intentMain = new Intent();
		intentMain.setClass(activity, MainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and removes the
		// activities above it; finish() then closes this screen as well.
		intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intentMain);
		activity.finish();
	}
}
