/*
 * Opens the goods detail page for one favorited item, passing its id as the "goodsId" extra that
 * StarShopDetailActivity reads when it loads details.
 */
package com.tornevel.starshop;

import android.content.Intent;
import android.view.View;

import com.tornevel.base.model.GoodsCollectionBean;

class CollectionItemClickListener implements View.OnClickListener {
    final GoodsCollectionAdapter adapter;
    private final GoodsCollectionBean collectionBean;

    CollectionItemClickListener(GoodsCollectionAdapter adapter,
            GoodsCollectionBean collectionBean) {
        this.adapter = adapter;
        this.collectionBean = collectionBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Targeting by a class-name string means the link is resolved only at runtime, so a
        // renamed activity isn't caught at compile time.
        intent.setClassName(adapter.context,
                "com.tornevel.starshop.StarShopDetailActivity");
        intent.putExtra("goodsId", collectionBean.id);
        adapter.context.startActivity(intent);
    }
}
