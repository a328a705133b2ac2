/*
 * Builds an ad banner: setData makes one CENTER_CROP picture page and one indicator dot per
 * AdvBean, gives the pages to ViewPagerAdapter and starts a daemon Timer that runs AutoScrollTask
 * every 3 s. AutoScrollHandler, AutoScrollTask, PagerPageListener and the adapter all receive this
 * view and share pageViews, dots, paused and handler. The timer exists only while the view is
 * attached: it is cancelled on detach and made again on attach.
 */
package com.tornevel.haxuan.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.AdvBean;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The feed's banner: one picture per ad, turning by itself every 3 seconds, with a dot per page.
 * A tap opens the ad's target (AdClickListener).
 */
public class View3Pagers extends FrameLayout {

	final Context context;
	final Activity activity;
	ViewPager viewPager;
	List<View> pageViews;
	ImageView[] dots;
	boolean paused;
	final Handler handler = new AutoScrollHandler(this);
	private final BitmapUtils imageLoader;
	private final LinearLayout indicatorLayout;
	private Timer timer;

	public View3Pagers(Context context) {
		super(context);
		this.context = context;
		// The cast throws ClassCastException unless the context is an Activity.
		this.activity = (Activity) context;
		imageLoader = new BitmapUtils(context);
		View content = LayoutInflater.from(context).inflate(R.layout.view_pager_layout, this);
		viewPager = (ViewPager) content.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) content.findViewById(R.id.indicator_layout);
		int width = UiHelper.getDisplayMetrics(context).widthPixels;
		// Height is the screen width divided by 3.2, so a 1080 px wide screen gives a 337 px
		// banner after truncation; AbsListView params are the kind a ListView parent expects.
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (width / 3.2)));
		viewPager.setOnPageChangeListener(new PagerPageListener(this));
	}

	/** Shows the ads, replacing those shown, and starts turning the pages. */
	public void setData(List<AdvBean> ads) {
		pageViews = new ArrayList<View>();
		// The dots array has one slot per ad, and the first dot starts as checked because the
		// pager opens on page 0.
		dots = new ImageView[ads.size()];
		indicatorLayout.removeAllViews();
		for (int i = 0; i < ads.size(); i++) {
			AdvBean ad = ads.get(i);
			ImageView page = new ImageView(context);
			page.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageLoader.display(page, ad.pic);
			page.setOnClickListener(new AdClickListener(this, ad, i, ad.jumpType));
			pageViews.add(page);
			dots[i] = new ImageView(context);
			dots[i].setBackgroundResource(i == 0 ? R.drawable.point_checked : R.drawable.point_unchecked);
			indicatorLayout.addView(dots[i]);
		}
		viewPager.setAdapter(new ViewPagerAdapter(this));
		startTimer();
	}

	private void startTimer() {
		// A timer is made only once and only for more than one page, so a single ad or none stays
		// still, and a repeated setData keeps the running timer instead of adding a second.
		if (timer == null && pageViews != null && pageViews.size() > 1) {
			// true makes the timer thread a daemon, so it does not keep the process alive.
			timer = new Timer(true);
			timer.schedule(new AutoScrollTask(this), 3000, 3000);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startTimer();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (timer != null) {
			// Clearing the field after cancel lets startTimer build a fresh timer when the view is
			// attached again.
			timer.cancel();
			timer = null;
		}
		super.onDetachedFromWindow();
	}
}
