/*
 * Parses the server reply to a verification-code request on the phone-binding page and picks one
 * of three outcomes. A reply counts as success only when the success flag is true or missing and
 * msg is empty; then a toast is shown and the page's countdown timer starts. A failure with code
 * "1" opens a dialog whose button leads to SMS registration. Any other failure shows msg as a
 * toast. Unparseable JSON shows a toast and prints the stack trace.
 */
package com.tornevel.haxuan.activity.home;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

/**
 * 验证码请求回调
 * 
 *
 */
class BindPhoneCodeCallback extends JsonCallback {

	final BindPhoneActivity activity;

	BindPhoneCodeCallback(BindPhoneActivity activity, DialogPageActions pageActions) {
		super(pageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		Toast.makeText(this.activity, "验证码已发送，请注意查收.", Toast.LENGTH_SHORT).show();
		// 倒计时
		activity.countdownTimer.start();
	}

	@Override
	public void onResponse(String response) {

		try {
			JSONObject json = new JSONObject(response);
			boolean success = json.optBoolean("success", true);
			String msg = json.optString("msg");
			String code = json.optString("code", "0");
			if (success && TextUtils.isEmpty(msg)) {
				onSuccess(response);
			}
			else {
				if (code.equals("1")) {// 转到短信注册
					new AlertDialog.Builder(activity).setMessage(msg.toString())
							.setPositiveButton("", new BindPhoneErrorDialogListener(this)).show();
				}
				else {// 其它异常代码
					String reason = json.optString("msg", "");
					Toast.makeText(activity, reason.toString(), Toast.LENGTH_SHORT).show();
				}
			}
		}
		catch (JSONException e) {
			String reason = "";
			Toast.makeText(activity, reason.toString(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}
}
