/*
 * Picks the screen for an EventBean from its activityType string and returns or starts an Intent
 * for it. Each intent carries the activityId and the bean itself under "bean".
 */
package com.tornevel.haxuan.route;

import android.content.Context;
import android.content.Intent;

import com.tornevel.haxuan.activity.event.ApplyActivity;
import com.tornevel.haxuan.activity.event.EventTypeListActivity;
import com.tornevel.haxuan.activity.event.OfflineActivity;
import com.tornevel.haxuan.activity.event.OnlineActivity;
import com.tornevel.haxuan.activity.event.PicVoteActivity;
import com.tornevel.haxuan.activity.event.QuestionActivity;
import com.tornevel.haxuan.activity.event.VideoActivity;
import com.tornevel.haxuan.activity.event.VoteActivity;
import com.tornevel.haxuan.activity.otherprogram.H5InteractActivity;
import com.tornevel.haxuan.model.EventBean;

public class EventRouter {
	public static void start(Context context, EventBean event) {
		context.startActivity(createIntent(context, event));
	}

	public static Intent createIntent(Context mContext, EventBean typeClick) {
		Intent mIntent = new Intent();
		Class<?> clazz;
		// Codes: "1" online, "2" vote, "4" apply, "5" video, "6" type list, "7" question, "8" H5.
		// Any other value, including "3" or null, opens OfflineActivity. Putting the literal first
		// keeps a null activityType from throwing.
		if ("1".equals(typeClick.activityType)) {
			clazz = OnlineActivity.class;
		} else if ("2".equals(typeClick.activityType)) {
			clazz = VoteActivity.class;
			// For type "2", a voteType of "1" picks the picture-vote screen; any other value keeps
			// VoteActivity.
			if (typeClick.voteType.equals("1")) {
				clazz = PicVoteActivity.class;
			}
		} else if ("4".equals(typeClick.activityType)) {
			clazz = ApplyActivity.class;
		} else if ("5".equals(typeClick.activityType)) {
			clazz = VideoActivity.class;
		} else if ("6".equals(typeClick.activityType)) {
			clazz = EventTypeListActivity.class;
			// Only the type-list screen also gets the title extra.
			mIntent.putExtra("title", typeClick.activityTitle);
		} else if ("7".equals(typeClick.activityType)) {
			clazz = QuestionActivity.class;
		} else if ("8".equals(typeClick.activityType)) {
			clazz = H5InteractActivity.class;
		} else {
			clazz = OfflineActivity.class;
		}
		mIntent.setClass(mContext, clazz);
		mIntent.putExtra("activityId", typeClick.activityId);
		mIntent.putExtra("bean", typeClick);
		return mIntent;
	}
}
