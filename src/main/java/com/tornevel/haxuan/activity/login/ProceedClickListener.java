/*
 * Click handler that always calls updateProfile, whereas NextStepClickListener chooses between
 * registering and updating by loginType.
 */
package com.tornevel.haxuan.activity.login;

import android.view.View;

class ProceedClickListener implements android.view.View.OnClickListener {
	
	final RegisterSetinfoActivityNew activityNew;
	
	ProceedClickListener(RegisterSetinfoActivityNew activity){
		this.activityNew = activity;
	}
	
	@Override
	public void onClick(View v) {
		activityNew.updateProfile();
	}
}
