/*
 * Serves View3Pagers.pageViews directly. The page count is the list size, and each page object is
 * the View itself. Pages are added to and removed from the ViewPager when it asks. Saving and
 * restoring state do nothing.
 */
package com.tornevel.haxuan.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager适配器
 */
class ViewPagerAdapter extends PagerAdapter {

    final View3Pagers pagers;
    private int count = 0;

    ViewPagerAdapter(View3Pagers view3Pagers) {
        this.pagers = view3Pagers;
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This check works because instantiateItem returns the same View it added.
        return view == object;
    }

    @Override
    public int getCount() {
        // The list is read on every call, and a null list counts as 0 pages.
        count = pagers.pageViews == null ? 0 : pagers.pageViews.size();
        return count;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View view) {
    }

    @Override
    public int getItemPosition(Object object) {
        // The default result, POSITION_UNCHANGED, keeps existing pages where they are when the
        // data set changes.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView(pagers.pageViews == null ? null : pagers.pageViews.get(position));
        return pagers.pageViews == null ? null : pagers.pageViews.get(position);
    }

    // 滑到不可见的view要销毁，不然占用内存
    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(pagers.pageViews == null ? null : pagers.pageViews.get(position));
    }
}
