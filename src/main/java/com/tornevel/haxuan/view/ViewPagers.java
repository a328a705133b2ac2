/*
 * A FrameLayout that shows network pictures in a ViewPager carousel with dot indicators, and keeps
 * a placeholder image until content arrives. setData hands the list to loadPics, which does
 * nothing here and is overridden by subclasses. Those subclasses call initView to swap the
 * placeholder for the pager layout, fill views and dots, and notify the adapter. The adapter and
 * page listener are created lazily once and shared with this view. A daemon Timer drives
 * auto-paging: initView and window attach start it, and detach and finalize stop it.
 */
package com.tornevel.haxuan.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.g.DialogUtils;
import com.tornevel.haxuan.widget.RollingPicItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 自带网络图片轮播
 */
public class ViewPagers extends FrameLayout {
	protected Context context = null;
	protected ArrayList<View> views = null;
	protected LinearLayout indicatorLayout = null;
	protected ViewPager viewPager = null;
	protected com.lidroid.xutils.BitmapUtils bitmapUtils;
	/**
	 * Width divided by height; with a 1080 px screen, height = (int)(1080 / 3.2) = 337.
	 */
	protected double aspectRatio = 3.2;// 宽高比
	protected int width;
	protected int height;
	protected GuidePageAdapter pageAdapter = null;
	private GuidePageChangeListener pageChangeListener = null;
	
	protected ArrayList<RollingPicItem> data;
	private ArrayList<RollingPicItem> items = null;
	protected ImageView[] dots = null;
	boolean paused = false;// 翻页暂停标志

	private Timer timer = null;// 自动翻页
	private final int startPage = 0;// 起始页
	Handler handler = new PageHandler(this);
	private int defaultImageRes ;//默认占位图
	Activity activity;

	public ViewPagers(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The context must be an Activity, or this cast throws ClassCastException.
		this.activity = (Activity)context;
		data = new ArrayList<RollingPicItem>();
		bitmapUtils = new com.lidroid.xutils.BitmapUtils(this.context);
		bitmapUtils.configDefaultBitmapMaxSize(width, height);
		// 首先获得属性集合
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.View);
		// 获取id值
        defaultImageRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        a.recycle();
        bitmapUtils.configDefaultLoadingImage(defaultImageRes);
		bitmapUtils.configDefaultLoadFailedImage(defaultImageRes);
		// A placeholder is added at once so the view has its final size before any data arrives;
		// initView's removeAllViews later removes it.
		showPlaceholder();
	}

	public ViewPagers(Context context) {
		super(context);
		this.context = context;
		this.activity = (Activity)context;
		data = new ArrayList<RollingPicItem>();
		bitmapUtils = new com.lidroid.xutils.BitmapUtils(this.context);
		bitmapUtils.configDefaultBitmapMaxSize(width, height);
		bitmapUtils.configDefaultLoadingImage(2130837677);
		bitmapUtils.configDefaultLoadFailedImage(2130837677);
		showPlaceholder();
	}

	
	
	/**
	 * 初始化的时候是轮播图片的容器
	 */
	protected void initView() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.view_pager_layout, null);
		width = DialogUtils.getDisplayMetrics(context).widthPixels;
		// Same formula as showPlaceholder, so swapping the placeholder for the pager keeps the
		// height unchanged.
		height = (int) (width / aspectRatio);
		this.removeAllViews();
		this.addView(contentView, width, height);
		indicatorLayout = (LinearLayout) contentView.findViewById(R.id.indicator_layout);
		viewPager = (ViewPager) contentView.findViewById(R.id.viewPager);
		viewPager.setAdapter(getGuidePageAdapter());
		viewPager.setOnPageChangeListener(getGuidePageChangeListener());
		// 轮播图播放
		startTimer();
	}

	/**
	 * 重写该方法
	 */
	protected boolean loadPics(List<?> list){
		// The base version loads nothing and reports failure; subclasses build views, dots and the
		// pager.
		return false;
	}

	/**
	 * 未加载图片时的占位图
	 */
	protected void showPlaceholder(){
		View phView = LayoutInflater.from(context).inflate(R.layout.view_pager_placeholder, null);
		ImageView ph = (ImageView) phView.findViewById(R.id.pic);
		ph.setImageResource(R.drawable.default_4f);
		width = DialogUtils.getDisplayMetrics(context).widthPixels;
		height = (int) (width / aspectRatio);
		this.addView(phView, width, height);
	}
	
	public void setData(List<?> list){
		//先判断有没有效
		if(list!=null){
			//存data数据
			data.clear();
			loadPics(list);
		}
	}

	/** 自动翻页任务 **/
	protected void startTimer() {
		if (timer == null) {
			// A daemon timer; the first tick comes after 1 s, then one every 3 s.
			timer = new Timer(true);
			timer.schedule(new AutoScrollTask(this), 1000, 3000);
		}
	}

	/** 关闭轮播图定时器 **/
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			// Cleared because a cancelled Timer cannot be rescheduled, so the next startTimer
			// makes a fresh one.
			timer = null;
		}
	}

	@Override
	protected void finalize() {
		stopTimer(); // 停止自动翻页
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The timer restarts only once initView has built the pager; before that there is nothing
		// to page.
		if (viewPager != null) {
			startTimer();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopTimer();
		super.onDetachedFromWindow();
	}

	protected GuidePageAdapter getGuidePageAdapter() {
		// Created once, so repeated initView calls from reloads reuse the same adapter and
		// listener.
		if (null == pageAdapter) {
			pageAdapter = new GuidePageAdapter(this);
		}
		return pageAdapter;
	}
	
	protected GuidePageChangeListener getGuidePageChangeListener() {
		if (null == pageChangeListener) {
			pageChangeListener = new GuidePageChangeListener(this);
		}
		return pageChangeListener;
	}
}
