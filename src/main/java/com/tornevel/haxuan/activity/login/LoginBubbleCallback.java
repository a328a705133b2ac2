/*
 * Handles the tab-bubble poll that ends a login. It parses the server's BubbleBean, compares each
 * tab's latest update time with the time stored in Prefs, and broadcasts which tabs need a bubble.
 * It then reports RESULT_OK and closes the login page, so this must be the last callback of the
 * login flow.
 */
package com.tornevel.haxuan.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.BubbleBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.google.gson.Gson;

/**
 * TAB气泡轮询回调
 */
class LoginBubbleCallback extends JsonCallback {
	final LoginActivity activity;

	LoginBubbleCallback(LoginActivity activity, DialogPageActions mLoadingView) {
		super(mLoadingView);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		// 发送气泡信息广播

		Gson gson = new Gson();
		// A tab gets a bubble when its stored time is older than the server's. For example, stored
		// 100 and server 120 gives true, while equal times give false.
		BubbleBean userBeans = gson.fromJson(t, BubbleBean.class);
		long shopTab = Prefs.getLong("shopTab_upTime");
		boolean shopTimes = shopTab < userBeans.goodsTime;
		long activityTab = Prefs.getLong("activityTab_upTime");
		boolean activityTimes = activityTab < userBeans.activityTime;
		long programTab = Prefs.getLong("programTab_upTime");
		boolean programTimes = programTab < userBeans.programTime;
		long studyTab = Prefs.getLong("studyTab_upTime");
		boolean studyTabTimes = studyTab < userBeans.studyTime;

		// The at-me count is kept in Prefs, and the message tab is flagged whenever the count is
		// above zero.
		Prefs.putInt("messgeAtMeCount", userBeans.messgeAtMeCount);

		Bundle bundle = new Bundle();
		bundle.putBoolean("shopTab", shopTimes);
		bundle.putBoolean("studyTab", studyTabTimes);
		bundle.putBoolean("programTab", programTimes);
		bundle.putBoolean("activityTab", activityTimes);
		bundle.putBoolean("messageTab", userBeans.messgeAtMeCount > 0);
		// The server times go out in the bundle and are not written to Prefs here, so the stored
		// times stay as they were.
		bundle.putLong("shopTab_upTime", userBeans.goodsTime);
		bundle.putLong("activityTab_upTime", userBeans.activityTime);
		bundle.putLong("programTab_upTime", userBeans.programTime);
		bundle.putLong("studyTab_upTime", userBeans.studyTime);
		Intent intents = new Intent();
		intents.putExtra("bubble", bundle);
		intents.setAction("com.tornevel.haxuan.action.TAB_BUBBLE");
		activity.sendBroadcast(intents);


		activity.setResult(Activity.RESULT_OK);
		// 把当前页面销毁
		activity.finish();
	}
}
