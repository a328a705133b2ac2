/*
 * Reacts to page changes of the View3Pagers ViewPager. Dragging clears the activity's current
 * focus. Selecting a page checks that page's dot and sets paused, so AutoScrollHandler skips its
 * next tick.
 */
package com.tornevel.haxuan.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.tornevel.haxuan.R;

class PagerPageListener implements ViewPager.OnPageChangeListener {

    final View3Pagers pagers;

    PagerPageListener(View3Pagers view3Pagers) {
        this.pagers = view3Pagers;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Focus is cleared once the user starts dragging.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            View focusView = pagers.activity.getCurrentFocus();
            if (focusView != null) {
                focusView.clearFocus();
            }
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        // With no dots, the method returns before paused is set.
        if (pagers.dots == null || pagers.dots.length == 0) {
            return;
        }
        pagers.paused = true;
        // Every dot except dots[index] ends up unchecked, so exactly one is checked; index must be
        // below dots.length.
        for (int i = 0; i < pagers.dots.length; i++) {
            pagers.dots[index].setBackgroundResource(R.drawable.point_checked);
            if (index != i)
                pagers.dots[i].setBackgroundResource(R.drawable.point_unchecked);
        }
    }
}
