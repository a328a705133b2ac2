/*
 * Lists the user's exchange records. initView attaches an empty adapter and the empty view, then
 * requests creditShopMyExchange once. MyExchangeCallback appends the returned records to the
 * adapter's items and refreshes the list. There is no paging or pull-to-refresh, so the list loads
 * only when the activity is created.
 */
package com.tornevel.haxuan.activity.shop;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.MyExchangeAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Exchange;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**我的兑奖记录*/
public class MyExchangeActivity extends NetBaseActivity {

	@ViewInject(R.id.activity_title_btnLeft)
	private ImageButton backButton;
	@ViewInject(R.id.activity_title_text)
	private TextView titleView;
	@ViewInject(R.id.exchange_list)
	private ListView listView;
	@ViewInject(R.id.empty_view_layout)
	private LinearLayout emptyView;

	/**
	 * Package-private so MyExchangeCallback can add to its items; it starts empty, so the empty
	 * view shows until a reply with records arrives.
	 */
	MyExchangeAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_exchangelist);
		ViewUtils.inject(this);
		initView();
	}
	
	private void initView(){
		initTitleBar();
		adapter = new MyExchangeAdapter(this, new ArrayList<Exchange>());
		listView.setAdapter(adapter);
		// The ListView shows emptyView in its place whenever the adapter has no items, including
		// while the request is still pending.
		listView.setEmptyView(emptyView);
		loadExchanges();
	}
	
	private void initTitleBar(){
		createDialog().hide();
		backButton.setOnClickListener(new MyExchangeBackListener(this));
		titleView.setText(getResources().getString(R.string.my_exchange));
		UiHelper.applyAppFont(titleView);
	}

	/**
	 * Sends only uid and ctype "1", with no page parameter, so the whole list from one reply is
	 * what the screen shows.
	 */
	private void loadExchanges(){
		HashMap<String, String>params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		HttpClient.request(this, AppPaths.baseUrl + "creditShopMyExchange", new MyExchangeCallback(this), params);
	}
	
}
