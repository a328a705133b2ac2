/*
 * Holds the picture, name, price and action views of one favorites row, keeping a reference to the
 * adapter that owns it.
 */
package com.tornevel.starshop;

import android.widget.ImageView;
import android.widget.TextView;

class CollectionViewHolder {
    final GoodsCollectionAdapter adapter;

    CollectionViewHolder(GoodsCollectionAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView picture;
    TextView nameText;
    TextView priceText;
    ImageView actionIcon;
}
