/*
 * Routes the next-step click by the launching intent's loginType: "1" updates the existing
 * profile, and any other value registers.
 */
package com.tornevel.haxuan.activity.login;

import android.view.View;

class NextStepClickListener implements android.view.View.OnClickListener {
	
	final RegisterSetinfoActivityNew activityNew;
	
	NextStepClickListener(RegisterSetinfoActivityNew activity){
		this.activityNew = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The loginType extra must be present, because equals is called on it.
		if (!activityNew.getIntent().getStringExtra("loginType").equals("1")) {
			activityNew.register();
		} else {
			activityNew.updateProfile();
		}
	}
}
