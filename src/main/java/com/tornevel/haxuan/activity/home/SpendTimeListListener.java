/*
 * Plugs LearningTimeActivity into PagedListController, which holds the item list, the list view
 * and the page size; when the controller needs a page, loadPage passes the page number on to the
 * activity's request.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.EngSpendTimeBean;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

/**
 * 学习时长分页加载
 */
class SpendTimeListListener extends PagedListController<EngSpendTimeBean> {
	final LearningTimeActivity activity;

	SpendTimeListListener(LearningTimeActivity activity, ArrayList<EngSpendTimeBean> items, XListView listView,
			int pageSize) {
		super(items, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.loadPage(page);
	}
}
