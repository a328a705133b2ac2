package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

class EventTypeLoader extends PagedListController<EventBean> {

	final EventTypeListActivity activity;

	EventTypeLoader(EventTypeListActivity activity, ArrayList<EventBean> events, XListView listView, int pageSize) {
		super(events, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.loadPage(page);
	}
}
