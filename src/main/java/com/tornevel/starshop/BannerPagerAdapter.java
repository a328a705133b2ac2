/*
 * Pager adapter that serves banner pages straight from the ViewPagers' pageViews list and uses
 * each view itself as its page key. Views are added to and removed from the container directly,
 * and no state is saved or restored.
 */
package com.tornevel.starshop;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class BannerPagerAdapter extends PagerAdapter {

	private int pageCount = 0;
	final ViewPagers pagers;

	BannerPagerAdapter(ViewPagers pagers) {
		this.pagers = pagers;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container)
				.removeView(pagers.pageViews == null ? null
						: pagers.pageViews.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// The count is reread from the list on every call, so a null list shows zero pages.
		pageCount = pagers.pageViews == null ? 0 : pagers.pageViews.size();
		return pageCount;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);

	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pagers.pageViews == null ? null
				: pagers.pageViews.get(position));
		return (pagers.pageViews == null ? null : pagers.pageViews
				.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Holds because instantiateItem returns the same view it added.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
