/*
 * Shows a paged list of the users registered for one activity. initViews builds one user list and
 * gives it to both the adapter and an ApplyUserLoader. It sets the loader as the XListView
 * listener, then clicks the footer so that the loader asks for the first page. The loader calls
 * back into loadPage, and ApplyUserCallback hands each reply to the loader's onDataLoaded along
 * with the adapter.
 */
package com.tornevel.haxuan.activity.happyJump;

import android.os.Bundle;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.ApplyUserAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.tornevel.haxuan.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyUserListActivity extends NetBaseActivity {

	@ViewInject(R.id.event_detail_prize)
	private HaxuanTextView titleView;
	
	@ViewInject(R.id.listview)
	XListView listView;
	
	ApplyUserAdapter adapter;
	PagedListController<UserInfoBean> loader;
	/**
	 * The page size is sent as pageNum and is also given to the loader, so the request and the
	 * loader agree on how many rows make a full page.
	 */
	private int pageSize = 10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		
		setContentView(R.layout.activity_apply_users);
		ViewUtils.inject(this);
		
		initViews();
	}
	
	private void initViews(){
		titleView.setText(getString(R.string.registrationList));
		
		// The same list object goes to both the adapter and the loader, so the rows the loader
		// holds are the rows the adapter draws.
		ArrayList<UserInfoBean> users = new ArrayList<UserInfoBean>();
		adapter = new ApplyUserAdapter(this, users);
		
		listView.setPullLoadEnable(true);
		loader = new ApplyUserLoader(this, users, listView, pageSize);
		
		listView.setXListViewListener(loader); 
		listView.setAdapter(adapter);
		
		// 触发加载第一页
		listView.getFooterView().performClick();
	}
	
	@OnClick({R.id.event_detail_back})
	public void click(View v){
		switch(v.getId()){
			case R.id.event_detail_back:
				onBackPressed();
				break;
		}
	}
	
	/**
	 * The page number comes from the loader, and activityId comes from the launching intent.
	 * OnLineApplyActivity sets that extra before it opens this screen.
	 */
	final void loadPage(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		params.put("pageNum",String.valueOf(pageSize));
		params.put("activityId",getIntent().getStringExtra("activityId"));
		HttpClient.request(this, AppPaths.baseUrl + "registrationList", new ApplyUserCallback(this), params);
	}
	
	
}
