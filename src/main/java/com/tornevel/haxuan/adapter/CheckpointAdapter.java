/*
 * Minimal adapter that puts each checkpoint's name into a single text view per row.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.CheckpointBean;

import java.util.List;

/**
 * The checkpoints of the real-time challenge, by name.
 */
public class CheckpointAdapter extends BaseListAdapter<CheckpointBean> {

	public CheckpointAdapter(Context context, List<CheckpointBean> checkpoints) {
		super(context, checkpoints);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no view is offered for reuse. The name is set on every call,
		// so a recycled row shows its new checkpoint.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.checkpoint_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.checkpoint_name)).setText(items.get(position).name);
		return convertView;
	}
}
