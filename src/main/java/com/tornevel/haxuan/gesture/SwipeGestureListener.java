/*
 * Turns horizontal flings into swipe callbacks. The listener sets itself as the touch listener,
 * sends each touch event to its own GestureDetector, and the detector calls back onFling. A fling
 * that moves more than 100 px in x at more than 200 px/s horizontal speed calls onSwipeLeft or
 * onSwipeRight. Subclasses override those two methods; here they do nothing.
 */
package com.tornevel.haxuan.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener{
    /** 手指在滑动中，最小的滑动距离 */
    private int minSwipeDistance = 100;
    /** 手指在滑动中，最小的滑动速度 */
    private int minSwipeVelocity = 200;
    private GestureDetector gestureDetector;
    
    public SwipeGestureListener(Context context){
        // The detector reports gestures back to this same object, so onFling fires only for events
        // that reach onTouch.
        gestureDetector = new GestureDetector(context, this);
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
        // 当手指从右向左滑动
        if (e1.getX() - e2.getX() > minSwipeDistance
                && Math.abs(velocityX) > minSwipeVelocity) {
            onSwipeLeft();
        }
        // 当手指从左方向右方滑动
        if (e2.getX() - e1.getX() > minSwipeDistance
                && Math.abs(velocityX) > minSwipeVelocity) {
            onSwipeRight();
        }       
        // The result of the swipe callbacks is ignored; false is returned either way.
        return false;
    }
    
    // 触发手指从右向左滑动事件
    public boolean onSwipeLeft() {
        return false;
    }
    
    // 触发手指从左向右滑动事件
    public boolean onSwipeRight() {
        return false;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }   
}
