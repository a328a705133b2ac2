/*
 * A scrolling picker view that draws a window of adapter strings around currentItem, with the
 * current string drawn separately over the middle row and an optional label beside it.
 * measureWidth sizes the text and label columns and builds StaticLayouts through buildLayouts.
 * clearLayouts drops them after most state changes, and onDraw rebuilds them. scrollByPixels adds
 * pixel movement into scrollOffset and turns each whole item height into a change of currentItem.
 * finishScrolling and scrollByItems start the Scroller and post MSG_FLING or MSG_SCROLL to the
 * handler. Touch input goes through a GestureDetector, and scroll-start, scroll-finish and
 * value-change listeners are notified along the way.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.tornevel.base.wheel.OnWheelChangedListener;
import com.tornevel.base.wheel.OnWheelScrollListener;
import com.tornevel.base.wheel.WheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Wheel view.
 */
public class EagleWheelView extends View {
	/** Text size of the items and the label */
	public int textSize;
	/**
	 * Set on the label paint in drawLabels, so it colours both the label and the selected-item
	 * text.
	 */
	public int centerColor = 0xf0000000;
	/**
	 * Set on the item paint in drawItems for the rows around the selection.
	 */
	public int textColor = 0xffffff00;
	
	/**
	 * Fixed when the instance is created, so later assignments to textSize do not change it;
	 * onDraw shifts everything up by it and getDesiredHeight subtracts it twice.
	 */
	private final int padding = textSize/5;

	/** Adapter for the wheel */
	WheelAdapter adapter = null;

	/** Paint for the item texts */
	private TextPaint itemPaint;

	/** Scrolling listeners */
	private List<OnWheelScrollListener> scrollListeners = new LinkedList<OnWheelScrollListener>();

	/** Flag indicates the wheel is cyclic */
	boolean cyclic = false;

	/** Wheel label */
	private String label;

	/** Calculated for wheel text label */
	private StaticLayout labelLayout;

	/**
	 * Layout for drawing the visible values (values above current value and
	 * below it)
	 */
	private StaticLayout itemLayout;

	/** Layout for drawing current value */
	private StaticLayout selectedLayout;

	/**
	 * Wheel visible values count
	 */
	private int visibleItems = 5;

	/**
	 * Cached item height
	 */
	private int cachedItemHeight = 0;

	public EagleWheelView(Context context) {
		super(context);
		initGestures(context);
	}

	public EagleWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGestures(context);
	}

	public EagleWheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initGestures(context);
	}
	
	/**
	 * Returns 0 until a layout exists, otherwise visibleItems rows minus padding on both sides and
	 * 15 more, but never below the suggested minimum; with 40 px items, 5 rows and padding 0 that
	 * is 200 - 15 = 185.
	 */
	private int getDesiredHeight(Layout layout) {
		if (layout == null) {
			return 0;
		}

		int desired = getItemHeight() * visibleItems - padding * 2 - 15;

		// Check against our minimum height
		desired = Math.max(desired, getSuggestedMinimumHeight());

		return desired;
	}

	/**
	 * Returns null with no adapter, an empty adapter, or an out-of-range index on a non-cyclic
	 * wheel; a cyclic wheel wraps, so with 10 items index -3 gives item 7 and index 12 gives item
	 * 2.
	 */
	private String getItemText(int item) {

		if (adapter == null || adapter.getItemsCount() == 0) {
			return null;
		}
		int count = adapter.getItemsCount();

		if ((item < 0 || item >= count) && !cyclic) {
			return null;
		} else {

			// Adds count until non-negative because Java's % keeps the sign of a negative operand.
			while (item < 0) {
				item = count + item;
			}
			item = item % count;
			return adapter.getItem(item);
		}
	}

	/**
	 * True between startScrolling and stopScrolling; buildLayouts uses it to decide whether the
	 * current item goes into the row text or into its own layout.
	 */
	boolean scrolling;

	/**
	 * Pixel shift of the rows from rest; scrollByPixels moves whole item heights out of it into
	 * currentItem, and clearLayouts resets it to 0.
	 */
	int scrollOffset;

	private String buildItemsText(boolean selected) {

		StringBuilder itemsText = new StringBuilder();

		int items = visibleItems / 2 + 1;

		for (int i = currentItem - items; i <= currentItem + items; i++) {
			if (selected || i != currentItem) {

				String text = getItemText(i);

				if (text != null) {
					itemsText.append(text);
				}
			}
			// No newline after the last line, so the line count is exactly 2 * items + 1.
			if (i < currentItem + items) {
				itemsText.append("\n");
			}
		}

		return itemsText.toString();
	}

	private GestureDetector gestureDetector;

	/**
	 * Long press is disabled so a held finger stays a scroll; setInterpolator may later replace
	 * this default Scroller.
	 */
	private void initGestures(Context context) {
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
	}

	Scroller scroller;

	int lastScrollOffset;

	/**
	 * Field initializers run before the constructor bodies call initGestures, so this listener
	 * already exists when the GestureDetector is created.
	 */
	private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(
			this);

	private void drawLabels(Canvas canvas) {
		labelPaint.setColor(centerColor);
		labelPaint.drawableState = getDrawableState();
		Rect bounds = new Rect();
		itemLayout.getLineBounds(visibleItems / 2, bounds);

		if (labelLayout != null) {
			canvas.save();
			canvas.translate(itemLayout.getWidth() + 8, bounds.top);
			labelLayout.draw(canvas);
			canvas.restore();
		}

		if (selectedLayout != null) {
			canvas.save();
			canvas.translate(0, bounds.top + scrollOffset);
			selectedLayout.draw(canvas);
			canvas.restore();
		}
	}

	/**
	 * Positive pixels move toward lower indices. With 40 px items, currentItem 5 and offset 0, a
	 * call with 90 gives scrollOffset 90 and offset 2, so the new index is 3 and the offset left
	 * over is 90 - 80 = 10. Cyclic wheels wrap the index. Non-cyclic wheels clamp at the ends.
	 * During a scroll, offset is cut to the steps actually taken, so the extra pixels stay in
	 * scrollOffset.
	 */
	void scrollByPixels(int pixels) {
		scrollOffset += pixels;
		
		int offset = scrollOffset/getItemHeight();
		int newCurrentItem = currentItem - offset;
		
		if (cyclic && adapter.getItemsCount() > 0) {
			while (newCurrentItem < 0) {
				newCurrentItem += adapter.getItemsCount();
			}
			newCurrentItem %= adapter.getItemsCount();
		} else if (scrolling) {
			if (newCurrentItem < 0) {
				offset = currentItem;
				newCurrentItem = 0;
			} else if (newCurrentItem >= adapter.getItemsCount()) {
				offset = currentItem - adapter.getItemsCount() + 1;
				newCurrentItem = adapter.getItemsCount() - 1;
			}
		} else {
			newCurrentItem = Math.min(Math.max(newCurrentItem, 0),
					adapter.getItemsCount() - 1);
		}
		// Saved because setCurrentItemAnimated with a changed index calls clearLayouts, which
		// zeroes scrollOffset.
		int oldScrollValue = scrollOffset;
		if (newCurrentItem != currentItem) {
			setCurrentItemAnimated(newCurrentItem, false);
		} else {
			invalidate();
		}

		scrollOffset = oldScrollValue - getItemHeight() * offset;
		// Folds a large remainder into the range from height to twice the height; with height 200,
		// an offset of 450 becomes 50 + 200 = 250.
		if (scrollOffset > getHeight()) {
			scrollOffset = (scrollOffset % getHeight()) + getHeight();
		}
	}

	private void drawItems(Canvas canvas) {
		canvas.save();

		int top = itemLayout.getLineTop(1);
		canvas.translate(0, -top + scrollOffset);
		itemPaint.setColor(textColor);
		itemPaint.drawableState = getDrawableState();
		itemLayout.draw(canvas);

		canvas.restore();
	}

	/**
	 * The item column is the longest text length times the rounded-up width of "0", plus 10. For 4
	 * characters and a digit width of 9.3 that is 4 * 10 + 10 = 50. With a 30 px label, an
	 * unconstrained width is 50 + 30 + 20 + 8 = 108. An exact width, or a smaller at-most width,
	 * is split between the two columns instead.
	 */
	private int measureWidth(int widthSize, int mode) {
		int width = 0;

		// Paints must exist before text can be measured or laid out.
		initPaints();

		int maxLength = getMaxTextLength();
		if (maxLength > 0) {
			float textWidth = Layout.getDesiredWidth("0", itemPaint);

			maxTextWidth = (int) (maxLength * FloatMath.ceil(textWidth));
		} else {
			maxTextWidth = 0;
		}
		maxTextWidth += 10;

		labelWidth = 0;
		if (label != null && label.length() > 0) {
			labelWidth = (int) FloatMath.ceil(Layout.getDesiredWidth(label,
					labelPaint));
		}

		boolean recalculate = false;
		if (mode == MeasureSpec.EXACTLY) {
			width = widthSize;
			recalculate = true;
		} else {
			width = maxTextWidth + labelWidth + 20;
			if (labelWidth > 0) {
				width += 8;
			}

			width = Math.max(width, getSuggestedMinimumWidth());

			if (mode == MeasureSpec.AT_MOST && widthSize < width) {
				width = widthSize;
				recalculate = true;
			}
		}

		if (recalculate) {
			// Removes the 8 px label gap and 20 px margin before splitting proportionally: width
			// 90 leaves 62, giving the items 50 * 62 / 80 = 38 and the label 24.
			int pureWidth = width - 8 - 20;

			if (pureWidth <= 0) {
				labelWidth = maxTextWidth = 0;
			}

			if (labelWidth > 0) {
				double newWidthItems = (double) maxTextWidth * pureWidth
						/ (maxTextWidth + labelWidth);
				maxTextWidth = (int) newWidthItems;
				labelWidth = pureWidth - maxTextWidth;
			} else {
				// With no label the item column also takes back the 8 px gap.
				maxTextWidth = pureWidth + 8;
			}
		}

		// Layouts are built only for a positive width; onDraw draws nothing while maxTextWidth is
		// 0.
		if (maxTextWidth > 0) {
			buildLayouts(maxTextWidth, labelWidth);
		}

		return width;
	}

	/**
	 * Results of the last measureWidth, reused by onDraw to rebuild layouts after clearLayouts.
	 */
	private int maxTextWidth = 0;
	private int labelWidth = 0;

	/**
	 * Keeps labelLayout, which setLabel drops on its own; the next onDraw rebuilds the other two
	 * from currentItem.
	 */
	private void clearLayouts() {
		itemLayout = null;
		selectedLayout = null;
		scrollOffset = 0;
	}

	/**
	 * A layout no wider than the target is widened in place; otherwise a new one is built. Text is
	 * aligned toward the label when there is one, and centred otherwise. While scrolling,
	 * selectedLayout is null because buildItemsText(true) already puts the current item in the
	 * rows.
	 */
	private void buildLayouts(int maxTextWidth, int labelWidth) {
		if (itemLayout != null && itemLayout.getWidth() <= maxTextWidth) {
			itemLayout.increaseWidthTo(maxTextWidth);
		} else {
			itemLayout = new StaticLayout(buildItemsText(scrolling), itemPaint,
					maxTextWidth,
					labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE
							: Layout.Alignment.ALIGN_CENTER, 1.0f, 15, false);
		}

		if (!scrolling
				&& (selectedLayout == null || selectedLayout.getWidth() > maxTextWidth)) {
			// Falls back to an empty string when there is no adapter or no text, so StaticLayout
			// still gets valid text.
			String text = getAdapter() != null ? getAdapter().getItem(
					currentItem) : null;
			if (text == null) {
				text = "";
			}
			selectedLayout = new StaticLayout(text, labelPaint, maxTextWidth,
					labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE
							: Layout.Alignment.ALIGN_CENTER, 1.0f, 15, false);
		} else if (scrolling) {
			selectedLayout = null;
		} else {
			selectedLayout.increaseWidthTo(maxTextWidth);
		}

		if (labelWidth > 0) {
			if (labelLayout != null && labelLayout.getWidth() <= labelWidth) {
				labelLayout.increaseWidthTo(labelWidth);
			} else {
				labelLayout = new StaticLayout(label, labelPaint, labelWidth,
						Layout.Alignment.ALIGN_NORMAL, 1.0f, 15, false);
			}
		}
	}

	private TextPaint labelPaint;

	/**
	 * Each paint is created once with the textSize of that moment, so later changes to textSize do
	 * not reach existing paints.
	 */
	private void initPaints() {
		if (itemPaint == null) {
			itemPaint = new TextPaint(

			Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
			itemPaint.setTextSize(textSize);
		}
		if (labelPaint == null) {
			labelPaint = new TextPaint(

			Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG
					| Paint.FAKE_BOLD_TEXT_FLAG);
			labelPaint.setTextSize(textSize);
			labelPaint.setShadowLayer(0.1f, 0, 0.1f, 0xffC0C0C0);
		}
	}

	/**
	 * Returns a character count, not pixels. The adapter's maximum wins when positive. Otherwise
	 * the longest string among indices near currentItem is used, with the index range clamped to
	 * the adapter bounds.
	 */
	private int getMaxTextLength() {
		WheelAdapter adapter = getAdapter();
		if (adapter == null) {
			return 0;
		}

		int adapterLength = adapter.getMaximumLength();
		if (adapterLength > 0) {
			return adapterLength;
		}

		String maxText = null;
		int addItems = visibleItems / 2;
		for (int i = Math.max(currentItem - addItems, 0); i < Math.min(
				currentItem + visibleItems, adapter.getItemsCount()); i++) {
			String text = adapter.getItem(i);
			if (text != null && (maxText == null || maxText.length() < text.length())) {
				maxText = text;
			}
		}

		return maxText != null ? maxText.length() : 0;
	}

	/**
	 * Created in the instance initializer below, before any constructor body; receives the
	 * MSG_SCROLL and MSG_FLING messages posted by setNextMessage.
	 */
	Handler handler;

	private final int MSG_SCROLL = 0;

	private final int MSG_FLING = 1;

	{
		handler = new WheelScrollHandler(this);
	}

	/**
	 * Notifies listeners once per scroll session, however often it is called.
	 */
	final void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			onScrollingStarted();
		}
	}

	final void cancelMessages() {
		handler.removeMessages(MSG_SCROLL);
		handler.removeMessages(MSG_FLING);
	}

	/**
	 * Cancels pending messages first, so at most one of the two kinds is queued.
	 */
	final void setNextMessage(int message) {
		cancelMessages();
		handler.sendEmptyMessage(message);
	}

	final int getItemHeight() {
		if (cachedItemHeight != 0) {
			return cachedItemHeight;
		} else if (itemLayout != null && itemLayout.getLineCount() > 2) {
			cachedItemHeight = itemLayout.getLineTop(2)
					- itemLayout.getLineTop(1);
			return cachedItemHeight;
		}

		return getHeight() / visibleItems;
	}

	/**
	 * Snaps to the nearest item. Beyond half an item, the target jumps to the neighbour: with 40
	 * px items, an offset of 25 becomes 25 - 41 = -16, while 15 stays 15. The Scroller then
	 * animates that distance over 400 ms via MSG_FLING. Within 1 px it stops at once.
	 */
	final void finishScrolling() {
		if (adapter != null) {
			boolean needToIncrease;
			lastScrollOffset = 0;
			int offset = scrollOffset;
			int itemHeight = getItemHeight();

			if (offset > 0) {
				needToIncrease = currentItem < adapter.getItemsCount();
			} else {
				needToIncrease = currentItem > 0;
			}

			if ((cyclic || needToIncrease)
					&& Math.abs((float) offset) > (float) itemHeight / 2) {
				if (offset < 0) {
					offset += itemHeight + 1;
				} else {
					offset -= itemHeight + 1;
				}
			}

			if (Math.abs(offset) > 1) {
				scroller.startScroll(0, 0, 0, offset, 400);
				setNextMessage(MSG_FLING);
			} else {
				stopScrolling();
			}
		}
	}

	/**
	 * Listeners hear about the finish only if a scroll was running. The layouts are always dropped
	 * so the next draw builds the selected layout again.
	 */
	void stopScrolling() {
		if (scrolling) {
			scrolling = false;
			onScrollingFinished();
		}
		clearLayouts();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	int currentItem = 0;

	/**
	 * Aborts any running animation, then scrolls from the current offset to items * item height.
	 * With -2 items, 40 px items and an offset of 10, it starts at 10 and moves by -90.
	 */
	public void scrollByItems(int items, int time) {

		scroller.forceFinished(true);
		lastScrollOffset = scrollOffset;
		int offset = items * getItemHeight();
		scroller.startScroll(0, lastScrollOffset, 0, offset - lastScrollOffset,
				time);
		setNextMessage(MSG_SCROLL);
		startScrolling();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public String getLabel() {
		return label;
	}

	protected void onScrollingStarted() {
		for (OnWheelScrollListener listener : scrollListeners) {
			listener.onScrollingStarted(this);
		}
	}

	protected void onScrollingFinished() {
		for (OnWheelScrollListener listener : scrollListeners) {
			listener.onScrollingFinished(this);
		}
	}

	protected void onValueChanged(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changedListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	private List<OnWheelChangedListener> changedListeners = new LinkedList<OnWheelChangedListener>();

	/**
	 * Layouts are rebuilt lazily. If width was never measured, the current width is treated as
	 * exact; otherwise the cached column widths are reused.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (itemLayout == null) {
			if (maxTextWidth == 0) {
				measureWidth(getWidth(), MeasureSpec.EXACTLY);
			} else {
				buildLayouts(maxTextWidth, labelWidth);
			}
		}

		if (maxTextWidth > 0) {
			canvas.save();
			canvas.translate(10, -padding);
			drawItems(canvas);
			drawLabels(canvas);
			canvas.restore();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Width first, because measureWidth builds the itemLayout that getDesiredHeight needs.
		int width = measureWidth(widthSize, widthMode);

		int height;
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			height = getDesiredHeight(itemLayout);

			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}

		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is consumed. An ACTION_UP the gesture detector does not handle triggers the
		// snap to the nearest item; without an adapter, events are swallowed.
		if (getAdapter() != null && !gestureDetector.onTouchEvent(event)
				&& event.getAction() == MotionEvent.ACTION_UP) {
			finishScrolling();
		}
		return true;
	}

	public void addChangedListener(OnWheelChangedListener listener) {
		changedListeners.add(listener);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		clearLayouts();
		invalidate();
	}

	public void setCurrentItem(int currentItem) {
		this.setCurrentItemAnimated(currentItem, false);
	}

	/**
	 * Empty adapters and out-of-range indices on a non-cyclic wheel are ignored. A cyclic wheel
	 * wraps, so with 10 items -1 becomes 9 and 23 becomes 3. An animated change scrolls by the
	 * difference over 400 ms; otherwise the index is set, listeners are notified and the view
	 * redraws.
	 */
	public void setCurrentItemAnimated(int currentItem, boolean animated) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}

		if (currentItem < 0 || currentItem >= adapter.getItemsCount()) {
			if (!cyclic) {
				return;
			} else {
				while (currentItem < 0) {
					currentItem += adapter.getItemsCount();
				}
				currentItem %= adapter.getItemsCount();
			}
		}

		if (currentItem != this.currentItem) {
			if (animated) {
				scrollByItems(currentItem - this.currentItem, 400);
			} else {
				clearLayouts();
				int old = this.currentItem;
				this.currentItem = currentItem;
				onValueChanged(old, this.currentItem);
				invalidate();
			}
		}
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;

		invalidate();
		clearLayouts();
	}

	/**
	 * Stops the running animation first, since the old Scroller is discarded.
	 */
	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	/**
	 * Clearing labelLayout makes the next buildLayouts create it from the new text.
	 */
	public void setLabel(String label) {
		if (this.label == null || !this.label.equals(label)) {
			this.label = label;
			labelLayout = null;
			invalidate();
		}
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	/**
	 * Only redraws; the desired height depends on this count and is recomputed at the next measure
	 * pass.
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		invalidate();
	}

}
