/*
 * Caches a select row's name text and radio image so recycled rows skip the view lookups.
 */
package com.tornevel.englishlearning;

import android.widget.ImageView;
import android.widget.TextView;

class SelectItemViewHolder {
    TextView nameView;
    ImageView radioView;
    final SelectItemAdapter adapter;
    SelectItemViewHolder(SelectItemAdapter selectItemAdapter) {
        this.adapter = selectItemAdapter;
    }
}
