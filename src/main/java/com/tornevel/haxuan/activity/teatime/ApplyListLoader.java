/*
 * Paging controller for the apply list. Its only override sends each requested page number back to
 * the activity, which builds and sends the network request.
 */
package com.tornevel.haxuan.activity.teatime;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

class ApplyListLoader extends PagedListController<EventBean> {
	final TeatimeApplayListActivity activity;

	ApplyListLoader(TeatimeApplayListActivity activity,
			ArrayList<EventBean> items, XListView listView, int pageSize) {
		super(items, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.loadPage(page);
	}
}
