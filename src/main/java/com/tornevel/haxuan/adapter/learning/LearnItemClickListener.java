/*
 * Handles a tap on a learning list row: stores its position as the adapter's selection, redraws
 * every row so the highlight moves, then plays that item.
 */
package com.tornevel.haxuan.adapter.learning;

import android.view.View;

class LearnItemClickListener implements View.OnClickListener {
	final LearnItemAdapter adapter;
	private final int position;

	LearnItemClickListener(LearnItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
		adapter.playItem(position);
	}
}
