/*
 * Handles the server reply to removing a favorited item. On success it drops that bean from the
 * collection adapter, reached through the confirm callback and its click listener, then refreshes
 * the list; errors go to the base dialog handler.
 */
package com.tornevel.starshop;

import com.tornevel.base.ui.Request;
import com.tornevel.base.model.GoodsCollectionBean;
import com.tornevel.base.net.DialogResponseHandler;

class CancelAttentionResponseHandler extends DialogResponseHandler {
    final DeleteConfirmCallback parent;
    private final GoodsCollectionBean collectionBean;

    CancelAttentionResponseHandler(DeleteConfirmCallback parent, Request context,
            GoodsCollectionBean collectionBean) {
        super(context);
        this.parent = parent;
        this.collectionBean = collectionBean;
    }

    @Override
    public void onSuccess(String content) {
        // Removal uses the list's equality against the bean captured at click time; if the list no
        // longer holds it, nothing is removed.
        parent.parent.adapter.items.remove(collectionBean);
        parent.parent.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String content) {
        super.onError(content);
    }
}
