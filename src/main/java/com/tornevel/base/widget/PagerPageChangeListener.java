/*
 * Keeps a pager's indicator dots in step with the selected page and drops input focus when the
 * user starts dragging. It reads and writes shared state on the View3Pagers object it was built
 * with.
 */
package com.tornevel.base.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 页面切换监听
 */
class PagerPageChangeListener implements ViewPager.OnPageChangeListener {

    final View3Pagers pagers;

    PagerPageChangeListener(View3Pagers pagers) {
        this.pagers = pagers;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the start of a drag clears focus; the settling and idle states do nothing.
        if(state == ViewPager.SCROLL_STATE_DRAGGING){
            View view = pagers.activity.getCurrentFocus();
            if(view != null){
                view.clearFocus(); // 失去焦点
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // With no dots there is nothing to mark, so pageChanged is left untouched as well.
        if(pagers.dots == null || pagers.dots.length == 0) return;
        pagers.pageChanged = true;
        // The selected dot gets one background and every other dot the other one; e.g. with 3 dots
        // and position 1, dots 0 and 2 get the second resource.
        for(int i = 0; i < pagers.dots.length; i++){
            pagers.dots[position].setBackgroundResource(2130838146);
            if(position != i){
                pagers.dots[i].setBackgroundResource(2130838145);
            }
        }
    }

}
