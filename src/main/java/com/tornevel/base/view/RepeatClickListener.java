/*
 * Cycles the repeat mode held in the control bar's playMode. A value of 1 switches to -1 and
 * broadcasts repeatTimes -1. A value of -1 opens PlayTimesSelectActivity for a result with request
 * code 101. Any value above 1 returns to 1 and broadcasts repeatTimes 1. Other values, such as 0,
 * are ignored.
 */
package com.tornevel.base.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.base.R;
import com.tornevel.englishlearning.EnglishLearningDetailActivity;
import com.tornevel.englishlearning.PlayTimesSelectActivity;
import com.tornevel.englishlearning.AudioPlayService;

/**
 * Click listener to deal with the repeat button
 */
class RepeatClickListener implements View.OnClickListener {

	/**
	 * The enclosing {@code AudioControlBar}
	 */
	final AudioControlBar controlBar;

	/**
	 * Constructor
	 * 
	 * @param controlBar the enclosing {@code AudioControlBar}
	 */
	RepeatClickListener(AudioControlBar controlBar) {
		this.controlBar = controlBar;
	}
	
	@Override
	public void onClick(View view) {
		if(controlBar.playMode ==1){
			controlBar.playMode = -1;
			controlBar.playButton.setImageDrawable(controlBar.context.getResources().getDrawable(R.drawable.repeat_play_unlimit));
			Intent intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
			intent.putExtra("repeatTimes", -1);
			controlBar.context.sendBroadcast(intent);
		}else if(controlBar.playMode == -1){
			// The mode and icon are left unchanged in this branch. The host context must be an
			// EnglishLearningDetailActivity for the cast to succeed.
			Intent intent = new Intent(controlBar.context,PlayTimesSelectActivity.class);
			((EnglishLearningDetailActivity)controlBar.context).startActivityForResult(intent,101);
		}else if(controlBar.playMode >1){
			controlBar.playMode = 1;
			controlBar.playButton.setImageDrawable(controlBar.context.getResources().getDrawable(R.drawable.repeat_play_nomal));
			Intent intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
			intent.putExtra("repeatTimes", 1);
			controlBar.context.sendBroadcast(intent);
		}
	}
	
}
