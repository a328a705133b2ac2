/*
 * Plugs the online fragment into the shared paging controller: the controller holds the events
 * list, list view and page size and picks the page number, and loadPage hands that number to
 * OnlineFragment.loadPage, which makes the request.
 */
package com.tornevel.haxuan.fragment.event;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

class OnlineLoader extends PagedListController<EventBean> {

	OnlineLoader(OnlineFragment fragment, ArrayList<EventBean> events,
			XListView listView, int pageSize) {
		super(events, listView, pageSize);
		this.fragment = fragment;
	}

	@Override
	protected void loadPage(int currentPage) {
		fragment.loadPage(currentPage);
	}
	
	final OnlineFragment fragment;
}
