/*
 * Lists exchange history entries, each with an icon, a nickname and a time. Rows are recycled
 * through view holders stored in each view's tag. Icons load through one shared BitmapUtils
 * instance. setItems swaps the whole list and tells the list view to redraw.
 */
package com.tornevel.starshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;
import com.tornevel.haxuan.model.newstarshop.VirtualExchangeItemBean;

import java.util.List;

public class ExchangeHistoryAdapter extends BaseAdapter {

	private Context context;

	/**
	 * This list is held by reference and is not copied, so the count and the rows follow whatever
	 * list was last passed in.
	 */
	private List<VirtualExchangeItemBean> items;

	private LayoutInflater inflater;

	private com.lidroid.xutils.BitmapUtils imageLoader;
	private ResourceHelper resHelper;

	public ExchangeHistoryAdapter(Context context,
			List<VirtualExchangeItemBean> items) {
		this.context = context;
		this.items = items;
		imageLoader = new com.lidroid.xutils.BitmapUtils(context);
		inflater = LayoutInflater.from(context);
		resHelper = new ResourceHelper(context);
	}

	/**
	 * Replaces the list reference and calls notifyDataSetChanged so the attached list view asks
	 * again for its count and rows.
	 */
	public void setItems(List<VirtualExchangeItemBean> items) {
		this.items = items;
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ExchangeHistoryViewHolder holder = null;

		// New rows inflate the layout and look up their views by resource name once, and the
		// holder is then stored in the view's tag for reuse.
		if (convertView == null) {
			holder = new ExchangeHistoryViewHolder(this);
			convertView = inflater.inflate(
					resHelper.getLayoutId("item_exchange_history"), null);
			holder.headIcon = (ImageView) convertView
					.findViewById(resHelper.getId("headIcon"));
			holder.contentView = (TextView) convertView
					.findViewById(resHelper.getId("content"));
			holder.timeView = (TextView) convertView
					.findViewById(resHelper.getId("time"));
			convertView.setTag(holder);
		} else {
			holder = (ExchangeHistoryViewHolder) convertView.getTag();
		}

		final VirtualExchangeItemBean exchangeItem = items.get(position);

		// The icon is set on every bind, so a reused row does not keep the previous entry's image.
		imageLoader.display(holder.headIcon, exchangeItem.icon);

		// The view with id "content" shows the entry's nickname.
		holder.contentView.setText(exchangeItem.nickName);
		holder.timeView.setText(exchangeItem.time);

		return convertView;
	}
}
