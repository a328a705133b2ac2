/*
 * A ListView whose onTouchEvent turns raw finger moves into header height at the top or footer
 * bottom margin at the end; on release it calls XListCallback.onRefresh or onLoadMore when pulled
 * far enough, then animates back. One Scroller serves both, and scrollingHeader tells
 * computeScroll which to move. The list is its own scroll listener: onScroll records
 * totalItemCount for the end-of-list test and then forwards events to the listener set from
 * outside. The owner ends a refresh or load with stopRefresh or stopLoadMore, which clear the busy
 * flags.
 */
package com.tornevel.haxuan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.util.AppLogger;

/**
 * A list with a pull-down refresh header and a load-more footer (pulled up or clicked), reported
 * to its XListCallback. It is its own scroll listener and passes the events on to the one set.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Values passed to header.setState and footer.setState: idle, ready to trigger on release, and
	 * busy.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;
	/** Footer margin in pixels past which releasing loads more. */
	private static final int LOAD_MORE_DISTANCE = 50;
	/** A finger move of 1.8 px pulls the header or footer by 1 px. */
	private static final float OFFSET_RATIO = 1.8f;
	private static final int SCROLL_DURATION = 400;

	/**
	 * -1 means no finger position is known yet, so the next event seeds it and the first move
	 * delta is 0.
	 */
	private float lastY = -1;
	private Scroller scroller;
	/**
	 * True while the scroller animates the header height, false while it animates the footer
	 * margin.
	 */
	private boolean scrollingHeader;
	private OnScrollListener scrollListener;
	private XListCallback callback;

	private XListViewHeader header;
	RelativeLayout headerContent;
	private TextView headerTime;
	/**
	 * Header height a release must exceed to start a refresh, and the height the header rests at
	 * while refreshing; it stays 0 until assigned.
	 */
	int headerTriggerHeight;
	private boolean refreshEnabled = true;
	private boolean refreshing;

	private XListViewFooter footer;
	private boolean loadEnabled;
	private boolean loading;
	private boolean footerAdded;
	/**
	 * The count from the last onScroll, header and footer included; onTouchEvent compares it with
	 * the last visible position to see that the end of the list is shown.
	 */
	private int totalItemCount;
	/** When set, the list's first scroll by the user is logged under this control id. */
	public String statName;
	private boolean statLogged;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Calls super directly because this class's setOnScrollListener only stores the outside
		// listener.
		super.setOnScrollListener(this);
		header = new XListViewHeader(context);
		headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		// Added in init, before any adapter, so the header is always position 0.
		addHeaderView(header);
		footer = new XListViewFooter(context);
		header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer must go in before the adapter is set, and footerAdded keeps later setAdapter
		// calls from adding it twice.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		headerContent.setVisibility(enable ? VISIBLE : INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		if (enable) {
			// Enabling clears a stale loading flag so the next pull or click can start a load.
			loading = false;
			footer.show();
			footer.setState(STATE_NORMAL);
			footer.setOnClickListener(new RetryClickListener(this));
		} else {
			footer.hide();
			footer.setOnClickListener(null);
		}
	}

	public void hideFooter() {
		footer.hide();
	}

	public XListViewFooter getFooterView() {
		return footer;
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void setXListViewListener(XListCallback callback) {
		this.callback = callback;
	}

	public void stopRefresh() {
		// Does nothing unless a refresh is running, so extra calls leave the header alone.
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			footer.setState(STATE_NORMAL);
		}
	}

	void startLoadMore() {
		// Set before the callback runs so the footer state and the next release already see a load
		// in progress.
		loading = true;
		footer.setState(STATE_LOADING);
		if (callback != null) {
			callback.onLoadMore();
		}
	}

	private void updateHeader(float delta) {
		// delta is already divided by OFFSET_RATIO and is negative when the header is pushed back
		// up; a 36 px finger move down adds 20 px.
		header.setVisiableHeight((int) delta + header.getVisiableHeight());
		if (refreshEnabled && !refreshing) {
			header.setState(header.getVisiableHeight() > headerTriggerHeight ? STATE_READY : STATE_NORMAL);
		}
		// Keeps the list pinned to its top while the header grows.
		setSelection(0);
	}

	private void updateFooter(float delta) {
		// The caller negates deltaY, so pulling up grows the margin: margin 40 plus a 27 px upward
		// move (15 after the ratio) gives 55, past 50, so the footer shows READY.
		int margin = footer.getBottomMargin() + (int) delta;
		if (loadEnabled && !loading) {
			footer.setState(margin > LOAD_MORE_DISTANCE ? STATE_READY : STATE_NORMAL);
		}
		footer.setBottomMargin(margin);
	}

	/** Scrolls the header back: fully away, or to its full height while refreshing. */
	private void resetHeader() {
		int height = header.getVisiableHeight();
		// Nothing to animate when the header is hidden, or when it is refreshing and already no
		// taller than its rest height.
		if (height == 0 || (refreshing && height <= headerTriggerHeight)) {
			return;
		}
		int target = refreshing ? headerTriggerHeight : 0;
		scrollingHeader = true;
		// Refreshing at height 150 with a trigger height of 100 scrolls by -50 to 100 over 400 ms;
		// when not refreshing the target is 0.
		scroller.startScroll(0, height, 0, target - height, SCROLL_DURATION);
		invalidate();
	}

	private void resetFooter() {
		int margin = footer.getBottomMargin();
		if (margin > 0) {
			scrollingHeader = false;
			scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds lastY when ACTION_DOWN was not seen by this list.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// At the top, a downward move or an already open header goes to the header; this
			// branch wins over the footer when the whole list fits on screen.
			if (getFirstVisiblePosition() == 0 && (header.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeader(deltaY / OFFSET_RATIO);
				notifyScrollView();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooter(-deltaY / OFFSET_RATIO);
			}
			break;
		// Up, cancel and any other action end the gesture: lastY is cleared and the header or
		// footer settles.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (refreshEnabled && header.getVisiableHeight() > headerTriggerHeight) {
					header.setState(STATE_LOADING);
					// The refreshing flag keeps onRefresh from being called twice for one refresh.
					if (callback != null && !refreshing) {
						refreshing = true;
						callback.onRefresh();
					}
				}
				// Runs after refreshing is set, so a started refresh settles at
				// headerTriggerHeight instead of 0.
				resetHeader();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (loadEnabled && !loading && footer.getBottomMargin() > LOAD_MORE_DISTANCE) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		// Every event still reaches the ListView so ordinary scrolling goes on.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each frame applies the scroller's current value to the view chosen by scrollingHeader
		// and asks for another frame until the scroll ends.
		if (scroller.computeScrollOffset()) {
			if (scrollingHeader) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScrollView();
		}
		super.computeScroll();
	}

	private void notifyScrollView() {
		if (scrollListener instanceof XListScrollListener) {
			((XListScrollListener) scrollListener).onScrollView(this);
		}
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		// Stored instead of passed to super, so this list keeps receiving the scroll events
		// itself.
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The stat is logged at most once per list instance, on the first drag by the user.
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL && !statLogged && !TextUtils.isEmpty(statName)) {
			statLogged = true;
			AppLogger.logControl(getContext(), statName);
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Recorded before forwarding so the touch handling sees the latest count.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
