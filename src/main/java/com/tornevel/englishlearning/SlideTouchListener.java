/*
 * Slides the detail activity's audio control bar out or back in as the user drags. Each touch's Y
 * position is compared with the previous one, stored in the activity's headerOffset. Nothing
 * happens until a list item is selected. It returns false each time, so the view still gets the
 * touch for scrolling.
 */
package com.tornevel.englishlearning;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideTouchListener implements View.OnTouchListener {
	final EnglishLearningDetailActivity activity;

    SlideTouchListener(EnglishLearningDetailActivity activity) {
    	super();
    	this.activity = activity;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning here also skips the headerOffset update, so the first comparison after a
		// selection uses an older position.
		if (activity.adapter.selectedPosition == -1) {
			return false;
		}
		float offset = event.getY();
		// The Y position has decreased, for example from 300 to 280, so the visible bar slides
		// down out of view.
		if (activity.headerOffset > offset) {
			if(activity.audioControlBar.isShown()){
				Animation animation = AnimationUtils.loadAnimation(activity,
						activity.resourceHelper.getAnimationId("pull_down", "anim"));
				animation.setFillAfter(true);
				activity.audioControlBar.startAnimation(animation);
				// The end listener sets the bar to GONE, so isShown() turns false and the next
				// opposite drag can bring it back.
				animation.setAnimationListener(new AnimationEndListener(this));
			}
		} else if (activity.headerOffset < offset) {
			if (!activity.audioControlBar.isShown()) {
				// 播放控制模块从底部向上滑出动画
				activity.audioControlBar.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(activity,
						activity.resourceHelper.getAnimationId("pull_up", "anim"));
				animation.setFillAfter(true);
				activity.audioControlBar.startAnimation(animation);
			}
		}
		// The position is stored for the next event. An unchanged Y triggers neither branch.
		activity.headerOffset = offset;
		return false;
	}

}
