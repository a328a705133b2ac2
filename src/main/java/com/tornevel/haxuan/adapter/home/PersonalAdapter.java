/*
 * Builds the rows of the personal screen from PersonalItem entries, each with a title, an icon
 * drawable and an optional count badge. Callers set the public user and unreadCount fields.
 * getView reads unreadCount on each bind, and each PersonalClickListener reads user only when
 * clicked, so a change shows on the next redraw or click.
 */
package com.tornevel.haxuan.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.haxuan.activity.home.MessageListActivity;
import com.tornevel.haxuan.model.PersonalItem;
import com.tornevel.haxuan.model.User;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;

/**个人界面适配器
 */
public class PersonalAdapter extends BaseAdapter {

	private ArrayList<PersonalItem> items;
	private LayoutInflater inflater;
	Context context;
	/**
	 * Sent as the "user" extra to whatever screen a row opens. It is read at click time, not at
	 * bind time.
	 */
	public User user;
	/**
	 * Shown only on the row whose target is MessageListActivity; zero hides the badge.
	 */
	public int unreadCount;
	
	public PersonalAdapter(Context context, ArrayList<PersonalItem> p) {
		items = p;
		this.context = context;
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
		PersonalHolder holder = null;
		if(convertView == null) {
			holder = new PersonalHolder(this);
			convertView = inflater.inflate(2130903188, null);
			ViewUtils.inject(holder, convertView);
			UiHelper.applyAppFont(holder.title);
			convertView.setTag(holder);
		}
		else 
			holder = (PersonalHolder) convertView.getTag();

		PersonalItem item = items.get(position);
		holder.title.setText(item.title);
		// The icon is set as a background from the item's drawable resource on every bind,
		// replacing whatever a recycled row showed.
		holder.icon.setBackgroundDrawable(context.getResources().getDrawable(item.picRes));
		
		// For example, with unreadCount 3 the message-list row shows "3". Every other row, or that
		// row when the count is zero, falls to the else branch, which must hide the badge because
		// a recycled view may still show it.
		if(item.className == MessageListActivity.class && unreadCount != 0) {
			holder.badge.setText(unreadCount+"");
			holder.badge.setVisibility(View.VISIBLE);
		}
		else
			holder.badge.setVisibility(View.GONE);
		
		// A new listener per bind ties a recycled row to the item it now shows.
		convertView.setOnClickListener(new PersonalClickListener(this, item));
		
		return convertView;
	}
	

}
