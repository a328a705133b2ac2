/*
 * Sends trimmed feedback text and a contact phone to feedback. The phone field starts with the
 * intent's "phone" extra when there is one, else the stored phone, and the user may edit it; an
 * empty or blank message is refused before any request.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/**
 * 意见反馈; a quick feedback from sign-up comes with the phone number typed there.
 */
public class FeedbackActivity extends BaseActivity {
	@ViewInject(R.id.feedback_input)
	private EditText contentInput;
	@ViewInject(R.id.phone_input)
	private EditText phoneInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		ViewUtils.inject(this);
		String phone = getIntent().getStringExtra("phone");
		// An extra, even an empty one, wins over the stored phone; only a missing extra falls
		// back.
		phoneInput.setText(phone != null ? phone : Prefs.getString("phone"));
	}

	public void submit(View view) {
		String content = contentInput.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			showMessage(R.string.feedback_empty);
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		// This form takes the uid from Prefs.getUid, not from getString("uid") as the other pages
		// do.
		params.put("uid", Prefs.getUid());
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("content", content);
		// The phone is sent as typed: untrimmed and possibly empty.
		params.put("phone", phoneInput.getText().toString());
		HttpClient.request(this, AppPaths.baseUrl + "feedback", new FeedbackCallback(this, this), params);
	}
}
