/*
 * Binds SortBean choices into sort_item rows, where the title's selected state shows which sort is
 * chosen.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.SortBean;

import java.util.List;

/**
 * The sort choices of a photo contest; the selected one is marked.
 */
public class SortAdapter extends BaseListAdapter<SortBean> {

	public SortAdapter(Context context, List<SortBean> sorts) {
		super(context, sorts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.sort_item, parent, false);
		}
		SortBean sort = items.get(position);
		TextView titleView = (TextView) convertView.findViewById(R.id.sort_title);
		titleView.setText(sort.title);
		// Set on every bind so a recycled row never keeps another sort's mark; a change to
		// isSelect shows only after notifyDataSetChanged.
		titleView.setSelected(sort.isSelect);
		return convertView;
	}
}
