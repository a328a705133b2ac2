/*
 * Handles the address-save reply. Gson maps the body onto BaseSeverResponseBean; a null result or
 * a false success flag shows a failure toast and keeps the page open. On success the name,
 * address, phone and zip code fields are cached in preferences. The page then either moves on to
 * goods confirmation or returns RESULT_OK, and it finishes in both cases.
 */
package com.tornevel.haxuan.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.shop.GoodsConfirmActivity;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.BaseSeverResponseBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * 保存回调
 * 
 *
 */
class MyAddressSaveCallback extends JsonCallback {

	final MyAddressActivity activity;

	MyAddressSaveCallback(MyAddressActivity activity, DialogPageActions pageActions) {
		super(pageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		BaseSeverResponseBean baseServerResponseBean = new Gson().fromJson(response, BaseSeverResponseBean.class);
		if (baseServerResponseBean == null || !baseServerResponseBean.success) { // 没有保存成功
			Toast.makeText(activity, activity.getString(R.string.shopConfirm_fail_address), Toast.LENGTH_LONG).show();
			return;
		}
		// 保存成功
		Prefs.putString("addressInfo_name", activity.nameInput.getText().toString());
		Prefs.putString("addressInfo_address", activity.addressInput.getText().toString());
		Prefs.putString("addressInfo_phone", activity.phoneInput.getText().toString());
		Prefs.putString("addressInfo_zipCode", activity.zipCodeInput.getText()
				.toString());
		// When the page was opened with shop set to true, the goods extra goes on to
		// GoodsConfirmActivity with shop set again; otherwise the caller receives RESULT_OK.
		if (activity.getIntent().getBooleanExtra("shop", false)) {
			Intent intent = new Intent(activity, GoodsConfirmActivity.class);
			intent.putExtra("goods", activity.getIntent().getSerializableExtra("goods"));
			intent.putExtra("shop", true);
			activity.startActivity(intent);
		}
		else
			activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
