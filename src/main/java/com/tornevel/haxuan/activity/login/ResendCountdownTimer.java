/*
 * Runs the resend-code wait on the validate screen: each tick updates the resend button text, and
 * when time runs out the button becomes clickable again.
 */
package com.tornevel.haxuan.activity.login;

import android.os.CountDownTimer;

class ResendCountdownTimer extends CountDownTimer {

	final RegistervalidateActivity activity;
	
	public ResendCountdownTimer(RegistervalidateActivity context, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = context;
	}
	@Override
	public void onFinish() {
		// 设置文本、背景，使用户可以再次点击按钮重新获取验证码
		activity.resendButton.setText("");
		activity.resendButton.setBackgroundResource(2130837915);
		activity.resendButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// 显示剩余时间，提示用户不要重复点击
		String time = String.format("", millisUntilFinished /1000);
		activity.resendButton.setText(time);
	}

}
