/*
 * Pager for the star shop list: ListPager gets the list, list view and page size, and every page
 * number it asks for is forwarded unchanged to StarShopActivity.loadPage.
 */
package com.tornevel.starshop;

import com.tornevel.base.common.ListPager;
import com.tornevel.base.widget.XListView;
import com.tornevel.starshop.model.Goods;

import java.util.ArrayList;

/**
 * Pager of the star shop list: each page request goes to the activity's loadPage.
 */
class StarShopPageLoader extends ListPager<Goods> {

	final StarShopActivity activity;

	StarShopPageLoader(StarShopActivity activity, ArrayList<Goods> list, XListView listView, int pageSize) {
		super(list, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.loadPage(page);
	}
}
