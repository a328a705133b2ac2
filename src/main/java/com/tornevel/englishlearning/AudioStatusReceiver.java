/*
 * Refreshes the audio control bar from each play status broadcast: the seek bar range and
 * position, the elapsed and total time text, and the play or pause icon. Along the way it checks
 * the learning-time preferences and, for a logged-in user, sets the daily reward flag once the
 * stored seconds pass fifteen minutes. The started flag set here is copied into the detail
 * activity's dirty flag, so the bar's context must be that activity.
 */
package com.tornevel.englishlearning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.model.AudioPlayStatusBean;
import com.tornevel.base.util.DeviceUtils;
import com.tornevel.base.util.Logger;

/*
 * 音频播放状态广播接收器
 * 根据播放状态刷新播放控制栏的时间、进度条和播放按钮
 */
class AudioStatusReceiver extends BroadcastReceiver {
	final AudioControlBar controlBar;

    AudioStatusReceiver(AudioControlBar bar) {
    	super();
    	controlBar = bar;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts whose bean is null leave the bar untouched.
		AudioPlayStatusBean audioBean = (AudioPlayStatusBean) intent.getExtras().getSerializable("audioStatus");
		if(audioBean != null){
			// 总时长为 N+1秒，所以最多到 N 秒
			controlBar.seekBar.setMax(audioBean.allTime - 1);
			controlBar.seekBar.setProgress(audioBean.playedSeconds);
			Logger.logError("aaaaaaa", "thisTimePlayedSeconds = " + PrefsHelper.getInt("thisTimePlayedSeconds"));
			Logger.logError("aaaaaaa", "todayLearningSpendTime = " + PrefsHelper.getInt("todayLearningSpendTime"));
			// 只有登录用户才能获得学习奖励
			if(DeviceUtils.isLogin(context)){
				// 今天还没有获得奖励，并且累计学习时间超过15分钟时给予奖励
				if(!PrefsHelper.getBoolean("isHasGainLearningStar") && 
						(PrefsHelper.getInt("thisTimePlayedSeconds") + PrefsHelper.getInt("todayLearningSpendTime")) > 60 * 15){
					// 设置获得奖励标志为true，防止以后重复获得奖励
					PrefsHelper.putBoolean("isHasGainLearningStar", true);
					Toast.makeText(context, "星星+5", Toast.LENGTH_LONG).show();
				}
			}
			// Elapsed seconds become zero-padded mm:ss, so 125 shows as 02:05. Minutes above 99
			// print in full, as in 100:00.
			int playedMin = audioBean.playedSeconds / 60;
			int playedSecond = audioBean.playedSeconds % 60;
			String strMin = playedMin + "";
			String strSecond = playedSecond + "";
			if (playedMin < 10) {
				strMin = "0" + strMin;
			}
			if (playedSecond < 10) {
				strSecond = "0" + strSecond;
			}
			controlBar.startTimeText.setText(strMin + ":" + strSecond);
			// 显示总的时长N + 1秒
			int allMinute = audioBean.allTime / 60;
			// Total time uses the same padding, so 61 shows as 01:01.
			int allSecond = audioBean.allTime % 60;
			strMin = allMinute + "";
			strSecond = allSecond + "";
			if (allMinute < 10) {
				strMin = "0" + strMin;
			}
			if (allSecond < 10) {
				strSecond = "0" + strSecond;
			}
			controlBar.endTimeText.setText(strMin + ":" + strSecond);
			// Status codes are 0 buffering, 1 playing, 2 paused and 3 finished. Buffering keeps
			// the current icon, and any unknown code is treated like paused.
			switch (audioBean.status) {
			case 0: // 缓冲中
				break;
			case 1: // 播放中
				controlBar.startButton.setImageDrawable(context.getResources().getDrawable(controlBar.resourceHelper.getDrawableId( "pause")));
				// The icon and started flag are kept in step, so a later tap on the button knows
				// whether to pause or play.
				controlBar.started = true;
				break;
			case 2: // 暂停
				controlBar.startButton.setImageDrawable(context.getResources().getDrawable(controlBar.resourceHelper.getDrawableId( "play")));
				controlBar.started = false;
				break;
			case 3: // 播放结束
				controlBar.startButton.setImageDrawable(context.getResources().getDrawable(controlBar.resourceHelper.getDrawableId( "play")));
				controlBar.started = false;
				break;
			default:
				controlBar.startButton.setImageDrawable(context.getResources().getDrawable(controlBar.resourceHelper.getDrawableId( "play")));
				controlBar.started = false;
				break;
			}
			((EnglishLearningDetailActivity) controlBar.context).dirty = controlBar.started;
		}
	}
}
