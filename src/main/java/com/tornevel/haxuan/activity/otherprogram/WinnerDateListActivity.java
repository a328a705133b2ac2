/*
 * Lists, page by page, the dates on which a program had winners. The "programId" extra picks the
 * program. WinnerDateListAdapter is the XListView's refresh and load-more listener over the dates
 * list that WinnerDateAdapter shows. loadPage asks getWinList for one page, with
 * WinnerDateListCallback receiving it.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.os.Bundle;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.WinnerDateAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.WinnerDateBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class WinnerDateListActivity extends NetBaseActivity {

	/** 中奖日期列表展示数据适配adpater类对象 */
	WinnerDateAdapter adapter;

	/** 下拉刷新、上拉加载监听器 */
	PagedListController<WinnerDateBean> loadListener;

	/** 中奖日期列表数据 */
	private ArrayList<WinnerDateBean> dates = new ArrayList<WinnerDateBean>();

	/** 加载列表展示数据对象 */
	@ViewInject(R.id.listView)
	XListView listView;

	/** 加载数据每页的展示的数据量 */
	private int pageSize = 10;

	/** 节目Id */
	private String programId;

	/** 加载中奖日期列表界面加载展示数据 */
	final void loadPage(int page) {
		String url = AppPaths.baseUrl + "getWinList";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		// page is whatever number the caller gives; pageNum carries the page size (10) and pgId
		// the program.
		params.put("page", page + "");
		params.put("pageNum", pageSize + "");
		params.put("pgId", programId);
		HttpClient.request(this, url, new WinnerDateListCallback(this), params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title is fixed and, as in the other screens, set before super.onCreate.
		title = "用户中奖名单";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_winner_date_list);
		ViewUtils.inject(this);
		programId = getIntent().getStringExtra("programId");
		backPressedTip = "hxp11-" + programId + "-zjyh-ht";

		adapter = new WinnerDateAdapter(this, dates);
		listView.setPullLoadEnable(true);
		// The adapter and the paging listener share one dates list, and the listener gets the same
		// pageSize that loadPage sends.
		loadListener = new WinnerDateListAdapter(this, dates, listView, pageSize);
		listView.setXListViewListener(loadListener);
		listView.setAdapter(adapter);
		// Simulates a tap on the list footer once the listener and adapter are attached above.
		listView.getFooterView().performClick();
	}
}
