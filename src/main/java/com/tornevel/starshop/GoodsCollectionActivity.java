/*
 * Lists the goods the user marked as wanted, fetched in pages of 10 from creditShopMyAttention.
 * GoodsCollectionLoader acts as the XListView listener and shares goodsList with the adapter.
 * loadPage builds and sends the request for one page, and GoodsCollectionCallback gets the reply.
 */
package com.tornevel.starshop;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.ListPager;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.model.GoodsCollectionBean;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsCollectionActivity extends NetBaseActivity {
	private ResourceHelper resHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Unlike the sibling activities, resHelper is created after super.onCreate here; only
		// title has to be set before it.
		title = "我想要的";
		super.onCreate(savedInstanceState);
		resHelper = new ResourceHelper(this);
		setContentView(resHelper.getLayoutId("activity_goods_collection"));
		initViews();
	}

	private void initViews() {
		emptyView = (LinearLayout) findViewById(resHelper.getId("emptyView"));
		listView = (XListView) findViewById(resHelper.getId("listview"));
		adapter = new GoodsCollectionAdapter(this, goodsList);

		listView.setPullLoadEnable(true);
		// The loader gets the same goodsList the adapter shows, plus the page size.
		loadListener = new GoodsCollectionLoader(this, goodsList, listView, pageSize);
		listView.setXListViewListener(loadListener);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		// Simulates a tap on the footer once the listener and adapter are attached, so the
		// footer's click action runs as soon as the screen opens.
		listView.getFooterView().performClick();
	}

	final void loadPage(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		// pageNum carries the page size, not a page index; for example page 2 sends page=2 and
		// pageNum=10.
		params.put("pageNum", String.valueOf(pageSize));

		String url = AppConfig.baseUrl + "creditShopMyAttention";
		HttpHelper.postForm(this, url, new GoodsCollectionCallback(this), params);
	}

	XListView listView;
	private LinearLayout emptyView;
	private ArrayList<GoodsCollectionBean> goodsList = new ArrayList<GoodsCollectionBean>();
	GoodsCollectionAdapter adapter;
	ListPager<GoodsCollectionBean> loadListener;
	private int pageSize = 10;
}
