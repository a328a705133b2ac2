/*
 * Shows HappyJumpOnLineInteractItemBean rows as picture, title and description in interact_item,
 * with no click handling. The adapter starts on an empty list and gets its data later through
 * setItems, which swaps the list and tells the attached view to draw again.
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
import com.tornevel.haxuan.model.HappyJumpOnLineInteractItemBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The online interactions of the happy jump show: picture, title and description.
 */
public class InteractAdapter extends BaseListAdapter<HappyJumpOnLineInteractItemBean> {

	private final BitmapUtils imageLoader;

	public InteractAdapter(Context context) {
		// Starting with an empty list lets the view be attached before any data has loaded.
		super(context, new ArrayList<HappyJumpOnLineInteractItemBean>());
		imageLoader = new BitmapUtils(context);
	}

	/**
	 * Replaces the whole list rather than appending to it. notifyDataSetChanged makes the view
	 * call getView again for the new items; later edits to the passed list show only after another
	 * notify.
	 */
	public void setItems(List<HappyJumpOnLineInteractItemBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.interact_item, parent, false);
		}
		HappyJumpOnLineInteractItemBean item = items.get(position);
		imageLoader.display((ImageView) convertView.findViewById(R.id.interact_pic), item.pic);
		((TextView) convertView.findViewById(R.id.interact_title)).setText(item.title);
		((TextView) convertView.findViewById(R.id.interact_desc)).setText(item.desc);
		return convertView;
	}
}
