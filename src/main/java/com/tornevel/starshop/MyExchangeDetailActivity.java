/*
 * Shows one exchange record: time, item, credit price, delivery, receiver, shipping status and any
 * cash part. initViews looks up the views and then either renders an Exchange passed as a
 * serializable extra or, when none is passed, requests the record by orderId from
 * creditShopMyExchangeOneRec through MyExchangeDetailCallback. All rendering goes through
 * showExchange, so it relies on initViews having found every view first.
 */
package com.tornevel.starshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.starshop.model.Exchange;

import java.util.HashMap;

/**
 * 我的兑换详情
 * */
public class MyExchangeDetailActivity extends NetBaseActivity {

    private TextView exchangeTimeView;
    private TextView nameView;
    private TextView needStarNumView;
    private TextView deliveryView;
    private TextView userView;
    private TextView phoneView;
    private TextView addressView;
    /**
     * Holds the cash amount, tip and icon; the whole frame is hidden when no cash is due.
     */
    private RelativeLayout cashFrame;
    private TextView needCashNumView;
    private TextView payTipView;
    private ImageView infoPic; // 提示图标
    // 物流信息
    private TextView goodStatusView;
    private ImageView moreInfoArrow;
    private RelativeLayout expressInfoFrame;

    private ResourceHelper resourceHelper;

    // 显示兑换信息
    void showExchange(Exchange exchange) {
        // 依次显示信息
        exchangeTimeView.setText(getResources().getString(
                resourceHelper.getStringId("home_shop_exchange_time"))
                + exchange.exchangeTime);
        nameView.setText(exchange.title);
        needStarNumView.setText(exchange.priceCredit);
        deliveryView.setText(exchange.deliveryWay);

        // 领取信息
        userView.setText(exchange.receiveUsername);
        phoneView.setText(exchange.receiveUserPhone);
        // The postcode is added after a space only when non-empty; for example, address "A Road"
        // with post "100000" shows "A Road 100000", and an empty post shows just "A Road".
        String address = exchange.receiveUserAddress;
        if (!TextUtils.isEmpty(exchange.receiveUserPost)) {
            address = address + " " + exchange.receiveUserPost;
        }
        addressView.setText(address);

        // 物流信息
        goodStatusView.setText(exchange.goodsStatusDesc);
        // Status "1" turns the label blue, shows the arrow and makes the row open
        // ExpressInfoClickListener; any other status replaces goodsStatusDesc with "无" in gray and
        // sets no click listener.
        if (exchange.goodsStatus.equals("1")) {
            moreInfoArrow.setVisibility(View.VISIBLE);
            goodStatusView.setTextColor(getResources().getColor(
                    resourceHelper.getColorId("blue")));
            expressInfoFrame
                    .setOnClickListener(new ExpressInfoClickListener(
                            MyExchangeDetailActivity.this, exchange));
        } else {
            goodStatusView.setText("无");
            moreInfoArrow.setVisibility(View.GONE);
            goodStatusView.setTextColor(getResources().getColor(
                    resourceHelper.getColorId("gray")));
        }

        // 现金
        if (!TextUtils.isEmpty(exchange.pay) && !exchange.pay.equals("0")) {
            // Reached only when pay is non-empty and not "0"; for example, pay "5" shows 5
            // followed by the yuan suffix string, and any other pay hides cashFrame below.
            needCashNumView.setText(exchange.pay
                    + getString(resourceHelper.getStringId("home_shop_cash_yuan")));
            // 现金的tip显示开关
            if (exchange.payTipShowFlag == 1) {
                payTipView.setVisibility(View.VISIBLE);
                payTipView.setText(exchange.payTip);
            } else {
                // With the flag off, both the tip text and its icon are hidden; with flag 1,
                // infoPic keeps its layout visibility.
                payTipView.setVisibility(View.GONE);
                infoPic.setVisibility(View.GONE);
            }
        } else {
            cashFrame.setVisibility(View.GONE);
        }

    }

    private void initViews() {
        exchangeTimeView = (TextView) findViewById(resourceHelper.getId("exchangeTime"));
        nameView = (TextView) findViewById(resourceHelper.getId("name"));
        needStarNumView = (TextView) findViewById(resourceHelper.getId("needStarNum"));
        deliveryView = (TextView) findViewById(resourceHelper.getId("delivery"));
        userView = (TextView) findViewById(resourceHelper.getId("user"));
        phoneView = (TextView) findViewById(resourceHelper.getId("phone"));
        addressView = (TextView) findViewById(resourceHelper.getId("address"));
        cashFrame = (RelativeLayout) findViewById(resourceHelper.getId("cashFrame"));
        needCashNumView = (TextView) findViewById(resourceHelper.getId("needCashNum"));
        payTipView = (TextView) findViewById(resourceHelper.getId("payTip"));
        infoPic = (ImageView)findViewById(resourceHelper.getId("infoPic"));

        // 物流信息
        goodStatusView = (TextView) findViewById(resourceHelper.getId("goodStatus"));
        moreInfoArrow = (ImageView) findViewById(resourceHelper.getId("moreInfoArrow"));
        expressInfoFrame = (RelativeLayout) findViewById(resourceHelper.getId("expressInfoFrame"));


        // A passed Exchange is shown at once and no request is made.
        Exchange exchange = (Exchange) getIntent().getSerializableExtra("exchange");
        if(exchange != null) {
            showExchange(exchange);
        } else {
            loadExchange();
        }
    }

    private void loadExchange() {
        String orderId = getIntent().getStringExtra("orderId");
        // Without an orderId nothing is requested and only an error message appears.
        if (!TextUtils.isEmpty(orderId)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("uid", PrefsHelper.getString("uid"));
            params.put("vsn", AppConfig.versionName);
            params.put("ctype", "1");
            // The order id is sent under the rowId parameter name.
            params.put("rowId", orderId);
            HttpHelper.postForm(MyExchangeDetailActivity.this, 
                    AppConfig.baseUrl + "creditShopMyExchangeOneRec",
                    new MyExchangeDetailCallback(MyExchangeDetailActivity.this, this), params);
        } else {
            showMessage("参数错误，请重试!");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        resourceHelper = new ResourceHelper(this);
        title = getResources().getString(resourceHelper
                .getStringId("home_shop_exchange_detail"));
        super.onCreate(savedInstanceState);
        setContentView(resourceHelper
                .getLayoutId("activity_my_exchange_detail"));

        initViews();
    }

}
