/*
 * Decides what follows an answer submission on ProgramActivity. onResponse screens success and
 * errorMessage and finishes the activity on failure. onSuccess stores the counts, then branches on
 * pgId and endFlag. On the last question it plays sound 2 when rightCount is non-zero, else sound
 * 3, and shows a result or reward dialog. Otherwise it starts a fresh ProgramActivity carrying
 * programBean and finishes the current one.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.SubmitTaxiAnswerBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ProgramSubmitCallback extends JsonCallback {
	final ProgramActivity activity;

	ProgramSubmitCallback(ProgramActivity activity,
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
			if (success && TextUtils.isEmpty(errorString)) {
				activity.rightCount = obj.optInt("");
				activity.wrongCount = obj.optInt("");
				activity.starCount = obj.optInt("");
				// The two pgId branches differ in whether the response mode is checked on the last
				// question and in which extras the next page receives.
				if (activity.pgId.equals("")) {
					if (activity.endFlag.equals("1")) {
						if (activity.rightCount != 0) {
							activity.playSound(2);
						} else {
							activity.playSound(3);
						}
						// mode "1" shows the result dialog. Any other mode parses the response
						// into answerBean and shows a reward dialog whose flag is true only when
						// url is non-empty.
						if (obj.optString("mode").equals("1")) {
							activity.showResultDialog(activity.rightCount, activity.wrongCount,
									activity.starCount);
						} else {
							Gson gson = new Gson();
							activity.answerBean = gson.fromJson(response,
									SubmitTaxiAnswerBean.class);
							if (!activity.answerBean.url.equals("")) {
								activity.showRewardDialog(
										activity.answerBean.commMsg, true);
							} else {
								activity.showRewardDialog(
										activity.answerBean.commMsg, false);
							}
						}
					} else {
						// bigActivityId and activityId are copied from the current extras so the
						// next page keeps the same context.
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putSerializable("OtherProgeamBeans",
								activity.programBean);
						intent.putExtra(
								"bigActivityId",
								activity.getIntent().getExtras()
										.getString("bigActivityId", ""));
						// The next startSeq is seq plus one, so seq "3" gives "4". A non-numeric
						// seq throws NumberFormatException, which the JSONException catch does not
						// handle.
						int nextSeq = Integer.parseInt(activity.seq) + 1;
						intent.putExtra("startSeq", "" + nextSeq);
						intent.putExtra(
								"activityId",
								activity.getIntent().getExtras()
										.getString("activityId", ""));
						intent.putExtras(bundle);
						intent.setClass(activity, ProgramActivity.class);
						activity.startActivity(intent);
						activity.finish();
					}
				} else {
					if (activity.endFlag.equals("1")) {
						if (activity.rightCount != 0) {
							activity.playSound(2);
						} else {
							activity.playSound(3);
						}
						activity.showResultDialog(activity.rightCount, activity.wrongCount,
								activity.starCount);
					} else {
						// This branch passes no startSeq extra, unlike the other one.
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putSerializable("OtherProgeamBeans",
								activity.programBean);
						intent.putExtra("",
								activity.getIntent().getStringExtra(""));
						intent.putExtras(bundle);
						intent.setClass(activity, ProgramActivity.class);
						activity.startActivity(intent);
						activity.finish();
					}
				}
			} else {
				String errorMsg = obj.optString("msg", "");
				Toast.makeText(activity.getApplicationContext(), errorMsg,
						Toast.LENGTH_SHORT).show();
				// A failed check inside onSuccess closes the page after the toast.
				activity.finish();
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
				// finish follows onFailure, so the page closes after the base class's failure
				// handling.
				activity.finish();
			}
		} catch (JSONException e) {
			activity.show("");
			activity.finish();
			e.printStackTrace();
		}
	}
}
