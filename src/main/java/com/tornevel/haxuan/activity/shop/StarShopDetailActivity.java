/*
 * Shows one goods item from the intent extra "goods" (title, remaining amount and credit price),
 * then requests creditShopDetail for the rest. The exchange button posts to creditShopExchange
 * through exchangeGoods, and StarShopDetailExchangeCallback handles the reply. The redeem button
 * is shown only for goods type 3. goods is read before initTitleBar and the listeners use it, so
 * the extra must be present.
 */
package com.tornevel.haxuan.activity.shop;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Goods;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/**星球商店-商品详情页*/
public class StarShopDetailActivity extends NetBaseActivity{

	/**
	 * Package-private so the listeners can pass it to exchangeGoods and log its id.
	 */
	Goods goods;
	@ViewInject(R.id.activity_title_btnLeft)
	private ImageButton backButton;
	@ViewInject(R.id.activity_title_text)
	private TextView titleView;

	/**
	 * These views are package-private, and apart from remainText none of them is filled in this
	 * class.
	 */
	@ViewInject(R.id.goods_img)
	ImageView goodsImage;
	@ViewInject(R.id.goods_title)
	private TextView goodsTitleText;
	@ViewInject(R.id.remain_amount)
	TextView remainText;
	@ViewInject(R.id.exchange_deliveryWay)
	TextView deliveryWayText;
	@ViewInject(R.id.exchange_desc)
	TextView descText;
	@ViewInject(R.id.detail_priceCredit)
	private TextView priceCreditText;
	@ViewInject(R.id.confirm_exchange)
	private TextView exchangeButton;
	@ViewInject(R.id.spend_button)
	private TextView redeemButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star_shop_detail);
		ViewUtils.inject(this);
		initData();
	}

	private void initData() {
		goods = (Goods)getIntent().getSerializableExtra("goods");
		initTitleBar();
		goodsTitleText.setText(goods.title+"");
		remainText.setText(getResources().getString(R.string.remain_amount)+""+goods.remain);

		loadDetail();
		// The price is built as HTML so that only the credit value is coloured; e.g. a credit of
		// 200 shows the label followed by 200 in that colour.
		String priceString = getResources().getString(R.string.exchange_priceCredit)+"<font color='#7ecff5'>"+ goods.priceCredit+"</font>";
		priceCreditText.setText(Html.fromHtml(priceString));
		exchangeButton.setOnClickListener(new StarShopDetailExchangeListener(this));
		// Type 3 gets a click listener on the redeem button, and every other type hides it.
		if(goods.type==3){/**仅类型3显示该按钮*/
			redeemButton.setOnClickListener(new StarShopRedeemListener(this));
		}else{
			redeemButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Takes the goods as a parameter; StarShopDetailExchangeListener passes this activity's own
	 * goods field, and the callback is given the same object.
	 */
	final void exchangeGoods(Goods goods){
		HashMap<String, String>params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("goodsId", goods.id+"");
		HttpClient.request(this, AppPaths.baseUrl + "creditShopExchange", new StarShopDetailExchangeCallback(this, this, goods), params);
    }
	
	
	/**
	 * Runs once from initData and requests creditShopDetail for the same goods id, with
	 * StarShopDetailLoadCallback bound to this activity.
	 */
	private void loadDetail() {
		HashMap<String, String>params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("goodsId", goods.id+"");
		HttpClient.request(this, AppPaths.baseUrl + "creditShopDetail", new StarShopDetailLoadCallback(this, this), params);
    }
	
	private void initTitleBar(){
		createDialog().hide();
		backButton.setOnClickListener(new StarShopDetailBackListener(this));	
		titleView.setText(getResources().getString(R.string.goods_detail));
		UiHelper.applyAppFont(titleView);
	}
}
