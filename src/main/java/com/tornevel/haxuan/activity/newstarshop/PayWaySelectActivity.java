/*
 * Lets the user pay for a shop order through the PayManager (Alipay) flow or through WeChat Pay,
 * using order data passed in the launching intent. onCreate reads the "from" extra and builds or
 * receives the orderResult and payOrderResult beans: 1 is a single Goods, 2 is a cart list, 3 is a
 * MyOrdersItemBean and 4 is an OrderDetailBean. When no payOrderResult arrives, submitOrder sends
 * the order to the server first. Picking a pay-way row sets payChosen, and the pay button then
 * goes through onPayClicked to either payByAlipay or the WeChat prepay request. onPaySuccess
 * notifies the server, and onBackPressed hands the payment state back to the caller.
 */
package com.tornevel.haxuan.activity.newstarshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.util.DensityUtils;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.http.RequestHelper;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.util.AppLog;
import com.tornevel.haxuan.util.MetaDataUtil;
import com.tornevel.haxuan.util.RandomUtils;
import com.tornevel.haxuan.model.newstarshop.Goods;
import com.tornevel.haxuan.model.newstarshop.GoodsInCartBean;
import com.tornevel.haxuan.model.newstarshop.GoodsInCartBriefBean;
import com.tornevel.haxuan.model.newstarshop.GoodsInCartBriefListBean;
import com.tornevel.haxuan.model.newstarshop.MyOrdersItemBean;
import com.tornevel.haxuan.model.newstarshop.OrderDetailBean;
import com.tornevel.haxuan.model.newstarshop.OrderInCartConfirmRequestBean;
import com.tornevel.haxuan.model.newstarshop.OrderSubmitResultBean;
import com.tornevel.haxuan.model.newstarshop.PayOrderSubmitResultBean;
import com.tornevel.haxuan.model.newstarshop.WeixinPerpayBean;
import com.tornevel.starshop.NetworkChecker;
import com.tornevel.starshop.PayCallback;
import com.tornevel.starshop.PayManager;
import com.tornevel.starshop.PayOrderParams;
import com.tornevel.starshop.PayUrlConfig;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own check-change listener, so any pay-way selection restyles the pay button. It is
 * also the PayCallback passed to PayManager.pay.
 */
public class PayWaySelectActivity extends NetBaseActivity implements
		CompoundButton.OnCheckedChangeListener, PayCallback {

	public static final String TAG = PayWaySelectActivity.class.getSimpleName();

	@ViewInject(R.id.alipay_rb)
	private CheckBox alipayCheckBox;

	@ViewInject(R.id.weixin_layout)
	private RelativeLayout weixinLayout;

	@ViewInject(R.id.weixin_rb)
	private CheckBox weixinCheckBox;

	@ViewInject(R.id.pay_btn)
	private TextView payButton;

	@ViewInject(R.id.pay_order_price)
	private TextView priceText;

	/**
	 * Launch mode from the "from" extra; only 1 to 4 are handled, and -1 means the extra was
	 * absent.
	 */
	private int fromType;

	Goods goods;

	private MyOrdersItemBean myOrderItem;

	private OrderDetailBean orderDetail;

	OrderSubmitResultBean orderResult;

	PayOrderSubmitResultBean payOrderResult;

	WeixinPerpayBean weixinPerpay;

	ArrayList<GoodsInCartBean> goodsList;

	int broughtGoodsNum;

	/**
	 * Set by any click on a pay-way row or box; until then the pay button does nothing.
	 */
	private boolean payChosen = false;

	private IWXAPI wxApi;

	private String appId;

	private String appSecret;

	/**
	 * Generated once per screen, 32 characters long, and used in both the signed string and the
	 * XML of the unified-order request.
	 */
	private String nonceStr;

	/**
	 * Order total in hundredths, set as a side effect of buildUnifiedOrderXml.
	 */
	private int priceFen;

	/**
	 * "1" for Alipay and "2" for WeChat, taken in onPayClicked from whichever box is checked.
	 */
	String payType = "";

	/**
	 * Set only by onPaySuccess and returned to the caller as "payResult".
	 */
	private boolean paySuccess = false;

	private boolean unusedFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		initActionBarTitle = "在线支付";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payway_select);
		ViewUtils.inject(this);

		// -1 stands for a missing mode; broughtGoodsNum defaults to 1.
		fromType = getIntent().getIntExtra("from", -1);
		broughtGoodsNum = getIntent().getIntExtra("broughtGoodsNum", 1);
		if (fromType == -1) {
			show("参数错误!");
			finish();
		} else {
			// Both extras may be absent. Modes 3 and 4 overwrite payOrderResult below with a bean
			// built from the existing order.
			weixinPerpay = (WeixinPerpayBean) getIntent().getSerializableExtra(
					"perpayBean");
			payOrderResult = (PayOrderSubmitResultBean) getIntent()
					.getSerializableExtra("orderConfrimBean");
			if (fromType == 1) {
				goods = (Goods) getIntent().getSerializableExtra("goodsBean");
				orderResult = (OrderSubmitResultBean) getIntent()
						.getSerializableExtra("orderBean");
				// The return is needed because finish() does not stop this method, and the WeChat
				// setup and initViews below would read the missing beans.
				if (goods == null || orderResult == null) {
					show("参数错误!");
					finish();
					return;
				}
			} else if (fromType == 2) {
				goodsList = (ArrayList<GoodsInCartBean>) getIntent()
						.getSerializableExtra("goodsListBean");
				orderResult = (OrderSubmitResultBean) getIntent()
						.getSerializableExtra("orderBean");
				if (goodsList == null || orderResult == null) {
					show("参数错误!");
					finish();
					return;
				}
			} else if (fromType == 4) {
				orderDetail = (OrderDetailBean) getIntent()
						.getSerializableExtra("orderDetailBean");
				if (orderDetail == null) {
					show("参数错误!");
					finish();
					return;
				}
				// An existing order needs no submit, so a pay-order bean is built from its id.
				// createTime is used only when it is all digits: "1690000000000" parses, while
				// "12:30" falls back to the current time.
				payOrderResult = new PayOrderSubmitResultBean();
				if (!TextUtils.isEmpty(orderDetail.createTime)
						&& TextUtils.isDigitsOnly(orderDetail.createTime)) {
					payOrderResult.createDate = Long
							.parseLong(orderDetail.createTime);
				} else {
					payOrderResult.createDate = System.currentTimeMillis();
				}
				payOrderResult.order_id = orderDetail.id;

				// Only totalPrice is filled, which is the only field the price display,
				// payByAlipay and buildUnifiedOrderXml read in this mode.
				orderResult = new OrderSubmitResultBean();
				orderResult.totalPrice = orderDetail.totalPrice;
			} else if (fromType == 3) {
				myOrderItem = (MyOrdersItemBean) getIntent()
						.getSerializableExtra("myOrderItemBean");
				if (myOrderItem == null) {
					show("参数错误!");
					finish();
					return;
				}
				payOrderResult = new PayOrderSubmitResultBean();
				payOrderResult.createDate = System.currentTimeMillis();
				payOrderResult.order_id = myOrderItem.id;

				orderResult = new OrderSubmitResultBean();
				orderResult.totalPrice = myOrderItem.totalPrice;
			}
			// Modes 1 and 2 get a pay-order bean only from the server, so the order is submitted
			// now while the user picks a pay way. onPayClicked refuses to pay while the bean is
			// still null.
			if (payOrderResult == null) {
				submitOrder();
			}

			// The WeChat ids come from manifest meta-data. The API is registered with appId before
			// launchWeixinPay calls sendReq.
			appId = MetaDataUtil.getMetaData(this, "WX_APP_ID");
			appSecret = MetaDataUtil.getMetaData(this, "WX_SECRET");
			nonceStr = RandomUtils.randomString(32);

			wxApi = WXAPIFactory.createWXAPI(this, appId);
			boolean resultW = wxApi.registerApp(appId);
			AppLog.debug(TAG, "wxAppId = " + appId + " | api.registerApp="
					+ resultW);

			initViews();
		}
	}

	/**
	 * Reports a finished payment for payOrderResult.order_id to the creditShopAllModeCallBack
	 * endpoint, with payType sent as its decimal string.
	 */
	private void notifyServerPaySuccess(int payType) {
		AppLog.debug("@@@@@@@@@@@\t", "notifyServerPaySuccess");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("payType", payType + "");
		params.put("order_id", payOrderResult.order_id);
		RequestHelper.request(this, AppPaths.baseUrl + "creditShopAllModeCallBack",
				new PayNotifyCallback(this, this), params);
	}

	/**
	 * Sends the whole order total as one item with count 1, and passes this activity as the
	 * PayCallback. The notify URL carries the order id, e.g. order 123 gives
	 * "<notifyUrl>?order_id=123". When offline, a network error is shown instead.
	 */
	private void payByAlipay(PayOrderSubmitResultBean result, AlipayGoodsInfo info) {
		if (new NetworkChecker(this).isAvailable()) {
			PayManager m = new PayManager();
			PayOrderParams p = new PayOrderParams();
			p.setPayType(1);
			p.setSubject(info.subject);
			p.setBody(info.body);
			p.setOrderId(result.order_id);
			p.setTotalPrice(Double.valueOf(orderResult.totalPrice).doubleValue());
			p.setPrice(Double.valueOf(orderResult.totalPrice).doubleValue());
			p.setGoodsCount(1);
			StringBuffer callback = new StringBuffer();
			StringBuffer sb = new StringBuffer(PayUrlConfig.getNotifyUrl() + "?");
			sb.append("order_id=" + result.order_id);
			p.setNotifyUrl(callback.append(sb).toString());
			m.pay(this, p, new AlipayResultHandler(this), this);
		} else {
			show(R.string.network_error);
		}
	}

	/**
	 * Posts the signed unified-order XML as text/xml. WeixinPrepayCallback receives the reply
	 * together with this result bean.
	 */
	private void requestWeixinPrepay(PayOrderSubmitResultBean result,
			OrderSubmitResultBean orderResult) {
		String xml = buildUnifiedOrderXml(result, orderResult);

		RequestHelper.requestBody(this,
				"https://api.mch.weixin.qq.com/pay/unifiedorder", new WeixinPrepayCallback(this,
						this, result), xml, "text/xml; charset=utf-8");
	}

	/**
	 * Proceeds only on a "success" return_code. The app-side request is signed by MD5 over appid,
	 * noncestr, package, partnerid, prepayid and timestamp in ascending key order, with the key
	 * appended, then uppercased. It is sent through wxApi, and the order id is saved in prefs as
	 * "wxOrderId".
	 */
	private void launchWeixinPay(WeixinPerpayBean body,
			PayOrderSubmitResultBean payOrderResult) {
		AppLog.debug(TAG, body.toString());

		if (body.return_code != null
				&& body.return_code.equalsIgnoreCase("success")) {
			// The timestamp is in whole seconds. The same string goes into the signature and into
			// payReq.timeStamp, so the two always match.
			String timestamp = "" + (int) (System.currentTimeMillis() / 1000);
			String signParams = "appid=" + body.appid + "&noncestr="
					+ body.nonce_str + "&package=Sign=WXPay" + "&partnerid="
					+ body.mch_id + "&prepayid=" + body.prepay_id
					+ "&timestamp=" + timestamp;
			String stringSignTemp = signParams + "&key=YOUR_WX_API_KEY";
			AppLog.debug(TAG, "before sing = " + signParams);
			String strTemp = MetaDataUtil.md5(stringSignTemp);
			String sign = strTemp.toUpperCase();

			PayReq payReq = new PayReq();
			payReq.appId = body.appid;
			payReq.partnerId = body.mch_id;
			payReq.prepayId = body.prepay_id;
			payReq.nonceStr = body.nonce_str;
			payReq.timeStamp = timestamp;
			payReq.packageValue = "Sign=WXPay";
			payReq.sign = sign;

			show("正常调起支付");
			boolean resultSend = wxApi.sendReq(payReq);

			AppLog.debug(TAG, "PAY RESULT = " + resultSend);
			PrefsHelper.putString("wxOrderId", payOrderResult.order_id);
		} else {
			// Re-decodes return_msg's ISO-8859-1 bytes as UTF-8. If that charset is unavailable,
			// the raw text is shown instead.
			try {
				show("微信支付遇到问题，请重试！["
						+ new String(body.return_msg.getBytes("ISO-8859-1"),
								"utf-8") + "]");
			} catch (UnsupportedEncodingException e) {
				show("微信支付遇到问题，请重试！[" + body.return_msg + "]");
				e.printStackTrace();
			}
		}
	}

	/**
	 * The sign is the uppercased MD5 of the fields in ascending key order as key=value pairs
	 * joined by &, with &key appended. The XML then repeats the same values plus the sign, so any
	 * field change must be made in both places. This method also sets priceFen.
	 */
	private String buildUnifiedOrderXml(PayOrderSubmitResultBean result,
			OrderSubmitResultBean orderResult) {
		// The callback base comes from the "weixinCallBack" pref, with a built-in fallback when it
		// is empty.
		String callback = PrefsHelper.getString("weixinCallBack");
		if (TextUtils.isEmpty(callback)) {
			callback = "http://callback.example/shse/weixinCallback";
		}

		AppLog.debug(TAG, "****************order.totalPrice="
				+ orderResult.totalPrice);
		// Adds 0.0011, rounds to 4 places, then truncates ×100 to int. For example "12.30" becomes
		// 12.3011, then 1230.11, then 1230; the addition keeps a product like 1229.9999 from
		// truncating to 1229. A non-numeric totalPrice throws NumberFormatException here.
		BigDecimal priceBig = new BigDecimal(orderResult.totalPrice)
				.add(new BigDecimal(0.0011)).setScale(4, BigDecimal.ROUND_HALF_UP);
		priceFen = (int) (priceBig.doubleValue() * 100);

		AppLog.debug(TAG, "****************priceInt=" + priceFen);

		// notify_url is URL-encoded the same way in the signed string and in the XML.
		// URLEncoder.encode without a charset uses the platform default.
		String stringSignTemp = "appid=" + appId + "&body=哈炫派订单-"
				+ result.order_id + "&mch_id=YOUR_MCH_ID" + "&nonce_str="
				+ nonceStr + "&notify_url="
				+ URLEncoder.encode(callback + "?order_id=" + result.order_id
						+ "&p=1") + "&out_trade_no=" + result.order_id
				+ "&spbill_create_ip=203.0.113.10" + "&total_fee="
				+ priceFen
				+ "&trade_type=APP" + "&key=YOUR_WX_API_KEY";

		// The body field holds Chinese text, so the bytes hashed must be UTF-8. The fallback uses
		// the platform default charset.
		byte[] bytes;
		try {
			bytes = stringSignTemp.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			bytes = stringSignTemp.getBytes();
		}

		String sign = MetaDataUtil.md5(bytes).toUpperCase();

		StringBuffer sb = new StringBuffer();
		sb.append("<xml>");
		sb.append("<appid>" + appId + "</appid>");
		sb.append("<body>哈炫派订单-" + result.order_id + "</body>");
		sb.append("<mch_id>YOUR_MCH_ID</mch_id>");
		sb.append("<nonce_str>" + nonceStr + "</nonce_str>");
		sb.append("<notify_url>"
				+ (URLEncoder.encode(callback + "?order_id=" + result.order_id
						+ "&p=1")) + "</notify_url>");
		sb.append("<out_trade_no>" + result.order_id + "</out_trade_no>");
		sb.append("<spbill_create_ip>203.0.113.10</spbill_create_ip>");
		sb.append("<total_fee>" + priceFen + "</total_fee>");
		sb.append("<trade_type>APP</trade_type>");
		sb.append("<sign>" + sign + "</sign>");

		sb.append("</xml>");
		String xml = sb.toString();

		AppLog.debug("adfasfsafda", xml);
		return xml;
	}

	/**
	 * Mode 1 posts the single-goods fields as form parameters; mode 2 posts the cart as JSON. Both
	 * fix the order's payType to "1", and other modes send nothing.
	 */
	private void submitOrder() {
		String uid = PrefsHelper.getString("uid");
		if (fromType == 1) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid", uid);
			params.put("vsn", AppPaths.version);
			params.put("ctype", "1");
			params.put("goodsId", goods.id);
			params.put("styleId", orderResult.styleId);
			params.put("goodsPrice", orderResult.goodsPrice);
			params.put("expressPrice", orderResult.expressPrice);
			params.put("totalCreditPrice", orderResult.totalCreditPrice);
			params.put("payType", "1");
			params.put("orderNum", orderResult.orderNum + "");
			params.put("discount", orderResult.discount);
			params.put("totalPrice", orderResult.totalPrice);
			params.put("returnStar", orderResult.returnStar);
			params.put("userComment", orderResult.userComment);

			RequestHelper.request(this, AppPaths.baseUrl + "creditShopExchangeConfirmV2",
					new ExchangeConfirmCallback(this, this), params);
		} else if (fromType == 2) {
			OrderInCartConfirmRequestBean body = new OrderInCartConfirmRequestBean();
			body.ctype = "1";
			body.discount = orderResult.discount;
			body.expressPrice = orderResult.expressPrice;
			body.goodsPrice = orderResult.goodsPrice;
			body.payType = "1";
			body.returnStar = orderResult.returnStar;
			body.totalCreditPrice = orderResult.totalCreditPrice;
			body.totalPrice = orderResult.totalPrice;
			body.uid = uid;
			body.userComment = orderResult.userComment;
			body.vsn = AppPaths.version;

			// Each cart entry is reduced to its ids, style and quantity; an empty goodsList gives
			// an empty data list.
			GoodsInCartBriefListBean briefList = new GoodsInCartBriefListBean();
			briefList.data = new ArrayList<GoodsInCartBriefBean>();

			for (GoodsInCartBean goods : goodsList) {
				GoodsInCartBriefBean bb = new GoodsInCartBriefBean();
				bb.goodsId = goods.goodsId;
				bb.id = goods.id;
				bb.orderNum = goods.orderNum;
				bb.styleId = goods.styleId;
				briefList.data.add(bb);
			}

			body.jsonInfo = briefList;
			// Gson output is reparsed into a JSONObject for requestJson. A parse failure is only
			// printed, and no request is sent.
			String json = new Gson().toJson(body);

			try {
				JSONObject jo = new JSONObject(json);
				AppLog.debug("%%%%%%%%%", "JSON = " + json);
				RequestHelper.requestJson(this, AppPaths.baseUrl
						+ "creditShopMyShoppingListConfirm",
						new CartConfirmCallback(this, this), jo);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	private void initViews() {
		alipayCheckBox.setOnCheckedChangeListener(this);
		weixinCheckBox.setOnCheckedChangeListener(this);

		int wxSupport = wxApi.getWXAppSupportAPI();
		// hide WeChat pay when the installed WeChat is below this API level
		if (wxSupport < 570425345) {
			weixinLayout.setVisibility(View.GONE);
		}

		// Mode 3 reads the total from myOrderItem, which holds the same value onCreate copied into
		// orderResult.totalPrice.
		if (fromType == 3) {
			priceText.setText("￥" + myOrderItem.totalPrice);
		} else if (fromType == 4) {
			priceText.setText("￥" + orderResult.totalPrice);
		} else {
			priceText.setText("￥" + orderResult.totalPrice);
		}
	}

	/**
	 * The rows and boxes act as a radio pair: the clicked way is checked and the other is cleared,
	 * and payChosen lets the pay button act.
	 */
	@OnClick({ R.id.pay_btn, R.id.alipay_rb_layout, R.id.weixin_layout,
			R.id.alipay_rb, R.id.weixin_rb_layout, R.id.weixin_rb })
	public void click(View v) {
		switch (v.getId()) {
		case R.id.pay_btn:
			if (payChosen) {
				onPayClicked();
			}
			break;
		case R.id.alipay_rb_layout:
		case R.id.alipay_rb:
			payChosen = true;

			alipayCheckBox.setChecked(true);
			weixinCheckBox.setChecked(false);
			break;
		case R.id.weixin_layout:
		case R.id.weixin_rb:
			payChosen = true;

			alipayCheckBox.setChecked(false);
			weixinCheckBox.setChecked(true);
			break;

		default:
			break;
		}
	}

	/**
	 * Waits until a pay-order bean exists, then maps the checked box to payType. Each mode builds
	 * the Alipay subject and body from its first item, so that list must not be empty. For WeChat,
	 * modes 1 and 2 reuse a prepay passed in the intent, while modes 3 and 4 always request a new
	 * one.
	 */
	private void onPayClicked() {
		if (payOrderResult == null) {
			show("订单提交中，请稍候");
			return;
		}
		if (alipayCheckBox.isChecked()) {
			payType = "1";
		} else if (weixinCheckBox.isChecked())
			payType = "2";
		else {
			show("支付方式错误，请选择支付方式。");
			return;
		}
		if (fromType == 1) {
			if (payType.equals("1")) {// alipay
				AlipayGoodsInfo info = new AlipayGoodsInfo(this);
				info.subject = goods.title;
				info.body = goods.introduction;
				payByAlipay(payOrderResult, info);
			} else if (payType.equals("2")) {// wx
				if (weixinPerpay != null) {
					launchWeixinPay(weixinPerpay, payOrderResult);
				} else {
					requestWeixinPrepay(payOrderResult, orderResult);
				}
			}
		} else if (fromType == 2) {
			if (payType.equals("1")) {// alipay
				AlipayGoodsInfo info = new AlipayGoodsInfo(this);
				// The cart subject is the first title followed by "等", e.g. "Mug等".
				info.subject = goodsList.get(0).title + "等";
				info.body = goodsList.get(0).title + "-" + goodsList.get(0).desc;
				payByAlipay(payOrderResult, info);
			} else if (payType.equals("2")) {
				// wx
				if (weixinPerpay != null) {
					launchWeixinPay(weixinPerpay, payOrderResult);
				} else {
					requestWeixinPrepay(payOrderResult, orderResult);
				}
			}
		} else if (fromType == 4) {// 详情
			if (payType.equals("1")) {// alipay
				AlipayGoodsInfo info = new AlipayGoodsInfo(this);
				info.subject = orderDetail.details.get(0).title;
				info.body = orderDetail.details.get(0).title;
				payByAlipay(payOrderResult, info);
			} else if (payType.equals("2")) {
				// wx
				requestWeixinPrepay(payOrderResult, orderResult);
			}
		} else if (fromType == 3) {
			if (payType.equals("1")) {// alipay
				AlipayGoodsInfo info = new AlipayGoodsInfo(this);
				info.subject = myOrderItem.details.get(0).goodsName;
				info.body = myOrderItem.details.get(0).goodsName + "-"
						+ myOrderItem.details.get(0).styleName;
				payByAlipay(payOrderResult, info);
			} else if (payType.equals("2")) {
				// wx
				requestWeixinPrepay(payOrderResult, orderResult);
			}
		}

	}

	/**
	 * Fires on every check change, including the unchecks made in click, and always applies the
	 * same enabled look without ever reverting it. Padding is applied after the background because
	 * setting a background can replace the view's padding.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		payButton.setTextColor(getResources().getColor(
				R.color.v2_common_white_text_color));
		payButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.v2_btn_orange_selector));
		payButton.setPadding(DensityUtils.dip2px(this, 20), DensityUtils.dip2px(this, 5),
				DensityUtils.dip2px(this, 20), DensityUtils.dip2px(this, 5));
	}

	@Override
	public void onPaySuccess() {
		paySuccess = true;
		notifyServerPaySuccess(1);
	}

	@Override
	public void onPayFailure() {

	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.putExtra("payResult", paySuccess);
		i.putExtra("orderConfrimBean", payOrderResult);
		i.putExtra("perpayBean", weixinPerpay);
		setResult(RESULT_OK, i);
		finish();
	}
}
