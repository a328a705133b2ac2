/*
 * Shows the details of an exchange card the user owns. onCreate builds the helpers, inflates the
 * layout, binds the views, and then posts the card request using the goodsId and exchangeId intent
 * extras. showDetail fills those views from a MyCardDetailBean. Its code list gets an
 * ExchangeCodeAdapter.
 */
package com.tornevel.starshop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.view.ListViewInScrollView;
import com.tornevel.starshop.model.MyCardDetailBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.HashMap;

/**
 * 我拥有的兑换卡详情
 * */
public class MyCardDetailActivity extends NetBaseActivity {

    private ImageView icon;
    private TextView titleView;
    private TextView lastsView;
    private TextView useIntroView;
    private ListViewInScrollView codeList;
    private ExchangeCodeAdapter codeAdapter;

    private BitmapUtils imageLoader;

    private ResourceHelper resourceHelper;
    private Context context;

    /**
     * Does nothing when the bean or its dataDetail is null. When code is null, no new adapter is
     * set, so the list keeps whatever it showed before.
     */
    void showDetail(MyCardDetailBean detail) {
        if (detail != null && detail.dataDetail != null) {
            imageLoader.display(icon, detail.dataDetail.picSmall);

            titleView.setText(detail.dataDetail.title);
            lastsView.setText(detail.dataDetail.lasts);
            useIntroView.setText(detail.dataDetail.useIntroduction);

            if (detail.dataDetail.code != null) {
                // 设置兑换码信息
                codeAdapter = new ExchangeCodeAdapter(MyCardDetailActivity.this, detail.dataDetail.code);
                codeList.setAdapter(codeAdapter);
            }

        }
    }

    private void initViews() {
        icon = (ImageView)findViewById(resourceHelper.getId("icon"));
        titleView = (TextView)findViewById(resourceHelper.getId("title"));
        lastsView = (TextView)findViewById(resourceHelper.getId("lasta"));
        codeList = (ListViewInScrollView)findViewById(resourceHelper.getId("codeList"));
        useIntroView = (TextView)findViewById(resourceHelper.getId("userIntro"));
    }

    private void loadDetail() {
        String goodsId  = getIntent().getStringExtra("goodsId");
        String exchangeId = getIntent().getStringExtra("exchangeId");

        // Both extras must be non-empty; if either is missing, no request is sent and only an
        // error message is shown.
        if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(exchangeId)) {
            HashMap<String, String> params = new HashMap<String, String>();
            // The uid comes from stored preferences, the version from AppConfig, and ctype is
            // always "1".
            params.put("uid", PrefsHelper.getString("uid"));
            params.put("vsn", AppConfig.versionName);
            params.put("ctype", "1");
            params.put("goodsId", goodsId);
            params.put("exchangeId", exchangeId);

            HttpHelper.postForm(MyCardDetailActivity.this, 
                                AppConfig.baseUrl + "myCardDetail",
                                new MyCardDetailCallback(MyCardDetailActivity.this, this), params);
        } else {
            showMessage("参数错误，请重试!");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // resourceHelper is created first because the title string, the layout and every view id
        // are looked up through it by name.
        resourceHelper = new ResourceHelper(this);
        title = getResources().getString(resourceHelper
                .getStringId("starShopTitleDetail"));
        imageLoader = new BitmapUtils(this);
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(resourceHelper
                .getLayoutId("activity_my_card_detail"));

        // initViews must follow setContentView, since findViewById only searches the inflated
        // layout. loadDetail comes last so the views are bound before any response is handled.
        initViews();
        loadDetail();
    }

}
