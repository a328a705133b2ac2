/*
 * Shows a paged list of shop goods, optionally filtered by the groupId and tag extras, with a
 * header of four banners. initViews connects an XListView to GoodsLoadListener and
 * GoodsListAdapter, which share goodsList, then performs a footer click to start loading. loadPage
 * requests one page from creditShopV2, and GoodsPageCallback receives the reply. addBannerHeader
 * fills the header from groupBanners, which must hold at least four entries before it is called.
 */
package com.tornevel.haxuan.activity.newstarshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PagedLoadListener;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.ui.title.StarShopTitle;
import com.tornevel.base.widget.XListView;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.adapter.newstarshop.GoodsListAdapter;
import com.tornevel.haxuan.http.RequestHelper;
import com.tornevel.haxuan.model.newstarshop.GoodGroup;
import com.tornevel.haxuan.model.newstarshop.Goods;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StarShopActivity extends NetBaseActivity {
	private TextView titleText;
	private ImageButton backButton;
	private ImageButton shareButton;
	private LinearLayout headerView;
	String groupId;

	private boolean showBackBtn = false;

	XListView listView;
	LinearLayout listLayout;

	GoodsListAdapter goodsAdapter;

	private ArrayList<Goods> goodsList = new ArrayList<Goods>();

	/**
	 * Items per page, sent as "pageNum" and also given to the load listener.
	 */
	private int pageSize = 10;

	PagedLoadListener<Goods> loadListener;

	private String tag;

	private String title;

	ArrayList<GoodGroup> groupBanners;
	
	/**
	 * Left empty; the first load is started by the footer click in initViews.
	 */
	@Override
	protected void loadData() {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_starshop);

		showBackBtn = getIntent().getBooleanExtra("showBackBtn", false);
		tag = getIntent().getStringExtra("tag");
		groupId = getIntent().getStringExtra("groupId");
		title = getIntent().getStringExtra("title");
		initViews();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		StarShopTitle starShopTitle = new StarShopTitle();
		starShopTitle.apply(titleText);
		
		shareButton = (ImageButton) findViewById(R.id.share_btn);
		listView = (XListView) findViewById(R.id.list_view);
		setupTitleBar();
		
		listView.setPullLoadEnable(true);
		loadListener =  new GoodsLoadListener(this,goodsList,listView,pageSize);
		listView.setXListViewListener(loadListener);

		goodsAdapter = new GoodsListAdapter(this, goodsList, groupId);
		listView.setAdapter(goodsAdapter);
		
		listView.getFooterView().performClick();
	}

	private void setupTitleBar() {
		if (showBackBtn) {
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new BackClickListener(this));
		} else {
			backButton.setVisibility(View.GONE);
		}
		// The default title is replaced only when a non-empty "title" extra arrives.
		titleText.setText(getResources().getString(R.string.starshop_home));
		if(!TextUtils.isEmpty(title)){
			titleText.setText(title);
		}
		shareButton.setVisibility(View.GONE);
		shareButton.setOnClickListener(new ShareClickListener(this));
	}

	/**
	 * page is sent exactly as given, and groupId and tag are added only when non-empty. For
	 * example, page 2 without filters sends uid, vsn, ctype=1, page=2 and pageNum=10.
	 */
	final void loadPage(final int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("page", page + "");
		params.put("pageNum", pageSize + "");
		if(!TextUtils.isEmpty(groupId)){
			params.put("groupId", groupId);
		}
		if(!TextUtils.isEmpty(tag)){
			params.put("tag", tag);
		}
		RequestHelper.request(this, AppConfig.baseUrl + "creditShopV2",
				new GoodsPageCallback(this, page), params);
	}

	/**
	 * Inflates and adds the header only once; later calls only rebind the banners, so repeated
	 * loads never stack headers.
	 */
	protected void addBannerHeader() {
		if (headerView == null) {
			headerView = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.star_shop_header, null);
			bindBanners();
			listView.addHeaderView(headerView);
		} else {
			bindBanners();
		}
	}

	/**
	 * Reads groupBanners at indexes 0 to 3, so a null list or one with fewer than four entries
	 * throws. A new BitmapUtils is created on every call.
	 */
	private void bindBanners() {
		ImageView banner1 = (ImageView) headerView
				.findViewById(R.id.banner_img1);
		ImageView banner2 = (ImageView) headerView
				.findViewById(R.id.banner_img2);
		ImageView banner3 = (ImageView) headerView
				.findViewById(R.id.banner_img3);
		ImageView banner4 = (ImageView) headerView
				.findViewById(R.id.banner_img4);

		BitmapUtils imageUtil = new BitmapUtils(this);
		imageUtil.configDefaultLoadingImage(R.drawable.default_image);
		imageUtil.display(banner1, groupBanners.get(0).pic);
		imageUtil.display(banner2, groupBanners.get(1).pic);
		imageUtil.display(banner3, groupBanners.get(2).pic);
		imageUtil.display(banner4, groupBanners.get(3).pic);

		banner1.setOnClickListener(new FirstBannerClickListener(this));

		banner2.setOnClickListener(new SecondBannerClickListener(this));

		banner3.setOnClickListener(new ThirdBannerClickListener(this));

		banner4.setOnClickListener(new FourthBannerClickListener(this));
	}

}
