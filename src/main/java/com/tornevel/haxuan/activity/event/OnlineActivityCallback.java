/*
 * Handles the detail reply for an online activity. onSuccess parses an EventDetailBean, appends
 * its pictures, caches the whole list in Prefs, and copies the event data and popup flags onto the
 * activity. onFinish ends whichever pull gesture was running and uses itemCount to decide whether
 * more pages can be loaded. itemCount is shared between the two: onSuccess sets it, and onFinish
 * reads it and resets it to 0.
 */
package com.tornevel.haxuan.activity.event;

import android.view.View;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

import java.io.IOException;

class OnlineActivityCallback extends JsonCallback {

    final OnlineActivity activity;

    OnlineActivityCallback(OnlineActivity onlineActivity,
            DialogPageActions dialog) {
        super(dialog);
        activity = onlineActivity;
    }

    @Override
    public void onSuccess(String result) {
        EventDetailBean bean = new Gson().fromJson(result,
                EventDetailBean.class);
        // itemCount is set only when pictures arrive; otherwise it keeps the 0 left by the last
        // onFinish, and the footer is hidden.
        if (bean.pics.size() != 0) {
            activity.itemCount = bean.pics.size();

            activity.pics.addAll(bean.pics);

            try {
                // The full accumulated list is stored, not just this page's pictures.
                Prefs.putPicList("PhotoActivityPics", activity.pics);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        activity.setEventDetail(bean);
        activity.showEvent(bean);
        activity.footerText.setText(bean.personNum + "");
        activity.userInfo = bean.tip;

        activity.picAdapter.activityId = bean.activityId;
        activity.needPopUserDefineInfo = bean.needPopUserDefineInfo;
        activity.needPopFillInfo = bean.needPopFillInfo;
        activity.picAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFinish() {
        super.onFinish();

        if (activity.firstPage) {
            activity.listView.stopRefresh();
            // 上拉加载更多事件使能
            activity.listView.setPullLoadEnable(true);
        } else {
            activity.listView.stopLoadMore();
            // 下拉刷新使能
            activity.listView.setPullRefreshEnable(true);
        }
        // 返回数量少于一页，说明已经没有更多了
        if (activity.itemCount < OnlineActivity.pageNum) {
            // Reached when fewer than pageNum pictures came back: if pageNum were 10, a reply of 7
            // lands here, while 10 takes the else branch.
            activity.listView.getFooterView().setVisibility(View.GONE);
            // 没有更多了，设置不可以上拉加载更多
            activity.listView.setPullLoadEnable(false);
        } else {
            activity.listView.getFooterView().setVisibility(View.VISIBLE);
            activity.listView.setPullLoadEnable(true);
        }

        // The reset makes a later reply without pictures count as a short page.
        activity.itemCount = 0;
    }
}
