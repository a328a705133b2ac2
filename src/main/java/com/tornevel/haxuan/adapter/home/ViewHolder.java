/*
 * Row holder whose three TextViews xUtils ViewUtils.inject fills from the @ViewInject ids; it also
 * keeps the adapter that created it.
 */
package com.tornevel.haxuan.adapter.home;

import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.lidroid.xutils.view.annotation.ViewInject;

class ViewHolder {
    @ViewInject(R.id.small_text_tv1)
    TextView contentView;
    @ViewInject(R.id.small_text_time)
    TextView timeView;
    @ViewInject(R.id.small_text_column)
    TextView columnsView;
    final TextAdapter adapter;

    ViewHolder(TextAdapter adapter) {
        this.adapter = adapter;
    }
}
