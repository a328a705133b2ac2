/*
 * Parses the creditShopMyExchange reply with Gson; when success is true it appends myExchangeList
 * to the adapter's items and notifies the list, and a failure shows the error as a toast.
 */
package com.tornevel.haxuan.activity.shop;

import com.tornevel.haxuan.model.ExchangeListBean;
import com.tornevel.haxuan.net.CommonLogRequest;
import com.google.gson.Gson;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

class MyExchangeCallback extends CommonLogRequest{

	final MyExchangeActivity activity;
	
	MyExchangeCallback(MyExchangeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
		// An unparsable reply makes fromJson throw, and this method does not catch it.
		ExchangeListBean exchangeListBean = new Gson().fromJson(result, ExchangeListBean.class);
		if(exchangeListBean.success){
			activity.adapter.items.addAll(exchangeListBean.myExchangeList);
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(String error) {
		ToastUtil.showToast(activity, error);
	}
	
}
