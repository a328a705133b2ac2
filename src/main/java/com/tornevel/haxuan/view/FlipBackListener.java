package com.tornevel.haxuan.view;

import android.view.View;

import com.b.a.a_2;
import com.b.a.c;
import com.b.a.j;

class FlipBackListener extends c {
    private final j animator;
    final CardView cardView;

    FlipBackListener(CardView cardView, j animator) {
        this.cardView = cardView;
        this.animator = animator;
    }

    /**
     * Same as PunchAnimEndListener but with no dialog. The star text comes from the card's stored
     * baseStars, not from a response.
     */
    @Override
    public void a(a_2 animation) {
        cardView.frontView.setVisibility(View.GONE);
        cardView.backImage.setVisibility(View.VISIBLE);
        animator.a();
        cardView.starsText.setText("x" + cardView.card.baseStars);
        cardView.starsText.setVisibility(View.VISIBLE);
    }
}
