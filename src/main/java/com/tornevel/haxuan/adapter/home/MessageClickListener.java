/*
 * Opens MessageDetailActivity for the clicked message, passing the Message as the "message" extra,
 * then replaces the default transition with custom enter and exit animations.
 */
package com.tornevel.haxuan.adapter.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.activity.home.MessageDetailActivity;
import com.tornevel.haxuan.model.Message;

class MessageClickListener implements View.OnClickListener {

	private final Message message;
	final MessageAdapter adapter;
	
	MessageClickListener(MessageAdapter adapter, Message message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		Intent direction = new Intent(adapter.context, MessageDetailActivity.class);
		direction.putExtra("message", message);
		// overridePendingTransition takes effect only right after startActivity, and the cast
		// needs the adapter's context to be an Activity.
		adapter.context.startActivity(direction);
		((Activity)adapter.context).overridePendingTransition(2130968596, 2130968586);
	}

}
