/*
 * A horizontal AdapterView that creates one child per adapter item, all at once, and places them
 * side by side starting at -currentX. Gestures through ListGestureListener, and flings through the
 * Scroller, change nextX. onLayout clamps nextX to 0..maxX, moves the children and posts itself
 * again until the fling ends. ListDataObserver is registered on the adapter, and when dataChanged
 * is set the next layout rebuilds every child.
 */
package com.tornevel.haxuan.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out left to right, scrolled by dragging or flinging; a tap clicks the item under it.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	private final DataSetObserver observer = new ListDataObserver(this);
	private final Scroller scroller;
	private final GestureDetector gesture;
	/** Scroll position wanted by the gestures, and the one laid out. */
	int nextX;
	private int currentX;
	/**
	 * Stays unbounded until the first layout measures the content.
	 */
	private int maxX = Integer.MAX_VALUE;
	/**
	 * Set from outside this class; onLayout clears it after dropping the old children.
	 */
	boolean dataChanged;

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gesture = new GestureDetector(context, new ListGestureListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The observer moves from the old adapter to the new one, so only one adapter notifies
		// this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		// A null adapter throws NullPointerException here.
		adapter.registerDataSetObserver(observer);
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/**
	 * Synchronized with onLayout and handleFling, which read and write the same scroll state.
	 */
	synchronized void reset() {
		currentX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		scroller.forceFinished(true);
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			dataChanged = false;
			removeAllViewsInLayout();
		}
		// Children are only added, never recycled. The loop fills up to getCount, so every item
		// exists at once, and each new index comes from the current child count.
		while (getChildCount() < adapter.getCount()) {
			View child = adapter.getView(getChildCount(), null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, params, true);
			// AT_MOST lets each child be at most as wide and as tall as this view.
			child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
		}
		int contentWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			contentWidth += getChildAt(i).getMeasuredWidth();
		}
		// Three children 200 px wide in a 480 px view give contentWidth 600 and maxX 120. Content
		// narrower than the view gives 0, so it cannot scroll.
		maxX = Math.max(0, contentWidth - getWidth());
		// While a fling runs, its current position overrides what the gestures asked for.
		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		// Clamped so that a drag past either end stops at the edge.
		nextX = Math.max(0, Math.min(nextX, maxX));
		currentX = nextX;
		int x = -currentX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children are laid out from x = -currentX; with currentX 120, the first child spans
			// -120 to 80.
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		if (!scroller.isFinished()) {
			// Another layout is posted for each fling frame until the scroller finishes.
			post(new LayoutRequester(this));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The non-short-circuit | makes the detector see every event, even one a child consumed.
		return super.dispatchTouchEvent(ev) | gesture.onTouchEvent(ev);
	}

	boolean handleDown(MotionEvent e) {
		// A touch stops any fling, and returning true lets the detector receive the rest of the
		// gesture.
		scroller.forceFinished(true);
		return true;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// The velocity is negated because a leftward fling, which is negative, must raise the
			// scroll offset; the range is 0 to maxX.
			scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}
}
