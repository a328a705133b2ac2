/*
 * Handles the delete icon on a favorites row. It logs a fixed event, then shows a two-button
 * dialog whose cancel does nothing and whose confirm sends the removal request for this row's
 * bean.
 */
package com.tornevel.starshop;

import android.app.Activity;
import android.view.View;

import com.tornevel.base.model.GoodsCollectionBean;
import com.tornevel.base.util.Logger;
import com.tornevel.base.util.UiUtils;

/**
 * 处理删除按钮点击事件。
 * 
 */
class DeleteFavoriteClickListener implements View.OnClickListener {
    final GoodsCollectionAdapter adapter;
    private final GoodsCollectionBean collectionBean;

    DeleteFavoriteClickListener(GoodsCollectionAdapter adapter,
            GoodsCollectionBean collectionBean) {
        this.adapter = adapter;
        this.collectionBean = collectionBean;
    }

    @Override
    public void onClick(View v) {
        Logger.logEvent(adapter.context, "klj-30-MyHome-0-icon-t-MyFavorite-delete");
        // The context is cast to Activity for the dialog, so the adapter must be built with an
        // activity context.
        UiUtils.showTwoButtonDialog(
                "确定删除？", "取消", "确定", (Activity) adapter.context,
                new DeleteCancelCallback(this), new DeleteConfirmCallback(this,
                        collectionBean));
    }
}
