/*
 * Used as firstLoader of WantToSeeFragment. The controller keeps the list, view and page size, and
 * the answer to each forwarded request comes back through ReplyListCallback into firstLoader.
 */
package com.tornevel.haxuan.fragment.happyJump;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.TrueFeelingBean;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

/**
 * Pager whose page requests go to loadReplyPage with tellType 2.
 */
class ReplyPageLoader extends
		PagedListController<TrueFeelingBean> {

	final WantToSeeFragment fragment;

	ReplyPageLoader(WantToSeeFragment wanttoseefragment,
			ArrayList<TrueFeelingBean> data, XListView xlistview,
			int pageSize) {
		super(data, xlistview, pageSize);
		this.fragment = wanttoseefragment;
	}

	@Override
	protected void loadPage(int pageCount) {
		fragment.loadReplyPage(pageCount);
	}
}
