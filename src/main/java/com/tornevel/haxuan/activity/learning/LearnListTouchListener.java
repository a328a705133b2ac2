/*
 * Watches touches on the learning list to hide or show the audio control bar. onTouch compares the
 * finger's y with the last one kept in activity.scrollOffset: moving up slides the bar out with
 * pull_down, and onAnimationEnd then hides it; moving down makes it visible and slides it in with
 * pull_up.
 */
package com.tornevel.haxuan.activity.learning;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tornevel.haxuan.R;

/**
 * Once an item was chosen, moving the list up slides the control bar away and moving it down
 * brings the bar back.
 */
class LearnListTouchListener implements View.OnTouchListener, Animation.AnimationListener {
	final EnglishLearningDetailActivity activity;

	LearnListTouchListener(EnglishLearningDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// With no item selected the bar is left alone, and returning false lets the list scroll as
		// usual.
		if (activity.learnAdapter.selectedPosition == -1) {
			return false;
		}
		float y = event.getY();
		// The finger moved up, for example from y 300 to 280, while the bar shows; the bar is set
		// to GONE only when this animation ends.
		if (activity.scrollOffset > y && activity.audioControlBar.isShown()) {
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pull_down);
			animation.setFillAfter(true);
			animation.setAnimationListener(this);
			activity.audioControlBar.startAnimation(animation);
		} else if (activity.scrollOffset < y && !activity.audioControlBar.isShown()) {
			// The bar must be visible before the animation starts, since a GONE view draws
			// nothing.
			activity.audioControlBar.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pull_up);
			animation.setFillAfter(true);
			activity.audioControlBar.startAnimation(animation);
		}
		// Every handled event stores y, so the next comparison is against the latest position.
		activity.scrollOffset = y;
		// The touch is never consumed, so the list still scrolls.
		return false;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the hide animation registers this listener, so only its end sets the bar to GONE;
		// setFillAfter holds the last frame until then.
		activity.audioControlBar.setVisibility(View.GONE);
	}
}
