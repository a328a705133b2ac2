package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

class UserListLoader extends PagedListController<UserInfoBean> {

	final ApplyUserListActivity activity;

	UserListLoader(ApplyUserListActivity activity, ArrayList<UserInfoBean> users, XListView listView, int pageSize) {
		super(users, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.loadPage(page);
	}
}
