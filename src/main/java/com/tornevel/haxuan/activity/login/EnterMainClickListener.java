/*
 * Click handler that opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which brings an existing
 * instance forward and removes the screens above it, then finishes the registration screen.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.activity.MainActivity;

class EnterMainClickListener implements android.view.View.OnClickListener {
	
	final RegisterSetinfoActivityNew activityNew;
	
	EnterMainClickListener(RegisterSetinfoActivityNew activity){
		this.activityNew = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activityNew, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activityNew.startActivity(intent);
		activityNew.finish();
	}
}
