/*
 * Shows one exchange record passed in the intent under "exchange": its time, title, credit price,
 * delivery way, stored receiver details and cash part, if any. Unlike GoodsConfirmActivity, the
 * receiver lines come from the record rather than from Prefs. Nothing is sent to the server, and
 * the only action is the back button.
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
import com.tornevel.haxuan.model.Exchange;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**我的兑奖记录详细*/
public class MyExchangeDetailActivity  extends NetBaseActivity{

	@ViewInject(R.id.activity_title_btnLeft)
	private ImageButton backButton;
	@ViewInject(R.id.activity_title_text)
	private TextView titleView;
	@ViewInject(R.id.exchange_time)
	private TextView exchangeTimeText;
	@ViewInject(R.id.goods_title)
	private TextView titleText;
	@ViewInject(R.id.exchange_priceCredit)
	private TextView priceCreditText;
	@ViewInject(R.id.exchange_deliveryWay)
	private TextView deliveryWayText;
	@ViewInject(R.id.receive_name)
	private TextView receiveNameText;
	@ViewInject(R.id.receive_phone)
	private TextView receivePhoneText;
	@ViewInject(R.id.receive_address)
	private TextView receiveAddressText;
	@ViewInject(R.id.pay_layout)
	private RelativeLayout payLayout;
	@ViewInject(R.id.pay_money)
	private TextView payText;
	@ViewInject(R.id.pay_badge_tips)
	private TextView payTipText;
	@ViewInject(R.id.pay_badge_ic)
	private ImageView payTipIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_exchange_detail);
		ViewUtils.inject(this);
		initData();
	}

	private void initData() {
		initTitleBar();
		// The record must be present in the intent; a missing extra gives null, and the next line
		// then throws.
		Exchange exchange = (Exchange)getIntent().getSerializableExtra("exchange");
		
		// The time line is the time label followed directly by exchangeTime.
		exchangeTimeText.setText(getResources().getString(R.string.time_colon)+""+exchange.exchangeTime);
		titleText.setText(exchange.title);
		priceCreditText.setText(exchange.priceCredit);
		deliveryWayText.setText(exchange.deliveryWay);
		receiveNameText.setText(exchange.receiveUsername);
		receivePhoneText.setText(exchange.receiveUserPhone);
		// Address and postal fields are joined by one space; by string concatenation a null field
		// shows as the text "null".
		receiveAddressText.setText(exchange.receiveUserAddress+" "+exchange.receiveUserPost);
		
		// Same rule as the confirm page: pay null, empty or exactly "0" hides the whole pay
		// section; otherwise, e.g. "5" shows as "5" plus the yuan string.
		if(TextUtils.isEmpty(exchange.pay) || exchange.pay.equals("0")){
			payLayout.setVisibility(View.GONE);
		}else{
			payText.setText(exchange.pay + getString(R.string.yuan));
			// Only payTipShowFlag 1 shows the tip; any other value hides both the tip text and its
			// icon.
			if(exchange.payTipShowFlag == 1){
				payTipText.setVisibility(View.VISIBLE);
				payTipText.setText(exchange.payTip);
			}else{
				payTipText.setVisibility(View.GONE);
				payTipIcon.setVisibility(View.GONE);
			}
		}
	}

	private void initTitleBar() {
		createDialog().hide();
		backButton.setOnClickListener(new MyExchangeDetailBackListener(this));
		titleView.setText(getResources().getString(R.string.exchange_record_detail));
		UiHelper.applyAppFont(titleView);
	}
}
