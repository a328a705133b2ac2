/*
 * Plays an animated image as an android.graphics.Movie, decoded from a raw resource id (from the
 * XML attribute or a setter), a Bitmap, an InputStream or a byte array. Each source resets
 * movieStart so playback restarts. onDraw picks the frame from elapsed uptime modulo the movie
 * duration, draws it centred, and invalidates itself, so it keeps redrawing while a movie is
 * loaded.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.tornevel.base.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {
    private long movieStart;
    private Movie movie;
    private int resourceId;

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // readAttributes loads the movie itself when it finds a resource id; otherwise loadMovie
        // runs with the current resourceId.
        if (!readAttributes(attrs))
            loadMovie();
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!readAttributes(attrs))
            loadMovie();
    }

    /**
     * Does nothing while resourceId is 0.
     */
    private void loadMovie() {
        if (resourceId != 0) {
            InputStream is = getContext().getResources().openRawResource(resourceId);
            byte[] gif = readBytes(is);
            movie = Movie.decodeByteArray(gif, 0, gif.length);
            movieStart = 0;
            invalidate();
        }
    }

    /**
     * Returns true only when styleable index 0 holds a non-zero resource id, which is loaded at
     * once; the TypedArray is recycled either way.
     */
    private boolean readAttributes(AttributeSet attrs) {
        if (attrs == null)
            return false;
        boolean result = false;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GIFView);
        int len = a.length();
        for (int i=0;i<len;i++) {
            int index = a.getIndex(i);
            switch (index) {
                case 0:
                    int id = a.getResourceId(0,0);

                    if (id != 0) {
                        setGIFResource(id);
                        result = true;
                    }
                    break;
            }
        }
        a.recycle();
        return result;
    }

    /**
     * Reads 1 KB chunks until read returns -1; an IOException ends reading and returns what was
     * gathered. The caller keeps ownership of the stream, which is not closed here.
     */
    private static byte[] readBytes(InputStream inputStream) {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(1024);

        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer)) >= 0) {
                byteBuffer.write(buffer, 0, len);
            }
        } catch (IOException e) {
        }
        return byteBuffer.toByteArray();
    }

    public int getGIFResoure() {
        return resourceId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        final long curTime = SystemClock.uptimeMillis();

        // A value of 0 means playback has not started; the first draw after a load records the
        // start time.
        if (movieStart == 0) {
            movieStart = curTime;
        }

        if (movie != null) {
            int duration = movie.duration();
            // A non-positive duration is replaced by 1000 ms so the modulo below never divides by
            // zero.
            if (duration <= 0){
                duration = 1000;
            }

            // Started at 10000 ms and drawn at 12500 ms with a 1000 ms duration, the frame time is
            // 500.
            int relTime = (int) ((curTime - movieStart) % duration);
            movie.setTime(relTime);
            movie.draw(canvas, (getWidth() - movie.width()) / 2, (getHeight() - movie.height()) / 2);
            invalidate();
        }
    }

    public void setGIFResource(int resId) {
        this.resourceId = resId;
        loadMovie();
    }

    public void setGIFResource(Bitmap bm) {
        if (bm != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Compressed to PNG bytes so Movie can decode them; PNG is lossless, so the quality
            // value has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 0, baos);
            byte[] gif = baos.toByteArray();
            movie = Movie.decodeByteArray(gif, 0, gif.length);
            movieStart = 0;
            invalidate();
        }
    }

    public void setGIFResource(InputStream is) {
        if (is != null) {
            byte[] gif = readBytes(is);
            movie = Movie.decodeByteArray(gif, 0, gif.length);
            movieStart = 0;
            invalidate();
        }
    }

    public void setGIFResource(byte[] gif) {
        if (gif != null && gif.length > 0) {
            movie = Movie.decodeByteArray(gif, 0, gif.length);
            movieStart = 0;
            invalidate();
        }
    }
}
