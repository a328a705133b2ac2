/*
 * Verifies a phone number by code. sendCode asks the server for a code, doNext sends the phone
 * with the typed code for checking, and both requests share the fields built by phoneParams. A
 * separate button switches to SMS registration with the same phone.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.CommonUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/**
 * 找回密码：验证手机号
 */
public class RegistervalidateActivity extends NetBaseActivity {

	@ViewInject(R.id.validate_phone)
	EditText phoneEdit;

	@ViewInject(R.id.validate_code)
	EditText validateCodeEdit;

	@ViewInject(R.id.validate_resend)
	Button resendButton;

	ResendCountdownTimer countdownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "验证手机号";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_regist_validate);
		ViewUtils.inject(this);
		// Counts down 60 seconds in 1-second ticks, 60 in all. It is created here but never
		// started in this class.
		countdownTimer = new ResendCountdownTimer(this, 60000, 1000);
		findViewById(R.id.validate_sms).setOnClickListener(new SmsRegistClickListener(this));
	}

	/** 获取验证码 */
	public void sendCode(View v) {
		// Each call reads the phone field afresh, so editing it between sending and checking
		// changes the number sent.
		HashMap<String, String> map = phoneParams();
		HttpClient.request(this, AppPaths.baseUrl + "getValidateCode", new SendCodeCallback(this, this), map);
	}

	/** 校验验证码后设置新密码 */
	public void doNext(View v) {
		HashMap<String, String> map = phoneParams();
		map.put("validateCode", validateCodeEdit.getText().toString());
		HttpClient.request(this, AppPaths.baseUrl + "checkValidateCode", new ValidateSuccessCallback(this, this), map);
	}

	private HashMap<String, String> phoneParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Prefs.getStringWithDefault("uid", "0"));
		map.put("vsn", AppPaths.version);
		map.put("ctype", "1");
		map.put("phone", phoneEdit.getText().toString());
		map.put("deviceno", CommonUtils.getDeviceId(this));
		return map;
	}
}
