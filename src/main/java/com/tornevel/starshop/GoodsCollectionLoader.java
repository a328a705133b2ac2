/*
 * Pages the saved-goods list by passing each page request to the activity, which sends the network
 * call.
 */
package com.tornevel.starshop;

import com.tornevel.base.common.ListPager;
import com.tornevel.base.model.GoodsCollectionBean;
import com.tornevel.base.widget.XListView;

import java.util.ArrayList;

class GoodsCollectionLoader extends ListPager<GoodsCollectionBean> {
	
	final GoodsCollectionActivity activity;

	GoodsCollectionLoader(GoodsCollectionActivity activity,
			ArrayList list, XListView listView, int pageSize) {
		super(list, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.loadPage(page);
	}
}
