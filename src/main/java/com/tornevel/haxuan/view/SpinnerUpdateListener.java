/*
 * Feeds the animator's angle into SpinnerDrawable. Each frame sets offset to twice the value (e.g.
 * 180 gives 360) and requests a redraw, which is what makes draw run.
 */
package com.tornevel.haxuan.view;

import com.nineoldandroids.animation.ValueAnimator;

class SpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SpinnerDrawable drawable;

    SpinnerUpdateListener(SpinnerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float rotationValue = (Float) animation.getAnimatedValue();
        drawable.offset = rotationValue * 2;
        drawable.invalidateSelf();
    }
}
