package com.tornevel.haxuan.activity.event;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.haxuan.util.ControlLogger;
import com.huewu.pla.lib.internal.PLA_AbsListView;

import me.maxwin.view.d;

class OnlineActivityScrollListener implements d {

    final OnlineActivity activity;

    OnlineActivityScrollListener(OnlineActivity onlineActivity) {
        activity = onlineActivity;
    }

    @Override
    public void a(View view) {

    }

    @Override
    public void a(PLA_AbsListView view, int scrollState) {

    }

    @Override
    public void a(PLA_AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // 只在首次滚动时记录一次
        if (activity.autoLoad) {
            if (!TextUtils.isEmpty(OnlineActivity.controlName)) {
                ControlLogger.logControl(activity, OnlineActivity.controlName + "");
            }
            activity.autoLoad = false;
        }

    }
}
