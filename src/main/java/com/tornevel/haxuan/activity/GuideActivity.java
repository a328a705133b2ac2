/*
 * First-run guide that shows four inflated pages in a ViewPager, in the order guide1, guide3,
 * guide2, guide4. A row of dot indicators marks the current page by disabling its dot. The dots
 * are the existing children of dots_layout, so that layout needs at least one ImageView child per
 * page. initViews must run before initDots, because the dot array is sized from pages. The dot row
 * is hidden on the last page.
 */
package com.tornevel.haxuan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements OnPageChangeListener {
	private ViewPager viewPager; // 按屏滑动控件
	private ViewPagerAdapter pagerAdapter;// Viewpager的adapter
	private List<View> pages; // 滑动的多个界面
	private int currentPage; // 当前显示的界面
	private ImageView[] dots; // 指示圆点图标
	private LinearLayout dotsLayout;

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		dotsLayout = (LinearLayout) findViewById(R.id.dots_layout);

		pages = new ArrayList<View>();
		pages.add(inflater.inflate(R.layout.layout_guide1, null));
		pages.add(inflater.inflate(R.layout.layout_guide3, null));
		pages.add(inflater.inflate(R.layout.layout_guide2, null));
		pages.add(inflater.inflate(R.layout.layout_guide4, null));

		pagerAdapter = new ViewPagerAdapter(pages, this);
		viewPager = (ViewPager) findViewById(R.id.ViewPagerGuide);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	private void setCurrentPage(int page) {
		// Ignores positions out of range and the page already shown. For example, with 4 pages,
		// moving from 2 to 3 disables dot 3, enables dot 2 and hides the row.
		if (page < 0 || page > pages.size() - 1 || currentPage == page)
			return;

		// 改变小圆点的状态
		dots[page].setEnabled(false);
		dots[currentPage].setEnabled(true);
		if(page==pages.size()-1){
			dotsLayout.setVisibility(View.GONE);
		}else{
			dotsLayout.setVisibility(View.VISIBLE);
		}
		currentPage = page;
	}

	private void initDots() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.dots_layout);
		this.dots = new ImageView[pages.size()];

		// 循环取得小点图片
		for (int i = 0; i < pages.size(); i++) {
			// Each child must be an ImageView, or this cast throws.
			dots[i] = (ImageView) layout.getChildAt(i);
			dots[i].setEnabled(true);
		}

		// Starts on page 0 with its dot disabled, matching the pager's first page.
		currentPage = 0;
		dots[currentPage].setEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		initViews();
		initDots();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentPage(position);
	}

}
