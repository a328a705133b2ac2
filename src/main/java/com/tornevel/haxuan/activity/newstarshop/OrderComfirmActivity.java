/*
 * Shows the summary of an order about to be paid, for either one product or a batch from the cart,
 * and passes it on to the payment-method page. onCreate reads the goods and the server's order
 * result from the intent, finishes on missing data, puts the goods into one list for
 * OrderGoodsAdapter and fills in prices and address. Submitting needs a complete stored address
 * and opens PayWaySelectActivity. Its result either closes this screen after payment or keeps the
 * returned submit and prepay data, swaps the bottom bar for a status line and posts
 * resultRunnable, which onDestroy removes.
 */
package com.tornevel.haxuan.activity.newstarshop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.activity.home.MyAddressActivity;
import com.tornevel.haxuan.adapter.newstarshop.OrderGoodsAdapter;
import com.tornevel.haxuan.model.newstarshop.GoodStyle;
import com.tornevel.haxuan.model.newstarshop.Goods;
import com.tornevel.haxuan.model.newstarshop.GoodsInCartBean;
import com.tornevel.haxuan.model.newstarshop.OrderSubmitResultBean;
import com.tornevel.haxuan.model.newstarshop.PayOrderSubmitResultBean;
import com.tornevel.haxuan.model.newstarshop.WeixinPerpayBean;
import com.tornevel.haxuan.util.AppLog;
import com.tornevel.haxuan.view.ListViewInScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 超级星店 确认订单
 * 
 */
public class OrderComfirmActivity extends NetBaseActivity {

	// 收货人
	@ViewInject(R.id.shop_order_confirm_deliver_consignee)
	private TextView consigneeText;
	/**
	 * Despite its id, this view shows the address line built from the stored address fields.
	 */
	@ViewInject(R.id.shop_order_confirm_phone)
	private TextView addressText;
	@ViewInject(R.id.shop_order_confirm_goodsPrice)
	private TextView goodsPriceText;
	@ViewInject(R.id.shop_order_confirm_expressPrice)
	private TextView expressPriceText;
	@ViewInject(R.id.shop_order_confirm_creditPrice)
	private TextView creditPriceText;
	@ViewInject(R.id.shop_order_confirm_discount)
	private TextView discountText;

	@ViewInject(R.id.shop_order_confirm_message)
	private EditText commentEdit;
	@ViewInject(R.id.cartBottomBar_totalPriceText)
	private TextView totalPriceText;
	@ViewInject(R.id.cartBottomBar_prepayText)
	private TextView prepayView;

	@ViewInject(R.id.activity_shoppingcart_listview)
	private ListViewInScrollView goodsListView;
	@ViewInject(R.id.shop_order_confirm_deliver_pay_way)
	TextView payStatusText;
	@ViewInject(R.id.cartBottomBar_totalLabel)
	private TextView submitButton;

	private Goods goods;
	private OrderSubmitResultBean orderResult;
	private ArrayList<GoodsInCartBean> cartGoods;
	private ArrayList<GoodsInCartBean> goodsList;
	private com.lidroid.xutils.BitmapUtils imageUtils;
	long orderCreateDate;
	private OrderGoodsAdapter goodsAdapter;
	private WeixinPerpayBean weixinPayBean;// 微信出支付参数
	private PayOrderSubmitResultBean payOrderResult;
	/**
	 * Set from the fromCart extra; decides which extras onCreate requires and whether the payment
	 * page gets the goods list (from 2) or the single goods (from 1).
	 */
	private boolean fromCart = false;
	private int broughtGoodsNum;

	Handler handler = new OrderConfirmHandler(this);

	Runnable resultRunnable = new ResultRunnable(this);

	// 显示订单价格和收货人信息
	private void showOrderSummary() {
		totalPriceText.setText("￥" + orderResult.totalPrice);
		// 商品费用 = 总费用 - 快递费用
		double goodsTotal = Double.parseDouble(orderResult.totalPrice) - Double.parseDouble(orderResult.expressPrice);
		// Goods cost is the total minus the express fee, shown with two decimals: a total of
		// "25.50" and express "5.00" give 20.5, shown as ￥20.50. Both strings must parse as
		// numbers or parseDouble throws.
		DecimalFormat decimalFormat = new DecimalFormat("######0.00");
		goodsPriceText.setText("￥" + decimalFormat.format(goodsTotal));
		expressPriceText.setText("￥" + orderResult.expressPrice);
		creditPriceText.setText(orderResult.totalCreditPrice);
		discountText.setText("-￥" + orderResult.discount);

		// The consignee lines are filled only when name, address and phone are all stored; the
		// address text set here leaves out the street, which onResume includes.
		if ((!TextUtils.isEmpty(PrefsHelper.getString("addressInfo_name"))) && (!TextUtils.isEmpty(PrefsHelper.getString("addressInfo_address"))) && (!TextUtils.isEmpty(PrefsHelper.getString("addressInfo_phone")))) {
			consigneeText.setText(PrefsHelper.getString("addressInfo_name") + "  " + PrefsHelper.getString("addressInfo_phone"));
			addressText.setText(PrefsHelper.getString("addressInfo_province") + " " + PrefsHelper.getString("addressInfo_city") + " " + PrefsHelper.getString("addressInfo_area"));
		}
	}

	/**
	 * Stricter than the display check: all six stored address fields, including province, city and
	 * area, must be non-empty before an order can be submitted.
	 */
	private boolean hasCompleteAddress() {
		return !(TextUtils.isEmpty(PrefsHelper.getString("addressInfo_name")) || TextUtils.isEmpty(PrefsHelper.getString("addressInfo_phone")) || TextUtils.isEmpty(PrefsHelper.getString("addressInfo_province")) || TextUtils.isEmpty(PrefsHelper.getString("addressInfo_city")) || TextUtils.isEmpty(PrefsHelper.getString("addressInfo_area")) || TextUtils.isEmpty(PrefsHelper.getString("addressInfo_address")));
	}

	@OnClick({ R.id.cartBottomBar_payButton, R.id.shop_order_confirm_address })
	public void click(View v) {
		switch (v.getId()) {
		case R.id.shop_order_confirm_address:// 收货人信息
			jumpActivity(MyAddressActivity.class);
			break;
		case R.id.cartBottomBar_payButton:// 提交订单按钮
			if (hasCompleteAddress()) {
				Bundle bundle = new Bundle();
				// The comment is copied into orderResult before it is serialized, so the payment
				// page gets the current text.
				orderResult.userComment = commentEdit.getText().toString();
				bundle.putSerializable("orderBean", orderResult);
				// These two beans are set only by onActivityResult, so they are forwarded only
				// after the payment page has returned them.
				if (weixinPayBean != null) {
					bundle.putSerializable("perpayBean", weixinPayBean);
				}
				if (payOrderResult != null) {
					bundle.putSerializable("orderConfrimBean", payOrderResult);
				}
				if (fromCart) {
					bundle.putSerializable("goodsListBean", goodsList);
					bundle.putInt("from", 2);
					bundle.putInt("broughtGoodsNum", broughtGoodsNum);
				} else {
					bundle.putSerializable("goodsBean", goods);
					bundle.putInt("from", 1);
				}
				jumpActivityForResult(PayWaySelectActivity.class, bundle, 11021);// 跳转至选择支付方式页
			} else {
				show("请先完善您的收货地址信息！");
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			// data must be non-null whenever the result is RESULT_OK.
			boolean payResult = data.getBooleanExtra("payResult", false);
			if (payResult) {
				finish();
				return;
			} else {
				// Both beans are replaced by what came back, null included, and are sent again on
				// the next submit.
				payOrderResult = (PayOrderSubmitResultBean) data.getSerializableExtra("orderConfrimBean");
				weixinPayBean = (WeixinPerpayBean) data.getSerializableExtra("perpayBean");
				// 判断是否成功提交订单
				if (payOrderResult != null) {
					AppLog.log("&&&&&&&&", "orderBean != null on onActivityResult");
					orderCreateDate = payOrderResult.createDate;

					// 订单提交成功，修改排版
					submitButton.setVisibility(View.GONE);
					totalPriceText.setVisibility(View.GONE);
					prepayView.setVisibility(View.GONE);
					payStatusText.setVisibility(View.VISIBLE);

					// Posted only when a submitted order came back; onDestroy removes it from the
					// handler.
					handler.post(resultRunnable);
				}
			}
		}
		// Skipped when payment succeeded, because that branch returns right after finish.
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "确认订单";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_confirm);
		ViewUtils.inject(this);
		goods = (Goods) getIntent().getSerializableExtra("goodsBean");
		cartGoods = (ArrayList<GoodsInCartBean>) getIntent().getSerializableExtra("goodsListBean");
		orderResult = (OrderSubmitResultBean) getIntent().getSerializableExtra("orderBean");
		fromCart = getIntent().getBooleanExtra("fromCart", false);
		// Defaults to 1 when the extra is absent; only forwarded for cart orders.
		broughtGoodsNum = getIntent().getIntExtra("broughtGoodsNum", 1);
		// 参数检查
		if (fromCart) {
			// Cart orders need the order result and the cart list, single orders need the order
			// result and the goods; otherwise an error is shown and the activity finishes before
			// any view is filled.
			if (orderResult == null || cartGoods == null) {
				show("参数错误!");
				finish();
				return;
			}
		} else {
			if (orderResult == null || goods == null) {
				show("参数错误!");
				finish();
				return;
			}
		}

		imageUtils = new com.lidroid.xutils.BitmapUtils(this);

		goodsList = new ArrayList<GoodsInCartBean>();

		// A supplied goods object takes precedence even when fromCart is set. It becomes a one-row
		// list whose description comes from the first selected style, stays unset if no style is
		// selected, and whose quantity comes from orderResult.orderNum.
		if (goods != null) {
			// 把商品信息放到List里
			GoodsInCartBean goodsBean = new GoodsInCartBean();
			goodsBean.id = goods.id;
			for (GoodStyle styleItem : goods.styles) {
				if (styleItem.selected) {// 选择的规格
					goodsBean.desc = styleItem.descTxt;
					break;
				}
			}
			goodsBean.title = goods.title;
			goodsBean.picSmall = goods.picSmall;
			goodsBean.price = goods.price;
			goodsBean.priceCredit = goods.priceCredit;
			goodsBean.type = goods.type;
			goodsBean.deliveryWay = goods.deliveryWay;
			goodsBean.expressPrice = goods.expressPrice;
			goodsBean.orderNum = orderResult.orderNum;

			goodsList.add(goodsBean);
		} else {
			// A missing or empty cart list leaves goodsList empty.
			if (cartGoods != null && cartGoods.size() > 0) {
				goodsList = cartGoods;
			}
		}

		goodsAdapter = new OrderGoodsAdapter(this, goodsList);

		goodsListView.setAdapter(goodsAdapter);

		showOrderSummary();// 展示价格

	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(resultRunnable);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, for example from MyAddressActivity, so an edited
		// address shows at once; this address text includes the street.
		if (!(TextUtils.isEmpty(PrefsHelper.getString("addressInfo_name"))) && (!TextUtils.isEmpty(PrefsHelper.getString("addressInfo_address"))) && (!TextUtils.isEmpty(PrefsHelper.getString("addressInfo_phone")))) {
			consigneeText.setText(PrefsHelper.getString("addressInfo_name") + "  " + PrefsHelper.getString("addressInfo_phone"));
			addressText.setText(PrefsHelper.getString("addressInfo_province") + " " + PrefsHelper.getString("addressInfo_city") + " " + PrefsHelper.getString("addressInfo_area") + " " + PrefsHelper.getString("addressInfo_address"));
		}
	}

}
