/*
 * Turns touches on the fragment's ImageView into drag and pinch-zoom by editing a Matrix. mode is
 * 0 when idle, 1 for a drag started by the first finger and 2 for a pinch started by a second
 * finger far enough away; lifting any finger returns it to 0. Each gesture copies the view's
 * matrix into savedMatrix when it starts. Every move rebuilds currentMatrix from that copy, so
 * changes are measured from the gesture start and don't pile up across events.
 */
package com.tornevel.haxuan.fragment.rank;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

final class PicTouchListener implements View.OnTouchListener {
    final PicFragment fragment;

    PicTouchListener(final PicFragment picFragment) {
        fragment = picFragment;
    }

    private Matrix currentMatrix;
    private Matrix savedMatrix;

    private PointF startPoint = new PointF();
    private int mode = 0;
    private float oldDist;
    private PointF midPoint;

    {
        mode = 0;
        startPoint = new PointF();
        currentMatrix = new Matrix();
        savedMatrix = new Matrix();
    }

    /**
     * Distance between pointers 0 and 1; only reached while a second pointer is down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return FloatMath.sqrt(x * x + y * y);
    }

    private PointF midPoint(MotionEvent event) {
        float x = (event.getX(1) + event.getX(0)) / 2;
        float y = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(x, y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:// 第一个点按下
            mode = 1;
            savedMatrix.set(this.fragment.imageView.getImageMatrix());
            startPoint.set(event.getX(), event.getY());
            break;
        case MotionEvent.ACTION_POINTER_DOWN:// 第二个点按下
            oldDist = spacing(event);
            // Under 10 px apart the ratio is unstable, so no pinch starts.
            if (oldDist > 10f) {
                mode = 2;
                midPoint = midPoint(event);
                savedMatrix.set(this.fragment.imageView.getImageMatrix());
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:// 某个点放开
            mode = 0;
            break;
        case MotionEvent.ACTION_MOVE:// 移动
            if (mode == 1) {
                // Example: starting at (100,200) with the finger now at (130,180), dx is 30 and dy
                // is -20, applied on top of the saved matrix.
                float dx = event.getX() - startPoint.x;
                float dy = event.getY() - startPoint.y;
                currentMatrix.set(savedMatrix);
                currentMatrix.postTranslate(dx, dy);
            } else if (mode == 2) {
                float dist = spacing(event);
                if (dist > 10f) {
                    // Ratio to the starting spacing, so going from 100 px to 150 px gives 1.5,
                    // scaled about the pinch's starting midpoint.
                    float s = dist / oldDist;
                    currentMatrix.set(savedMatrix);
                    currentMatrix.postScale(s, s, midPoint.x, midPoint.y);
                }
            }
            break;
        default:
            break;
        }
        // Set on every event, downs and ups included, so the last built matrix stays in place.
        this.fragment.imageView.setImageMatrix(currentMatrix);
        return true;
    }

}
