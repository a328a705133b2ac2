/*
 * Lists the user's short texts. onCreate injects the views and calls initViews, which sets the
 * title and requests "myText" once, passing the reply to TextListCallback. texts and textAdapter
 * are package-visible, and textAdapter is not assigned in this class. There is no paging or
 * refresh.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.adapter.home.TextAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Text;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人中心里面的短文列表
 * 
 */
public class HomeTextActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private HaxuanTextView titleView;

    @ViewInject(R.id.list_view)
    ListView textListView;
    @ViewInject(R.id.empty_hint)
    TextView emptyView;
    TextAdapter textAdapter;
    /**
     * Starts as an empty list rather than null, so code reading it before the reply sees zero
     * items.
     */
    ArrayList<Text> texts = new ArrayList<Text>();

    private void initViews() {
        initTitle();
        loadTexts();

    }

    /**
     * One request with no page parameter. The uid falls back to "0" when none is stored.
     */
    private void loadTexts() {
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("uid", Prefs.getStringWithDefault("uid", "0"));
        requestParams.put("", AppPaths.version);
        requestParams.put("ctype", "1");
        HttpClient.request(this, AppPaths.baseUrl + "myText",
                new TextListCallback(this), requestParams);
    }

    private void initTitle() {
        titleView.setText(getResources().getString(R.string.personal_text_list));
        UiHelper.applyAppFont(this.titleView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_text);
        ViewUtils.inject(this);
        pageName = "";
        initViews();
    }
}
