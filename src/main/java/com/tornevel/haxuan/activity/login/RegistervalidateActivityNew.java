/*
 * Registers an account from a username and password and then logs in with it. thirdRegister posts
 * userRegister, onUserInfoSaved posts userLogin, and onUserInfoFailed reveals a retry button.
 * After login, RegisterLoginCallback posts to handler, whose handleMessage starts a background
 * thread to load the avatar while the progress dialog shows. The login receiver is registered at
 * most once and released in onDestroy.
 */
package com.tornevel.haxuan.activity.login;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
 * 注册：注册账号并登录，载入默认头像后进入设置信息页面
 */
public class RegistervalidateActivityNew extends NetBaseActivity implements Handler.Callback {

	@ViewInject(R.id.register_username)
	EditText usernameEdit;

	@ViewInject(R.id.register_password)
	EditText passwordEdit;

	@ViewInject(R.id.register_password_toggle)
	ImageView passwordToggle;

	@ViewInject(R.id.register_retry)
	Button retryButton;

	String username;
	String headIcon;
	String currentPt;
	String finishFillPt;
	/**
	 * Remembers the flag from the last thirdRegister call for code that reads it later.
	 */
	boolean isRegister;

	Bitmap bitmap;
	String fileName;
	String resultMessage;
	ProgressDialog progressDialog;

	Handler messageHandler = new ValidateMessageHandler(this);
	/**
	 * Created with this activity as its Handler.Callback, so every message it gets ends in
	 * handleMessage. As a field initializer, it binds to the looper of the thread that builds the
	 * activity.
	 */
	Handler handler = new Handler(this);
	Handler displayHandler = new ImageDisplayHandler(this);
	Handler saveResultHandler = new ImageSaveResultHandler(this);
	Runnable imageSaveRunnable = new ImageSaveRunnable(this);
	private BroadcastReceiver loginReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "注册";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_regist_validate_new);
		ViewUtils.inject(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("信息正在生成中，请稍等...");
		passwordToggle.setOnClickListener(new RegisterPasswordToggleListener(this));
		findViewById(R.id.register_submit).setOnClickListener(new RegisterSubmitListener(this));
		retryButton.setOnClickListener(new RetryClickListener(this));
	}

	/** 注册账号 */
	final void thirdRegister(boolean isRegister) {
		this.isRegister = isRegister;
		// A missing uid is sent as "0", and the same uid is handed to ValidateUserCallback.
		String uid = Prefs.getStringWithDefault("uid", "0");
		HttpClient.request(this, AppPaths.baseUrl + "userRegister", new ValidateUserCallback(this, this, uid),
				accountParams(uid));
	}

	/** 注册成功后登录 */
	final void onUserInfoSaved() {
		// Login uses the uid stored in Prefs at this point, which RegisterLoginCallback later
		// saves as olduid.
		String uid = Prefs.getString("uid");
		HttpClient.request(this, AppPaths.baseUrl + "userLogin", new RegisterLoginCallback(this, this, uid),
				accountParams(uid));
	}

	final void onUserInfoFailed() {
		retryButton.setVisibility(View.VISIBLE);
	}

	/** 登录后载入头像 */
	@Override
	public boolean handleMessage(Message msg) {
		loadImage(true);
		return true;
	}

	final void loadImage(boolean showProgress) {
		if (showProgress) {
			progressDialog.show();
		}
		// The image work runs off the main thread; showProgress controls only the dialog.
		new Thread(new ImageLoadRunnable(this)).start();
	}

	public void registerLoginReceiver() {
		if (loginReceiver == null) {
			loginReceiver = new LoginBroadcastReceiver(this);
			registerReceiver(loginReceiver, new IntentFilter("com.tornevel.haxuan.action.LOGIN"));
		}
	}

	@Override
	protected void onDestroy() {
		// The receiver exists only once registerLoginReceiver has run, so it is unregistered only
		// when set.
		if (loginReceiver != null) {
			unregisterReceiver(loginReceiver);
		}
		super.onDestroy();
	}

	private HashMap<String, String> accountParams(String uid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", uid);
		map.put("vsn", AppPaths.version);
		map.put("ctype", "1");
		map.put("username", usernameEdit.getText().toString());
		map.put("password", CommonUtils.md5(passwordEdit.getText().toString()));
		map.put("deviceno", CommonUtils.getDeviceId(this));
		return map;
	}
}
