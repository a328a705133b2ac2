/*
 * Binds EngSpendTimeBean days into item_spend_time rows of date and minutes. A showShare flag
 * fixed at construction makes every row's share button visible or invisible.
 */
package com.tornevel.haxuan.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.EngSpendTimeBean;

import java.util.ArrayList;

/**
 * 每天的学习时长; in the stats view each row also offers the share button.
 */
public class SpendTimeAdapter extends BaseListAdapter<EngSpendTimeBean> {
	/**
	 * Set once in the constructor and read on every bind.
	 */
	private boolean showShare;

	public SpendTimeAdapter(Context context, ArrayList<EngSpendTimeBean> items, boolean showShare) {
		super(context, items);
		this.showShare = showShare;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_spend_time, null);
		}
		EngSpendTimeBean item = items.get(position);
		((TextView) convertView.findViewById(R.id.date_text)).setText(item.date);
		((TextView) convertView.findViewById(R.id.time_text)).setText(item.seconds / 60 + "分钟");
		// INVISIBLE rather than GONE keeps the button's space, so rows line up the same whether or
		// not sharing is offered.
		convertView.findViewById(R.id.share_button).setVisibility(showShare ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
