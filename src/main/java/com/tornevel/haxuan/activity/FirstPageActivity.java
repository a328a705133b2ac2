/*
 * Home page built as one ListView that stacks four headers: a banner pager, a hot-events title, a
 * horizontal events strip, and a video section with a multi-column grid. The event list is the
 * ListView's own adapter, below all the headers. onCreate builds the views, requests advertise and
 * bubble data from the server, and registers a receiver for the TAB_BUBBLE action. A Timer runs
 * RotateTask every 3 seconds. onDestroy cancels the timer and task and unregisters the receiver,
 * pairing the registration made in onCreate.
 */
package com.tornevel.haxuan.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.adapter.EventAdapter;
import com.tornevel.haxuan.adapter.HorizontalEventAdapter;
import com.tornevel.haxuan.adapter.ProgramGridAdapter;
import com.tornevel.base.activity.other.UrlDetailActivity;
import com.tornevel.haxuan.activity.todaygifts.TodayGiftsActivity;
import com.tornevel.haxuan.activity.tool.PunchCardActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.ProgramBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.view.HorizontialListView;
import com.tornevel.haxuan.widget.View3Pagers;
import com.tornevel.starshop.StarShopActivity;
import com.huewu.pla.lib.MultiColumnListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FirstPageActivity extends MainBaseActivity {
	ArrayList<EventBean> horizontalEventList;
	ArrayList<EventBean> eventList;
	ArrayList<ProgramBean> programList;
	HorizontalEventAdapter horizontalAdapter;
	EventAdapter eventAdapter;
	ProgramGridAdapter programAdapter;

	View3Pagers bannerPager;

	Timer timer;
	TimerTask timerTask;
	private ImageView progressView; 

	MultiColumnListView gridList;

	boolean autoScroll = true;
	
	/**
	 * Created with this activity at construction, before onCreate registers it.
	 */
	private TabBubbleReceiver tabBubbleReceiver=new TabBubbleReceiver(this);
	
	private void setProgressVisible(boolean visible) {
		if(visible){
			progressView.setVisibility(View.VISIBLE);
		}else{
			progressView.setVisibility(View.GONE);
		}
	}
	
	
	private void initViews() {
		progressView=(ImageView) findView(R.id.progress_view);
		ListView ls = (ListView) findViewById(R.id.ls_content);

		//头部banner
		bannerPager = new View3Pagers(this);
		// Headers appear in the order they are added, so the banner sits at the top. They are
		// added before setAdapter, which older Android versions require.
		ls.addHeaderView(bannerPager);
		
		//第一个标题部分：热门活动
		View firstHeadView = LayoutInflater.from(FirstPageActivity.this)
				.inflate(R.layout.view_first_page_list_header, null);
		ls.addHeaderView(firstHeadView);
		
		

		//添加横向热门活动
		View headView = LayoutInflater.from(this).inflate(R.layout.horizontal_listview, null);
		ls.addHeaderView(headView);
		
		//第二个标题部分：聚合视频
		View secondHeadView = LayoutInflater.from(FirstPageActivity.this)
				.inflate(R.layout.first_page_secondhead_layout, null);
		ls.addHeaderView(secondHeadView);
		
		ls.setOnScrollListener(new FirstPageScrollListener(this));

		horizontalEventList = new ArrayList<EventBean>();
		horizontalAdapter = new HorizontalEventAdapter(this,
				horizontalEventList);
		HorizontialListView horizontialListView = (HorizontialListView) headView
				.findViewById(R.id.lv_horizontial);
		horizontialListView.setAdapter(horizontalAdapter);

		
		//热门活动列表
		eventList = new ArrayList<EventBean>();
		eventAdapter = new EventAdapter(this, eventList);
		ls.setAdapter(eventAdapter);

		//聚合视频列表
		
		programList = new ArrayList<ProgramBean>();
		programAdapter = new ProgramGridAdapter(this, programList);
		// The program grid lives inside the second header, so it scrolls with the outer list
		// rather than on its own.
		gridList = (MultiColumnListView) secondHeadView
				.findViewById(R.id.ls_grid);
		gridList.setAdapter(programAdapter);

		timer = new Timer();
		timerTask = new RotateTask(this);
		// First run after 3000 ms, then every 3000 ms, on the Timer's own background thread.
		timer.schedule(timerTask, 3000, 3000);
	}

	

	/**
	 * Moves the item at index 1 to the end and keeps index 0 fixed. For example, [A,B,C,D] becomes
	 * [A,C,D,B]. Lists of three or fewer items are left unchanged. It changes adapter data, so it
	 * must run on the UI thread.
	 */
	final void rotatePrograms() {
		if (programList.size() > 3) {
			ProgramBean tmp = programList.remove(1);
			programList.add(tmp);
			programAdapter.notifyDataSetChanged();
		}
	}

	void loadAdvertise() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends uid "0" when no uid is stored.
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		HttpClient.request(this, AppPaths.baseUrl
				+ "getAdvertiseInfo", new AdvertiseCallback(
				this, this), params);
	}

	private void loadBubble() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		HttpClient.request(this, AppPaths.baseUrl
				+ "bubleInfo", new BubbleCallback(this,
				this), params);
	}

	

	public void jumpGift(View view) {
		// Opens the gifts page only when logged in, but the click is logged either way.
		if (isLogined())
			openActivity(TodayGiftsActivity.class);
		AppLogger.logEvent(this, "FirstPage", "hxp13-sy-jrlb", "first_page_middle_btn", "click", "jumpGift");
	}

	public void jumpHappyInfo(View view) {
		AppLogger.logEvent(this, "FirstPage", "hxp13-sy-hxkb", "first_page_middle_btn", "click", "jumpHappyInfo");
		String host = Prefs.getString("html5UrlPrex");
		// An unset or empty prefix shows a notice instead of opening the page.
		if (TextUtils.isEmpty(host)) {
			show("没有新的资讯");
		} else {
			// The URL is the stored prefix followed directly by "goToHappyInformation".
			String url = String.format(host + "%s", "goToHappyInformation");
			Intent intent = new Intent(this, UrlDetailActivity.class);
			intent.putExtra("title", "哈炫快报");
			intent.putExtra("url", url);
			startActivity(intent);
		}
	}

	public void jumpPunchCard(View view) {
		openActivity(PunchCardActivity.class);
		AppLogger.logEvent(this, "FirstPage", "hxp13-sy-mrdk", "first_page_middle_btn", "click", "jumpPunchCard");
	}

	public void jumpStarShop(View view) {
		Intent intent = new Intent(this, StarShopActivity.class);
		intent.putExtra("showBackBtn", true);
		this.startActivity(intent);
		AppLogger.logEvent(this, "FirstPage", "hxp13-sy-lpdh", "first_page_middle_btn", "click", "jumpStarShop");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_page);
		initViews();
		loadAdvertise();
		loadBubble();
		IntentFilter filter=new IntentFilter();
		filter.addAction("com.tornevel.haxuan.action.TAB_BUBBLE");
		// Must stay paired with the unregisterReceiver call in onDestroy.
		registerReceiver(tabBubbleReceiver, filter);
	}
	
	

	@Override
	protected void onDestroy() {
		// Stopping both timer and task here stops program rotation once the activity is destroyed.
		if (timer != null)
			timer.cancel();
		if (timerTask != null)
			timerTask.cancel();
		unregisterReceiver(tabBubbleReceiver);
		super.onDestroy();
	}

}
