/*
 * Sets a password for a phone number that has passed code validation. The two fields must match
 * and fit the pattern. Then the phone, the code and the MD5 of the password go to resetPassword or
 * to userRegister, depending on the intent's isForgetpass flag.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
 * 设置密码：找回密码时重设密码，注册时用手机号注册
 */
public class RegisterSetpassActivity extends NetBaseActivity {

	@ViewInject(R.id.setpass_password)
	EditText passwordEdit;

	@ViewInject(R.id.setpass_confirm)
	EditText confirmEdit;

	@ViewInject(R.id.setpass_password_toggle)
	ImageView passwordToggle;

	@ViewInject(R.id.setpass_confirm_toggle)
	ImageView confirmToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "设置密码";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_regist_setpass);
		ViewUtils.inject(this);
		passwordToggle.setOnClickListener(new SetpassPasswordToggleListener(this));
		confirmToggle.setOnClickListener(new SetpassConfirmToggleListener(this));
	}

	public void doNext(View v) {
		String password = passwordEdit.getText().toString();
		// Six to twelve ASCII letters or digits. For example, "abc123" passes, while "abc12" (five
		// characters) and "abc_123" (underscore) fail.
		if (!password.matches("^[0-9a-zA-Z]{6,12}$")) {
			show("密码为6到12位的数字或字母");
			return;
		}
		// The pattern is checked first, so a mismatch is reported only for a password that already
		// fits it.
		if (!password.equals(confirmEdit.getText().toString())) {
			show("两次输入的密码不一致");
			return;
		}
		boolean isForgetpass = getIntent().getBooleanExtra("isForgetpass", false);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Prefs.getStringWithDefault("uid", "0"));
		map.put("vsn", AppPaths.version);
		map.put("ctype", "1");
		map.put("username", getIntent().getStringExtra("phone"));
		map.put("validateCode", getIntent().getStringExtra("validateCode"));
		map.put("password", CommonUtils.md5(password));
		map.put("deviceno", CommonUtils.getDeviceId(this));
		// The same flag is handed to PasswordSetCallback, so the callback knows which request it
		// is answering.
		HttpClient.request(this, AppPaths.baseUrl + (isForgetpass ? "resetPassword" : "userRegister"),
				new PasswordSetCallback(this, this, isForgetpass), map);
	}
}
