/*
 * Shows the winners of one draw in a grid. It reads "JmId" and "ZjId" from the intent and requests
 * getOneDayWinInfo, with WinnerInfoCallback receiving the reply. The grid's WinnerAdapter wraps
 * the winners list. A button handler opens WinnerListActivity with the same two ids for the
 * detailed list.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.WinnerAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.WinUserBean;
import com.tornevel.haxuan.net.HttpClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class WinnerActivity extends NetBaseActivity {

	private String jmId;

	private String zjId;

	/** 中奖用户展示网格视图对象 */
	@ViewInject(R.id.gridWinners)
	private GridView gridWinners;

	@ViewInject(R.id.webView)
	WebView webView;

	/** 中奖用户展示数据适配器对象 */
	WinnerAdapter adapter;

	/** 中奖用户列表(中奖用户展示具体数据信息Bean类) */
	ArrayList<WinUserBean> winners;

	private void loadWinners() {
		String url = AppPaths.baseUrl + "getOneDayWinInfo";
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("uid", Prefs.getString("uid"));
		parms.put("vsn", AppPaths.version);
		parms.put("ctype", "1");
		// ZjId is sent under the key "id".
		parms.put("id", zjId);
		HttpClient.request(this, url, new WinnerInfoCallback(this), parms);
	}

	/** 跳转到中奖用户详细名单页面 */
	public void jumpWinnerListActivity(View view) {
		// Both ids are passed on under the same extra keys this screen reads, which
		// WinnerListActivity reads back.
		Intent intent = new Intent(this, WinnerListActivity.class);
		intent.putExtra("JmId", jmId);
		intent.putExtra("ZjId", zjId);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// title and backPressedTip are NetBaseActivity fields. title is set before super.onCreate
		// so it already holds the intent's value while the base class is created.
		title = getIntent().getStringExtra("title");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_awards_user);
		ViewUtils.inject(this);
		jmId = getIntent().getStringExtra("JmId");
		zjId = getIntent().getStringExtra("ZjId");
		backPressedTip = "hxp11-" + jmId + "-zjyh-" + zjId + "-ht";

		// The list starts empty when attached to the grid.
		winners = new ArrayList<WinUserBean>();
		adapter = new WinnerAdapter(this, winners);
		gridWinners.setAdapter(adapter);
		// Without a ZjId extra no request is made and the grid stays empty.
		if (!TextUtils.isEmpty(zjId)) {
			loadWinners();
		}
	}
}
