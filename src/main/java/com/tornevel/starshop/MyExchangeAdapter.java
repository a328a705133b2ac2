/*
 * A BaseAdapter over a list of Exchange that callers share and grow, so after changing items they
 * call notifyDataSetChanged, as MyExchangeCallback does. getView reuses the row view, binds
 * picture, title, time and status through ids looked up by name with ResourceHelper, and sets a
 * click that starts MyExchangeDetailActivity with the row's Exchange under "exchange".
 */
package com.tornevel.starshop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;
import com.tornevel.starshop.model.Exchange;

import java.util.ArrayList;

/**
 * Rows of the user's exchanges: picture, title, time and state; a tap opens the record.
 */
class MyExchangeAdapter extends BaseAdapter {

	private final Context context;
	final ArrayList<Exchange> items;
	private final ResourceHelper resHelper;
	private final com.lidroid.xutils.BitmapUtils imageLoader;

	MyExchangeAdapter(Context context, ArrayList<Exchange> items) {
		this.context = context;
		this.items = items;
		resHelper = new ResourceHelper(context);
		imageLoader = new com.lidroid.xutils.BitmapUtils(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an id follows the row's place, not the record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the layout root's layout parameters are not applied.
			convertView = LayoutInflater.from(context).inflate(resHelper.getLayoutId("item_my_exchange"), null);
		}
		// Final so the click listener below keeps this row's exchange.
		final Exchange exchange = items.get(position);
		imageLoader.display(convertView.findViewById(resHelper.getId("icon")), exchange.picSmall);
		((TextView) convertView.findViewById(resHelper.getId("title"))).setText(exchange.title);
		((TextView) convertView.findViewById(resHelper.getId("time"))).setText(exchange.exchangeTime);
		((TextView) convertView.findViewById(resHelper.getId("goodStatus"))).setText(exchange.goodsStatusDesc);
		// A new listener on every bind replaces the one the recycled row carried, so a tap opens
		// the record now shown.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MyExchangeDetailActivity.class);
				// putExtra with an object needs Exchange to be Serializable or Parcelable.
				intent.putExtra("exchange", exchange);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
