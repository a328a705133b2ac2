/*
 * Shows the user's orders as four swipeable pages under four tab labels. onCreate inflates the
 * layout, injects the views and attaches a MyOrderPageAdapter to the ViewPager, starting on page
 * 0. A tap on any tab goes to labelSelected, which first repaints the tab backgrounds through
 * highlightTab and then moves the pager to the page for that tab. Page swipes are reported to a
 * PageChangeListener that is given this activity.
 */
package com.tornevel.haxuan.activity.home;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.newstarshop.MyOrderPageAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 超级星店 我的订单
 * 
 */
public class MyOrderListMainActivity extends NetBaseActivity {
	private FragmentManager fragmentManager;
	@ViewInject(R.id.shop_order_allOrder)
	TextView tabAll;
	@ViewInject(R.id.shop_order_waitFor_pay)
	TextView tabPending;
	@ViewInject(R.id.shop_order_waitFor_deliver)
	TextView tabDelivered;
	@ViewInject(R.id.shop_order_waitFor_complete)
	TextView tabCompleted;

	private MyOrderPageAdapter pageAdapter;
	@ViewInject(R.id.shop_order_viewpager)
	private ViewPager viewPager;

	/**
	 * Resets all four tabs to the normal background, then gives only the tapped tab the selected
	 * one, so at most one tab is highlighted after the call; a view whose id matches none of the
	 * four leaves every tab normal. It is package-visible, so other classes in this package can
	 * call it.
	 */
	final void highlightTab(View view) {
		tabAll.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.shop_order_label_normal));
		tabPending.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.shop_order_label_normal));
		tabDelivered.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.shop_order_label_normal));
		tabCompleted.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.shop_order_label_normal));

		switch (view.getId()) {
		case R.id.shop_order_allOrder:// 全部订单
			tabAll.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.shop_order_label_selected));
			break;
		case R.id.shop_order_waitFor_pay:// 待付款
			tabPending.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.shop_order_label_selected));
			break;
		case R.id.shop_order_waitFor_deliver:// 待收货
			tabDelivered.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.shop_order_label_selected));
			break;
		case R.id.shop_order_waitFor_complete:// 确认完成
			tabCompleted.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.shop_order_label_selected));
			break;
		}
	}

	@OnClick({ R.id.shop_order_allOrder, R.id.shop_order_waitFor_pay,
			R.id.shop_order_waitFor_deliver, R.id.shop_order_waitFor_complete })
	public void labelSelected(View view) {
		highlightTab(view);
		// Tabs map to pages 0 to 3 in the order all, pending payment, awaiting receipt, completed,
		// and this order must match the page order of MyOrderPageAdapter; the true flag animates
		// the scroll.
		switch (view.getId()) {
		case R.id.shop_order_allOrder:// 全部订单
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.shop_order_waitFor_pay:// 待付款
			viewPager.setCurrentItem(1, true);
			break;
		case R.id.shop_order_waitFor_deliver:// 待收货
			viewPager.setCurrentItem(2, true);
			break;
		case R.id.shop_order_waitFor_complete:// 确认完成
			viewPager.setCurrentItem(3, true);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "我的订单";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_order_activity_list);
		// Must come after setContentView, because xUtils finds the annotated views in the inflated
		// layout; until then the tab and pager fields are null.
		ViewUtils.inject(this);
		fragmentManager = getFragmentManager();
		pageAdapter = new MyOrderPageAdapter(fragmentManager);
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		viewPager.setCurrentItem(0);
	}
}
