/*
 * Click handler for the third task icon. Once gifts has loaded, it takes the taskType of taskDatas
 * entry 2, logs the click and calls startTask. While gifts is still null, the click is ignored.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class TaskThreeClickListener implements View.OnClickListener {
        final TodayGiftsActivity activity;

        TaskThreeClickListener(TodayGiftsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.gifts == null) {
                return;
            }
            int type = activity.gifts.taskDatas.get(2).taskType;
            AppLogger.logControl(activity, "");
            activity.startTask(type);
        }
    }
