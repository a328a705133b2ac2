/*
 * Lists plain strings with a check image beside each. The row whose index equals selected gets one
 * image, and every other row gets another. selected is fixed at construction. An out-of-range
 * value such as -1 marks no row, and -2 also hides the check view when a row is inflated.
 */
package com.tornevel.haxuan.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.ViewUtils;

public class StringListAdapter extends BaseAdapter {

	private String[] items;
	private LayoutInflater inflater;
	/**
	 * Compared with each row position on every bind.
	 */
	private int selected;
	
	public StringListAdapter(Context context, String[] list, int selected) {
		items = list;
		inflater = LayoutInflater.from(context);
		this.selected = selected;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringHolder holder = null;
		if(convertView == null) {
			holder = new StringHolder(this);
			convertView = inflater.inflate(2130903202, null);
			ViewUtils.inject(holder, convertView);
			UiHelper.applyAppFont(holder.label);
			// -2 means no selection mark is shown at all
			if(selected == -2)
				holder.check.setVisibility(View.GONE);
			convertView.setTag(holder);
		}
		else 
			holder = (StringHolder) convertView.getTag();

		holder.label.setText(items[position]);
		// Set on every bind, because a recycled row keeps the image from its last position. With
		// selected 1, position 1 gets the first image and positions 0 and 2 get the second.
		if(position == selected) 
			holder.check.setImageResource(2130837885);
		else
			holder.check.setImageResource(2130837886);
		
		return convertView;
	}
	

}
