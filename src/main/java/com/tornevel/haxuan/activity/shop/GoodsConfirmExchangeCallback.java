/*
 * Handles the creditShopExchangeConfirm reply. For goods type 4, a non-empty order_id hands off to
 * onOrderCreated for payment, and an empty one shows the unknown-error toast. Other types store
 * totalCredit as myPoint and show a success dialog whose confirm closes the page. Parse errors are
 * only printed.
 */
package com.tornevel.haxuan.activity.shop;

import android.text.TextUtils;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.CommonLogRequest;
import com.tornevel.haxuan.util.UiHelper;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

import org.json.JSONObject;

class GoodsConfirmExchangeCallback extends CommonLogRequest{

	final GoodsConfirmActivity activity;
	
	GoodsConfirmExchangeCallback(GoodsConfirmActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// optBoolean defaults to false, so a missing or non-boolean success field counts as
			// failure and nothing is shown.
			if(json.optBoolean("success", false)){
				if(activity.goods.type == 4){
					String orderId = json.optString("order_id");
					if(!TextUtils.isEmpty(orderId)){
						activity.onOrderCreated(activity.goods, orderId);
					}else{
						ToastUtil.showToast(activity, activity.getResources().getString(R.string.unknown_error));
					}
				}else{
					// optInt returns 0 when totalCredit is missing, so myPoint is then stored as
					// "0".
					Prefs.putString("myPoint",json.optInt("totalCredit")+"");
					UiHelper.showConfirmDialog(activity.getResources().getString(R.string.goods_submit_success),activity,new GoodsConfirmDialogFinishListener(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String error) {
		ToastUtil.showToast(activity, error);
	}
	
}
