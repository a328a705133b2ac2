/*
 * Finishes the second half of a card flip. When the animation that hides the front ends, it swaps
 * in the back image, starts the back's animator and shows the star count.
 */
package com.tornevel.haxuan.view;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

class FlipBackListener extends AnimatorListenerAdapter {
    private final ObjectAnimator animator;
    final CardView cardView;

    FlipBackListener(CardView cardView, ObjectAnimator animator) {
        this.cardView = cardView;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        cardView.frontView.setVisibility(View.GONE);
        cardView.backImage.setVisibility(View.VISIBLE);
        animator.start();
        // For example, a baseStars of 5 shows "x5".
        cardView.starsText.setText("x" + cardView.card.baseStars);
        cardView.starsText.setVisibility(View.VISIBLE);
    }
}
