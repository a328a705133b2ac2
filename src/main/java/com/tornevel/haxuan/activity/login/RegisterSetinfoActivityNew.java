/*
 * Collects the profile shown after sign-up: avatar, nickname, username, gender, birthdate and
 * region. Each is set through a dialog or picker whose listener writes back into this activity's
 * views and fields. After validation a confirm dialog is shown, and the data goes out either as a
 * multipart upload with the avatar file (updateProfile) or as a plain registration request
 * (register), both built from profileParams. Leaving early instead logs in with the username and
 * password from the intent. A nickname-change receiver lives from onCreate to onDestroy.
 */
package com.tornevel.haxuan.activity.login;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.tornevel.haxuan.util.CityDataLoader;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.util.ImageUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 注册后完善信息：头像、昵称、性别、生日、地区
 */
public class RegisterSetinfoActivityNew extends NetBaseActivity implements Validator.ValidationListener {

	@ViewInject(R.id.setinfo_new_avatar)
	ImageView avatarView;

	@ViewInject(R.id.setinfo_new_nickname)
	TextView nickNameView;

	@ViewInject(R.id.setinfo_new_username)
	EditText userNameEdit;

	@ViewInject(R.id.setinfo_new_gender)
	TextView genderView;

	@ViewInject(R.id.setinfo_new_birthdate)
	TextView birthdateView;

	@ViewInject(R.id.setinfo_new_address)
	TextView addressView;

	/**
	 * Set up in onCreate with this activity as its listener, so results arrive in
	 * onValidationSucceeded and onValidationFailed.
	 */
	Validator validator;
	CityDataLoader regionData;
	/**
	 * Region names picked in the address dialogs. Each stays null until chosen and is sent as is
	 * by profileParams.
	 */
	String selectedProvince;
	String selectedCity;
	String selectedDistrict;
	private BroadcastReceiver nicknameReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// title is assigned before super.onCreate so it is already set while the base class's
		// onCreate runs.
		title = "完善信息";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_regist_setinfo_new);
		ViewUtils.inject(this);
		validator = new Validator(this);
		validator.setValidationListener(this);
		regionData = new CityDataLoader(this);

		nickNameView.setText(getIntent().getStringExtra("name"));
		userNameEdit.setText(getIntent().getStringExtra("username"));
		// 注册时载入的头像已保存为临时图片
		avatarView.setImageBitmap(BitmapFactory.decodeFile(AppPaths.tempPicPath));

		nicknameReceiver = new NicknameReceiver(this);
		// Registered here and unregistered in onDestroy. The two must stay paired, since
		// unregistering a receiver that was never registered throws.
		registerReceiver(nicknameReceiver, new IntentFilter("修改昵称"));
		nickNameView.setOnClickListener(new NicknameEditClickListener(this));
		findViewById(R.id.setinfo_new_next).setOnClickListener(new BirthdatePickClickListener(this));
	}

	public void changeAvatar(View v) {
		new AlertDialog.Builder(this).setTitle("获取图片")
				.setItems(new String[] { "相机", "图库" }, new AvatarSourceNewListener(this)).show();
	}

	public void selectGender(View v) {
		new AlertDialog.Builder(this).setTitle("请选择性别")
				.setItems(new String[] { "男孩", "女孩", "其他" }, new GenderSelectListener(genderView)).show();
	}

	public void selectBirthdate(View v) {
		// The picker opens on today's date. Calendar.MONTH is zero-based, as DatePickerDialog
		// takes it.
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(this, new BirthdateSetListener(birthdateView, c), c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void selectAddress(View v) {
		new AlertDialog.Builder(this).setTitle("请选择所在省份/直辖市")
				.setItems(regionData.getProvinceNames(), new ProvinceSelectListener(this)).show();
	}

	@Override
	public void onValidationSucceeded() {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("确认提交吗？")
				.setPositiveButton("确认", new DismissAndNextListener(this))
				.setNegativeButton("取消", new CancelDialogListener(this)).show();
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		Toast.makeText(this, failedRule.getFailureMessage(), Toast.LENGTH_SHORT).show();
	}

	/** 按登录类型提交：账号注册的用户更新资料，第三方用户注册 */
	final void proceedToNext() {
		// Reuses the next-step listener's logic with a null view, so that listener must not use
		// its argument.
		new NextStepClickListener(this).onClick(null);
	}

	/** 提交资料和头像 */
	final void updateProfile() {
		RequestParams params = new RequestParams();
		CommonUtils.addCommonParams(this, params);
		params.addBodyParameter("uid", Prefs.getString("uid"));
		params.addBodyParameter("vsn", AppPaths.version);
		params.addBodyParameter("ctype", "1");
		params.addBodyParameter("deviceno", CommonUtils.getDeviceId(this));
		for (java.util.Map.Entry<String, String> entry : profileParams().entrySet()) {
			params.addBodyParameter(entry.getKey(), entry.getValue());
		}
		// The avatar is read from AppPaths.tempPicPath, the same file shown in onCreate.
		params.addBodyParameter("file", new File(AppPaths.tempPicPath));
		new HttpUtils().send(HttpRequest.HttpMethod.POST, AppPaths.baseUrl + "setUserInfoDetailInfoV2", params,
				new RegisterSuccessCallback(this, this, createDialog()));
	}

	/** 第三方用户注册 */
	final void register() {
		HashMap<String, String> map = profileParams();
		// Unlike updateProfile, an absent uid is sent as "0", and the login type comes from the
		// intent.
		map.put("uid", Prefs.getStringWithDefault("uid", "0"));
		map.put("vsn", AppPaths.version);
		map.put("ctype", "1");
		map.put("loginType", getIntent().getStringExtra("loginType"));
		map.put("deviceno", CommonUtils.getDeviceId(this));
		HttpClient.request(this, AppPaths.baseUrl + "userRegister", new RegisterResultCallback(this, this), map);
	}

	private HashMap<String, String> profileParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("username", userNameEdit.getText().toString());
		map.put("nickname", nickNameView.getText().toString());
		// The gender is read from the view's tag, not its text. String.valueOf turns an unset tag
		// into the text "null".
		map.put("childSex", String.valueOf(genderView.getTag()));
		map.put("childBirth", birthdateView.getText().toString());
		map.put("provice", selectedProvince);
		map.put("city", selectedCity);
		map.put("area", selectedDistrict);
		return map;
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("信息还未完善，确定离开吗？")
				.setPositiveButton("确认", new DismissAndRunListener(this))
				.setNegativeButton("取消", new CancelDismissListener(this)).show();
	}

	/** 不完善信息离开：直接登录 */
	final void onLeaveConfirmed() {
		HashMap<String, String> map = new HashMap<String, String>();
		String uid = Prefs.getString("uid");
		map.put("uid", uid);
		map.put("vsn", AppPaths.version);
		map.put("ctype", "1");
		map.put("username", getIntent().getStringExtra("username"));
		// The password from the intent is sent MD5-hashed, like the other login requests.
		map.put("password", CommonUtils.md5(getIntent().getStringExtra("password")));
		map.put("deviceno", CommonUtils.getDeviceId(this));
		HttpClient.request(this, AppPaths.baseUrl + "userLogin", new SetinfoLoginCallback(this, this, uid), map);
	}

	final void finishSetup() {
		new EnterMainClickListener(this).onClick(null);
	}

	final void saveLocalInfo() {
		Prefs.putString("nickName", nickNameView.getText().toString());
		Prefs.putString("fillChildSex", String.valueOf(genderView.getTag()));
		Prefs.putString("fillChildBirth", birthdateView.getText().toString());
	}

	final void setNewUid(String newuid) {
		Prefs.putString("uid", newuid);
		Prefs.putBoolean("islogin", true);
	}

	final void clearRegisterCache() {
		// Overwrites the cached phone2 and password2 entries so the registration inputs are not
		// kept.
		Prefs.putString("phone2", "");
		Prefs.putString("password2", "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			return;
		}
		// Camera and gallery results both go to a 150×150 crop that reports back with code 2555,
		// which lands in the last branch.
		if (requestCode == 11250) {// 相机
			ImageUtils.cropImage(this, Uri.fromFile(new File(AppPaths.tempPicPath)), 150, 150, 2555);
		} else if (requestCode == 321) {// 图库
			ImageUtils.cropImage(this, data.getData(), 150, 150, 2555);
		} else if (requestCode == 2555 && data.getExtras() != null) {// 裁剪后载入
			Bitmap bitmap = ImageUtils.getThumbnail((Bitmap) data.getExtras().get("data"));
			avatarView.setImageBitmap(bitmap);
			try {
				ImageUtils.saveBitmap(bitmap, this);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(nicknameReceiver);
		super.onDestroy();
	}
}
