/*
 * Binds WinUserBean winners into winner_grid_item cells of head icon and nickname, with
 * default_head shown while each icon loads.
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
import com.tornevel.haxuan.model.WinUserBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The winners of one day in a grid: head icon and nickname.
 */
public class WinnerAdapter extends BaseListAdapter<WinUserBean> {

	private final BitmapUtils imageLoader;

	public WinnerAdapter(Context context, List<WinUserBean> winners) {
		super(context, winners);
		imageLoader = new BitmapUtils(context);
		// Set once on the loader, so every cell shows default_head until its own icon has loaded.
		imageLoader.configDefaultLoadingImage(R.drawable.default_head);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.winner_grid_item, parent, false);
		}
		WinUserBean winner = items.get(position);
		// Icon and name are set on every bind, so a recycled cell never keeps an earlier winner's
		// head.
		imageLoader.display((ImageView) convertView.findViewById(R.id.user_head), winner.icon);
		((TextView) convertView.findViewById(R.id.user_name)).setText(winner.nickName);
		return convertView;
	}
}
