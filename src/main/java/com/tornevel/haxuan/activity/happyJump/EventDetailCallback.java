/*
 * Fills OnLineApplyActivity from the activity-detail JSON. It stores the parsed bean in the
 * activity's detail field, loads its rich HTML into the web view and shows the person count. It
 * then refreshes the joined-user grid and starts the poster load. Last, it applies the
 * status-based button state and passes the bean to setEventDetail.
 */
package com.tornevel.haxuan.activity.happyJump;

import android.text.TextUtils;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

class EventDetailCallback extends JsonCallback {
	
	final OnLineApplyActivity activity;
	
	EventDetailCallback(OnLineApplyActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onResponse(String responseText) {
		Gson g = new Gson();
		
		activity.detail = g.fromJson(responseText, EventDetailBean.class);
		activity.detailWeb.loadDataWithBaseURL("", activity.detail.activityDetailRich, "text/html", "utf-8", "");
		activity.personNumText.setText(activity.buildHighlight(""+activity.detail.personNum,""));
		
		if(activity.detail.hasDone){
			activity.showApplyState("");
		}
		
		// joinUsers is replaced in place because the adapter was built on that list and only sees
		// changes made to it. When the joinUser field is missing, the previous rows stay.
		if(activity.detail.joinUser != null){
			activity.joinUsers.clear();
			activity.joinUsers.addAll(activity.detail.joinUser);
		}
		activity.joinAdapter.notifyDataSetChanged();
		
		if(activity.detail != null && !TextUtils.isEmpty(activity.detail.activityPic)){
			activity.bitmapUtils.display(activity.posterImage, activity.detail.activityPic,new ImageLoadCallback(this));
		}
		
		activity.updateByStatus(activity.detail);
		activity.setEventDetail(activity.detail);
	}
	
}
