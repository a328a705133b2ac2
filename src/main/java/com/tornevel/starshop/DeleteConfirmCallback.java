/*
 * Runs when the user confirms deleting a favorite. It posts the item's id as "rowId", along with
 * the stored user id and app version, to the cancel-attention endpoint, and hands the reply to a
 * handler that removes the row.
 */
package com.tornevel.starshop;

import com.tornevel.base.ui.Request;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.model.GoodsCollectionBean;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.Callback;

import java.util.HashMap;

class DeleteConfirmCallback implements Callback {
    final DeleteFavoriteClickListener parent;
    private final GoodsCollectionBean collectionBean;

    DeleteConfirmCallback(DeleteFavoriteClickListener parent,
            GoodsCollectionBean collectionBean) {
        this.parent = parent;
        this.collectionBean = collectionBean;
    }

    @Override
    public void onConfirm() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("rowId", collectionBean.id);

        String url = AppConfig.baseUrl + "creditShopCancelMyAttention";
        // The adapter's context is cast to Request for the response handler, so the list must live
        // in a context that implements it, or a ClassCastException is thrown.
        HttpHelper
                .postForm(parent.adapter.context, url,
                        new CancelAttentionResponseHandler(this,
                                (Request) parent.adapter.context, collectionBean),
                        params);
    }
}
