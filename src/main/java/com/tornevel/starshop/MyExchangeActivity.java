/*
 * Shows the user's exchange records in a list backed by MyExchangeAdapter. onCreate picks the
 * title, preferring a non-empty title extra over the home_shop_my_exchange string. initViews then
 * attaches an adapter over an empty list and posts uid, version and ctype to creditShopMyExchange,
 * with MyExchangeCallback handling the reply. Until entries arrive, emptyView takes the list's
 * place.
 */
package com.tornevel.starshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的兑换
 * */
public class MyExchangeActivity extends NetBaseActivity {

    private String titleExtra;
    private ResourceHelper resourceHelper;

    private LinearLayout emptyView;  // 默认视图

    MyExchangeAdapter exchangeAdapter;
    private ListView listView;

    private void initViews() {
        emptyView = (LinearLayout)findViewById(resourceHelper.getId("emptyView"));
        listView = (ListView)findViewById(resourceHelper.getId("listView"));

        // 占位
        placeholder();

        // Starts with an empty list so the adapter is in place before the request is sent.
        exchangeAdapter = new MyExchangeAdapter(MyExchangeActivity.this,
                                                new ArrayList<>());
        listView.setAdapter(exchangeAdapter);
        listView.setEmptyView(emptyView);
        loadExchanges();
    }

    // 占位
    private void placeholder() {
    }

    private void loadExchanges() {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");

        HttpHelper.postForm(MyExchangeActivity.this, 
                            AppConfig.baseUrl + "creditShopMyExchange", 
                            new MyExchangeCallback(this), params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        resourceHelper = new ResourceHelper(this);
        // For example, a title extra of "My orders" replaces the default title; a missing or empty
        // extra keeps the resource string.
        titleExtra = getIntent().getStringExtra("title");
        title = getResources().getString(resourceHelper
                .getStringId("home_shop_my_exchange"));
        if (!TextUtils.isEmpty(titleExtra)) {
            title = titleExtra;
        }
        super.onCreate(savedInstanceState);
        setContentView(resourceHelper
                .getLayoutId("activity_my_exchange"));

        initViews();
    }
}
