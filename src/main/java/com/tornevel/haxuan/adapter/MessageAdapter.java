/*
 * Binds TrueFeelingBean messages into text-only feeling_text_item rows, showing the nickname, the
 * text and the create time, with no images and no click handling.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.TrueFeelingBean;

import java.util.List;

/**
 * The words sent to the show as text: who, what and when.
 */
public class MessageAdapter extends BaseListAdapter<TrueFeelingBean> {

	public MessageAdapter(Context context, List<TrueFeelingBean> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.feeling_text_item, parent, false);
		}
		// Only the text fields are read here, so items without a picture or video still show.
		TrueFeelingBean item = items.get(position);
		((TextView) convertView.findViewById(R.id.text_user)).setText(item.nickName);
		((TextView) convertView.findViewById(R.id.text_content)).setText(item.text);
		((TextView) convertView.findViewById(R.id.text_time)).setText(item.createTime);
		return convertView;
	}
}
