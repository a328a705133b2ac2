/*
 * Handles one page of the online activity's picture list. On success it parses an EventDetailBean
 * and either shows a notice for an empty page or appends the pictures and caches the full list in
 * Prefs. Both branches then update the adapter's activityId and the activity's bigActivityId.
 * onFinish ends the pull gesture and uses itemCount, set in onSuccess, to decide whether pull-up
 * loading stays on, then resets it.
 */
package com.tornevel.haxuan.activity.event;

import android.util.Log;
import android.view.View;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

import java.io.IOException;

class OnlineActivityListCallback extends TextResponseHandler {

    final OnlineActivity activity;

    OnlineActivityListCallback(OnlineActivity onlineActivity) {
        activity = onlineActivity;
    }

    @Override
    public void onSuccess(String result) {
        EventDetailBean bean = new Gson().fromJson(result,
                EventDetailBean.class);
        // itemCount is not set on this path, so after a previous onFinish reset it stays 0 and the
        // footer is hidden.
        if (bean.pics.size() == 0) {
            activity.show("没有新的数据");
        } else {
            // personNum is updated only when the page has pictures, unlike OnlineActivityCallback,
            // which sets it on every success.
            activity.footerText.setText(bean.personNum + "");
            activity.pics.addAll(bean.pics);
            activity.itemCount = bean.pics.size();

            try {
                Prefs.putPicList("PhotoActivityPics", activity.pics);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        activity.picAdapter.activityId = bean.activityId;
        activity.picAdapter.notifyDataSetChanged();

        activity.bigActivityId = bean.getBigActivityId();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.firstPage) {
            activity.listView.stopRefresh();
            activity.listView.setPullLoadEnable(true);
        } else {
            activity.listView.stopLoadMore();
            activity.listView.setPullRefreshEnable(true);
        }

        // If pageNum were 10, a page of 7 hides the footer and disables pull-up, while a page of
        // 10 keeps both.
        if (activity.itemCount < OnlineActivity.pageNum) {
            activity.listView.getFooterView().setVisibility(View.GONE);
            // 没有更多了，设置不可以上拉加载更多
            activity.listView.setPullLoadEnable(false);
        } else {
            activity.listView.getFooterView().setVisibility(View.VISIBLE);
            activity.listView.setPullLoadEnable(true);
        }

        // The reset keeps this page's count from carrying into the next request's check.
        activity.itemCount = 0;
    }

    @Override
    public void onFailure(String error_msg) {
        super.onFailure(error_msg);

        Log.i("result", "result::" + error_msg);
        // A failed later page keeps the pictures already shown.
        if (activity.firstPage) {
            // On the first page the list is emptied and the adapter redrawn, so no pictures from
            // an earlier load remain.
            activity.pics.clear();
            activity.picAdapter.notifyDataSetChanged();
        }
    }

}
