/*
 * Edits the user's delivery address. Fields are filled from stored preferences and checked against
 * Saripaar rules when the done menu item is chosen. On success a confirm dialog opens whose
 * buttons are handled by listener classes given this activity. submitAddress posts the values to
 * the setReceiverInfo endpoint and hands them to the response handler. A voice prompt plays on
 * open, and leaving by back or the up button first asks whether to drop the edit.
 */
package com.tornevel.starshop;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.CityDataLoader;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.util.UiUtils;

import java.util.HashMap;

public class AddressActivity extends NetBaseActivity implements com.mobsandgeeks.saripaar.Validator.ValidationListener {
	private com.mobsandgeeks.saripaar.Validator validator;// 验证器
	private ResourceHelper resHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// resHelper and title are assigned before super.onCreate, so both are already in place
		// while the base class's onCreate runs.
		resHelper = new ResourceHelper(this);
		title = "收货地址";
		super.onCreate(savedInstanceState);
		// Layouts, views, menus and sounds are looked up by resource name through ResourceHelper
		// instead of generated R constants.
		setContentView(resHelper.getLayoutId("activity_my_address_starshop"));
		receiverNameView = (TextView) findViewById(resHelper.getId("receiving_contacts_edit"));
		receiverAddressView = (TextView) findViewById(resHelper.getId("receiving_address_edit"));
		receiverPhoneView = (TextView) findViewById(resHelper.getId("receiving_phone_edit"));
		receiverAreaView = (TextView) findViewById(resHelper.getId("receiving_area_edit"));
		receiverQqView = (TextView) findViewById(resHelper.getId("receiving_qq_edit"));

		receiverLayout = (RelativeLayout) findViewById(resHelper.getId("receiving_layout"));
		receiverAreaView.setOnClickListener(new AddressProvinceClickListener(this));

		validator = new com.mobsandgeeks.saripaar.Validator(this);
		validator.setValidationListener(this);

		// dataHelper, receiverAreaView and dialogBuilder are package-private, so classes in this
		// package, such as the listeners built with this activity, can reach them.
		dataHelper = new CityDataLoader(this);
		showUserInfo();

		// MediaPlayer.create returns a prepared player, so start can follow at once; playSound can
		// replay it later and onDestroy stops it.
		player = MediaPlayer.create(this, resHelper.getRawId("address"));
		player.start();
	}

	/**
	 * Besides filling the form, copies each non-empty saved name, address and phone into the
	 * addressInfo_* keys that GoodsConfirmActivity.onResume displays. An empty value leaves the
	 * older addressInfo_* entry untouched.
	 */
	private void showUserInfo() {
		receiverNameView.setText(PrefsHelper.getString("rcvName"));
		receiverAddressView.setText(PrefsHelper.getString("rcvAddress"));
		receiverPhoneView.setText(PrefsHelper.getString("rcvPhone"));
		receiverAreaView.setText(PrefsHelper.getString("rcvCity"));
		receiverQqView.setText(PrefsHelper.getString("rcvQQ"));

		if (!TextUtils.isEmpty(PrefsHelper.getString("rcvName")))
			PrefsHelper.putString("addressInfo_name", PrefsHelper.getString("rcvName"));
		if (!TextUtils.isEmpty(PrefsHelper.getString("rcvAddress")))
			PrefsHelper.putString("addressInfo_address", PrefsHelper.getString("rcvAddress"));
		if (!TextUtils.isEmpty(PrefsHelper.getString("rcvPhone")))
			PrefsHelper.putString("addressInfo_phone", PrefsHelper.getString("rcvPhone"));
	}
	
	@Override
	public void onBackPressed() {
		// The activity is not finished here; AddressFinishCallback receives this activity and acts
		// only if the user confirms.
		UiUtils.showConfirmCancelDialog("确定放弃此次编辑？", this, new AddressFinishCallback(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(resHelper.getId("myaddress_menu", "menu"), menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up button goes through the same confirmation as back, and true is returned for every
		// item, so all selections count as handled.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else if (item.getItemId() == resHelper.getId("myAddressDoneInStarShop")) {
			validateForm();
		}
		return true;
	}

	@Override
	public void onValidationSucceeded() {
		showConfirmDialog();
	}

	@Override
	protected void onDestroy() {
		// Only a player that is still playing is stopped and dropped here.
		if (player != null && player.isPlaying()) {
			player.stop();
			player = null;
		}
		super.onDestroy();
	}

	private void validateForm() {
		// Rules are registered on each validateForm call and then checked together by validate,
		// which reports to onValidationSucceeded or onValidationFailed.
		validator.put(receiverNameView, com.mobsandgeeks.saripaar.Rules.required("请填写收件人", true));
		// The name allows 1 to 10 characters drawn from the common CJK ideograph range, digits and
		// Latin letters; "张三" passes, while "John Smith" fails because of the space.
		validator.put(receiverNameView, com.mobsandgeeks.saripaar.Rules.regex("收件人姓名只能使用10个以内的中文、字母、数字！", "^[一-龥0-9A-Za-z]{1,10}$", true));
		validator.put(receiverAddressView, com.mobsandgeeks.saripaar.Rules.required("请填写详细地址", true));
		validator.put(receiverPhoneView, com.mobsandgeeks.saripaar.Rules.required("请填写手机号码", true));
		// The phone must be 11 digits, start with 1 and have 3 to 9 as its second digit;
		// "13812345678" passes, while "12812345678" fails.
		validator.put(receiverPhoneView, com.mobsandgeeks.saripaar.Rules.regex("请填写正确的手机号！", "^1[3-9]{1}[0-9]{9}$", true));
		validator.put(receiverAreaView, com.mobsandgeeks.saripaar.Rules.required("请填写地址", true));
		validator.validate();
	}

	@Override
	public void onValidationFailed(View failedView, com.mobsandgeeks.saripaar.Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		// The fields are declared as TextView, so this check decides the feedback: an EditText
		// gets focus and an inline error, while any other view gets a toast.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	protected void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认提交吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new AddressDismissListener(this));
		builder.setNegativeButton("取消", new AddressCancelListener(this));
		builder.create().show();
	}

	/**
	 * Package-private and final, so a listener in this package can start the submission after the
	 * user confirms.
	 */
	final void submitAddress() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");

		String receiverName = receiverNameView.getText().toString();
		String address = receiverAddressView.getText().toString();
		String phone = receiverPhoneView.getText().toString();

		params.put("rUName", receiverName);
		params.put("rUAddress", address);
		params.put("rPhone", phone);

		String receiverArea = receiverAreaView.getText().toString();
		// The area text is split on single spaces. With two parts such as "北京 朝阳", the first part
		// serves as both province and city. With three parts each maps in order. Any other count
		// sends no province, city or area keys.
		String[] areas = receiverArea.split(" ");
		if (areas.length == 2) {
			params.put("rProvice", areas[0]);
			params.put("rCity", areas[0]);
			params.put("rArea", areas[1]);
		} else if (areas.length == 3) {
			params.put("rProvice", areas[0]);
			params.put("rCity", areas[1]);
			params.put("rArea", areas[2]);
		}

		String receiverQq = receiverQqView.getText().toString();
		// The QQ number is optional and is sent only when it is non-empty.
		if (!TextUtils.isEmpty(receiverQq))
			params.put("rQq", receiverQq);

		String url = AppConfig.baseUrl + "setReceiverInfo";

		// The handler receives the raw entered values, including the unsplit area text, together
		// with the activity.
		HttpHelper.postForm(this, url, new AddressSubmitResponseHandler(this, this, receiverName, address, phone, receiverArea, receiverQq), params);
	}

	public void preValidation() {
	}

	private RelativeLayout receiverLayout;
	private TextView receiverNameView;
	private TextView receiverAddressView;
	private TextView receiverPhoneView;
	TextView receiverAreaView;
	private TextView receiverQqView;
	AlertDialog.Builder dialogBuilder;
	CityDataLoader dataHelper;
	private MediaPlayer player;

	/**
	 * Restarts the prompt only when it is not already playing. Its View parameter has the form
	 * Android needs for a layout onClick handler.
	 */
	public void playSound(View v) {
		if (player != null && player.isPlaying() == false) {
			player.start();
		}
	}
}
