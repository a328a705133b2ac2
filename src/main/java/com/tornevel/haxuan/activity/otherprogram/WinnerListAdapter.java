/*
 * Connects WinnerListActivity to PagedListController: whenever the controller asks for a page, the
 * page number is handed to the activity's loadUserPage.
 */
package com.tornevel.haxuan.activity.otherprogram;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

class WinnerListAdapter extends PagedListController<UserInfoBean> {
	final WinnerListActivity activity;

	WinnerListAdapter(WinnerListActivity activity, ArrayList list,
			XListView listView, int pageSize) {
		super(list, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.loadUserPage(page);
	}
}
