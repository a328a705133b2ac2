/*
 * Shows how to register by text message. On create it asks getSmsRegistInfo about the phone passed
 * in the intent, and SmsCodeCallback handles the reply. A feedback button is wired to
 * FeedbackClickListener.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Bundle;
import android.widget.TextView;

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
 * 短信注册：显示要发送的指令和号码
 */
public class SMSRegist extends NetBaseActivity {

	@ViewInject(R.id.sms_command)
	TextView commandView;

	@ViewInject(R.id.sms_long_num)
	TextView longNumView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "短信注册";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sms_regist);
		ViewUtils.inject(this);
		findViewById(R.id.sms_feedback).setOnClickListener(new FeedbackClickListener(this));

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Prefs.getStringWithDefault("uid", "0"));
		map.put("vsn", AppPaths.version);
		map.put("ctype", "1");
		// The phone comes from SmsRegistClickListener's extra, and the uid falls back to "0" when
		// none is stored.
		map.put("phone", getIntent().getStringExtra("phone"));
		map.put("deviceno", CommonUtils.getDeviceId(this));
		HttpClient.request(this, AppPaths.baseUrl + "getSmsRegistInfo", new SmsCodeCallback(this, this), map);
	}
}
