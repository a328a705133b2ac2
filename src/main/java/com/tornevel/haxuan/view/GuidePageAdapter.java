package com.tornevel.haxuan.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The pages of a ViewPagers: its views.
 */
class GuidePageAdapter extends PagerAdapter {

	final ViewPagers pagers;

	GuidePageAdapter(ViewPagers pagers) {
		this.pagers = pagers;
	}

	@Override
	public int getCount() {
		return pagers.views == null ? 0 : pagers.views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pagers.views.get(position));
		return pagers.views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
