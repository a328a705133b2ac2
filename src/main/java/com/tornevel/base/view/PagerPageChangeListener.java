/*
 * Keeps the indicator dots in step with the pager and clears input focus when a drag starts. A
 * page selection also sets autoScroll, which makes the auto-scroll handler skip its next tick.
 */
package com.tornevel.base.view;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.tornevel.base.R;

class PagerPageChangeListener implements OnPageChangeListener{

    final ViewPagers pagers;
    PagerPageChangeListener(ViewPagers pagers){
        this.pagers = pagers;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 清除滑动时原子布局的焦点
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            View view = pagers.activity.getCurrentFocus();
            // 清除当前原子布局的焦点
            if (view != null) {
                view.clearFocus();
            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // When there are no indicators, autoScroll is left unchanged as well.
        if (pagers.indicators == null || pagers.indicators.length == 0) {
            return;
        }
        pagers.autoScroll = true;
        // position must be below indicators.length; the selected dot is set on each pass and every
        // other dot is reset to normal.
        for (int i = 0; i < pagers.indicators.length; i++) {
            pagers.indicators[position]
                    .setBackgroundResource(R.drawable.dot_selected);
            if (position != i) {
                pagers.indicators[i]
                        .setBackgroundResource(R.drawable.dot_nomal);
            }
        }

    }
}
