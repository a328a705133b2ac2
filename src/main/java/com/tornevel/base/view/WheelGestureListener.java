/*
 * Turns touch gestures into wheel movement. A press stops a running scroll, a drag moves the wheel
 * directly, and a fling starts a scroller that WheelScrollHandler steps through with messages.
 */
package com.tornevel.base.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    final EagleWheelView wheel;

    WheelGestureListener(EagleWheelView wheel){
        this.wheel = wheel;
    }

    /**
     * 按下
     */
    @Override
    public boolean onDown(MotionEvent e) {
        boolean gestureFlag = false;
        // 如果wheel正在滚动  停止滚动
        if (wheel.scrolling) {
            wheel.scroller.forceFinished(true);
            wheel.cancelMessages();
            gestureFlag = true;
        }
        return gestureFlag;
    }

    /**
     * 鼠标松开
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {
        // Absolute pixel position of the wheel: item 3 with 40 px items and scrollOffset -10 gives
        // 110.
        wheel.lastScrollOffset = wheel.currentItem * wheel.getItemHeight()
                + wheel.scrollOffset;
        // A cyclic wheel can fling up to Integer.MAX_VALUE either way; otherwise the range is 0 to
        // the item count times the item height.
        int maxOffset = wheel.cyclic ? 0x7FFFFFFF :
            wheel.adapter.getItemsCount() * wheel.getItemHeight();
        int minOffset = wheel.cyclic ? -maxOffset : 0;
        // Velocity is negated and halved, so an upward fling moves the offset forward.
        wheel.scroller.fling(0, wheel.lastScrollOffset, 0, (int) -velocityY / 2, 0, 0,
                minOffset, maxOffset);
        // Message what 0 makes the handler call finishScrolling once the scroller stops.
        wheel.setNextMessage(0);
        return true;
    }

    /**
     * 滚动
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {
        wheel.startScrolling();
        wheel.scrollByPixels((int) -distanceY);
        return true;
    }

}
