/*
 * A FrameLayout that inflates a pager layout showing a default image, sized to the screen width at
 * a fixed 16:5 aspect ratio. It also sets up a BitmapUtils loader whose loading and failure
 * placeholders come from the android:src attribute. The adapter and page-change listener are
 * created lazily and bound to this view. It holds a PagerAutoScrollHandler and an optional Timer,
 * and the timer is cancelled when the object is finalized.
 */
package com.tornevel.base.view;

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

import com.tornevel.base.R;
import com.tornevel.base.util.UiUtils;
import com.tornevel.starshop.model.View3PagerData;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.Timer;

public class ViewPagers extends FrameLayout {
	protected ArrayList<View> views = null;
	protected LinearLayout indicatorLayout = null;
	protected ViewPager viewPager = null;
	
	/**
	 * Width over height: a 1080-pixel screen gives an item height of 1080 / 3.2 = 337 after
	 * truncation.
	 */
	protected double aspectRatio = 16/5d;
	protected int itemHeight;
	protected int screenWidth;
	protected ViewPagerAdapter guidePageAdapter = null;
	private PagerPageChangeListener guidePageChangeListener = null;
	private ArrayList<View3PagerData> pageData = null;
	protected Context context = null;
	protected ImageView[] indicators = null;
	boolean autoScroll = false;
	protected ArrayList<View3PagerData> pageList;
	private final int initialPage = 0;
	Activity activity;
	private Handler handler = new PagerAutoScrollHandler(this);
	private Timer timer = null;
	protected BitmapUtils bitmapUtils;
	private int srcResId;

	public ViewPagers(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		// The context must be an Activity, or this cast throws.
		activity = (Activity) context;
		pageList = new ArrayList<View3PagerData>();
		bitmapUtils = new BitmapUtils(this.context);
		bitmapUtils.configDefaultBitmapMaxSize(screenWidth, itemHeight); // 设置加载的图片的大小
        TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.View);
        // Reads android:src by namespace directly; a missing attribute gives 0.
        srcResId = attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android", "src", 0);
        a.recycle();
        bitmapUtils.configDefaultLoadingImage(srcResId); //设置加载的图片的默认图
		bitmapUtils.configDefaultLoadFailedImage(srcResId);
		
		initView();
	}
	
	/**
	 * Cancels and clears the timer, and does nothing when no timer exists.
	 */
	private void stopTimer() {
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	protected void initView(){
		View viewPagers = LayoutInflater.from(context).inflate(R.layout.viewpagers, null);
		ImageView img = (ImageView) viewPagers.findViewById(R.id.view_pager_default);
		img.setImageResource(R.drawable.default_advert);
		screenWidth = UiUtils.getDisplayMetrics(context).widthPixels;
		// addView uses these two values as the fixed pixel width and height of the inflated
		// layout.
		itemHeight = (int) (screenWidth / aspectRatio);
		addView(viewPagers, screenWidth, itemHeight);
	}

	@Override
	protected void finalize() {
		stopTimer();
	}

	/**
	 * Creates the adapter on the first call and returns the same instance afterwards. The listener
	 * getter below works the same way.
	 */
	protected ViewPagerAdapter getGuidePageAdapter() {
		if(guidePageAdapter == null)
			guidePageAdapter = new ViewPagerAdapter(this);
		return guidePageAdapter;
	}
	
	protected PagerPageChangeListener getGuidePageChangeListener() {
		if(guidePageChangeListener == null)
			guidePageChangeListener = new PagerPageChangeListener(this);
		return guidePageChangeListener;
	}
	
  	
}
