/*
 * Countdown that drives a live challenge screen in one of two modes, chosen when it is built. In
 * question mode each tick writes a short remaining-time string to the hint view, and finishing
 * clears the hint and shows the current question. In the other mode each tick splits the formatted
 * remaining time into hour, minute and second views. Finishing then zeroes those views and
 * relaunches the challenge activity for the next round before closing this one. Both modes read
 * and write the owning activity's views and timer fields directly.
 */
package com.tornevel.haxuan.activity.taxi;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.tornevel.haxuan.model.LiveChoiceQuestionBean;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

class LiveCountdownTimer extends CountDownTimer {
	final LiveChallengeActivity activity;
	boolean isQuestionMode;
	long totalMillis;
	long intervalMillis;
	int tickCount = 0;

	public LiveCountdownTimer(LiveChallengeActivity activity,
			long totalMillis, long intervalMillis, boolean isQuestionMode) {
		super(totalMillis, intervalMillis);
		this.activity = activity;
		this.isQuestionMode = isQuestionMode;
		this.totalMillis = totalMillis;
		this.intervalMillis = intervalMillis;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (isQuestionMode) {
			Date d = new Date(millisUntilFinished);
			SimpleDateFormat sdf = new SimpleDateFormat("");
			// Formatting in GMT treats the remaining milliseconds as a duration, so no local
			// time-zone offset shifts the hour field.
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			String remaining = sdf.format(d).substring(0, 5);
			activity.hintView.setText(remaining);
		} else {
			Date d = new Date(millisUntilFinished);
			SimpleDateFormat sdf = new SimpleDateFormat("");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			@SuppressWarnings("unused")
			String timedifferent = sdf.format(d).substring(0, 8);
			// The fixed offsets 0–2, 3–5 and 6–8 expect two-digit hour, minute and second fields,
			// each separated by one character.
			String hours = sdf.format(d).substring(0, 2);
			String minutes = sdf.format(d).substring(3, 5);
			String seconds = sdf.format(d).substring(6, 8);
			activity.hourText.setText(hours);
			activity.minuteText.setText(minutes);
			activity.secondText.setText(seconds);
		}
	}

	@Override
	public void onFinish() {
		// The sub-timer is stopped first on both branches, so it cannot tick after the main
		// countdown ends.
		if (activity.hasSubTimer)
			activity.subTimer.cancel();
		if (isQuestionMode) {
			activity.hintView.setText("");
			activity.showQuestion(false, "", 0,
					((LiveChoiceQuestionBean) activity.choiceBean.getQuestions().get(activity.questionIndex))
							.isEnd());
		} else {
			if (activity.mainTimer != null)
				activity.mainTimer.cancel();
			activity.hourText.setText("00");
			activity.minuteText.setText("00");
			activity.secondText.setText("00");
			Bundle bundle = new Bundle();
			// The relaunched activity receives the next round number, a flag and the current
			// choice data, and only then does this instance finish.
			bundle.putInt("jiti", activity.round + 1);
			bundle.putBoolean("other", true);
			bundle.putSerializable("LiveChoiceBeans", activity.choiceBean);
			activity.jumpActivity(LiveChallengeActivity.class, bundle);
			activity.finish();
		}
	}
}
