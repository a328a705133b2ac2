/*
 * Sends trimmed reply text for the message passed as extra "message", using that message's id as
 * msgId; an empty or blank reply is ignored without any prompt.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.LoginOutActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Message;
import com.tornevel.haxuan.net.HttpClient;

import java.util.HashMap;

/**
 * 回复消息
 */
public class MessageReplyActivity extends LoginOutActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_reply);
	}

	public void send(View view) {
		String content = ((EditText) findViewById(R.id.reply_input)).getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		// The extra is read only at send time and must hold a Message then.
		params.put("msgId", ((Message) getIntent().getSerializableExtra("message")).id);
		params.put("content", content);
		HttpClient.request(this, AppPaths.baseUrl + "replyMessage", new MessageReplyCallback(this, this), params);
	}
}
