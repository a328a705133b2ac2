/*
 * Forwards the end of a CountDownTimer to OtherProgramActivity's onCountdownFinish.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.os.CountDownTimer;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

class ProgramCountdownTimer extends CountDownTimer {
	/**
	 * Not set by the constructor, so it must be assigned before the timer finishes or onFinish
	 * dereferences null.
	 */
	OtherProgramActivity activity;

	@Override
	public void onFinish() {
		activity.onCountdownFinish();
	}

	protected ProgramCountdownTimer() {
		super(0, 0);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		new Date(millisUntilFinished);
		new SimpleDateFormat("").setTimeZone(TimeZone.getTimeZone("GMT"));
	}

}
