/*
 * Caches a time row's share button, date and minute views so recycled rows skip the lookups.
 */
package com.tornevel.englishlearning;

import android.widget.ImageView;
import android.widget.TextView;

class SpendTimeViewHolder {
    ImageView shareButton;
    TextView dateView;
    TextView timeView;
    final SpendTimeAdapter adapter;

    SpendTimeViewHolder(SpendTimeAdapter spendTimeAdapter) {
        this.adapter = spendTimeAdapter;
    }
}
