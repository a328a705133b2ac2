/*
 * Pages a fixed list of prebuilt guide views: instantiateItem adds the view at a position to the
 * pager and returns it as the key, and destroyItem removes it again. Any page holding a
 * guide_enter view gets a listener there that finishes the hosting activity.
 */
package com.tornevel.haxuan.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tornevel.haxuan.R;

import java.util.List;

/**
 * The first-run guide's pages. The last page's enter button closes the guide.
 */
public class ViewPagerAdapter extends PagerAdapter {

	private final List<View> pages;
	private final Activity activity;

	public ViewPagerAdapter(List<View> pages, Activity activity) {
		this.pages = pages;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so identity is the whole test.
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View page = pages.get(position);
		((ViewPager) container).addView(page, 0);
		View enter = page.findViewById(R.id.guide_enter);
		// Only pages whose layout contains guide_enter get the listener; on the others
		// findViewById returns null and the step is skipped.
		if (enter != null) {
			enter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});
		}
		return page;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}
}
