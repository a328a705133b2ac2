/*
 * Shows an array of exchange codes as list rows, each with a copy button. Row views are recycled
 * through view holders kept in each view's tag. Each copy button gets a CopyClickListener for its
 * row's position, and that listener reads the array, context and resource helper straight from
 * this adapter.
 */
package com.tornevel.starshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;

public class ExchangeCodeAdapter extends BaseAdapter {

	/**
	 * The adapter reads this array on every call and keeps no copy, so changing entries changes
	 * what later rows show.
	 */
	public String[] codes;
	Context context;
	ResourceHelper resHelper;

	private LayoutInflater inflater;

	public ExchangeCodeAdapter(Context context, String[] codes) {
		this.codes = codes;
		this.context = context;
		resHelper = new ResourceHelper(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return codes.length;
	}

	@Override
	public Object getItem(int position) {
		return codes[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled row already has its holder in its tag, so only new rows are inflated and have
	 * their views looked up by resource name.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ExchangeCodeViewHolder holder = null;
		if (convertView == null) {
			holder = new ExchangeCodeViewHolder(this);
			convertView = inflater.inflate(
					resHelper.getLayoutId("item_exchange_code"), null);
			holder.codeView = (TextView) convertView
					.findViewById(resHelper.getId("code"));
			holder.copyView = (TextView) convertView
					.findViewById(resHelper.getId("copy"));
			convertView.setTag(holder);
		} else {
			holder = (ExchangeCodeViewHolder) convertView.getTag();
		}
		String code = codes[position];
		holder.codeView.setText(code);
		// The listener is rebuilt on every bind, so a recycled row copies the code at its current
		// position, not the position it was first built for.
		holder.copyView.setOnClickListener(new CopyClickListener(this,
				position));
		return convertView;
	}

}
