/*
 * Uses the server's currentTime to decide whether the enter button on OtherProgramActivity is
 * unlocked. onResponse screens the success flag and errorMessage, then onSuccess compares
 * currentTime with programBean's st and et, so programBean must already be filled by
 * OtherProgramInfoCallback.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.text.TextUtils;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class OtherProgramTimeCallback extends JsonCallback {
	final OtherProgramActivity activity;

	OtherProgramTimeCallback(OtherProgramActivity activity,
			DialogPageActions pageActions) {
		super(pageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject obj = new JSONObject(response);
			boolean success = obj.optBoolean("success", true);
			String errorString = obj.optString("errorMessage");
			// optLong yields 0 when currentTime is missing, which keeps the button locked for any
			// window whose st is zero or more.
			long currentTime = obj.optLong("currentTime");
			if (success && TextUtils.isEmpty(errorString)) {
				// Both bounds are exclusive: with st 100 and et 200, a currentTime of 150 unlocks,
				// while 100 or 200 locks.
				if (activity.programBean.st < currentTime && currentTime < activity.programBean.et) {
					activity.enterButton.setClickable(true);
					activity.enterButton.setImageResource(R.drawable.btn_br3_dt4_mycase_selector);
					// The listener receives this callback and reaches the activity through its
					// field.
					activity.enterButton
							.setOnClickListener(new ProgramEnterClickListener(
									OtherProgramTimeCallback.this));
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
			activity.show("");
			e.printStackTrace();
		}
	}
}
