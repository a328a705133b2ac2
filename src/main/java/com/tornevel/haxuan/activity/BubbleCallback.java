package com.tornevel.haxuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.BubbleBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * Tells the tabs, by the TAB_BUBBLE broadcast, which have news since they were last seen: a tab's
 * time from bubleInfo later than the one kept under "<tab>_upTime".
 */
class BubbleCallback extends JsonCallback {

	private final Activity activity;

	BubbleCallback(Activity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		BubbleBean bubble = new Gson().fromJson(response, BubbleBean.class);
		Prefs.putInt("messgeAtMeCount", bubble.messgeAtMeCount);
		Bundle bundle = new Bundle();
		put(bundle, "shopTab", bubble.goodsTime);
		put(bundle, "activityTab", bubble.activityTime);
		put(bundle, "programTab", bubble.programTime);
		put(bundle, "studyTab", bubble.studyTime);
		bundle.putBoolean("messageTab", bubble.messgeAtMeCount > 0);
		Intent intent = new Intent("com.tornevel.haxuan.action.TAB_BUBBLE");
		intent.putExtra("bubble", bundle);
		activity.sendBroadcast(intent);
	}

	private static void put(Bundle bundle, String tab, long time) {
		bundle.putBoolean(tab, time > Prefs.getLong(tab + "_upTime"));
		bundle.putLong(tab + "_upTime", time);
	}
}
