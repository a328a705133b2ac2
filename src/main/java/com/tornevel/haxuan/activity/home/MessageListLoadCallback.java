/*
 * Paged list controller for the message list. When a page is needed it asks the message page to
 * request that page number, and it hands the list, view and page count it was built with to the
 * base class.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.Message;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

/**
 * 分页加载回调
 * 
 *
 */
class MessageListLoadCallback extends PagedListController<Message> {

	final MessageListActivity activity;

	MessageListLoadCallback(MessageListActivity activity, ArrayList<Message> list, XListView view, int pageCount) {
		super(list, view, pageCount);
		this.activity = activity;
	}

	@Override
	protected void loadPage(int page) {
		activity.openMessage(page);
	}

}
