/*
 * Each page is parsed with Gson and passed to the activity's pager with the activity and its
 * adapter. A failed request still ends the pager's loading state on the list view.
 */
package com.tornevel.englishlearning;

import android.view.View;

import com.tornevel.base.net.LogOnlyResponseHandler;
import com.tornevel.haxuan.model.EngSpendTimeListBean;
import com.google.gson.Gson;

/**
 * Handles one page of learning-time records. Type 1 also refreshes the total shown above the list.
 */
class SpendTimePageCallback extends LogOnlyResponseHandler {
    final LearningTimeActivity activity;
    private final int type;

    SpendTimePageCallback(LearningTimeActivity learningTimeActivity, int reqType) {
        this.activity = learningTimeActivity;
        this.type = reqType;
    }


    @Override
    public void onSuccess(String result) {
        // 解析json
        Gson gson = new Gson();
        EngSpendTimeListBean listBean = gson.fromJson(result, EngSpendTimeListBean.class);
        // 填入数据
        activity.pager.onDataLoaded(listBean.data, activity, activity.adapter);
        if (type == 1) {
            // 已播放时间
            activity.totalMinutes = listBean.totalSeconds / 60;
            String count = String.format("我总共用时%d分钟听英语", activity.totalMinutes);
            activity.countView.setText(count);
            activity.countView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String errMsg) {
        // Ends the pager's loading state even when the request fails.
        activity.pager.finishLoading(activity.listView);
    }
}
