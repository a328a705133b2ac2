/*
 * Closes the gift task screen on click: it logs the control event through AppLogger and then
 * finishes the owning TodayGiftsActivity.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class BackClickListener implements View.OnClickListener {
        final TodayGiftsActivity activity;

        BackClickListener(TodayGiftsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            AppLogger.logControl(activity, "");
            activity.finish();
        }

    }
