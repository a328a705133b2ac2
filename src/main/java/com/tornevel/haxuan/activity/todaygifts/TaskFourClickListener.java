/*
 * Click handler for the fourth task icon. Once gifts has loaded, it takes the taskType of
 * taskDatas entry 3, logs the click and calls startTask. While gifts is still null, the click is
 * ignored.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class TaskFourClickListener implements View.OnClickListener {
        final TodayGiftsActivity activity;

        TaskFourClickListener(TodayGiftsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.gifts == null) {
                return;
            }
            int type = activity.gifts.taskDatas.get(3).taskType;
            AppLogger.logControl(activity, "");
            activity.startTask(type);
        }

    }
