/*
 * Each double tap zooms one level further around the tap point: below 2x it goes to 2x, from 2x up
 * to 4x it goes to 4x, and at 4x or above it returns to minScale.
 */
package com.tornevel.base.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    final ZoomImageView image;

    ZoomDoubleTapListener(ZoomImageView image){
        this.image = image;
    }
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Taps during a running animation are ignored; ZoomAnimator clears layoutPending when it
        // ends.
        if (!image.layoutPending) {
            float x = e.getX();
            float y = e.getY();
            if (image.getScale() < 2.0f) {
                image.postDelayed(new ZoomAnimator(image, 2.0f, x, y), 16);
                image.layoutPending = true;
            } else if (image.getScale() >= 2.0f && image.getScale() < 4.0f) {
                image.postDelayed(new ZoomAnimator(image, 4.0f, x, y), 16);
                image.layoutPending = true;
            } else {
                image.postDelayed(new ZoomAnimator(image, image.minScale, x, y), 16);
                image.layoutPending = true;
            }
        }
        // The tap is always reported as consumed.
        return true;
    }
}
