/*
 * Handles the response to a submission from the DDKe activity. A successful response shows a
 * confirmation dialog whose button closes the activity, and any other goes to onError with the
 * server's message.
 */
package com.tornevel.englishlearning;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.tornevel.base.ui.Request;
import com.tornevel.base.net.DialogResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitCallback extends DialogResponseHandler {
	final DDKeActivity activity;

    SubmitCallback(DDKeActivity activity, Request request) {
    	super(request);
    	this.activity = activity;
    }

	@Override
    public void onSuccess(String content) {
		new AlertDialog.Builder(activity)    
        .setTitle("提示")    
        .setMessage("提交成功！")    
        .setPositiveButton("确定", new DialogFinishListener(this))    
        .show(); 	
	}

	@Override
	public void handleResponse(String content) {
		JSONObject object;
		try {
			object = new JSONObject(content);
			// A missing success field counts as true, so a reply with neither field is treated as
			// success.
			boolean success = object.optBoolean("success", true);
			String errorMessage = object.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onSuccess(content);
			} else {
				// The error text is read from msg, not errorMessage, and the busy message is the
				// fallback.
				onError(object.optString("msg", "服务器繁忙，请稍后再试！"));
			}
		} catch (JSONException e) {
			// A body that is not JSON skips onError and shows a data-error message instead.
			activity.showMessage("服务器返回数据出错！");
			e.printStackTrace();
		}
	}
}
