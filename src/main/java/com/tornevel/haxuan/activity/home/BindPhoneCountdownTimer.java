/*
 * Countdown that drives the phone-binding page's code button. Each tick writes the remaining whole
 * seconds into the button text, and on finish the button gets its registration background back and
 * becomes clickable again.
 */
package com.tornevel.haxuan.activity.home;

import android.os.CountDownTimer;

import com.tornevel.haxuan.R;

/**
 * 倒计时定时执行方法
 * 
 *
 */
class BindPhoneCountdownTimer extends CountDownTimer {

	final BindPhoneActivity activity;

	public BindPhoneCountdownTimer(BindPhoneActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.codeButton.setText("");
		activity.codeButton.setBackgroundResource(R.drawable.bg_regist);
		activity.codeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the fraction, so 59,500 ms remaining gives 59.
		String msg = String.format("", millisUntilFinished / 1000);
		activity.codeButton.setText(msg);
	}
}
