/*
 * Shows the shipping progress of one order. onCreate binds the views by id, sends the order id
 * from the intent and the stored uid to the creditShopExpressInfoV2 endpoint through
 * ExpressInfoCallback, and then attaches an ExpressAdapter. The adapter is given the expressItems
 * list field, so entries for the list view pass through that list.
 */
package com.tornevel.haxuan.activity.newstarshop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.model.ExpressItemBean;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.net.HttpCallback;
import com.tornevel.haxuan.net.RequestHelper;
import com.tornevel.starshop.ExpressAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单物流详情页面
 * 
 */
public class OrderExpressInfoActivity extends NetBaseActivity {

    ListView expressList;
    LinearLayout headerLayout;
    ImageView expressIcon;
    TextView expressCompanyText;
    TextView expressNumberText;
    ExpressAdapter expressAdapter;
    /**
     * Created empty along with the activity, so the adapter gets a non-null list before any
     * response arrives.
     */
    private ArrayList<ExpressItemBean> expressItems = new ArrayList<ExpressItemBean>();

    /**
     * Must run after setContentView, because findViewById searches the content view set there.
     */
    private void bindViews() {
        expressList=(ListView)findViewById(R.id.listview);
        headerLayout=(LinearLayout)findViewById(R.id.LinearLayout_express_info_expresses_header);
        expressIcon=(ImageView)findViewById(R.id.ImageView_mall_order_detail_express_icon);
        expressCompanyText=(TextView)findViewById(R.id.TextView_mall_order_detail_express_company);
        expressNumberText=(TextView)findViewById(R.id.TextView_mall_order_detail_express_number);
    }

    private void loadExpressInfo() {
        // A missing or empty orderId shows an error toast and sends nothing, but unlike the detail
        // page this activity stays open.
        String orderId = getIntent().getStringExtra("orderId");
        if (!TextUtils.isEmpty(orderId)) {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("uid", PrefsHelper.getString("uid"));
            param.put("vsn", AppPaths.version);
            param.put("ctype","1");
            param.put("orderId", orderId);
            RequestHelper.request(
                    (Context) this,
                    AppPaths.baseUrl + "creditShopExpressInfoV2",
                    (HttpCallback) new ExpressInfoCallback(this, this), param);
        } else {
            show("参数错误，请重试！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageTitle="物流详情";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_star_shop_express_info);
        // bindViews has to come before setAdapter, which needs expressList to be non-null.
        bindViews();
        loadExpressInfo();
        expressAdapter = new ExpressAdapter(this, expressItems);
        expressList.setAdapter(expressAdapter);
    }

}
