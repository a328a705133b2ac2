/*
 * Shows the content and time of the Message passed as extra "message" and, on reply, forwards that
 * same message to MessageReplyActivity, which reads its id.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.LoginOutActivity;
import com.tornevel.haxuan.model.Message;

/**
 * 消息详情
 */
public class MessageDetailActivity extends LoginOutActivity {
	private Message message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		// The extra must be present, since the two setText calls below read it directly.
		message = (Message) getIntent().getSerializableExtra("message");
		((TextView) findViewById(R.id.message_content)).setText(message.content);
		((TextView) findViewById(R.id.message_time)).setText(message.time);
	}

	public void reply(View view) {
		Intent intent = new Intent(this, MessageReplyActivity.class);
		intent.putExtra("message", message);
		startActivity(intent);
	}
}
