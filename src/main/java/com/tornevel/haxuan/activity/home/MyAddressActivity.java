/*
 * Fills the four fields from the addressInfo_* prefs, checks that name, address and phone are
 * filled, and posts them to fillInReceiveInfo with picType 2 for the event variant and 1
 * otherwise. The back key never leaves directly: it compares every field with its saved pref,
 * records the differing ones in changeCode and changed, then shows a two-button dialog whose
 * listeners get the page and so can read them.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.net.HttpClient;

import java.util.HashMap;

/**
 * 收货地址: the receiver's name, address, phone and zip code, kept on the phone (addressInfo_*)
 * once the server has them. Extra "fromEvent" is the Q&A prize variant (no zip code); extras
 * "shop" and "goods" carry an exchange on to its confirm page after saving.
 */
public class MyAddressActivity extends NetBaseActivity {

	@ViewInject(R.id.name_edit)
	EditText nameInput;
	@ViewInject(R.id.address_edit)
	EditText addressInput;
	@ViewInject(R.id.phone_edit)
	EditText phoneInput;
	@ViewInject(R.id.zipcode_edit)
	EditText zipCodeInput;
	@ViewInject(R.id.intro)
	private TextView introText;

	/**
	 * Read from the intent before super.onCreate because it picks the title; it does not change
	 * for the page's life.
	 */
	private boolean fromEvent;
	/** Whether the form differs from what is saved, and which fields (1 name, 2 address, 3 phone, 4 zip). */
	boolean changed;
	/**
	 * Rebuilt from empty on each back press.
	 */
	String changeCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		fromEvent = getIntent().getBooleanExtra("fromEvent", false);
		title = getString(fromEvent ? R.string.inputImformations : R.string.home_address);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_address);
		ViewUtils.inject(this);
		introText.setText(getString(fromEvent ? R.string.addressTextIntroForAnswerQuestion : R.string.addressTextIntro));
		if (fromEvent) {
			// The zip field is only hidden; its saved text is still loaded below, and the back
			// check still compares it.
			zipCodeInput.setVisibility(View.GONE);
		}
		nameInput.setText(Prefs.getString("addressInfo_name"));
		addressInput.setText(Prefs.getString("addressInfo_address"));
		phoneInput.setText(Prefs.getString("addressInfo_phone"));
		zipCodeInput.setText(Prefs.getString("addressInfo_zipCode"));
	}

	@OnClick(R.id.submitBtn)
	public void save(View view) {
		// The zip code is never required; isEmpty checks the raw text, so a field of only spaces
		// passes.
		if (TextUtils.isEmpty(nameInput.getText()) || TextUtils.isEmpty(addressInput.getText())
				|| TextUtils.isEmpty(phoneInput.getText())) {
			MessageDialog dialog = new MessageDialog(this, 1);
			dialog.setMessage(getString(R.string.pleaseInputAllInfo));
			// This dialog gets only a confirm button, whose listener is given the dialog.
			dialog.setConfirmButton(getString(R.string.sure), new MyAddressConfirmDialogListener(this, dialog));
			dialog.show();
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("rcvUsN", nameInput.getText().toString());
		params.put("rcvUsAd", addressInput.getText().toString());
		params.put("rcvUsPh", phoneInput.getText().toString());
		// The event variant always sends an empty zip, even when the hidden field holds a saved
		// one.
		params.put("rcvUsPo", fromEvent ? "" : zipCodeInput.getText().toString());
		params.put("picType", fromEvent ? "2" : "1");
		HttpClient.request(this, AppPaths.baseUrl + "fillInReceiveInfo", new MyAddressSaveCallback(this, this), params);
	}

	@Override
	public void onBackPressed() {
		// Cleared first so codes from an earlier back press do not pile up.
		changeCode = "";
		String[] saved = { "addressInfo_name", "addressInfo_address", "addressInfo_phone", "addressInfo_zipCode" };
		EditText[] inputs = { nameInput, addressInput, phoneInput, zipCodeInput };
		for (int i = 0; i < inputs.length; i++) {
			// A key never saved counts as empty, so a field left blank is not a change.
			if (!inputs[i].getText().toString().equals(Prefs.getStringWithDefault(saved[i], ""))) {
				// Each differing field adds its number as a digit: changed name and phone give
				// "13", changed address and zip give "24".
				changeCode += (i + 1);
			}
		}
		changed = changeCode.length() > 0;
		// What happens next is up to the two dialog listeners; this method itself never finishes
		// the page.
		MessageDialog dialog = new MessageDialog(this, 2);
		dialog.setMessage(getString(R.string.confirmExitAddress));
		dialog.setConfirmButton(getString(R.string.sure), new MyAddressLeaveDialogListener(this, dialog));
		dialog.setCancelButton(getString(R.string.cancel), new MyAddressCancelDialogListener(this, dialog));
		dialog.show();
	}
}
