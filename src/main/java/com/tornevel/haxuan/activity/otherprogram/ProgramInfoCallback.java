/*
 * Positions ProgramActivity on the question the server says to start from. onResponse screens
 * success and errorMessage and shows msg in a dialog on failure. onSuccess stores the counts and
 * finds the question whose seq matches startSeq. It records that question's index and qId, marks
 * the last question through endFlag, and calls bindQuestion.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.text.TextUtils;
import android.widget.Toast;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ProgramInfoCallback extends JsonCallback {

	final ProgramActivity activity;

	ProgramInfoCallback(ProgramActivity activity,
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
			// seq is assigned before the success check, so it changes even when the response
			// reports failure.
			activity.seq = obj.optString("startSeq");
			if (success && TextUtils.isEmpty(errorString)) {
				activity.rightCount = obj.optInt("");
				activity.wrongCount = obj.optInt("");
				activity.starCount = obj.optInt("");
				// Both sides are trimmed, so " 3" matches "3". The loop does not stop at a match,
				// so if several questions share a seq the last one wins, and if none match nothing
				// is bound.
				for (int j = 0; j < activity.programBean.questions.size(); j++) {
					if (activity.programBean.questions.get(j).seq.trim().toString()
							.equals(activity.seq.trim().toString())) {
						// With five questions, a match at j 4 sets endFlag to "1", which
						// ProgramSubmitCallback reads to show the final outcome instead of opening
						// another question.
						if (j == activity.programBean.questions.size() - 1) {
							activity.endFlag = "1";
						}
						activity.questionIndex = j;
						activity.currentQuestion = activity.programBean.questions.get(j);
						activity.qId = activity.currentQuestion.qId;
						activity.bindQuestion();
					}
				}
			} else {
				String errorMsg = obj.optString("msg", "");
				Toast.makeText(activity.getApplicationContext(), errorMsg,
						Toast.LENGTH_SHORT).show();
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
				activity.showMessageDialog(mess);
			}
		} catch (JSONException e) {
			// Unparseable JSON closes the page here, unlike OtherProgramInfoCallback.
			activity.show("");
			activity.finish();
			e.printStackTrace();
		}
	}
}
