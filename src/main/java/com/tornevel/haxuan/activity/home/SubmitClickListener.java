/*
 * Submit button handler for the change-password screen that logs the tap and passes the submission
 * on to the activity's presenter.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class SubmitClickListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	SubmitClickListener(ChangePasswordActivity activity) {
		this.activity = activity; 
	}

	@Override
	public void onClick(View v) {
		
		  AppLogger.logControl(activity, "");
		  
		  activity.presenter.submit();
	}

}
