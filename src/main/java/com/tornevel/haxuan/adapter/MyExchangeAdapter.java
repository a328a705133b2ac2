/*
 * Lists Exchange records on its own BaseAdapter instead of BaseListAdapter, keeping its own
 * context and public list. getCount and getItem read that list directly. getView fills the
 * picture, title, points and time, and sets a listener that opens MyExchangeDetailActivity with
 * the tapped record.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.shop.MyExchangeDetailActivity;
import com.tornevel.haxuan.model.Exchange;

import java.util.ArrayList;

/**
 * The user's exchange records: picture, title, points and time; a tap opens the record.
 */
public class MyExchangeAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Public and read on every getCount, getItem and getView call, so any change to it shows once
	 * notifyDataSetChanged is called.
	 */
	public ArrayList<Exchange> items;
	private final BitmapUtils bitmapUtils;

	public MyExchangeAdapter(Context context, ArrayList<Exchange> items) {
		this.context = context;
		this.items = items;
		bitmapUtils = new BitmapUtils(context);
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
		// The id is only the row's position, so ids change whenever records are inserted or
		// removed ahead of it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_exchange_record, null);
		}
		final Exchange exchange = items.get(position);
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.goods_img), exchange.picSmall);
		((TextView) convertView.findViewById(R.id.goods_title)).setText(exchange.title);
		((TextView) convertView.findViewById(R.id.exchange_priceCredit)).setText(exchange.priceCredit);
		((TextView) convertView.findViewById(R.id.exchange_time)).setText(exchange.exchangeTime);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MyExchangeDetailActivity.class);
				// The whole Exchange goes as the "exchange" extra, which the detail page reads
				// under that key.
				intent.putExtra("exchange", exchange);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
