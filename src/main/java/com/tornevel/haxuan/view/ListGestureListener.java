/*
 * Turns gestures on the horizontal list into actions. Down and fling events go to the list's own
 * handlers, scrolls move its nextX offset, and confirmed single taps click the child under the
 * finger.
 */
package com.tornevel.haxuan.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ListGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontialListView listView;

    ListGestureListener(HorizontialListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (listView) {
            // distanceX is the old finger X minus the new one, so dragging left by 10 pixels adds
            // 10 to nextX. A layout is then requested so the new offset can take effect.
            listView.nextX += (int) distanceX;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Rect viewRect = new Rect();
        // Child bounds and event coordinates are both in the list's coordinate space. The first
        // child that contains the point is clicked, and the tap is consumed even when no child
        // contains it.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getTop();
            int bottom = child.getBottom();
            viewRect.set(left, top, right, bottom);
            if (viewRect.contains((int) e.getX(), (int) e.getY())) {
                child.performClick();
                break;
            }
        }
        return true;
    }
}
