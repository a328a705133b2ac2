/*
 * Reads the detail reply and fills the detail activity's views directly through its fields.
 */
package com.tornevel.haxuan.activity.shop;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.Goods;
import com.tornevel.haxuan.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The goods' full record ("goods"): large picture, stock, delivery and description.
 */
class StarShopDetailLoadCallback extends JsonCallback {

	final StarShopDetailActivity activity;

	StarShopDetailLoadCallback(StarShopDetailActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			// The "goods" value is taken out as a string and then parsed again with Gson. If the
			// key is missing, JSONException is thrown and only its stack trace is printed, so the
			// views keep what they showed before.
			Goods detail = new Gson().fromJson(new JSONObject(response).getString("goods"), Goods.class);
			// A new BitmapUtils is created for every reply and loads picLarge into goodsImage.
			new BitmapUtils(activity).display(activity.goodsImage, detail.picLarge);
			// The stock count is appended to the localized label. For example, a remain of 12
			// shows the label followed by 12.
			activity.remainText.setText(activity.getResources().getString(com.tornevel.haxuan.R.string.remain_amount) + detail.remain);
			activity.deliveryWayText.setText(detail.deliveryWay);
			activity.descText.setText(detail.introduction);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
