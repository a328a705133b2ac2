/*
 * Serves as a bridge that page script calls to drive the hosting activity. Through it a page can
 * close the activity, start other screens by class or by name with string extras, open a share
 * panel and change the action bar title. Each method works through the one activity given to the
 * constructor. Work that touches views is posted with runOnUiThread, because bridge calls run on a
 * WebView background thread rather than the UI thread.
 */
package com.tornevel.base.js;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.JavascriptInterface;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.activity.home.friend.AddFriendActivity;
import com.tornevel.base.model.SnsBean;
import com.tornevel.base.util.ShareUtils;
import com.tornevel.haxuan.activity.home.BindPhoneActivity;
import com.tornevel.starshop.AddressActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Map;

public class JavaScriptObject {

	/**
	 * Every navigation and UI call goes through this host activity.
	 */
	NetBaseActivity activity;
	/**
	 * Written by shareSNS, then read by the task it posts, which runs later on the UI thread.
	 */
	UMSocialService mController;

	public JavaScriptObject(NetBaseActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void backHome() {
		activity.finish();
	}

	@JavascriptInterface
	public void jumpAddFriend() {
		Intent intent = new Intent(activity, AddFriendActivity.class);
		activity.startActivity(intent);
	}

	@JavascriptInterface
	public void jumpAddress() {
		Intent intent = new Intent(activity, AddressActivity.class);
		// The result comes back to the host activity's onActivityResult under request code 201.
		activity.startActivityForResult(intent, 201);
	}

	@JavascriptInterface
	public void jumpBindPhone() {
		Intent intent = new Intent(activity, BindPhoneActivity.class);
		activity.startActivityForResult(intent, 119);
	}

	@JavascriptInterface
	public void shareSNS(String code, String title, String content,
			String imageUrl, String[] platform) {
		SnsBean snsBean = new SnsBean(code, title, content, imageUrl);
		// Each name must match a SHARE_MEDIA constant exactly, because valueOf throws on an
		// unknown or null name and one bad entry ends the whole share call.
		SHARE_MEDIA[] medias = new SHARE_MEDIA[platform.length];
		for (int i = 0; i < platform.length; i++) {
			String string = platform[i];
			SHARE_MEDIA value = SHARE_MEDIA.valueOf(string);
			medias[i] = (value);
		}
		mController = ShareUtils.shareToPlatforms(activity, snsBean, medias);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mController.openShare(activity, false);
			}
		});
	}

	@JavascriptInterface
	public void jumpPage(String target, String param) {
		Intent intent = new Intent();
		intent.setClassName(activity, target);
		// A page may open only the screens that the manifest exports to other apps.
		ActivityInfo info = intent.resolveActivityInfo(activity.getPackageManager(), 0);
		if (info == null || !info.exported) {
			return;
		}
		// The param string must be a JSON object of string pairs. For example, {"id":"5"} adds one
		// extra, id with the value "5".
		Map<String, String> map = new Gson().fromJson(param,
				new TypeToken<Map<String, String>>() {
				}.getType());
		for (String key : map.keySet()) {
			intent.putExtra(key, map.get(key));
		}
		activity.startActivity(intent);
	}

	@JavascriptInterface
	public void setTitle(final String title) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.getActionBar().setTitle(title);
			}
		});
	}
}
