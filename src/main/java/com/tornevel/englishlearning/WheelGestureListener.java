/*
 * Turns touch gestures on a WheelView into scrolling. Drags move the wheel directly, flings start
 * the wheel's scroller and hand off to its message loop, and a touch during scrolling stops it.
 */
package com.tornevel.englishlearning;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheel;

    WheelGestureListener(WheelView wheelView) {
        super();
        this.wheel = wheelView;
    }


    @Override
    public boolean onDown(MotionEvent e) {
        if (this.wheel.scrolling) {
            wheel.scroller.forceFinished(true);
            wheel.cancelMessages();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1,
                           MotionEvent e2, final float velocityX,
                           final float velocityY) {
        wheel.startOffset = wheel.currentItem * wheel.getItemHeight() + wheel.scrollOffset;
        // Non-cyclic bounds run from 0 to item count times item height; for example, 10 items of
        // 40 px give 0 to 400. Cyclic wheels get the whole int range.
        int maxY = (wheel.cyclic ? 0x7FFFFFFF : wheel.adapter.getItemsCount()
                * wheel.getItemHeight());
        int minY = (wheel.cyclic ? -maxY : 0);
        // The cast comes before the division: velocityY 1201.5 gives -1201 / 2 = -600.
        wheel.scroller.fling(0, wheel.startOffset, 0, (int) -velocityY / 2, 0, 0,
                minY, maxY);
        wheel.setNextMessage(0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1,
                            MotionEvent e2, float distanceX, float distanceY) {
        wheel.markScrolling();
        wheel.scrollByPixels((int) -distanceY);
        return true;
    }

}
