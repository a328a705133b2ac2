/*
 * The user's video list. onCreate injects the views and calls initViews, which sets the title and
 * requests "myVideo" once through loadVideos, passing the reply to VideoListCallback. videos and
 * videoAdapter are package-visible, and videoAdapter is not assigned in this class. jumpBack logs
 * the action before deferring to the base class.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.adapter.VideoAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.VideoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.tornevel.haxuan.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人中心的视频展示列表
 * 
 */
public class HomeVideoActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private HaxuanTextView titleView;

    @ViewInject(R.id.video_list)
    XListView videoListView;

    @ViewInject(R.id.empty_hint)
    TextView emptyView;

    /**
     * Stays null until assigned outside this class, so any use must come after that assignment.
     */
    VideoAdapter videoAdapter = null;

    ArrayList<VideoBean> videos = new ArrayList<VideoBean>();

    private void initViews() {
        initTitle();
        loadVideos();
    }

    /**
     * One request with no page parameter. The uid falls back to "0" when none is stored.
     */
    private void loadVideos() {
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("uid", Prefs.getStringWithDefault("uid", "0"));
        requestParams.put("", AppPaths.version);
        requestParams.put("ctype", "1");
        HttpClient.request(this, AppPaths.baseUrl + "myVideo",
                new VideoListCallback(this), requestParams);
    }

    private void initTitle() {
        titleView.setText(getResources().getString(R.string.personal_video_list));
        UiHelper.applyAppFont(this.titleView);
    }

    /**
     * Logs the back action and then lets the base class perform the navigation.
     */
    @Override
    public void jumpBack(View view) {
        AppLogger.logControl(this, "");
        super.jumpBack(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_video);
        ViewUtils.inject(this);
        initViews();
    }
}
