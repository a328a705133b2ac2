/*
 * Turns a list of PersonalItem entries into list rows that each show a title and a coin count.
 * getView inflates a row only when the list gives no recycled view. In that case xUtils fills a
 * CoinHolder from its annotated view ids, and the holder is kept in the view's tag so later binds
 * only reset the text.
 */
package com.tornevel.haxuan.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.haxuan.model.PersonalItem;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;

/**金币适配器
 */
public class CoinAdapter extends BaseAdapter {

	private ArrayList<PersonalItem> items;
	private LayoutInflater inflater;
	
	public CoinAdapter(Context context, ArrayList<PersonalItem> p) {
		items = p;
		inflater = LayoutInflater.from(context);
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

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoinHolder holder = null;
		// A new row is built only when there is no recycled view, so the app font is applied once
		// per title view and kept on reuse.
		if(convertView == null) {
			holder = new CoinHolder(this);
			convertView = inflater.inflate(2130903190, null);
			ViewUtils.inject(holder, convertView);
			UiHelper.applyAppFont(holder.title);
			convertView.setTag(holder);
		}
		else 
			holder = (CoinHolder) convertView.getTag();

		PersonalItem item = items.get(position);
		holder.title.setText(item.title);
		// Appending an empty string turns the coin value into text before it is set.
		holder.coin.setText(item.coin+"");
		
		return convertView;
	}
	

}
