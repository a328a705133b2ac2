/*
 * Shows the shipping progress of one order. The "orderId" intent extra is posted with the user id
 * and version to creditShopExpressInfo, and the response goes to ExpressInfoCallback. The list
 * view is bound to expressItems through ExpressInfoAdapter. The views are package-private, so the
 * callback, which is given this activity, can reach them.
 */
package com.tornevel.starshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.model.ExpressItemBean;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpressInfoActivity extends NetBaseActivity {
	private ResourceHelper resHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		resHelper = new ResourceHelper(this);
		title = getString(resHelper.getStringId("checkExpressInfo"));
		super.onCreate(savedInstanceState);
		setContentView(resHelper.getLayoutId("activity_expressinfo"));

		findViews();
		loadExpressInfo();

		adapter = new ExpressInfoAdapter(this, expressItems);
		listView.setAdapter(adapter);
	}

	private void loadExpressInfo() {
		String orderId = getIntent().getStringExtra("orderId");
		// A missing or empty orderId sends no request and shows an error message.
		if(!TextUtils.isEmpty(orderId)) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("uid", PrefsHelper.getString("uid"));
			map.put("vsn", AppConfig.versionName);
			map.put("ctype", "1");
			map.put("orderId", orderId);
			
			HttpHelper.postForm(this, AppConfig.baseUrl + "creditShopExpressInfo", new ExpressInfoCallback(this, this), map);
		} else {
			showMessage("参数错误，请重试！");
		}
	}

	private void findViews() {
		listView = (ListView) findViewById(resHelper.getId("listView"));
		emptyView = (LinearLayout) findViewById(resHelper.getId("emptyView"));
		companyIcon = (ImageView) findViewById(resHelper.getId("companyIcon"));
		companyNameView = (TextView) findViewById(resHelper.getId("companyName"));
		orderNumberView = (TextView) findViewById(resHelper.getId("orderNumber"));
	}

	ExpressInfoAdapter adapter;
	LinearLayout emptyView;
	ImageView companyIcon;
	TextView companyNameView;
	ListView listView;
	TextView orderNumberView;
	/**
	 * The same list instance is handed to the adapter, so anything added to it can appear once the
	 * adapter is notified.
	 */
	private ArrayList<ExpressItemBean> expressItems = new ArrayList<ExpressItemBean>();
}
