/*
 * Image banner that first shows one placeholder page sized to the screen width. setData clears
 * dataList and passes the list to hasData, which does nothing here. initPager replaces the
 * placeholder with a ViewPager and its indicator layout, and starts auto-scroll. A daemon Timer
 * drives scrolling through a handler, while the adapter and page-change listener are created
 * lazily and reused.
 */
package com.tornevel.starshop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.util.UiUtils;
import com.tornevel.starshop.model.View3PagerData;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 图片轮播控件，定时自动滚动
 */
public class ViewPagers extends FrameLayout {

    protected Context context = null;
    protected ArrayList<View> pageViews = null;// 用来存放页面View的容器对象

    protected LinearLayout pointsLayout = null;// 用来显示页位置点滚动的容器对象
    protected ViewPager viewPager = null;// 页面容器对象
    /**
     * 页面的宽高比例
     */
    protected double aspectRatio = 3.2;
    /**
     * Recomputed from the screen width in initDefaultView and initPager; for example, width 1080
     * gives height 337 (1080 / 3.2 = 337.5, truncated).
     */
    protected int itemWidth, itemHeight;

    protected BannerPagerAdapter pagerAdapter = null;
    private BannerPageChangeListener pageChangeListener = null;

    private ArrayList<View3PagerData> bannerData = null;
    protected ArrayList<View3PagerData> dataList;
    protected BitmapUtils imageLoader;

    // 指示标点图标数组
    protected ImageView[] pointImages = null;
    private final int startIndex = 0;
    /**
     * 是否暂停自动滚动
     */
    boolean autoScrollPaused = false;

    /**
     * 执行自动滚动的定时器
     */
    private Timer autoScrollTimer = null;

    /**
     * Created on the constructing thread's looper, while the timer task itself runs on the Timer's
     * background thread.
     */
    Handler scrollHandler = new AutoScrollHandler(this);

    ResourceHelper resHelper;

    Activity activity;

    private int defaultPicRes;

    public ViewPagers(Context context) {
        super(context);
        resHelper = new ResourceHelper(context);
        this.context = context;
        // The cast needs an Activity context and throws ClassCastException for any other kind.
        activity = (Activity) context;
        dataList = new ArrayList<View3PagerData>();
        imageLoader = new BitmapUtils(this.context);
        imageLoader.configDefaultBitmapMaxSize(itemWidth, itemHeight);
        imageLoader.configDefaultLoadingImage(resHelper.getDrawable("goods_default_pic_big"));
        imageLoader.configDefaultLoadFailedImage(resHelper.getDrawable("goods_default_pic_big"));
        initDefaultView();
    }

    public ViewPagers(Context context, AttributeSet attrs) {
        super(context, attrs);
        resHelper = new ResourceHelper(context);
        this.context = context;
        activity = (Activity) context;
        dataList = new ArrayList<View3PagerData>();
        imageLoader = new BitmapUtils(this.context);
        imageLoader.configDefaultBitmapMaxSize(itemWidth, itemHeight);
        defaultPicRes = resHelper.getDrawable("goods_default_pic_big");
        imageLoader.configDefaultLoadingImage(defaultPicRes);
        imageLoader.configDefaultLoadFailedImage(defaultPicRes);
        initDefaultView();
    }

    /**
     * 取消自动滚动
     */
    private void cancelAutoScroll() {
        // Nulling the field lets startAutoScroll create a fresh timer, because a cancelled Timer
        // can't take new tasks.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
    }

    /**
     * 初始化引导页视图
     */
    protected void initPager() {

        // Inflated with no parent, then added with an explicit width and height, so the root's own
        // layout size in the XML isn't applied.
        View view = LayoutInflater.from(context).inflate(
                resHelper.getLayout("just_use_for_widget_view3pagers"),
                null);

        // 获取屏幕的宽度，计算图片的高度
        itemWidth = UiUtils.getDisplayMetrics(context).widthPixels;
        itemHeight = (int) (itemWidth / aspectRatio);
        // 清空已有视图
        removeAllViews();
        addView(view, itemWidth, itemHeight);

        // 获取指示点的容器
        pointsLayout = (LinearLayout) view.findViewById(resHelper
                .getId("just_view3pagers_PointsLayout"));
        // 当前View包含一个View Pager
        viewPager = (ViewPager) view.findViewById(resHelper
                .getId("just_view3pagers_ViewPager"));

        // The lazy getters return the same adapter and listener on every call, so a repeated
        // initPager reuses them with the new ViewPager.
        viewPager.setAdapter(this.getGuidePageAdapter());
        viewPager.setOnPageChangeListener(this.getGuidePageChangeListener());

        // Does nothing if a timer is already running.
        this.startAutoScroll();
    }

    /**
     * 处理页面数据，默认不处理
     * 
     * @param ret 获取到的数据
     * @return 默认返回false
     */
    protected boolean hasData(List<?> ret) {
        // Because this base version does no work, setData on this class only clears dataList.
        return false;
    }

    /**
     * 初始化默认窗体
     */
    protected void initDefaultView() {
        // Called from both constructors; it adds one page showing the fixed "ad" drawable at the
        // computed size.
        View view = LayoutInflater.from(context).inflate(
                resHelper.getLayout("just_use_for_widget_view3pagers_subview"),
                null);

        ImageView img = (ImageView) view.findViewById(resHelper
                .getId("just_use_for_widget_view3pagers_Img"));
        img.setImageResource(resHelper.getDrawable("ad"));

        // 获取屏幕的宽度，计算图片的高度
        itemWidth = UiUtils.getDisplayMetrics(context).widthPixels;
        itemHeight = (int) (itemWidth / aspectRatio);
        addView(view, itemWidth, itemHeight);

    }

    /**
     * 设置页面数据
     * 
     * @param data 页面数据，为null时不处理
     */
    public void setData(List<?> data) {
        // Null leaves the current pages untouched; an empty list still clears dataList.
        if (data != null) {
            dataList.clear();
            hasData(data);
        }
    }

    /**
     * 启动自动滚动
     */
    protected void startAutoScroll() {
        if (autoScrollTimer == null) {
            // A daemon timer doesn't keep the process alive; the first tick comes after 1000 ms,
            // then one every 3000 ms.
            autoScrollTimer = new Timer(true);
            autoScrollTimer.schedule(new AutoScrollTask(this), 1000, 3000);
        }
    }

    /**
     * 取消定时器
     */
    @Override
    protected void finalize() {
        // Runs only when the collector finalizes this view, and it's the only caller of
        // cancelAutoScroll here.
        this.cancelAutoScroll();
    }

    // **************************************
    // 指示标相关函数
    // **************************************

    protected BannerPagerAdapter getGuidePageAdapter() {
        // Built on first call and returned unchanged afterwards.
        if (pagerAdapter == null) {
            pagerAdapter = new BannerPagerAdapter(this);
        }
        return pagerAdapter;
    }

    protected BannerPageChangeListener getGuidePageChangeListener() {
        if (pageChangeListener == null) {
            pageChangeListener = new BannerPageChangeListener(this);
        }
        return pageChangeListener;
    }

}
