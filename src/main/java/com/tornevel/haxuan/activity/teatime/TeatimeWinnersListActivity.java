/*
 * Paged list of winners fetched from the xhWinnerList endpoint, which is sent no xhType. The
 * activity owns the winners list shared by the paging controller and WinnerListAdapter. The
 * controller calls back into loadPage, and WinnersListCallback returns each reply to the
 * controller. Unlike the event lists, it uses its own layout and sets no empty-list text.
 */
package com.tornevel.haxuan.activity.teatime;

import android.os.Bundle;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.adapter.WinnerListAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.WinnerBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class TeatimeWinnersListActivity extends TeatimeBaseActivity {
	XListView listView;
	PagedListController<WinnerBean> loader;
	WinnerListAdapter adapter;

	private ArrayList<WinnerBean> winners = new ArrayList<WinnerBean>();
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		backPressedTip = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teatime_winners_list);
		listView = (XListView) findViewById(R.id.list);
		listView.setPullLoadEnable(true);
		// The loader must exist before it is set as the list's listener, and it shares the winners
		// list with the adapter built just after.
		loader = new WinnersListLoader(this, winners, listView, pageSize);
		listView.setXListViewListener(loader);
		adapter = new WinnerListAdapter(this, winners);
		listView.setAdapter(adapter);
		// The simulated footer tap comes only after the listener and adapter are attached, so it
		// reaches both.
		listView.getFooterView().performClick();
		backPressedTip = "";
	}

	final void loadPage(final int pageNum) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("page", String.valueOf(pageNum));
		// pageSize goes under pageNum and the page index under page; for example, the first page
		// is sent as page=1 and pageNum=10.
		params.put("pageNum", String.valueOf(pageSize));
		HttpClient.request(this,
				AppPaths.baseUrl + "xhWinnerList",
				new WinnersListCallback(this), params);
	}
}
