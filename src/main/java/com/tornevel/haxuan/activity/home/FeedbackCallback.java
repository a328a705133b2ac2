/*
 * When a feedback submission succeeds, shows a message dialog with a success text and one confirm
 * button, whose listener closes the dialog and then the feedback screen.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.net.JsonCallback;

class FeedbackCallback extends JsonCallback {
	final FeedbackActivity activity;
		
	FeedbackCallback(FeedbackActivity activity, DialogPageActions page) {
		// The page goes to the base JSON callback, and only onSuccess is overridden here.
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		 MessageDialog msgDialog = new MessageDialog(activity, 0x01);
		    msgDialog.setMessage(activity.getResources().getString(R.string.submit_feedback_success));
		    msgDialog.setConfirmButton(activity.getResources().getString(R.string.confirm_label),
	                new FeedbackDialogClickListener(this, msgDialog));
		    msgDialog.setBackLocked();
		    msgDialog.show();
	};
}
