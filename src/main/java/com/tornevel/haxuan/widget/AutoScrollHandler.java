/*
 * Moves the banner ViewPager forward one page each time message 0 arrives from AutoScrollTask, and
 * wraps back to the first page after the last one.
 */
package com.tornevel.haxuan.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 定义handler事件处理，在处理ui时使用
 */
class AutoScrollHandler extends Handler {

    AutoScrollHandler(View3Pagers view3Pagers) {
        this.pagers = view3Pagers;
    }

    final View3Pagers pagers;

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                // onPageSelected sets paused on every page change, so the tick after a change only
                // clears the flag and does not move the pager.
                if (pagers.paused == true) {
                    pagers.paused = false;
                    break;
                }
                int currentItem = pagers.viewPager.getCurrentItem();
                // count is the last index: with 3 pages it is 2, so page 2 wraps to 0. With no
                // pages it is -1, and the target is 0.
                int count = (pagers.pageViews == null ? 0 : pagers.pageViews.size()) - 1;
                int nextItem;
                if (currentItem < count) {
                    nextItem = currentItem + 1;
                } else {
                    nextItem = 0;
                }
                pagers.viewPager.setCurrentItem(nextItem, true);
                break;
        }
    }
}
