/*
 * Handles the program-description reply. The text is cached under happyJumpMsg and rendered as
 * HTML into the main screen's description view only when three things hold: the reply parses, it
 * reports success, and it carries non-empty text.
 */
package com.tornevel.haxuan.activity.happyJump;

import android.text.Html;
import android.text.TextUtils;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventDescriptionBean;
import com.tornevel.haxuan.net.CommonLogRequest;
import com.google.gson.Gson;

class DescriptionCallback extends CommonLogRequest {
	
	final HappyJumpMainActivity activity;
	DescriptionCallback(HappyJumpMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String responseText) {
		Gson gson = new Gson();
		EventDescriptionBean desc = gson.fromJson(responseText, EventDescriptionBean.class);
		// Any other reply leaves unchanged the cached text that HappyJumpMainActivity already
		// shows.
		if(desc !=null && desc.success && !TextUtils.isEmpty(desc.desc)){
			Prefs.putString("happyJumpMsg", desc.desc);
			activity.descView.setText(Html.fromHtml(desc.desc));
		}
	}
	
}
