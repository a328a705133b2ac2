/*
 * An ImageView that fits its drawable on first layout and then lets the user pinch-zoom and drag
 * it through a shared imageMatrix. onGlobalLayout scales the drawable down to fit and records that
 * scale as minScale. onScale multiplies the matrix within minScale..4, and onTouch feeds the
 * double-tap and scale detectors, then pans by the averaged pointer position. Each change is
 * clamped by centerImage or keepInBounds and then applied with setImageMatrix.
 */
package com.tornevel.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ZoomImageView extends ImageView 
	implements ViewTreeObserver.OnGlobalLayoutListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
	private static final String TAG = ZoomImageView.class.getSimpleName();
	boolean layoutPending;
	private boolean fitPending = true;
	private final float[] matrixValues = new float[9];
	private ScaleGestureDetector scaleDetector = null;
	private GestureDetector gestureDetector;
	
	float minScale = 1;
	final Matrix imageMatrix = new Matrix();
	private int touchSlop;
	private float lastFocusX;
	private float lastFocusY;
	private boolean dragging;
	private int lastPointerCount;
	private boolean canScrollVertical = true;
	private boolean canScrollHorizontal = true;
	
	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The MATRIX scale type is needed so the view draws through imageMatrix instead of fitting
		// the image itself.
		super.setScaleType(ScaleType.MATRIX);      
		gestureDetector = new GestureDetector(context, new ZoomDoubleTapListener(this));
		scaleDetector = new ScaleGestureDetector(context, this);
		setOnTouchListener(this);
	}
	
	/**
	 * Removes edge gaps where the image is larger than the view, and centers it on any axis where
	 * it is smaller. Example: with a view width of 1000 and an image spanning 100..700, deltaX =
	 * 500 - 700 + 300 = 100, which moves the image to 200..800.
	 */
	final void centerImage(){
		RectF rect = getMatrixRectF();
		float deltaX = 0, deltaY = 0;
		int width = getWidth();
		int height = getHeight();
		if (rect.width() >= width) {
			if (rect.left > 0) {
				deltaX = -rect.left;
			}
			if (rect.right < width) {
				deltaX = width - rect.right;
			}
		}
		if (rect.height() >= height) {
			if (rect.top > 0) {
				deltaY = -rect.top;
			}
			if (rect.bottom < height) {
				deltaY = height - rect.bottom;
			}
		}
		// Center the image along an axis where it is smaller than the view
		if (rect.width() < width) {
			deltaX = width * 0.5f - rect.right + 0.5f * rect.width();
		}
		if (rect.height() < height) {
			deltaY = height * 0.5f - rect.bottom + 0.5f * rect.height();
		}
		imageMatrix.postTranslate(deltaX, deltaY);
	}
	
	private boolean exceedsTouchSlop(float dx, float dy) {
	        // Straight-line distance, compared against touchSlop; for example, dx 3 and dy 4 give
	        // 5.
	        final double distance = Math.sqrt(dx * dx + dy * dy);
	        return distance >= touchSlop;
	}
	
	/**
	 * Unlike centerImage, this only pulls edges back on axes the last drag marked scrollable, so
	 * an image narrower than the view is not shifted sideways.
	 */
	private void keepInBounds() {
		float deltaX = 0, deltaY = 0;
		RectF rect = getMatrixRectF();
		float width = getWidth();
		float height = getHeight();
		
		if (rect.top > 0 && canScrollVertical)
			deltaY = -rect.top;
		if (rect.bottom < height && canScrollVertical)
			deltaY = height - rect.bottom;
		if (rect.left > 0 && canScrollHorizontal)
			deltaX = -rect.left;
		if (rect.right < width && canScrollHorizontal)
			deltaX = width - rect.right;
		
		imageMatrix.postTranslate(deltaX, deltaY);
	}
	
	private RectF getMatrixRectF() {
		Matrix matrix = imageMatrix;
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if(null != d){
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			matrix.mapRect(rect);
		}	        
		return rect;
	}
	
	/**
	 * The current scale of image
	 */
	public final float getScale() {
		// Reads only the x scale. Every postScale here uses equal factors, so it also equals the y
		// scale.
		imageMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	@Override
	public void onGlobalLayout() {
		// fitPending makes the fit run only once. With no drawable yet, the fit stays pending for
		// the next layout.
		if(fitPending){
			final Drawable drawable = getDrawable();
			if (drawable == null)
				return;
			
			final int viewWidth = getWidth();
			final int viewHeight = getHeight();
			final int drawableWidth = drawable.getIntrinsicWidth();
			final int drawableHeight = drawable.getIntrinsicHeight();
			float scale = 1;
			// Only scales down: a drawable that fits keeps scale 1. For example, a 2160x1000
			// drawable in a 1080x1920 view is too large only in width, giving 0.5.
			if(drawableWidth > viewWidth && drawableHeight <= viewHeight)
				scale = (1f * viewWidth) / drawableWidth; 
			if (drawableHeight > viewHeight && drawableWidth <= viewWidth)
				scale = (1f * viewHeight) / drawableHeight;
			if (drawableWidth > viewWidth && drawableHeight > viewHeight)
				scale = Math.min((1f * viewWidth) / drawableWidth, (1f * viewHeight)/ drawableHeight);
							
			minScale = scale;
			
	         // Center the image 
			imageMatrix.postTranslate((viewWidth - drawableWidth) / 2, (viewHeight - drawableHeight) / 2);
	        // The translate above centers the unscaled drawable, using integer division. Scaling
	        // about the view center afterwards keeps it centered.
	        imageMatrix.postScale(scale,scale,getWidth()/2,getHeight()/2);
	        setImageMatrix(imageMatrix);
	        fitPending = false;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float currentScale = getScale();
		float scaleFactor = detector.getScaleFactor();
		if(getDrawable() == null)
			return true;
		// Zooms in only below 4x and out only above minScale, then clamps the factor. At 3.5x, a
		// factor of 1.2 would reach 4.2, so it becomes 4 / 3.5, about 1.14.
		if((currentScale < 4 && scaleFactor > 1) || (currentScale > minScale && scaleFactor < 1)){
			if(scaleFactor * currentScale < minScale)
				scaleFactor = minScale / currentScale;
			if(scaleFactor * currentScale > 4)
				scaleFactor = 4 / currentScale;
			imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
			centerImage();
			setImageMatrix(imageMatrix);        	
		}
		
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// When the double-tap listener consumes an event, scaling and panning are skipped for it.
		if (gestureDetector.onTouchEvent(event))
			return true;		        
		scaleDetector.onTouchEvent(event);
		
		float x = 0, y = 0;
		final int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x = x / pointerCount;
		y = y / pointerCount;

		// A change in pointer count resets the reference point and drag state, so adding or
		// lifting a finger does not make the image jump.
		if (pointerCount != lastPointerCount) {
			dragging = false;
			lastFocusX = x;
			lastFocusY = y;
		}
		lastPointerCount = pointerCount;
		RectF rect = getMatrixRectF();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: 
				// When the image overflows the view, the parent is told not to intercept, so a
				// scrolling container does not take the pan.
				if (rect.width() > getWidth() || rect.height() > getHeight()) 
					getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE: 
				if (rect.width() > getWidth() || rect.height() > getHeight()) 
					getParent().requestDisallowInterceptTouchEvent(true);
				float dx = x - lastFocusX, dy = y - lastFocusY;
				if (!dragging) // Don't lose time if we already dragging
					dragging = exceedsTouchSlop(dx, dy); 
				if (dragging && getDrawable() != null) {
					canScrollHorizontal = true;
					canScrollVertical = true;
					// An axis where the image is smaller than the view gets no movement and is
					// left out of keepInBounds.
					if (rect.width() < getWidth()){
						canScrollHorizontal = false;
						dx = 0;
					}
					if (rect.height() < getHeight()){
						canScrollVertical = false;
						dy = 0;
					}
					imageMatrix.postTranslate(dx, dy);
					keepInBounds();
					setImageMatrix(imageMatrix);
				}
			    lastFocusX = x;
			    lastFocusY = y;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				lastPointerCount = 0;
				break;
		}
		return true;
	}
}
