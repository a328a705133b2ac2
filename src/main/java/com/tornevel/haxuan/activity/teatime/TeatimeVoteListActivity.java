/*
 * Paged list screen of events fetched from the xhActivities endpoint with xhType 2. The activity
 * owns the item list shared by the paging controller and the adapter. The controller calls back
 * into loadPage, and VoteListCallback returns each reply to the controller.
 */
package com.tornevel.haxuan.activity.teatime;

import android.os.Bundle;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.adapter.EventAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class TeatimeVoteListActivity extends TeatimeBaseActivity {
	XListView listView;
	PagedListController<EventBean> loader;
	EventAdapter adapter;

	private ArrayList<EventBean> events = new ArrayList<EventBean>();
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		backPressedTip = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_with_title);
		listView = (XListView) findViewById(R.id.list);
		listView.setPullLoadEnable(true);
		// The loader must exist before it is set as the list's listener, and it shares the events
		// list with the adapter built just after.
		loader = new VoteListLoader(this, events, listView, pageSize);
		listView.setXListViewListener(loader);
		adapter = new EventAdapter(this, events);
		listView.setAdapter(adapter);
		// The simulated footer tap comes only after the listener and adapter are attached, so it
		// reaches both.
		listView.getFooterView().performClick();
		backPressedTip = "";
		adapter.emptyText = "";
	}

	final void loadPage(final int pageNum) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("xhType", "2");
		params.put("page", String.valueOf(pageNum));
		// pageSize is sent under the key pageNum, while the page index goes under page; for
		// example, the second page is sent as page=2 and pageNum=10.
		params.put("pageNum", String.valueOf(pageSize));
		HttpClient.request(this, AppPaths.baseUrl + "xhActivities",
				new VoteListCallback(this), params);
	}
}
