/*
 * Collects a newly registered user's profile and posts it, with the avatar file, to the
 * setUserInfoDetailInfoV2 endpoint. The profile is an avatar, nickname, parent role and region,
 * plus the child's name, birthday and sex when the child section is shown. Submitting from the
 * menu runs validateAndSubmit, which checks the avatar, fits the child rules to the section's
 * visibility and starts the Saripaar validator. Success opens a confirmation dialog; failure shows
 * the failed rule's message. Picker dialogs hand each choice to a listener object, and
 * onActivityResult sends camera or gallery images through cropping into the avatar. The phone and
 * password kept under phone2 and password2 in Prefs feed both the upload and the two login
 * requests.
 */
package com.tornevel.haxuan.activity.login;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.MainActivity;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.util.CityDataLoader;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.util.ImageUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 设置个人信息
 */
public class RegisterSetinfoActivity extends NetBaseActivity implements com.mobsandgeeks.saripaar.Validator.ValidationListener {

	// 输入框
	@ViewInject(R.id.setinfo_avatar_image)
	private ImageView avatarImage;

	/**
	 * The order values 1 to 4 across the annotated fields set the sequence in which Saripaar
	 * checks them. The regex accepts 1 to 15 characters from the CJK range 一-龥, underscore, digits
	 * and ASCII letters, so 16 characters or a space fails.
	 */
	@Required(order = 1, message = "用户名不能够为空")
	@Regex(order = 2, message = "用户名只能使用15个以内的字母、数字、汉字、下划线！", pattern = "^[一-龥_0-9A-Za-z]{1,15}$")
	@ViewInject(R.id.setinfo_nickname_input)
	EditText nicknameInput;

	/**
	 * Required checks the view's text, so the parent type counts as chosen once something has
	 * written text into this view.
	 */
	@Required(order = 3, message = "请选择你是粑粑还是麻麻")
	@ViewInject(R.id.p_type)
	TextView parentTypeView;

	@Required(order = 4, message = "请选择所在城市")
	@ViewInject(R.id.city_value)
	TextView cityView;

	@ViewInject(R.id.child_info)
	RelativeLayout childInfoLayout;

	@ViewInject(R.id.input_child)
	private EditText childNameInput;

	@ViewInject(R.id.baby_birthday)
	TextView childBirthView;

	@ViewInject(R.id.baby_six)
	TextView childSexView;

	/** validator */
	private com.mobsandgeeks.saripaar.Validator validator;

	// 条目对话框
	private AlertDialog dialog;

	/**
	 * Supplies the province names for the first level of the city dialog.
	 */
	CityDataLoader cityData;

	/**
	 * province, city and area hold the selected region; the submit methods read them, and an empty
	 * area changes the field mapping there.
	 */
	String province;

	String city;

	String area;

	/** 城市选择对话框 */
	private AlertDialog.Builder cityDialogBuilder;

	/**
	 * Created on first use and then reused, so a reopened picker keeps its state instead of going
	 * back to the default date.
	 */
	private DatePickerDialog birthdayDialog;

	/**
	 * 验证及提交资料
	 * */
	private void validateAndSubmit() {
		/** 验证图片已选择 */
		if (avatarImage.getDrawable() == null) {
			// The avatar is checked by hand before Saripaar runs because no rule covers the image;
			// a null drawable stops the submit before validation.
			show("请设置头像！");
			return;
		}

		/** 宝宝信息可见时才校验宝宝的信息 */
		if (childInfoLayout.getVisibility() == View.VISIBLE) {
			// Child rules are added only while the section is visible and removed otherwise, so a
			// hidden section never blocks submission. The name regex allows 1 to 10 CJK, digit or
			// ASCII letter characters, with no underscore, unlike the nickname.
			validator.put(childNameInput,
					com.mobsandgeeks.saripaar.Rules.regex("宝宝姓名只能使用10个以内的中文、字母、数字！", "^[一-龥0-9A-Za-z]{1,10}$", false));
			validator.put(childBirthView, com.mobsandgeeks.saripaar.Rules.required("请选择宝宝生日", false));
			validator.put(childSexView, com.mobsandgeeks.saripaar.Rules.required("请选择宝宝性别", false));
		} else {
			validator.removeRulesFor(childNameInput);
			validator.removeRulesFor(childBirthView);
			validator.removeRulesFor(childSexView);
		}

		// The outcome is not returned; it arrives through onValidationFailed or
		// onValidationSucceeded.
		validator.validate();
	}

	/** 请求：设置资料，上传图片 */
	final void submitUserInfo() {

		// Builds a multipart request: text fields plus the file at AppPaths.tempPicPath under
		// "file".
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		CommonUtils.addCommonParams(this, params);

		params.addBodyParameter("uid", Prefs.getString("uid"));
		params.addBodyParameter("vsn", AppPaths.version);
		params.addBodyParameter("ctype", "1");
		params.addBodyParameter("nickname", nicknameInput.getText().toString());
		// getTag() must be non-null here, because the Required rule only checks the view's text,
		// not its tag.
		params.addBodyParameter("dadFlag", parentTypeView.getTag().toString());
		// With no area chosen the fields shift up one level: province P and city C with an empty
		// area are sent as provice=P, city=P, area=C.
		if (TextUtils.isEmpty(area)) {
			params.addBodyParameter("provice", province);
			params.addBodyParameter("city", province);// 省级地点，市的字段值取省
			params.addBodyParameter("area", city);// 市级地点值，区的字段值取所选市的值
		} else {
			params.addBodyParameter("provice", province);
			params.addBodyParameter("city", city);
			params.addBodyParameter("area", area);
		}

		if (childInfoLayout.getVisibility() == View.VISIBLE) {

			params.addBodyParameter("childname", childNameInput.getText().toString());
			params.addBodyParameter("childBirth", childBirthView.getText().toString());

			/** 1：男；2：女 */
			params.addBodyParameter("childSex", "男孩".equals(childSexView.getText().toString()) ? "1"
					: "2");
		}

		// The phone number stored during registration; it is also handed to the callback.
		String phone2 = Prefs.getString("phone2");

		params.addBodyParameter("phone", phone2);
		params.addBodyParameter("pwd", Prefs.getString("password2"));
		params.addBodyParameter("deviceno", CommonUtils.getDeviceId(this));
		params.addBodyParameter("file", new File(AppPaths.tempPicPath));
		params.addBodyParameter("childid", Prefs.getString("childid") + "");

		Log.e("childid", Prefs.getString("childid") + "");
		Log.e("params", params.toString() + "");

		com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
		// Response handling is left to UploadCallback, which gets this activity twice plus the
		// base class's mAlertDialog.
		http.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, AppPaths.baseUrl + "setUserInfoDetailInfoV2", params,
				new UploadCallback(this, this, mAlertDialog, phone2));

	}

	/** 请求：设置资料，上传图片 */
	final void submitUserInfoRetry() {

		// Builds the same request as submitUserInfo field for field; only the callback differs,
		// RetryUploadCallback instead of UploadCallback.
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		CommonUtils.addCommonParams(this, params);

		params.addBodyParameter("uid", Prefs.getString("uid"));
		params.addBodyParameter("vsn", AppPaths.version);
		params.addBodyParameter("ctype", "1");
		params.addBodyParameter("nickname", nicknameInput.getText().toString());
		params.addBodyParameter("dadFlag", parentTypeView.getTag().toString());
		if (TextUtils.isEmpty(area)) {
			params.addBodyParameter("provice", province);
			params.addBodyParameter("city", province);// 省级地点，市的字段值取省
			params.addBodyParameter("area", city);// 市级地点值，区的字段值取所选市的值
		} else {
			params.addBodyParameter("provice", province);
			params.addBodyParameter("city", city);
			params.addBodyParameter("area", area);
		}

		if (childInfoLayout.getVisibility() == View.VISIBLE) {

			params.addBodyParameter("childname", childNameInput.getText().toString());
			params.addBodyParameter("childBirth", childBirthView.getText().toString());

			/** 1：男；2：女 */
			params.addBodyParameter("childSex", "男孩".equals(childSexView.getText().toString()) ? "1"
					: "2");
		}

		String phone2 = Prefs.getString("phone2");

		params.addBodyParameter("phone", phone2);
		params.addBodyParameter("pwd", Prefs.getString("password2"));
		params.addBodyParameter("deviceno", CommonUtils.getDeviceId(this));
		params.addBodyParameter("file", new File(AppPaths.tempPicPath));
		params.addBodyParameter("childid", Prefs.getString("childid") + "");

		Log.e("childid", Prefs.getString("childid") + "");
		Log.e("params", params.toString() + "");

		com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
		http.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, AppPaths.baseUrl + "setUserInfoDetailInfoV2", params,
				new RetryUploadCallback(this, this, mAlertDialog, phone2));

	}

	/** 用手机号登录 */
	final void loginWithPhone() {
		// Sends the stored registration phone as username and the MD5 hash of the stored password,
		// so both Prefs entries must still be set; after clearRegisterCache the username would be
		// empty.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("username", Prefs.getString("phone2"));
		// 加密
		String encode = CommonUtils.md5(Prefs.getString("password2"));
		params.put("password", encode);
		params.put("deviceno", CommonUtils.getDeviceId(RegisterSetinfoActivity.this));

		// 调用登录接口
		com.tornevel.haxuan.net.HttpClient.request(this, AppPaths.baseUrl + "userLogin",
				new LoginCallback(this, this), params);
	}

	/** 登录，并把uid交给回调 */
	final void loginWithUid() {

		// Same login request as loginWithPhone; the uid read here is also passed to
		// RegisterInfoCallback, so it reflects Prefs at call time.
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = Prefs.getString("uid");
		params.put("uid", uid);
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("username", Prefs.getString("phone2"));
		String encode = CommonUtils.md5(Prefs.getString("password2"));
		// 加密
		params.put("password", encode);
		params.put("deviceno", CommonUtils.getDeviceId(RegisterSetinfoActivity.this));

		// 调用登录接口
		com.tornevel.haxuan.net.HttpClient.request(this, AppPaths.baseUrl + "userLogin",
				new RegisterInfoCallback(this, this, uid), params);

	}

	/** 更新泡泡信息 */
	final void loadBubbleInfo() {
		HashMap<String, String> param2 = new HashMap<String, String>();
		// Falls back to "0" when no uid is stored, unlike the other requests, which read uid
		// without a default.
		param2.put("uid", Prefs.getStringWithDefault("uid", "0"));
		param2.put("vsn", AppPaths.version);
		param2.put("ctype", "1");

		// 调用泡泡信息接口
		com.tornevel.haxuan.net.HttpClient.request(this, AppPaths.baseUrl + "bubleInfo",
				new BubbleUpdateCallback(this, this), param2);
	}

	/** 清除注册时暂存的手机号和密码 */
	final void clearRegisterCache() {
		// Overwrites the keys with empty strings rather than removing them, so later reads give an
		// empty value.
		Prefs.putString("phone2", "");
		Prefs.putString("password2", "");
	}

	/** 提交提示框 */
	protected void showSubmitConfirm() {
		// The positive button is handled by DismissAndCallListener and the negative by
		// DismissListener, both given this activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认提交吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DismissAndCallListener(this));
		builder.setNegativeButton("取消", new DismissListener(this));
		builder.create().show();
	}

	// **************** 控件事件区 **************
	// 选择父母
	public void selectParents(View v) {
		// The chosen index goes to TypeChoiceListener. The dialog is kept in the shared dialog
		// field, which each picker overwrites.
		String[] parentType = { "粑粑", "麻麻", "其他" };
		dialog = new AlertDialog.Builder(this).setTitle("你是粑粑还是麻麻?")
				.setItems(parentType, new TypeChoiceListener(this)).create();
		dialog.show();
	}

	// 头像处理
	public void changeIcon(View v) {
		// The camera or gallery choice is handled by AvatarSourceListener; the picked image comes
		// back through onActivityResult.
		String[] items = new String[] { "相机", "图库" };

		dialog = new AlertDialog.Builder(this).setTitle("获取图片")
				.setItems(items, new AvatarSourceListener(this)).create();
		dialog.show();
	}

	public void selectCity(View v) {

		// The builder is built once with the province names from cityData; show() makes a new
		// dialog from it on each call.
		if (cityDialogBuilder == null) {
			// 初次生成省（直辖市)的选项
			String[] provinceNames = cityData.getProvinceNames();
			cityDialogBuilder = new AlertDialog.Builder(this).setTitle("请选择所在省份/直辖市")
					.setItems(provinceNames, new RegionSelectListener(this));
		}

		cityDialogBuilder.show();

	}

	// 宝宝性别
	public void selectBabySix(View v) {
		// submitUserInfo sends childSex 1 only when the view's text equals the first label, 男孩,
		// and 2 for any other text.
		String[] babySex = { "男孩", "女孩" };
		dialog = new AlertDialog.Builder(this).setTitle("请选择宝宝性别")
				.setItems(babySex, new GenderSelectListener(childSexView)).create();
		dialog.show();
	}

	// 宝宝生日
	public void selectBabyBirthday(View v) {
		// The fixed year, January and day 1 set the initial picker date. They take effect only
		// when the dialog is first created; later calls reuse the dialog and ignore this Calendar.
		final Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 2008);
		c.set(Calendar.MONTH, Calendar.JANUARY);
		c.set(Calendar.DAY_OF_MONTH, 1);

		if (birthdayDialog == null) {
			birthdayDialog = new DatePickerDialog(this, new BirthdateSetListener(childBirthView, c),// 日期选择
					c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
		}
		birthdayDialog.show();
	}

	// *********************** 验证事件
	@Override
	public void onValidationFailed(View failedView, com.mobsandgeeks.saripaar.Rule<?> failedRule) {
		// EditText failures get focus and an inline error; the TextView pickers can't show one, so
		// a toast is used for them.
		String message = failedRule.getFailureMessage();

		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}

	}

	public void preValidation() {
	}

	/** 验证通过后弹出提交确认框 */
	@Override
	public void onValidationSucceeded() {
		showSubmitConfirm();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the value is already set when the base class's
		// onCreate runs.
		title = "设置信息";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_regist_setinfo);
		// Injection must follow setContentView so the @ViewInject ids resolve in the inflated
		// layout.
		com.lidroid.xutils.ViewUtils.inject(this);

		/** validation 设置 */
		validator = new com.mobsandgeeks.saripaar.Validator(this);
		// Registers this activity so validate() reports back to it.
		validator.setValidationListener(this);

		// Built here because selectCity reads it the first time the city dialog opens.
		cityData = new CityDataLoader(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.setinfo, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item returns true, unknown ids included. Home clears the stack above MainActivity
		// and finishes this screen; submit starts validation.
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent();
			intent.setClass(RegisterSetinfoActivity.this, MainActivity.class);

			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.finish();
			break;
		case R.id.action_submit_setinfo:
			validateAndSubmit();
			break;

		default:

			break;
		}

		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {

			// Camera result: the photo is read from AppPaths.tempPicPath and sent to a 150 by 150
			// crop with request code 2555, which the last branch handles.
			if (requestCode == 11250) {// 相机

				Uri uri = Uri.fromFile(new File(AppPaths.tempPicPath));
				ImageUtils.cropImage(this, uri, 150, 150, 2555);

			} else if (requestCode == 321) {// 图库
				// 将保存在本地的图片取出并缩小后显示在界面上
				// 图片的原始地址
				String uriPath = data.getDataString();
				// 有时返回的是file:///开头的uri，需要将其截取成正常的path
				if (!TextUtils.isEmpty(uriPath) && uriPath.contains("file://")) {
					uriPath = uriPath.replaceFirst("file://", "");
					File sourceFile = new File(uriPath);
					Uri fileUri = Uri.fromFile(sourceFile);
					ImageUtils.cropImage(this, fileUri, 150, 150, 2555);
				} else {
					Uri uri = data.getData();
					ImageUtils.cropImage(this, uri, 150, 150, 2555);
				}
			} else if (requestCode == 2555) {// 裁剪后载入
				Bitmap bitmap = null;
				Uri uri = data.getData();

				if (uri != null) {
					// Prefers the crop output file named by the returned URI. If decoding gives
					// null, it falls back to a bitmap in the extras under "data", and returns
					// early if that is null too.
					bitmap = BitmapFactory.decodeFile(uri.getPath());
				}

				if (bitmap == null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						bitmap = (Bitmap) bundle.get("data");
						if (bitmap == null) {
							return;
						}
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					}
				}

				// 显示缩略图
				Bitmap imgMin = ImageUtils.getThumbnail(bitmap);
				// The thumbnail is shown and then saved through ImageUtils.saveBitmap; a save
				// IOException is only printed, and the avatar stays set.
				avatarImage.setImageBitmap(imgMin);
				/*********************** 保存图片 ******************/
				try {
					ImageUtils.saveBitmap(imgMin, this);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}
	}
}
