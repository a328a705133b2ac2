/*
 * Connects the generic paged-list controller to the registration list by sending each page request
 * to the activity's loadPage. The activity's callback later delivers each result back to this
 * loader through onDataLoaded.
 */
package com.tornevel.haxuan.activity.happyJump;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

class ApplyUserLoader extends PagedListController<UserInfoBean> {

	final ApplyUserListActivity activity;

	ApplyUserLoader(ApplyUserListActivity activity,
			ArrayList<UserInfoBean> data, XListView listView, int size) {
		super(data, listView, size);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.loadPage(page);
	}

}
