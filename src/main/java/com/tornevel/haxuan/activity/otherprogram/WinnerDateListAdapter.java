/*
 * Connects WinnerDateListActivity to PagedListController: whenever the controller asks for a page,
 * the page number is handed to the activity's loadPage.
 */
package com.tornevel.haxuan.activity.otherprogram;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.WinnerDateBean;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

class WinnerDateListAdapter extends PagedListController<WinnerDateBean> {
	final WinnerDateListActivity activity;

	WinnerDateListAdapter(WinnerDateListActivity activity, ArrayList list,
			XListView listView, int pageSize) {
		super(list, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.loadPage(page);
	}
}
