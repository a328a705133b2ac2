/*
 * Edits a nickname. The field starts with the "name" intent extra, and doNext runs a
 * required-field check. A nickname that passes is sent, with the stored uid, app version, client
 * type and device id, to the checkNickNameExist endpoint, and CheckNicknameCallback handles the
 * reply.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.CommonUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;

/***
 * 修改昵称
 * 
 */
public class NicknameEditActivity extends NetBaseActivity implements
		Validator.ValidationListener {

	// 后退按钮
	private ImageView backImage;

	// 标题View
	private TextView titleView;

	/**
	 * Must not be empty. Otherwise onValidationFailed shows the message on this field and no
	 * request is sent.
	 */
	@ViewInject(R.id.nickname_edit)
	@Required(order = 1, message = "用户名不能够为空")
	EditText nicknameEdit;

	private Validator validator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_hxpk_mylog_nickname);
		// Fills nicknameEdit, so it must run before the setText below; backImage and titleView are
		// looked up by hand afterwards.
		ViewUtils.inject(this);
		// 数据验证器初始化
		validator = new Validator(this);
		validator.setValidationListener(this);

		// 传递参数
		this.nicknameEdit.setText(getIntent().getStringExtra("name"));

		titleView = (TextView) findViewById(R.id.nickname_title);

		backImage = (ImageView) findViewById(R.id.action_left);
		// BackClickListener receives this activity and handles taps on the back image.
		this.backImage.setOnClickListener(new BackClickListener(this));

		this.titleView.setText("");
	}

	@Override
	public void onValidationFailed(View arg0,
			Rule<?> arg1) {

		// For an EditText, focuses it and shows the message as an inline error; for any other
		// view, shows the message in a short toast.
		String message = arg1.getFailureMessage();
		if (arg0 instanceof EditText) {
			arg0.requestFocus();
			((EditText) arg0).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}

	}

	public void doNext(View v) {
		// Triggered by the layout's button. Only a passing validation goes on to the server check.
		validator.validate();
	}

	public void preValidation() {

	}

	@Override
	public void onValidationSucceeded() {
		// 检测昵称是否可用
		checkNicknameExist();
	}

	/***
	 * 验证昵称是否存在
	 */
	private void checkNicknameExist() {
		HashMap<String, String> map = new HashMap<String, String>();
		// The stored uid is sent exactly as Prefs.getString returns it, with no default value.
		String uid = Prefs.getString("uid");
		map.put("uid", uid);
		map.put("", AppPaths.version);
		map.put("ctype", "1");
		map.put("nickname", this.nicknameEdit.getText().toString());
		map.put("deviceno", CommonUtils.getDeviceId(this));
		HttpClient.request(this, AppPaths.baseUrl + "checkNickNameExist",
				new CheckNicknameCallback(this, this), map);

	}

}
