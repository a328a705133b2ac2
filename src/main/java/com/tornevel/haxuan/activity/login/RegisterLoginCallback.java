/*
 * Finishes the login that follows registration in RegistervalidateActivityNew. It copies the
 * returned UserBean's profile, child and address fields into Prefs, together with the uid the
 * request was made with. It then registers the activity's login receiver and posts a message whose
 * handling loads the avatar image.
 */
package com.tornevel.haxuan.activity.login;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.UserBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册验证后的登录结果回调，把用户数据存入本地
 */
class RegisterLoginCallback extends JsonCallback {
	final RegistervalidateActivityNew activity;
	/**
	 * The uid sent with the login request, saved as olduid once the response arrives.
	 */
	private final String oldUid;

	RegisterLoginCallback(RegistervalidateActivityNew activity, DialogPageActions context, String oldUid) {
		super(context);
		this.activity = activity;
		this.oldUid = oldUid;
	}

	@Override
	public void onSuccess(String t) {
		Prefs.putString("loginType", "1");
		Gson gson = new Gson();
		UserBean userBeans = gson.fromJson(t, UserBean.class);
		Prefs.putString("fillChildName", userBeans.getFillChildName());
		Prefs.putString("fillfatherOrMother", userBeans.getFillfatherOrMother());
		Prefs.putString("fillChildBirth", userBeans.getFillChildBirth());
		Prefs.putString("fillChildSex", userBeans.getFillChildSex());
		Prefs.putString("uid", userBeans.getUid());
		Prefs.putString("studentPhone", userBeans.getContactPhone());
		Prefs.putString("nickName", userBeans.getNickName().toString());
		Prefs.putString("headIcon", userBeans.getHeadIcon());
		Prefs.putString("olduid", oldUid);
		Prefs.putString("school", userBeans.getSchool().toString());
		Prefs.putString("class", userBeans.getMyClassName().toString());
		Prefs.putString("", userBeans.getStuName().toString());

		Prefs.putString("addressInfo_name", userBeans.getRcvUsN().toString());
		Prefs.putString("addressInfo_address", userBeans.getRcvUsAd().toString());
		Prefs.putString("addressInfo_phone", userBeans.getRcvUsPh().toString());
		Prefs.putString("addressInfo_zipCode", userBeans.getRcvUsPo().toString());
		// The receiver is registered before islogin is set. registerLoginReceiver registers only
		// once, so a repeated success does not add a second receiver.
		activity.registerLoginReceiver();
		Prefs.putBoolean("islogin", true);

		activity.setResult(Activity.RESULT_OK);

		// RegistervalidateActivityNew.handleMessage ignores what and starts loading the avatar
		// with the progress dialog shown.
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(String t) {
		try {
			JSONObject json = new JSONObject(t);
			// A failure body is still treated as success when success is absent or true and
			// errorMessage is empty. For example, {"uid":"5"} goes to onSuccess, while
			// {"success":false,"msg":"x"} shows x.
			boolean success = json.optBoolean("success", true);
			String error = json.optString("errorMessage");
			if (success && TextUtils.isEmpty(error)) {
				onSuccess(t);
			} else {
				showError(json.optString("msg", ""));
			}
		} catch (JSONException e) {
			activity.show("");
			e.printStackTrace();
		}

	}
}
