/*
 * Runs after the server accepts an exchange of one goods item and sends the user onward. The goods
 * travel in the intent under "goods" whichever page opens.
 */
package com.tornevel.haxuan.activity.shop;

import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.haxuan.activity.home.MyAddressActivity;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Goods;
import com.tornevel.haxuan.net.JsonCallback;

/**
 * The goods may be exchanged: on to the confirm page, or first to the address page when no
 * receiver is known yet. A refusal (e.g. too few points) shows the server's message.
 */
class StarShopDetailExchangeCallback extends JsonCallback {

	final StarShopDetailActivity activity;
	private final Goods goods;

	StarShopDetailExchangeCallback(StarShopDetailActivity activity, DialogPageActions page, Goods goods) {
		super(page);
		this.activity = activity;
		this.goods = goods;
	}

	@Override
	public void onSuccess(String response) {
		Intent intent = new Intent(activity, GoodsConfirmActivity.class);
		// All three saved address fields must be non-empty. If name, address or phone is missing
		// or empty, the same intent is pointed at MyAddressActivity with "shop" set to true
		// instead of the confirm page.
		if (TextUtils.isEmpty(Prefs.getString("addressInfo_name")) || TextUtils.isEmpty(Prefs.getString("addressInfo_address"))
				|| TextUtils.isEmpty(Prefs.getString("addressInfo_phone"))) {
			intent.setClass(activity, MyAddressActivity.class);
			intent.putExtra("shop", true);
		}
		// The goods extra is added on both routes, so the address page receives the goods as well.
		intent.putExtra("goods", goods);
		activity.startActivity(intent);
	}
}
