/*
 * Lists the goods the user has marked as wanted, in a paged pull-to-load list with an empty
 * placeholder. onCreate builds the resource helper and the layout. initViews then wires a
 * GoodsCollectionAdapter and a GoodsCollectionListener to the same goodsList and fires the footer
 * click to start the first load. loadPage posts one page request whose response goes to
 * LoadCallback.
 */
package com.tornevel.haxuan.activity.newstarshop;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.ListLoader;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.http.BaseRequestHelper;
import com.tornevel.base.model.GoodsCollectionBean;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsCollectionActivity extends NetBaseActivity {
	private ArrayList<GoodsCollectionBean> goodsList = new ArrayList<GoodsCollectionBean>();
	private ResourceHelper resourceHelper;
	XListView listView;
	GoodsCollectionAdapter adapter;
	ListLoader<GoodsCollectionBean> listener;
	private LinearLayout emptyView;

	private int pageSize = 10;

	
	/**
	 * Sends the stored uid, the app version, ctype 1, the requested page and a page size of 10 (as
	 * pageNum) to the creditShopMyAttention endpoint.
	 */
	final void loadPage(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));
		BaseRequestHelper.request(this, AppConfig.baseUrl + "creditShopMyAttention", new LoadCallback(this), params);
	}

	private void initViews() {
		// Views are looked up by resource name through resourceHelper, so resourceHelper must
		// already exist when this runs, as onCreate ensures.
		emptyView = (LinearLayout) findViewById(resourceHelper.getId("emptyView"));
		listView = (XListView) findViewById(resourceHelper.getId("listview"));

		adapter = new GoodsCollectionAdapter(this, goodsList);
		listView.setPullLoadEnable(true);
		// The loader gets the same list and page size as the request code, so loaded rows land in
		// the list the adapter shows.
		listener = new GoodsCollectionListener(this, goodsList, listView, pageSize);
		listView.setXListViewListener(listener);

		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		// 触发加载
		listView.getFooterView().performClick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "我想要的";
		super.onCreate(savedInstanceState);
		resourceHelper = new ResourceHelper(this);
		setContentView(resourceHelper.getLayoutId("activity_goods_collection"));
		initViews();
	}

}
