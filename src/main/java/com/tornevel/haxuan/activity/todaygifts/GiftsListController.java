/*
 * Connects the paged gift list to TodayGiftsList. The list, the list view and the page size go to
 * PagedListController, and each requested page number is forwarded unchanged to the activity's
 * loadPage, where the fetching happens.
 */
package com.tornevel.haxuan.activity.todaygifts;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.GiftsInfoBean;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

class GiftsListController extends PagedListController<GiftsInfoBean> {
	final TodayGiftsList activity;

	GiftsListController(TodayGiftsList activity, ArrayList<GiftsInfoBean> list, XListView listView,
			int pageSize) {
		super(list, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.loadPage(page);
	}
}
