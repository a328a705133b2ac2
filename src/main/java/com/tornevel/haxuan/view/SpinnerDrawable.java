/*
 * Draws a spinning arc whose length swings between 90 and 270 degrees. A repeating ValueAnimator
 * drives SpinnerUpdateListener, which sets offset and invalidates; each draw then moves the sweep
 * by one degree and paints the arc. start and stop control the animator, guarded by the running
 * flag.
 */
package com.tornevel.haxuan.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 旋转的弧形加载动画
 */
public class SpinnerDrawable extends Drawable implements Animatable {

    private final RectF arcBounds = new RectF();
    private Paint paint;
    private ValueAnimator animator;
    private boolean running;
    private float strokeWidth;
    private boolean reverse;
    /**
     * Rotation base in degrees, written by SpinnerUpdateListener as twice the animated value, so
     * it runs from 0 to 720 in each 2-second cycle.
     */
    float offset;
    private float sweepAngle = 90;

    public SpinnerDrawable(int color, float strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        initAnimator();
    }

    private void initAnimator() {
        animator = ValueAnimator.ofFloat(0F, 360F);
        animator.setDuration(2000L);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new SpinnerUpdateListener(this));
    }

    @Override
    public void draw(Canvas canvas) {
        // Each draw changes the sweep by one degree, so its speed follows the frame rate, not the
        // animator. At 270 the arc starts shrinking and at 90 it starts growing. The start angle
        // adds the sweep from before this step while the arc uses the new one; for example, offset
        // 0 and sweep 90 draw from 90 spanning 91.
        float currentAngle = offset;
        float sweepAngle = this.sweepAngle;
        if (this.sweepAngle >= 270) {
            reverse = true;
        }
        if (this.sweepAngle <= 90) {
            reverse = false;
        }
        if (reverse) {
            this.sweepAngle -= 1;
        } else {
            this.sweepAngle += 1;
        }
        currentAngle += sweepAngle;

        sweepAngle = this.sweepAngle;
        canvas.drawArc(arcBounds, currentAngle, sweepAngle, false, paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The stroke is centred on the arc path, so insetting by half its width plus half a pixel
        // keeps it inside the bounds.
        arcBounds.left = bounds.left + strokeWidth / 2f + .5f;
        arcBounds.right = bounds.right - strokeWidth / 2f - .5f;
        arcBounds.top = bounds.top + strokeWidth / 2f + .5f;
        arcBounds.bottom = bounds.bottom - strokeWidth / 2f - .5f;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void start() {
        // The flag keeps repeated calls from restarting or re-cancelling the animator.
        if (!isRunning()) {
            running = true;
            animator.start();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            running = false;
            animator.cancel();
            invalidateSelf();
        }
    }

}
