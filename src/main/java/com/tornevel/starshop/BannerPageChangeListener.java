/*
 * Watches the banner pager: a drag clears the activity's focused view, and each selected page sets
 * the auto-scroll pause flag and updates the dot indicators.
 */
package com.tornevel.starshop;

import android.support.v4.view.ViewPager;
import android.view.View;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final ViewPagers pagers;

	BannerPageChangeListener(ViewPagers pagers) {
		this.pagers = pagers;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Once a drag starts, any focused view loses focus.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			View focus = pagers.activity.getCurrentFocus();
			if (focus != null) {
				focus.clearFocus();
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int pos) {
		// Without indicator images nothing is updated and the pause flag stays unset.
		if(pagers.pointImages == null || pagers.pointImages.length == 0) {
			return;
		}
		// Every selection sets this, including one the scroll handler caused, so the next tick
		// does nothing.
		pagers.autoScrollPaused = true;
		for (int i = 0; i < pagers.pointImages.length; i++) {
			pagers.pointImages[pos]
					.setBackgroundResource(pagers.resHelper
							.getDrawableId("page_indicator_focused")); //$NON-NLS-1$
			if (pos != i) {
				pagers.pointImages[i].setBackgroundResource(pagers.resHelper
						.getDrawableId("page_indicator")); //$NON-NLS-1$
			}
		}
	}

}
