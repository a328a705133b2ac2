/*
 * Opens the screen named by a personal row's className, passing the adapter's current user, a
 * "homeJump" marker and the row's title as extras. Before starting that screen, a chain of class
 * comparisons chooses a log call for each known screen. LearningTimeActivity alone also gets
 * "showShareBtns" set to true. The activity then starts with custom enter and exit animations.
 */
package com.tornevel.haxuan.adapter.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tornevel.englishlearning.LearningTimeActivity;
import com.tornevel.haxuan.activity.home.FeedbackActivity;
import com.tornevel.haxuan.activity.home.MessageListActivity;
import com.tornevel.haxuan.activity.home.MyAddressActivity;
import com.tornevel.haxuan.activity.home.PersonalActivity;
import com.tornevel.haxuan.activity.home.PointActivity;
import com.tornevel.haxuan.activity.home.SettingActivity;
import com.tornevel.haxuan.model.PersonalItem;
import com.tornevel.haxuan.util.AppLogger;

class PersonalClickListener implements View.OnClickListener {

	private final PersonalItem item;
	final PersonalAdapter adapter;
	
	PersonalClickListener(PersonalAdapter adapter, PersonalItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The Class object is compared by reference below; each class has a single Class object in
		// its loader.
		Class<?> className = item.className;
		Intent direction = new Intent(adapter.context, className);
		direction.putExtra("user", adapter.user);
		// The extra's value equals its key, so the receiver only needs to check that it is
		// present.
		direction.putExtra("homeJump", "homeJump");
		direction.putExtra("title", item.title); 
		if(className == PersonalActivity.class) {
			AppLogger.logControl(adapter.context, "");
		} else if(className == PointActivity.class) {
			AppLogger.logControl(adapter.context, "");
		} else if(className == LearningTimeActivity.class) {
			// Only this branch changes the Intent. The others just log, and a class that is not
			// listed starts with no log call.
			direction.putExtra("showShareBtns", true);
			AppLogger.logControl(adapter.context, "");
		} else if(className == MessageListActivity.class) {
			AppLogger.logControl(adapter.context, "");
		} else if(className == FeedbackActivity.class) {
			AppLogger.logControl(adapter.context, "");
		} else if(className == SettingActivity.class) {
			AppLogger.logControl(adapter.context, "");
		} else if(className == MyAddressActivity.class) {
			AppLogger.logControl(adapter.context, "");
		}
		// Every extra must be added before this call. The cast that follows needs the adapter's
		// context to be an Activity.
		adapter.context.startActivity(direction);
		((Activity)adapter.context).overridePendingTransition(2130968596, 2130968586);
	}

}
