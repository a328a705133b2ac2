/*
 * Handles the user-info request for the home screen. It parses the reply into a User, stores it on
 * the activity and its menu adapter, caches the point and address fields in preferences, and
 * refreshes the view. It then broadcasts the unread message count and a signal to hide the my-tab
 * bubble. If parsing fails it shows the parser's error message; request failures show the failure
 * message or a generic network error.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.data.ResponseParser;
import com.tornevel.haxuan.model.User;
import com.tornevel.haxuan.net.CommonLogRequest;

class HomeUserCallback extends CommonLogRequest {
	final HomeActivity activity;
	
	HomeUserCallback(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		ResponseParser parser = new ResponseParser();
		User newUser = parser.parseUser(result);
		if (newUser != null) {
			activity.user = newUser;
			// The adapter is given the same User object, so the menu shows the fresh data.
			activity.menuAdapter.user = activity.user;
			Prefs.putString("myPoint", activity.user.point);
			Prefs.putString("addressInfo_name", activity.user.rcvUsN);
			Prefs.putString("addressInfo_address", activity.user.rcvUsAd);
			Prefs.putString("addressInfo_phone", activity.user.rcvUsPh);
			Prefs.putString("addressInfo_zipCode", activity.user.rcvUsPo);
			activity.updateUserInfoView();
			//未读消息数广播
			Intent mIntent = new Intent();
			mIntent.putExtra("num", newUser.unreadMessageCount);
			mIntent.setAction("MessageCount");
			activity.sendBroadcast(mIntent);
			//标签气泡广播
			Intent intentRevice =new Intent("com.tornevel.haxuan.action.TAB_BUBBLE");
			//隐藏气泡
			Bundle bubble = new Bundle();
			bubble.putBoolean("myTab", false);
			intentRevice.putExtra("bubble", bubble);
			activity.sendBroadcast(intentRevice);
		} else {
			activity.show(parser.errorMsg);
		}
	}

	@Override
	public void onFailure(String msg) {
		activity.show(msg);
	}

	@Override
	public void onError(String error) {
		activity.show(R.string.net_error);
	}

}
