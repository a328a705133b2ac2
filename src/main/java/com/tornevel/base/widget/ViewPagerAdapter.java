/*
 * Serves a ViewPager's pages straight from the view list held by View3Pagers. The list size is the
 * page count, each page's view is also its key object, and pages are added to and removed from the
 * pager as it asks. Nothing is saved or restored across state changes.
 */
package com.tornevel.base.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * viewpager 适配类
 */
class ViewPagerAdapter extends PagerAdapter {

    final View3Pagers pagers;
    private int count = 0;

    ViewPagerAdapter(View3Pagers pagers) {
        super();
        this.pagers = pagers;
    }

    @Override
    public int getCount() {
        // Recomputed on every call, so changes to pagers.views show up on the next count query; a
        // null list counts as zero pages.
        count = pagers.views == null ? 0 : pagers.views.size();
        return count;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Keys are the views themselves, which is what instantiateItem returns.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        View view = pagers.views == null ? null : (View) pagers.views.get(position);
        ((ViewPager) container).removeView(view);
    }

    @Override
    public void finishUpdate(View arg0) {}

    @Override
    public int getItemPosition(Object object) {
        // The base PagerAdapter returns POSITION_UNCHANGED, so notifyDataSetChanged keeps pages
        // already built rather than recreating them.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The view at this position is added to the pager, and that same view is returned as the
        // page key.
        View view = pagers.views == null ? null : (View) pagers.views.get(position);
        ((ViewPager) container).addView(view);
        return pagers.views == null ? null : (View) pagers.views.get(position);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {}

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {}
}
