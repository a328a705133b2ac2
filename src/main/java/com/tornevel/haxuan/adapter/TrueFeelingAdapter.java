/*
 * Shows TrueFeelingBean items in the same video_item rows as VideoAdapter by handing their fields
 * to VideoAdapter.bindVideo, which inflates, fills the row and plays on a tap.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.TrueFeelingBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The videos sent to the show (talents, or words said on video): a tap plays one.
 */
public class TrueFeelingAdapter extends BaseListAdapter<TrueFeelingBean> {

	private final BitmapUtils imageLoader;

	public TrueFeelingAdapter(Context context, List<TrueFeelingBean> items, boolean cyMode) {
		super(context, items);
		imageLoader = new BitmapUtils(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrueFeelingBean item = items.get(position);
		// pic, nickName, text, watchedTimes and video become the picture, user, description, views
		// and played url; recycling and the tap are handled inside bindVideo.
		return VideoAdapter.bindVideo(context, imageLoader, convertView, parent, item.pic, item.nickName, item.text,
				item.watchedTimes, item.video);
	}
}
