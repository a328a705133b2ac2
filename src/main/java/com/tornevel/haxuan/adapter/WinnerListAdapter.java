/*
 * Binds WinnerBean winners into winner_item rows showing head icon, nickname, date and term. The
 * BitmapUtils shows default_head while each icon loads. Rows are recycled, and every field is set
 * on each bind.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.WinnerBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The winners of the tea time: head icon, nickname, date and term.
 */
public class WinnerListAdapter extends BaseListAdapter<WinnerBean> {

	private final BitmapUtils imageLoader;

	public WinnerListAdapter(Context context, List<WinnerBean> winners) {
		super(context, winners);
		imageLoader = new BitmapUtils(context);
		// Set once, so each row shows default_head until its own icon arrives.
		imageLoader.configDefaultLoadingImage(R.drawable.default_head);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.winner_item, parent, false);
		}
		WinnerBean winner = items.get(position);
		// All four fields are set on each bind so a recycled row never mixes in an earlier winner.
		imageLoader.display((ImageView) convertView.findViewById(R.id.user_head), winner.headIcon);
		((TextView) convertView.findViewById(R.id.user_name)).setText(winner.nickName);
		((TextView) convertView.findViewById(R.id.winner_date)).setText(winner.date);
		((TextView) convertView.findViewById(R.id.winner_term)).setText(winner.term);
		return convertView;
	}
}
