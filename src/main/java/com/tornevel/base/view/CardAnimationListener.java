package com.tornevel.base.view;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * This is used for detecting when animation ends
 */
class CardAnimationListener extends AnimatorListenerAdapter {
		
	/**
	 * The enclosing {@code CardView}
	 */
	final CardView cardView;
	private final ObjectAnimator callback;

	/**
	 * Constructor
	 * 
	 * @param cardView the enclosing {@code CardView}
	 */
	CardAnimationListener(CardView cardView, ObjectAnimator callback) {
		this.cardView = cardView;
		this.callback = callback;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		cardView.backImage.setVisibility(View.GONE);
		cardView.frontImage.setVisibility(View.VISIBLE);
		callback.start();
		cardView.titleText.setText("x" + cardView.card.baseStars);
		cardView.titleText.setVisibility(View.VISIBLE);
	}

	
}
