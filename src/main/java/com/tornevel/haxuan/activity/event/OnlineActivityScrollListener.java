/*
 * Scroll listener for the online activity's list. On the first onScroll while activity.autoLoad is
 * true, it logs OnlineActivity.controlName through AppLogger if that name is non-empty, then
 * clears autoLoad.
 */
package com.tornevel.haxuan.activity.event;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.widget.XListScrollListener;

class OnlineActivityScrollListener implements XListScrollListener {

    final OnlineActivity activity;

    OnlineActivityScrollListener(OnlineActivity onlineActivity) {
        activity = onlineActivity;
    }

    @Override
    public void onScrollView(View view) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // 只在首次滚动时记录一次
        if (activity.autoLoad) {
            if (!TextUtils.isEmpty(OnlineActivity.controlName)) {
                AppLogger.logControl(activity, OnlineActivity.controlName + "");
            }
            // autoLoad is cleared even when nothing was logged, so later scrolls log nothing until
            // it is set true again.
            activity.autoLoad = false;
        }

    }
}
