/*
 * Parses a creditShop page with Gson and, on success, hands its goods to the activity's loader
 * together with the adapter. On failure it ends the loader's loading state on the list before the
 * base class handles the error.
 */
package com.tornevel.haxuan.activity.shop;

import com.tornevel.haxuan.model.GoodsListBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

class StarShopGoodsListCallback extends TextResponseHandler {

    final StarShopActivity activity;

    StarShopGoodsListCallback(StarShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        GoodsListBean listBean = new Gson().fromJson(result, GoodsListBean.class);
        if (listBean.success)
            activity.loader.onDataLoaded(listBean.goods, activity, activity.adapter);

    }

    @Override
    public void onFailure(String error) {
        activity.loader.finishLoading(activity.listView);
        super.onFailure(error);
    }
}
