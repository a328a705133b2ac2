/*
 * Applies playback status broadcasts to the audio control bar. From each AudioPlayStatusBean it
 * sets the seek bar range and position, writes the elapsed and total times as mm:ss, and sets the
 * play/pause icon and the playing flag from the status code. It then copies playing into the host
 * activity's dirty flag. It also shows a one-time learning-star toast once enough listening time
 * has built up.
 */
package com.tornevel.base.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tornevel.base.R;
import com.tornevel.englishlearning.EnglishLearningDetailActivity;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.model.AudioPlayStatusBean;
import com.tornevel.base.util.DeviceUtils;
import com.tornevel.base.util.Logger;

class PlaybackStatusReceiver extends BroadcastReceiver {

	/**
	 * The enclosing {@code AudioControlBar}
	 */
	final AudioControlBar controlBar;

	/**
	 * Constructor
	 * 
	 * @param controlBar the enclosing {@code AudioControlBar}
	 */
	PlaybackStatusReceiver(AudioControlBar controlBar) {
		this.controlBar = controlBar;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing "audioStatus" extra yields null, and the whole update is skipped.
		AudioPlayStatusBean bean = (AudioPlayStatusBean)intent.getExtras().getSerializable("audioStatus");
		if(bean != null) {
			// The max is allTime minus one, so for a 300-second track the progress runs 0..299.
			controlBar.seekBar.setMax(bean.allTime - 1);
			controlBar.seekBar.setProgress(bean.playedSeconds);
			Logger.logError("aaaaaaa", "thisTimePlayedSeconds = " + PrefsHelper.getInt("thisTimePlayedSeconds"));
			Logger.logError("aaaaaaa", "todayLearningSpendTime = " + PrefsHelper.getInt("todayLearningSpendTime"));
			// Fires once: it needs a logged-in user, the flag not yet set, and this session's
			// seconds plus today's seconds above 900 (15 minutes). Setting the flag blocks
			// repeats.
			if(DeviceUtils.isLogin(context) && !PrefsHelper.getBoolean("isHasGainLearningStar") && (PrefsHelper.getInt("thisTimePlayedSeconds") + PrefsHelper.getInt("todayLearningSpendTime") > 15 * 60)) {
				PrefsHelper.putBoolean("isHasGainLearningStar", true);
				Toast.makeText(context, "星星+5", Toast.LENGTH_LONG).show();
			}
			
			// Each part is zero-padded to two digits, e.g. 125 seconds gives "02:05". At 100
			// minutes or more the minutes print as three digits.
			int currentTimeMinute = bean.playedSeconds / 60;
			int currentTimeSecond = bean.playedSeconds % 60;
			String currentTimeMinuteStr = currentTimeMinute + "";
			String currentTimeSecondStr = currentTimeSecond + "";
			if(currentTimeMinute < 10) {
				currentTimeMinuteStr = "0" + currentTimeMinuteStr;
			}
			if(currentTimeSecond < 10) {
				currentTimeSecondStr = "0" + currentTimeSecondStr;
			}
			controlBar.currentTimeText.setText(currentTimeMinuteStr + ":" + currentTimeSecondStr);
			
			int allTimeMinute = bean.allTime / 60;
			int allTimeSecond = bean.allTime % 60;
			String allTimeMinuteStr = allTimeMinute + "";
			String allTimeSecondStr = allTimeSecond + "";
			if(allTimeMinute < 10) {
				allTimeMinuteStr = "0" + allTimeMinuteStr;
			}
			if(allTimeSecond < 10) {
				allTimeSecondStr = "0" + allTimeSecondStr;
			}
			controlBar.durationText.setText(allTimeMinuteStr + ":" + allTimeSecondStr);
			
			
			// Status 1 shows the pause icon and marks playing. Status 0 changes nothing. Status 2,
			// 3 and any other value show the resume icon and clear playing.
			switch (bean.status) {
			case 1:
				controlBar.previousButton.setImageDrawable(context.getResources().getDrawable(R.drawable.gray_pauses));
				controlBar.playing = true;
				break;
			case 2:
				controlBar.previousButton.setImageDrawable(context.getResources().getDrawable(R.drawable.gray_resume));
				controlBar.playing = false;
			break;
			case 3:
				controlBar.previousButton.setImageDrawable(context.getResources().getDrawable(R.drawable.gray_resume));
				controlBar.playing = false;
				break;
			case 0:
				
				break;
			default:
				controlBar.previousButton.setImageDrawable(context.getResources().getDrawable(R.drawable.gray_resume));
				controlBar.playing = false;
				break;
			}
			((EnglishLearningDetailActivity)context).dirty = controlBar.playing;
		}
	}
	}
