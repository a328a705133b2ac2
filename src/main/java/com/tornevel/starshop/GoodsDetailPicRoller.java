/*
 * Overrides hasData of ViewPagers to build, for a non-empty list, one inflated page per picture
 * URL and one dot per page, then refresh the inherited pagerAdapter. It relies on the inherited
 * context, resHelper, imageLoader, pointsLayout, pageViews, pointImages and initPager.
 */
package com.tornevel.starshop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods pictures of the detail page, rolling on their own: setData takes the picture URLs.
 */
public class GoodsDetailPicRoller extends ViewPagers {

	public GoodsDetailPicRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean hasData(List<?> ret) {
		// No pictures keep the placeholder.
		if (ret.isEmpty()) {
			return false;
		}
		// initPager runs before the page and dot lists are replaced.
		initPager();
		pageViews = new ArrayList<View>();
		pointImages = new ImageView[ret.size()];
		for (int i = 0; i < ret.size(); i++) {
			View page = LayoutInflater.from(context).inflate(
					resHelper.getLayout("just_use_for_widget_view3pagers_subview"), null);
			// Each item is cast to String, so the list must hold picture URLs.
			imageLoader.display(page.findViewById(resHelper.getId("just_use_for_widget_view3pagers_Img")),
					(String) ret.get(i));
			pageViews.add(page);
			pointImages[i] = new ImageView(context);
			pointImages[i].setBackgroundResource(resHelper.getDrawableId(i == 0 ? "page_indicator_focused"
					: "page_indicator"));
			// Dots are 20 by 20 pixels; only the first starts focused, matching page 0.
			pointsLayout.addView(pointImages[i], new LinearLayout.LayoutParams(20, 20));
		}
		pagerAdapter.notifyDataSetChanged();
		return true;
	}
}
