/*
 * Two-step phone binding: sendCode posts the typed phone to bindPhoneCode, and bind posts it again
 * with the typed code to bindPhone. Both requests share params(), which reads the phone field at
 * call time, so a number edited between the steps is sent as edited. The countdown timer is built
 * once here, and onDestroy cancels it so it stops with the page.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;

import java.util.HashMap;

/**
 * 绑定手机: a code is sent to the phone, then the phone is bound with it.
 */
public class BindPhoneActivity extends BaseActivity {
	EditText phoneInput;
	private EditText codeInput;
	TextView codeButton;
	BindPhoneCountdownTimer countdownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phone);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		codeInput = (EditText) findViewById(R.id.code_input);
		codeButton = (TextView) findViewById(R.id.code_button);
		// 60000 ms in all with a tick every 1000 ms, which is sixty ticks.
		countdownTimer = new BindPhoneCountdownTimer(this, 60000, 1000);
	}

	public void sendCode(View view) {
		HashMap<String, String> params = params();
		HttpClient.request(this, AppPaths.baseUrl + "bindPhoneCode", new BindPhoneCodeCallback(this, this), params);
	}

	public void bind(View view) {
		HashMap<String, String> params = params();
		// Only the bind request carries the code; the code request sends uid, vsn, ctype and phone
		// alone.
		params.put("code", codeInput.getText().toString());
		HttpClient.request(this, AppPaths.baseUrl + "bindPhone", new BindPhoneSuccessCallback(this, this), params);
	}

	private HashMap<String, String> params() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("phone", phoneInput.getText().toString());
		return params;
	}

	@Override
	protected void onDestroy() {
		// Cancelled before super.onDestroy so no pending tick runs against a destroyed page.
		countdownTimer.cancel();
		super.onDestroy();
	}
}
