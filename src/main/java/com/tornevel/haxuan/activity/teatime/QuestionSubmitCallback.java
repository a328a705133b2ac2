/*
 * After a successful question upload, shows a message, sets the activity result to OK for the
 * caller, and clears the text, thumbnail and chosen video.
 */
package com.tornevel.haxuan.activity.teatime;

import android.app.Activity;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

class QuestionSubmitCallback extends JsonCallback {
	final TeatimeQuestionsActivity activity;

	QuestionSubmitCallback(TeatimeQuestionsActivity activity,
			DialogPageActions dialog) {
		super(dialog);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.show("");
		activity.setResult(Activity.RESULT_OK);
		activity.reset();
	}
}
