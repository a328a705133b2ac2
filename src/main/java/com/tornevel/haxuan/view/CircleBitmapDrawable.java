/*
 * Draws a bitmap cropped to the oval that fills the drawable's bounds. The bitmap is set as the
 * paint's shader, onBoundsChange records the bounds, and draw fills that oval with the paint. The
 * intrinsic size is the bitmap's pixel size, so layouts that ask for it get the bitmap's
 * dimensions.
 */
package com.tornevel.haxuan.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 圆形图片Drawable
 */
public class CircleBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    private final RectF bounds;
    private final Paint paint;
    private final int intrinsicWidth;
    private final int intrinsicHeight;

    public CircleBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bounds = new RectF();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        // The shader has no local matrix, so the bitmap is painted at its own pixel size from the
        // canvas origin. Where the oval reaches past the bitmap, CLAMP repeats the edge pixels.
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        this.intrinsicWidth = this.bitmap.getWidth();
        this.intrinsicHeight = this.bitmap.getHeight();
    }

    protected Paint getPaint() {
        return this.paint;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(this.bounds, this.paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Copies the integer Rect into the RectF that drawOval uses. Until the first bounds change
        // this RectF is empty, so nothing visible is drawn.
        this.bounds.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Skips the redraw when the alpha is unchanged.
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        this.paint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.paint.setFilterBitmap(filter);
        invalidateSelf();
    }

}
