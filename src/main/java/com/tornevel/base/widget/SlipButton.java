/*
 * Draws an on/off switch from three bitmaps and moves its thumb with touch. onTouch records the
 * finger position and drag state, and onDraw paints the on or off background and the thumb from
 * that state. On release, the checked state is set by which half of the bitmap the finger lifted
 * in. setChecked changes the state without calling the listener.
 */
package com.tornevel.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.tornevel.base.R;
import com.tornevel.base.listener.OnSwitchChangeListener;
import com.tornevel.base.util.UiUtils;

public class SlipButton extends View implements View.OnTouchListener {

    private boolean checked = false;
    private boolean dragging = false;

    private float currentX;
    private float downX;
    private Rect leftRect;
    private Rect rightRect;

    /**
     * Gates the change callback; listener is called only while this is true.
     */
    private boolean listenerEnabled = false;

    private Bitmap onBitmap;
    private Bitmap offBitmap;
    private Bitmap thumbBitmap;

    private OnSwitchChangeListener listener;

    public SlipButton(Context context, AttributeSet atts) {
        super(context, atts);
        init();
    }

    private Bitmap loadScaledBitmap(int resourceId) {
        // The view's context must be an Activity, or this cast throws.
        DisplayMetrics metrics = UiUtils.getDisplayMetrics((Activity) getContext());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resourceId, options);
        int targetWidth = metrics.widthPixels - 20;
        // Sample size is the image height divided by the screen width less 20, rounded to nearest.
        // For example, a 1000 px high image on a 480 px screen gives 1000/460 = 2 with 80/460 =
        // 0.17 left over, so 2; a result of 0 becomes 1.
        int sampleSize = (int) ((float) options.outHeight / targetWidth);
        sampleSize += (options.outHeight % targetWidth) / (float) targetWidth < 0.5 ? 0 : 1;
        options.inSampleSize = sampleSize <= 0 ? 1 : sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), resourceId, options);
    }

    private void init() {
        thumbBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.slip_thumb);
        onBitmap = loadScaledBitmap(R.drawable.slip_open);
        offBitmap = loadScaledBitmap(R.drawable.slip_close);
        leftRect = new Rect(0, 0, thumbBitmap.getWidth(),
                thumbBitmap.getHeight());
        // These are the resting thumb spots: leftRect at the left edge, rightRect flush with the
        // right edge of the off bitmap.
        rightRect = new Rect(offBitmap.getWidth() - thumbBitmap.getWidth(), 0,
                offBitmap.getWidth(), thumbBitmap.getHeight());
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        Matrix bmpMatrix = new Matrix();
        Paint bmpPaint = new Paint();
        // The off background shows only while unchecked and while the last touch x is left of the
        // on bitmap's midpoint, which is computed with integer division.
        if (currentX < (onBitmap.getWidth() / 2) && !checked) {
            canvas.drawBitmap(offBitmap, bmpMatrix, bmpPaint);
        } else {
            canvas.drawBitmap(onBitmap, bmpMatrix, bmpPaint);
        }
        float thumbX = 0;
        if (dragging) {
            if (currentX >= onBitmap.getWidth()) {
                thumbX = onBitmap.getWidth() - thumbBitmap.getWidth() / 2;
            } else {
                thumbX = currentX - thumbBitmap.getWidth() / 2;
            }
        } else {
            if (checked) {
                thumbX = rightRect.left;
            } else {
                thumbX = leftRect.left;
            }
        }
        // Keeps the thumb inside the bitmap. With a 100 px bitmap and a 40 px thumb, dragging to x
        // = 90 gives 70, which is cut to 60.
        if (thumbX < 0) {
            thumbX = 0;
        } else if (thumbX > onBitmap.getWidth() - thumbBitmap.getWidth()) {
            thumbX = onBitmap.getWidth() - thumbBitmap.getWidth();
        }
        canvas.drawBitmap(thumbBitmap, thumbX, 0, bmpPaint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the on bitmap returns false, so this view does not take the
                // gesture and its later events do not arrive here.
                if (event.getX() > onBitmap.getWidth()
                        || event.getY() > onBitmap.getHeight()) {
                    return false;
                }
                dragging = true;
                downX = event.getX();
                currentX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                boolean current = checked;
                // The lift point, not the drag distance, decides the state; the listener fires
                // only when the state actually changed.
                if (event.getX() >= (onBitmap.getWidth() / 2)) {
                    checked = true;
                } else {
                    checked = false;
                }
                if (listenerEnabled && current != checked) {
                    listener.onSwitchChanged(checked);
                }
                break;
            default:
                break;
        }
        invalidate();
        // Every other event is consumed and triggers a redraw.
        return true;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }
}
