/*
 * Lists, page by page, the individual winners of one draw. "JmId" and "ZjId" come from the intent.
 * WinnerListAdapter is the XListView's load listener over the same list that ApplyUserAdapter
 * shows. loadUserPage asks getOneDayWinUserDetailInfo for one page, with WinnerListCallback
 * handling the reply.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.os.Bundle;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.ApplyUserAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class WinnerListActivity extends NetBaseActivity {

	private String jmId;

	private String zjId;

	ApplyUserAdapter adapter;
	com.tornevel.haxuan.widget.XListView listView;
	PagedListController<UserInfoBean> loadListener;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "中奖用户名单";
		// title is set before super.onCreate, and initList runs after setContentView because it
		// looks up the list view in that layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_user);
		initList();
	}

	private void initList() {
		jmId = getIntent().getStringExtra("JmId");
		zjId = getIntent().getStringExtra("ZjId");
		backPressedTip = "hxp11-" + jmId + "-zjyh-" + zjId + "-xxmd-ht";

		listView = (XListView) getView(R.id.listView);
		// A single list instance backs both the adapter and the paging listener. pageSize 10 goes
		// to the listener and to each request's pageNum.
		ArrayList<UserInfoBean> programs = new ArrayList<UserInfoBean>();
		adapter = new ApplyUserAdapter(this, programs);
		listView.setPullLoadEnable(true);
		loadListener = new WinnerListAdapter(this, programs, listView, pageSize);
		listView.setXListViewListener(loadListener);// 设置加载监听
		listView.setAdapter(adapter);
		// Simulated footer tap, made only after the listener and adapter are attached.
		listView.getFooterView().performClick();
	}

	/** 加载中奖用户列表界面加载展示数据 */
	final void loadUserPage(int page) {
		String url = AppPaths.baseUrl + "getOneDayWinUserDetailInfo";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("page", page + "");
		params.put("pageNum", pageSize + "");
		// zjId is sent as "id", the same key WinnerActivity uses.
		params.put("id", zjId);
		HttpClient.request(this, url, new WinnerListCallback(this), params);
	}

	@Override
	public void onBackPressed() {
		// Only delegates to the default back handling.
		super.onBackPressed();
	}
}
