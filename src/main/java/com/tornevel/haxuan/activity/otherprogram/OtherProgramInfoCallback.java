/*
 * Handles the program-info response for OtherProgramActivity. onResponse checks the success flag
 * and errorMessage, then either calls onSuccess or passes the server's msg to onFailure. onSuccess
 * repeats the same check and parses the whole response into the activity's programBean with Gson.
 * It then sets up the background, image and description, and either asks the activity to load quiz
 * state or locks the enter button. programBean must be set here before OtherProgramTimeCallback
 * reads its st and et.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.text.TextUtils;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.OtherProgeamBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OtherProgramInfoCallback extends JsonCallback {
	final OtherProgramActivity activity;

	OtherProgramInfoCallback(OtherProgramActivity activity,
			DialogPageActions pageActions) {

		super(pageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject obj = new JSONObject(response);
			// A missing success key counts as success, so only an explicit false or a non-empty
			// errorMessage fails the check.
			boolean success = obj.optBoolean("success", true);
			String errorString = obj.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorString)) {
				Gson gson = new Gson();
				activity.programBean = gson.fromJson(response, OtherProgeamBean.class);
				// telType 1 selects the iOS-styled background; every other value selects the other
				// one.
				if (activity.programBean.programInfo.telType == 1) {
					activity.bgView.setBackgroundResource(R.drawable.bg_dt4_ios);
				} else {
					activity.bgView.setBackgroundResource(R.drawable.bg_dt4_apk);
				}
				// A new BitmapUtils with three loader threads and both memory and disk caching is
				// kept on the activity, then draws pgBgPic onto bgView over the resource just set.
				activity.bitmapUtils = new BitmapUtils(activity);
				activity.bitmapUtils.configThreadPoolSize(3);
				activity.bitmapUtils.configMemoryCacheEnabled(true);
				activity.bitmapUtils.configDiskCacheEnabled(true);
				activity.bitmapUtils.display(activity.bgView, activity.programBean.programInfo.pgBgPic);
				activity.descView.setText(activity.programBean.programInfo.desc);
				// existQuiz is read from the raw JSON rather than from programBean; when the key
				// is absent the button is locked.
				if (obj.optBoolean("existQuiz")) {
					activity.loadQuizState();
				} else {
					activity.enterButton.setClickable(false);
					activity.enterButton.setImageResource(R.drawable.btn_br3_dt4_mycase_lock_selector);
				}
			} else {
				String errorMsg = obj.optString("msg", "");
				Toast.makeText(activity.getApplicationContext(), errorMsg,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject obj = new JSONObject(response);
			boolean success = obj.optBoolean("success", true);
			String errorString = obj.optString("errorMessage");

			if (success && TextUtils.isEmpty(errorString)) {
				onSuccess(response);
			} else {
				String mess = obj.optString("msg", "");
				onFailure(mess);
			}
		} catch (JSONException e) {
			// A body that is not valid JSON reaches neither onSuccess nor onFailure; the activity
			// shows a message instead.
			activity.show("");
			e.printStackTrace();
		}
	}
}
