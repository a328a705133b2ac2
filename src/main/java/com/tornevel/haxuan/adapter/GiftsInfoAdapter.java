/*
 * Shows one received gift per row from gifts_info_item, reusing rows when they are offered.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.GiftsInfoBean;

import java.util.List;

/**
 * The gifts the user has got: name, amount and date.
 */
public class GiftsInfoAdapter extends BaseListAdapter<GiftsInfoBean> {

	public GiftsInfoAdapter(Context context, List<GiftsInfoBean> gifts) {
		super(context, gifts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflated only when no view is offered for reuse. The three texts below are set on every
		// bind, so a recycled row never shows an earlier gift's name, amount or date.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gifts_info_item, parent, false);
		}
		GiftsInfoBean gift = items.get(position);
		((TextView) convertView.findViewById(R.id.gift_name)).setText(gift.name);
		((TextView) convertView.findViewById(R.id.gift_num)).setText(gift.num);
		((TextView) convertView.findViewById(R.id.gift_date)).setText(gift.dateTime);
		return convertView;
	}
}
