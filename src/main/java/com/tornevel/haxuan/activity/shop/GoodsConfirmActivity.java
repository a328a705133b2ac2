/*
 * Shows a confirmation page for the goods item passed in the launching intent under "goods", with
 * receiver details read from Prefs each time the screen resumes. Tapping the confirm view sends
 * the exchange request. Clicks are handled by package-private listener classes that hold this
 * activity and reach its goods field and requestExchange. The server's reply goes to
 * GoodsConfirmExchangeCallback, which either calls onOrderCreated to start an Alipay payment or
 * shows a success dialog. goods must be set in initData before any listener fires, since the
 * listeners and the callback all read it.
 */
package com.tornevel.haxuan.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Goods;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.ViewUtils;
import com.tornevel.starshop.AlipayPayer;
import com.tornevel.starshop.FinishDialogClickListener;
import com.tornevel.starshop.PayCallback;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

public class GoodsConfirmActivity extends NetBaseActivity implements PayCallback {

	public static final String TAG = GoodsConfirmActivity.class.getSimpleName();
	
	@ViewInject(R.id.activity_title_btnLeft)
	private ImageButton backButton;
	@ViewInject(R.id.activity_title_text)
	private TextView titleView;

	@ViewInject(R.id.goods_title)
	private TextView titleText;
	@ViewInject(R.id.exchange_priceCredit)
	private TextView priceCreditText;
	@ViewInject(R.id.exchange_deliveryWay)
	private TextView deliveryWayText;
	@ViewInject(R.id.receive_address_layout)
	private RelativeLayout addressLayout;
	@ViewInject(R.id.receive_name)
	private TextView receiveNameText;
	@ViewInject(R.id.receive_phone)
	private TextView receivePhoneText;
	@ViewInject(R.id.receive_address)
	private TextView receiveAddressText;
	@ViewInject(R.id.confirm_exchange)
	private TextView confirmButton;
	@ViewInject(R.id.pay_layout)
	private RelativeLayout payLayout;
	@ViewInject(R.id.pay_money)
	private TextView payText;
	@ViewInject(R.id.pay_badge_tips)
	private TextView payTipText;
	@ViewInject(R.id.pay_badge_ic)
	private ImageView payTipIcon;

	/**
	 * Set once in initData from the intent extra and left package-private so the listeners and the
	 * exchange callback in this package can read it; a missing extra gives null, and initData then
	 * throws at the first field access.
	 */
	Goods goods;

	/**
	 * Sets up the title bar first, then fills the goods fields and wires the address and confirm
	 * listeners before choosing how the pay section looks.
	 */
	private void initData(){
		initTitleBar();
		goods = (Goods)getIntent().getSerializableExtra("goods");
		titleText.setText(goods.title);
		priceCreditText.setText(goods.priceCredit);
		deliveryWayText.setText(goods.deliveryWay);

		addressLayout.setOnClickListener(new GoodsConfirmAddressListener(this));
		confirmButton.setOnClickListener(new GoodsConfirmExchangeListener(this));

		// The pay section is hidden when pay is null, empty or exactly "0". Otherwise it shows pay
		// followed by the yuan string, e.g. "12" plus that suffix, and the confirm label switches
		// to the go-to-pay text; only the exact string "0" counts as no cash part.
		if(TextUtils.isEmpty(goods.pay) || goods.pay.equals("0")){
			payLayout.setVisibility(View.GONE);
		}else{
			payText.setText(goods.pay + getString(R.string.yuan));
			confirmButton.setText(getString(R.string.go_to_pay));
			// Only a flag of 1 shows the tip text; any other value hides both the tip text and its
			// icon, while in the 1 case the icon keeps the visibility the layout gives it.
			if(goods.payTipShowFlag == 1){
				payTipText.setVisibility(View.VISIBLE);
				payTipText.setText(goods.payTip);
			}else{
				payTipText.setVisibility(View.GONE);
				payTipIcon.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_confirm);
		// Injection must come after setContentView so the annotated views exist, and before
		// initData, which uses them.
		ViewUtils.inject(this);
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		// The receiver lines are reread on every resume so that details changed in the address
		// screen opened by GoodsConfirmAddressListener show when the user returns.
		super.onResume();
		receiveNameText.setText(""+Prefs.getString("addressInfo_name"));
		receivePhoneText.setText(""+Prefs.getString("addressInfo_phone"));
		String addressStr = Prefs.getString("addressInfo_address")+" "+ Prefs.getString("");
		receiveAddressText.setText(""+addressStr);
	}
	
	/** Pays the order's cash part with Alipay, the way the star shop's confirm page does. */
	public void onOrderCreated(Goods goods, String orderId) {
		new AlipayPayer().payGoods(this, goods.title, goods.introduction, orderId, goods.pay, new FinishDialogClickListener(this), this);
	}

	/** The shop tab reloads the credit from the server when it shows again. */
	@Override
	public void onPaySuccess() {
	}

	@Override
	public void onPayFailure() {
	}

	/**请求服务器兑换调用*/
	final void requestExchange(){
		// Posts the current goods id with the stored uid and ctype "1" to
		// creditShopExchangeConfirm, with GoodsConfirmExchangeCallback bound to this activity;
		// nothing here blocks repeat calls, so each tap on the confirm view sends another request.
		HashMap<String, String>params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("goodsId", goods.id);

		HttpClient.request(this, AppPaths.baseUrl + "creditShopExchangeConfirm", new GoodsConfirmExchangeCallback(this), params);
	}
	
	private void initTitleBar(){
		createDialog().hide();
		backButton.setOnClickListener(new GoodsConfirmBackListener(this));	
		titleView.setText(getResources().getString(R.string.goods_confrim_exchange));
		UiHelper.applyAppFont(titleView);
	}
}
