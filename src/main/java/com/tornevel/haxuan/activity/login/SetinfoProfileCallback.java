/*
 * Fills the profile-setup form from a profile JSON reply. onResponse accepts a reply whose success
 * is true or absent and whose errorMessage is empty, and otherwise hands msg to the base failure
 * handler. onSuccess copies province, city and district into the activity and its address view. It
 * then sets the birth date, a gender tag, the user name and the nickname.
 */
package com.tornevel.haxuan.activity.login;

import android.text.TextUtils;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

// 获取信息的回调
class SetinfoProfileCallback extends JsonCallback {
	final RegisterSetinfoActivityNew activity;

	SetinfoProfileCallback(RegisterSetinfoActivityNew activity, DialogPageActions dialogPageActions) {
		super(dialogPageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// optString gives an empty string for a missing key, so these fields are never left
			// null.
			activity.selectedProvince = json.optString("proviceName");
			activity.selectedCity = json.optString("cityName");
			activity.selectedDistrict = json.optString("areaName");
			// 如果县区不为空，则输出“XX xx xx”样式 ，即省+市+县区
			//否则输出“XX xx”样式，即省+市
			if (!TextUtils.isEmpty(activity.selectedDistrict)) {
				activity.addressView.setText(activity.selectedProvince + " " + activity.selectedCity+ " " + activity.selectedDistrict);
			} else {
				activity.addressView.setText(activity.selectedProvince + " " + activity.selectedCity);
			}


			//生日、性别和客户名称默认,使用接口返回值

			// 出生日期
			String bir = json.optString("birth");
			activity.birthdateView.setText(bir);
			// 性别
			String gender = json.optString("");
			 // Codes 1 and 2 keep their own value as the tag; anything else, including a missing
			 // value, gets tag 3, so the view always ends up with one of three tags.
			 if (gender.equals("1")) {
				 activity.genderView.setText("");
				 activity.genderView.setTag("1");
			 }else if (gender.equals("2")) {
				 activity.genderView.setText("");
				 activity.genderView.setTag("2");
			 }else {
				 activity.genderView.setText("");
				 activity.genderView.setTag("3");
			 }

			String account = json.optString("userName");
			activity.userNameEdit.setText(account);

			String name = json.optString("nickName");
			activity.nickNameView.setText(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	@Override
	public void onResponse(String response) {
		boolean success = true;
		String errorMessage = null;
		try {
			JSONObject json = new JSONObject(response);
			success = json.optBoolean("success", true);
			errorMessage = json.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onSuccess(response);
			} else {
				onFailure(json.optString("msg", ""));
			}
		} catch (JSONException e) {
			activity.show("");
			e.printStackTrace();
		}
	}
}
