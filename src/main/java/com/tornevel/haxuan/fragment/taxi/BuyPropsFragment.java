/*
 * Lists shop props in a pull-to-refresh XListView, requesting 12 per page from the propsShop
 * endpoint. Refresh clears the list and asks for page 1, and load-more raises page by one and asks
 * for that page. BuyPropsCallback appends the results, then uses isRefresh and lastPageCount to
 * end the matching gesture and to enable or disable load-more.
 */
package com.tornevel.haxuan.fragment.taxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.adapter.shop.PropsAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Props;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.widget.XListCallback;
import com.tornevel.haxuan.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyPropsFragment extends Fragment implements XListCallback{

	@ViewInject(R.id.props_list) XListView listView;
	@ViewInject(R.id.has_no_props_text) private TextView pointsText;
	ArrayList<Props> propsList;
	PropsAdapter adapter;
	/**
	 * Starts at 0; onRefresh sets it to 1 and each onLoadMore adds one, e.g. 1 then 2.
	 */
	private int page = 0;
	int lastPageCount = 0;
	/**
	 * Tells BuyPropsCallback whether the pending request came from refresh or from load-more.
	 */
	boolean isRefresh = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.props_shop_list, container, false);
		ViewUtils.inject(this, rootView);
		initList();
		return rootView;
	}
	
	private void initList() {
		page = 0;
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		propsList = new ArrayList<Props>();
		// PropsAdapter gets 0 here, while MyPropsFragment passes 1 to the same adapter.
		adapter = new PropsAdapter(getActivity(), propsList, 0);
		listView.setAdapter(adapter);
		UiHelper.applyAppFont(pointsText);
		listView.setEmptyView(pointsText);
		listView.getFooterView().performClick();
	}

	@Override
	public void onRefresh() {
		// Load-more stays off while the refresh is running; BuyPropsCallback turns it back on in
		// onFinish.
		listView.setPullLoadEnable(false);
		page = 1;
		// Clearing the list before the request makes page 1 replace the old items rather than add
		// to them.
		propsList.clear();
		adapter.notifyDataSetChanged();
		isRefresh = true;
		String currentTime = DateFormat.format("yyyy:MM:dd kk:mm:ss", System.currentTimeMillis()).toString();
		listView.setRefreshTime(currentTime);
		loadPage(page);
		
	}

	public void loadPage(int aPage) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("page", String.valueOf(aPage));
		// pageNum 12 must match the 12 that BuyPropsCallback checks to decide whether a full page
		// came back.
		params.put("pageNum", String.valueOf(12));

		HttpClient.request(getActivity(), AppPaths.baseUrl + "propsShop",
				new BuyPropsCallback(this), params);
	}

	@Override
	public void onLoadMore() {
		// Refresh is blocked until this load finishes, so the two requests never overlap.
		listView.setPullRefreshEnable(false);
		isRefresh = false;
		page++;
		loadPage(page);
	}

}
