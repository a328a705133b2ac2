package com.tornevel.haxuan.view;

import android.support.v4.view.ViewPager;

import com.tornevel.haxuan.R;

/**
 * Marks the shown page's dot, and holds the automatic turn back for one tick.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

	final ViewPagers pagers;

	GuidePageChangeListener(ViewPagers pagers) {
		this.pagers = pagers;
	}

	@Override
	public void onPageSelected(int index) {
		if (pagers.dots == null) {
			return;
		}
		pagers.paused = true;
		for (int i = 0; i < pagers.dots.length; i++) {
			pagers.dots[i].setBackgroundResource(i == index ? R.drawable.page_indicator_unfocused
					: R.drawable.page_indicator_focused);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
