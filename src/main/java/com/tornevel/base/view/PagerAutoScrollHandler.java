/*
 * Moves the ViewPager on by one page for each message with what 0, wrapping from the last page to
 * the first.
 */
package com.tornevel.base.view;

import android.os.Handler;
import android.os.Message;

class PagerAutoScrollHandler extends Handler{

    final ViewPagers pagers;
    PagerAutoScrollHandler(ViewPagers pagers){
        this.pagers = pagers;
    }
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Every page selection, including one made below, sets autoScroll, so the tick
                // after a selection is skipped and the flag is cleared.
                if (pagers.autoScroll) {
                    pagers.autoScroll = false;
                    return;
                }
                int currentItem = pagers.viewPager.getCurrentItem();
                int lastIndex = pagers.views == null ? 0
                        : pagers.views.size() - 1;
                // With 3 views and page 2 showing, lastIndex is 2, so the pager returns to page 0.
                if (currentItem < lastIndex) {
                    currentItem++;
                } else {
                    currentItem = 0;
                }
                pagers.viewPager.setCurrentItem(currentItem, true);
                break;

            default:
                break;
        }
    }
}
