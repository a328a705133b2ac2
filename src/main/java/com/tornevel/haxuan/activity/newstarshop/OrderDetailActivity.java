/*
 * Shows the details of one shop order. onCreate reads the order id from the intent and, when it is
 * present, loadOrderDetail posts it with the stored uid to the creditShopMyOrderDetail endpoint
 * through an OrderDetailCallback. bindOrderDetail fills the price, receiver, address, id and time
 * views from the first entry of detail, and uses statusCode to choose the payment rows and the
 * countdown. click waits for detail before it opens the payment or logistics page. The countdown
 * handler and task are shared fields, and onBackPressed removes the pending task.
 */
package com.tornevel.haxuan.activity.newstarshop;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.newstarshop.OrderGoodsAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.model.newstarshop.OrderDetailMainBean;
import com.tornevel.haxuan.net.HttpCallback;
import com.tornevel.haxuan.net.RequestHelper;
import com.tornevel.haxuan.util.DateUtils;
import com.tornevel.haxuan.util.DialogUtils;
import com.tornevel.haxuan.util.RandomUtils;
import com.tornevel.haxuan.view.ListViewInScrollView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;

/**
 * 星商店订单详情
 * 
 */
public class OrderDetailActivity extends NetBaseActivity {
    @ViewInject(R.id.RelativeLayout_mall_order_countdown)
    private RelativeLayout countdownHeader;
    @ViewInject(R.id.TextView_mall_order_detail_address_receiver_info)
    private TextView receiverInfoView;
    @ViewInject(R.id.TextView_mall_order_detail_address_receiver)
    private TextView addressText;
    @ViewInject(R.id.TextView_mall_order_detail_goods_price)
    private TextView goodsPriceText;
    @ViewInject(R.id.TextView_mall_order_detail_expresses_price)
    private TextView expressPriceText;
    @ViewInject(R.id.TextView_mall_order_detail_total_price)
    private TextView totalCreditText;
    @ViewInject(R.id.RelativeLayout_mall_order_detail_logistics_info)
    private RelativeLayout expressLayout;
    @ViewInject(R.id.TextView_mall_order_detail_order_id)
    private TextView orderIdText;
    @ViewInject(R.id.TextView_mall_order_detail_order_create_time)
    private TextView createTimeText;
    @ViewInject(R.id.TextView_mall_order_detail_pay_way)
    private TextView payTypeText;
    @ViewInject(R.id.TextView_mall_order_detail_pay_time)
    private TextView payTimeText;
    @ViewInject(R.id.TextView_mall_order_detail_pay_button)
    TextView payButton;
    @ViewInject(R.id.TextView_mall_order_detail_cancel_button)
    TextView cancelButton;
    @ViewInject(R.id.TextView_mall_order_detail_discount_price)
    private TextView discountText;
    @ViewInject(R.id.listview)
    ListViewInScrollView goodsList;
    @ViewInject(R.id.LinearLayout_countdown_container)
    LinearLayout countdownContainer;
    @ViewInject(R.id.TextView_mall_order_detail_countdown)
    TextView countdownText;
    /**
     * Order id taken from the intent; when it is empty, onCreate finishes the page and sends no
     * request.
     */
    String orderId;
    /**
     * Response model; it stays null until it is assigned, and click checks this before reading it.
     */
    OrderDetailMainBean detail;
    OrderGoodsAdapter goodsAdapter;
    private com.lidroid.xutils.BitmapUtils viewLoader;
    /**
     * Remaining pay time, parsed from the server string only in the status 2 branch of
     * bindOrderDetail; it stays 0 otherwise.
     */
    long leftTime = 0;
    /**
     * The handler and task are created once for each activity and kept, so removeCallbacks in
     * onBackPressed cancels the same task instance that bindOrderDetail posts.
     */
    Handler countdownHandler = new CountdownHandler(this);
    Runnable countdownTask = new CountdownTask(this);
    private boolean fromCart;
    String fromSource;

    /**
     * Sends the uid from preferences, the app version, a fixed ctype of 1 and orderId; the result
     * goes to OrderDetailCallback, which gets this activity for both of its arguments.
     */
    private void loadOrderDetail() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppPaths.version);
        params.put("ctype", "1");
        params.put("orderId", orderId);
        RequestHelper.request((Context) this, AppPaths.baseUrl + "creditShopMyOrderDetail",
                (HttpCallback) new OrderDetailCallback(this, this), params);
    }

    /**
     * Reads only datas.get(0), so detail must be non-null and hold at least one entry; createTime,
     * and payTime for status 1 and 3, must be numeric strings, or Long.parseLong throws
     * NumberFormatException.
     */
    final void bindOrderDetail() {
        goodsPriceText.setText("￥" + detail.datas.get(0).goodsPrice);
        expressPriceText.setText("￥" + detail.datas.get(0).expressPrice);
        // The total is shown as the raw string with no currency prefix, unlike the two prices
        // above.
        totalCreditText.setText(detail.datas.get(0).totalCreditPrice);
        receiverInfoView.setText(detail.datas.get(0).rName + "  "
                + detail.datas.get(0).rPhone);
        addressText.setText(detail.datas.get(0).province + " "
                + detail.datas.get(0).city + " "
                + detail.datas.get(0).area + " "
                + detail.datas.get(0).rAddress);
        orderIdText.setText("订单号:" + detail.datas.get(0).id);
        // The discount gets a leading minus sign, so a discount of 5 shows as -￥5.
        discountText.setText("-￥" + detail.datas.get(0).discount);
        createTimeText.setText("提交时间:"
                + DateUtils.formatDate(
                        Long.parseLong(detail.datas.get(0).createTime),
                        "yyyy-MM-dd HH:mm:ss"));
        // Status 1 and 3 show the pay type and pay time, and only 1 also shows the logistics row.
        // Status 2 shows the countdown and hides the payment rows, 4 only hides them, and any
        // other code changes no visibility.
        if (detail.datas.get(0).statusCode == 1) {
            expressLayout.setVisibility(View.VISIBLE);
            payTypeText.setVisibility(View.VISIBLE);
            payTimeText.setVisibility(View.VISIBLE);
            // A payType other than 1 or 2 leaves the label with its layout text.
            if (detail.datas.get(0).payType == 1) {
                payTypeText.setText("支付方式:支付宝支付");
            } else if (detail.datas.get(0).payType == 2) {
                payTypeText.setText("支付方式:微信支付");
            }
            payTimeText.setText("支付时间:"
                    + DateUtils.formatDate(
                            Long.parseLong(detail.datas.get(0).payTime),
                            "yyyy-MM-dd HH:mm:ss"));
        } else if (detail.datas.get(0).statusCode == 2) {
            countdownHeader.setVisibility(View.VISIBLE);
            payTypeText.setVisibility(View.GONE);
            payTimeText.setVisibility(View.GONE);
            countdownContainer.setVisibility(View.VISIBLE);
            // leftTime must be a numeric string. The first value shows at once through
            // RandomUtils.formatLeftTime, and countdownTask is posted to run 1000 ms later.
            leftTime = Long.parseLong(detail.datas.get(0).leftTime);
            // Html.fromHtml renders the font tag, so only the remaining time is drawn in red.
            countdownText.setText(Html.fromHtml("支付剩余时间：<font color='#ff0000'>"
                    + RandomUtils.formatLeftTime(leftTime) + "</font>"));
            countdownHandler.postDelayed(countdownTask, 1000);
        } else if (detail.datas.get(0).statusCode == 3) {
            payTypeText.setVisibility(View.VISIBLE);
            payTimeText.setVisibility(View.VISIBLE);
            if (detail.datas.get(0).payType == 1) {
                payTypeText.setText("支付方式:支付宝支付");
            } else if (detail.datas.get(0).payType == 2) {
                payTypeText.setText("支付方式:微信支付");
            }
            payTimeText.setText("支付时间:"
                    + DateUtils.formatDate(
                            Long.parseLong(detail.datas.get(0).payTime),
                            "yyyy-MM-dd HH:mm:ss"));
        } else if (detail.datas.get(0).statusCode == 4) {
            payTypeText.setVisibility(View.GONE);
            payTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming runs CancelConfirmListener and dismissing runs CancelDismissListener; both are
     * given this activity.
     */
    private void showCancelConfirm() {
        DialogUtils.showConfirmDialog("确定取消订单吗？", "确定", "放弃", this,
                new CancelConfirmListener(this), new CancelDismissListener(this));
    }

    @OnClick({ R.id.TextView_mall_order_detail_pay_button,
            R.id.TextView_mall_order_detail_cancel_button,
            R.id.RelativeLayout_mall_order_detail_logistics_info })
    public void click(View view) {
        // Pay and logistics both read detail.datas.get(0), so their clicks are ignored until
        // detail is set. Cancel is let through because showCancelConfirm does not read detail.
        if (detail == null && view.getId() != R.id.TextView_mall_order_detail_cancel_button) {
            return;
        }
        switch (view.getId()) {
        case R.id.TextView_mall_order_detail_pay_button:
            Bundle b = new Bundle();
            // PayWaySelectActivity gets a from value of 4 and the first order entry as a
            // Serializable.
            b.putInt("from", 4);
            b.putSerializable("orderDetailBean", detail.datas.get(0));
            jumpActivity(PayWaySelectActivity.class, b);
            break;
        case R.id.TextView_mall_order_detail_cancel_button:
            showCancelConfirm();
            break;
        case R.id.RelativeLayout_mall_order_detail_logistics_info:
            Bundle bundle = new Bundle();
            // The logistics page reads this extra as a String and shows an error toast when it is
            // empty.
            bundle.putString("orderId", detail.datas.get(0).id);
            jumpActivity(OrderExpressInfoActivity.class, bundle);
            break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Removes a pending countdownTask so that it does not run after the back press closes the
        // page.
        countdownHandler.removeCallbacks(countdownTask);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the title is already in place while the base class creates
        // the page.
        pageTitle = "订单详情";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_star_shop_order_detail);
        com.lidroid.xutils.ViewUtils.inject(this);
        // The extra is cast to String, so callers must put a String. A missing or empty id shows
        // an error toast and finishes the page without a request.
        orderId = (String) getIntent().getSerializableExtra("orderId");
        fromCart = getIntent().getBooleanExtra("fromCart", false);
        fromSource = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(orderId)) {
            show("参数错误!");
            finish();
        } else {
            loadOrderDetail();
            // Created only on the path that sends the request, so it stays null on the error path.
            viewLoader = new com.lidroid.xutils.BitmapUtils(this);
        }
    }
}
