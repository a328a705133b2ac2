/*
 * Hides the audio control bar of the touch listener's activity once an animation ends; the start
 * and repeat callbacks do nothing.
 */
package com.tornevel.englishlearning;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	final SlideTouchListener owner;

	AnimationEndListener(SlideTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The bar is set to GONE only after the pull-down finishes, so the slide-out animation
		// stays visible while it plays.
		owner.activity.audioControlBar.setVisibility(View.GONE);
	}
}
