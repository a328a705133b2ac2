/*
 * Posts message 0 to the pager's handler on each timer run, so AutoScrollHandler changes the page
 * instead of the Timer thread.
 */
package com.tornevel.haxuan.widget;

import java.util.TimerTask;

/**
 * 轮播定时任务
 */
class AutoScrollTask extends TimerTask {

    AutoScrollTask(View3Pagers view3Pagers) {
        this.pagers = view3Pagers;
    }

    final View3Pagers pagers;

    @Override
    public void run() {
        pagers.handler.sendEmptyMessage(0);
    }
}
