/*
 * Shows the user's shop orders in a paged, pull-to-load list. onCreateView reads the "type"
 * argument and inflates and injects the layout only once. onResume then calls initList, which
 * gives one fresh orders list to both the load listener and the adapter, and clicks the footer to
 * start loading. requestPage sends the user id, version, page, page size and type to the
 * creditShopMyOrder endpoint, with an OrderListCallback tied to this fragment and its activity.
 */
package com.tornevel.haxuan.fragment.event.newstarshop;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.http.RequestHelper;
import com.tornevel.haxuan.adapter.newstarshop.MyOrdersAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListListener;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.newstarshop.MyOrdersItemBean;
import com.tornevel.haxuan.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderListFragement extends Fragment {

	@ViewInject(R.id.order_list)
	public XListView listView;

	@ViewInject(R.id.list_empty)
	public LinearLayout emptyView;

	private View rootView;

	ArrayList<MyOrdersItemBean> orders = new ArrayList<MyOrdersItemBean>();

	MyOrdersAdapter adapter;

	PagedListListener<MyOrdersItemBean> listener;

	private int pageSize = 10;
	
	/**
	 * Sent as the "type" request parameter and passed to the adapter; onCreateView replaces it
	 * from the arguments and falls back to "1" when that value is empty.
	 */
	private String type = "1";
	private void initList() {
		// Each call starts from an empty list, so earlier items are dropped. The listener and the
		// adapter both receive this one instance, so they work on the same items.
		orders = new ArrayList<MyOrdersItemBean>();
		listView.setPullLoadEnable(true);
		listener = new OrderListLoadListener(MyOrderListFragement.this,orders, listView, pageSize);
		listView.setXListViewListener(listener);
		adapter = new MyOrdersAdapter(getActivity(), orders,type);
		listView.setAdapter(adapter);
		// 触发加载第一页
		listView.getFooterView().performClick();
	}

	final void requestPage(int page) {
		Activity ctx = getActivity();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));
		params.put("type", type);
		RequestHelper.request(ctx,
				AppPaths.baseUrl
						+ "creditShopMyOrder",
				new OrderListCallback(MyOrderListFragement.this, ctx),params);
	}
	 
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Requires the fragment to have an arguments Bundle; without one, getArguments() returns
		// null and this line throws.
		type = getArguments().getString("type");
		if(TextUtils.isEmpty(type)) {
			type = "1";
		}
		if(rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_cus_listview_old,container,false);
			ViewUtils.inject(this, rootView);
		}
		
		listView.setEmptyView(emptyView);
		// The cached rootView may still be attached to a previous container. Detaching it avoids
		// the exception Android throws when a view that already has a parent is added again.
		ViewGroup vg = (ViewGroup)rootView.getParent();
		if(vg != null) {
			vg.removeView(rootView);
		}
		return rootView;
	}
	@Override
	public void onResume() {
		initList();
		super.onResume();
	}
}
