/*
 * Extends ListView with pull-down refresh through a header and pull-up or tap load-more through a
 * footer. onTouchEvent turns vertical finger movement into header height or footer bottom margin.
 * On release it decides whether to start a refresh or load through the XListCallback, and a
 * Scroller animates the header or footer back, applied frame by frame in computeScroll. The list
 * is its own ListView scroll listener and forwards scroll events to the listener given to
 * setOnScrollListener. Callers end work with stopRefresh or stopLoadMore.
 */
package com.tornevel.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;
import com.tornevel.haxuan.widget.XListViewHeader;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;

public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * A value of -1 means no position is recorded, so the first event after a reset measures from
     * its own position instead of jumping.
     */
    private float lastTouchY = -1;// save event y

    private XListCallback xListViewListener;

    // -- header view
    private XListViewHeader headerView;
    RelativeLayout headerContent;
    private TextView headerTime;
    /**
     * Header height past which a release starts a refresh.
     */
    int refreshHeight;

    // -- footer view
    private XListViewFooter footerView;

    // whether enable pull load more
    private boolean pullLoadEnabled;

    // whether enable pull refresh
    private boolean pullRefreshEnabled = true;

    // is refreshing.
    private boolean pullRefreshing = false;

    // is loading more.
    private boolean pullLoading;

    /**
     * Header and footer state values; stateReady + 1 and the literal 2 are passed as well.
     */
    private final int stateNormal = 0;

    private final int stateReady = 1;

    // total list items, used to detect is at the bottom of listview.
    private int totalItemCount;

    // for scroller, scroll back from header or footer.
    private Scroller scroller;

    // scroller's duration
    private final int scrollDuration = 400;

    /**
     * Footer bottom margin, in pixels, that a pull must exceed to show the ready hint and start
     * loading on release.
     */
    private final int footerLoadThreshold = 50;

    /**
     * Finger movement is divided by this, so a 90 px drag changes the header or footer by 50 px.
     */
    private final float offsetRatio = 1.8f;

    /**
     * Set to 0 when the scroller animates the header height and 1 when it animates the footer
     * margin; read in computeScroll.
     */
    private int scrollTarget; // Scroll distance should be restored

    private AbsListView.OnScrollListener scrollListener; // user's scroll listener

    private boolean footerAdded = false;

    private SimpleDateFormat dateFormat;

    private ResourceHelper resourceHelper; // 资源文件引用帮助类

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void updateHeader(float delta) {
        // Adds delta to the visible height. The ready/normal arrow state changes only while
        // refresh is enabled and not already running.
        headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
        if (pullRefreshEnabled && !pullRefreshing) {
            // 未处于刷新状态，更新箭头
            if (headerView.getVisiableHeight() > refreshHeight) {
                headerView.setState(stateReady);
            } else {
                headerView.setState(stateNormal);
            }
        }
        setSelection(0); // scroll to top each time
    }

    private void init(Context context) {
        resourceHelper = new ResourceHelper(context);
        // XListView need the scroll event,
        // and it will dispatch the event to user's listener (as a proxy).
        scroller = new Scroller(context, new DecelerateInterpolator());
        // init header view
        super.setOnScrollListener(this);
        headerView = new XListViewHeader(context);
        headerContent = (RelativeLayout) headerView.findViewById(resourceHelper.getViewId("xlistview_header_content"));
        headerTime = (TextView) headerView.findViewById(resourceHelper.getViewId("xlistview_header_time"));
        addHeaderView(headerView);

        // init footer view
        footerView = new XListViewFooter(context);

        // init header height
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new XListHeightListener(this));
        disableOverScroll();

        dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    }

    private void updateFooter(float delta) {

        // Negative results are dropped by the footer's setBottomMargin. A margin of 10 pulled by
        // -15 gives -5, so the margin stays 10 while the state is still set to normal.
        int height = footerView.getBottomMargin() + (int) delta;
        if (pullLoadEnabled && !pullLoading) {
            if (height > footerLoadThreshold) {
                footerView.setState(stateReady);
            } else {
                footerView.setState(stateNormal);
            }
        }
        footerView.setBottomMargin(height);
    }

    /**
     * Only a listener of type XListScrollListener is told, through onClick, on each header drag
     * step and each scroller frame.
     */
    private void notifyScrollListener() {
        if (scrollListener instanceof XListScrollListener) {
            XListScrollListener listener = (XListScrollListener) scrollListener;
            listener.onClick(this);
        }
    }

    /**
     * Scrolls the header back to its resting height.
     */
    private void resetHeader() {
        int visibleHeight = headerView.getVisiableHeight();
        if (visibleHeight == 0) {
            return;
        }

        // refreshing and the header is not fully shown: nothing to do.
        if (pullRefreshing && visibleHeight <= refreshHeight) {
            return;
        }

        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (pullRefreshing && visibleHeight > refreshHeight) {
            finalHeight = refreshHeight;
        }

        scrollTarget = 0;

        // For example, with refreshHeight 60 and a visible height of 100 while refreshing, the
        // header animates by -40 down to 60 over 400 ms; when not refreshing it animates to 0.
        scroller.startScroll(0, visibleHeight, 0, finalHeight - visibleHeight, scrollDuration);
        invalidate();
    }

    private void resetFooter() {
        int bottomMargin = footerView.getBottomMargin();
        if (bottomMargin > 0) {
            scrollTarget = 1;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, scrollDuration);
            invalidate();
        }
    }

    final void startLoadMore() {
        pullLoading = true;
        // State 2 makes the footer show only its progress bar.
        footerView.setState(2);
        if (xListViewListener != null) {
            xListViewListener.onLoadMore();
        }
    }

    public void stopRefresh() {
        if (pullRefreshing == true) {
            pullRefreshing = false;
            // Only a running refresh is reset; because pullRefreshing is now false, the header
            // scrolls fully away.
            resetHeader();
        }
    }

    public void stopLoadMore() {
        if (pullLoading == true) {
            pullLoading = false;
            // The footer margin is left alone here; it was already animated back on release.
            footerView.setState(stateNormal);
        }
    }

    public void hideHeaderTime() {
        ((View) headerTime.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its current y is applied to the header or footer chosen by
        // scrollTarget and another frame is requested, until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            // scroller is scrolling, set the height
            if (scrollTarget == 0) {
                headerView.setVisiableHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }

            postInvalidate();
            notifyScrollListener();
        }
        super.computeScroll();
    }

    public void disableOverScroll() {
        try {
            // Called by reflection so a platform without setOverScrollMode only logs
            // NoSuchMethodException.
            AbsListView.class.getMethod("setOverScrollMode", int.class).invoke(this, View.OVER_SCROLL_NEVER);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public XListViewFooter getFooterView() {
        return footerView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // send to user's listener
        this.totalItemCount = totalItemCount;
        // The stored count lets onTouchEvent tell when the last row is on screen; with no user
        // listener, forwarding is skipped.
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
        }
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                // The header wins: at the top, a pull down or an already open header resizes it.
                // Only otherwise, at the last row, a pull up or an open footer resizes the footer,
                // with the sign flipped.
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    updateHeader(deltaY / offsetRatio);
                    notifyScrollListener();
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
                    // last item, already pulled up or want to pull up.
                    updateFooter(-deltaY / offsetRatio);
                }
                break;

            default:
                // Any action other than down or move, such as up or cancel, ends the gesture.
                lastTouchY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (pullRefreshEnabled && headerView.getVisiableHeight() > refreshHeight) {
                        // Refresh starts once: pullRefreshing is set only when a callback exists,
                        // and a release during a running refresh does not call it again.
                        headerView.setState(stateReady + 1);
                        if (xListViewListener != null && !pullRefreshing) {
                            pullRefreshing = true;
                            xListViewListener.onRefresh();
                        }
                    }
                    // Runs whether or not a refresh started, either hiding the header or snapping
                    // it to refreshHeight.
                    resetHeader();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // invoke load more.
                    if (pullLoadEnabled && !pullLoading
                            && footerView.getBottomMargin() > footerLoadThreshold) {
                        // AUTO-LOADMORE
                        startLoadMore();
                    }
                    resetFooter();
                }
                break;
        }
        // The event still reaches ListView, so normal scrolling continues.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, before the adapter reaches ListView, so later calls do not add
        // it again.
        if (footerAdded == false) {
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Not passed to super: the list stays its own scroll listener and forwards to l.
        scrollListener = l;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        // Disabling hides the footer content by giving it zero height and removes the tap handler.
        if (!pullLoadEnabled) {
            footerView.hideContent();
            footerView.setOnClickListener(null);
        } else {
            // Enabling clears any loading flag and resets the footer to its normal hint.
            pullLoading = false;
            footerView.showContent();
            footerView.setState(stateNormal);
            // both "pull up" and "click" will invoke load more.
            footerView.setOnClickListener(new XListRefreshClickListener(this));
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            // INVISIBLE keeps the header's space and hides only its content.
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void setXListViewListener(XListCallback l) {
        xListViewListener = l;
    }
}
