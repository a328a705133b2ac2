/*
 * Paged grid of the photo activities the user joined. initList sets up the XListView with this
 * activity as its XListCallback and then clicks the footer once. onRefresh restarts at page 1 and
 * onLoadMore moves to the next page. Both call loadPhotos, which posts the page to "myActivities"
 * and hands the reply to PhotoListCallback. While a refresh runs pull-loading is turned off, and
 * while a load-more runs pull-refresh is turned off.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.adapter.home.PhotoGridAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Picture;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

import com.tornevel.haxuan.widget.XListCallback;
import com.tornevel.haxuan.widget.XListView;

/**
 * 展示用户参与的拍照活动
 * 
 */
public class HomePhotoActivity extends BaseActivity implements XListCallback {

    @ViewInject(R.id.title)
    private HaxuanTextView titleView;

    @ViewInject(R.id.list_view)
    XListView photoListView;
    @ViewInject(R.id.empty_hint)
    private TextView emptyView;
    /**
     * The adapter holds this same list instance, so rows added here appear after
     * notifyDataSetChanged.
     */
    ArrayList<Picture> photos;
    PhotoGridAdapter photoAdapter;
    /**
     * onLoadMore pre-increments it, so starting from 0 the first load-more asks for page 1 and the
     * next for page 2. onRefresh resets it to 1.
     */
    private int pageIndex = 0;

    int itemCount = 0;
    /**
     * True after onRefresh and false after onLoadMore, recording which one started the latest
     * request.
     */
    boolean isRefreshing = true;

    private void initList() {
        initTitle();
        pageIndex = 0;
        photoListView.setPullLoadEnable(true);
        photoListView.setXListViewListener(this);
        photos = new ArrayList<Picture>();
        photoAdapter = new PhotoGridAdapter(this, photos, 1);
        photoListView.setAdapter(photoAdapter);
        UiHelper.applyAppFont(this.emptyView);
        photoListView.setEmptyView(emptyView);
        // Performs a click on the footer view right after setup, so whatever the footer does on
        // tap runs once when the screen opens.
        photoListView.getFooterView().performClick();
    }

    private void initTitle() {
        titleView.setText(getResources().getString(R.string.personal_photo_list));
        UiHelper.applyAppFont(this.titleView);
    }

    /**
     * Clears the rows and notifies the adapter before requesting, so the old photos vanish before
     * page 1 arrives. The refresh time uses kk, an hour from 1 to 24.
     */
    @Override
    public void onRefresh() {
        photoListView.setPullLoadEnable(false);
        pageIndex = 1;
        photos.clear();
        photoAdapter.notifyDataSetChanged();
        isRefreshing = true;
        String now = DateFormat.format("yyyy:MM:dd kk:mm:ss", System.currentTimeMillis()).toString();
        photoListView.setRefreshTime(now);
        loadPhotos(pageIndex);
    }

    @Override
    public void onLoadMore() {
        photoListView.setPullRefreshEnable(false);
        isRefreshing = false;
        loadPhotos(++pageIndex);
    }

    /**
     * The page size is fixed at 12 whatever page is asked for. The uid falls back to "0" when none
     * is stored, and activityType "1" selects the photo activities.
     */
    public void loadPhotos(int page) {
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("uid", Prefs.getStringWithDefault("uid", "0"));
        requestParams.put("", AppPaths.version);
        requestParams.put("ctype", "1");
        requestParams.put("activityType", "1");
        requestParams.put("page", String.valueOf(page));
        requestParams.put("pageNum", String.valueOf(12));
        HttpClient.request(this, AppPaths.baseUrl + "myActivities",
                new PhotoListCallback(this), requestParams);
    }

    /**
     * Logs the back action before the base class handles it.
     */
    @Override
    public void jumpBack(View view) {
        AppLogger.logControl(this, "");
        super.jumpBack(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_photo);
        ViewUtils.inject(this);
        initList();
    }

}
