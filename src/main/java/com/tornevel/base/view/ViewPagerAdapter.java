package com.tornevel.base.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pager adapter whose pages are the views list of the ViewPagers instance: each page object is the
 * View itself, added to and removed from the container by position.
 */
class ViewPagerAdapter extends PagerAdapter {
    final ViewPagers pagers;
    private int count =0;
    ViewPagerAdapter(ViewPagers pagers){
        this.pagers = pagers;
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pagers.views == null?null:pagers.views.get(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        // count keeps the last value returned; a null list counts as no pages.
        count = pagers.views == null?0:pagers.views.size();
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // The default PagerAdapter result is POSITION_UNCHANGED, so existing pages keep their
        // places when the list changes.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pagers.views == null?null:pagers.views.get(position));
        return pagers.views == null?null:pagers.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the added view as the page key.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }
}
