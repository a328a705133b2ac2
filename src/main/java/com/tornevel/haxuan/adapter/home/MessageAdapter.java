/*
 * Binds Message objects to list rows that show content, time and an unread dot. A row is inflated
 * only when no recycled view is given; xUtils then fills a MessageHolder, which stays in the
 * view's tag for reuse. Each bind also attaches a new MessageClickListener, which uses the context
 * field to open that message's detail screen.
 */
package com.tornevel.haxuan.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.haxuan.model.Message;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {

	private ArrayList<Message> messages;
	private LayoutInflater inflater;
	/**
	 * Package-visible so MessageClickListener can start activities from it.
	 */
	Context context;
	
	public MessageAdapter(Context context, ArrayList<Message> p) {
		messages = p;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageHolder holder = null;
		if(convertView == null) {
			holder = new MessageHolder(this);
			convertView = inflater.inflate(2130903189, null);
			ViewUtils.inject(holder, convertView);
			UiHelper.applyAppFont(holder.content);
			convertView.setTag(holder);
		}
		else 
			holder = (MessageHolder) convertView.getTag();

		Message message = messages.get(position);
		holder.content.setText(message.content);
		holder.time.setText(message.time);
		// Both branches set visibility because a recycled row may still carry the dot state of its
		// previous message. INVISIBLE keeps the dot's space in the layout.
		if(message.isread) 
			holder.unreadDot.setVisibility(View.INVISIBLE);
		else
			holder.unreadDot.setVisibility(View.VISIBLE);
		
		// A fresh listener on every bind makes a recycled row open the message it now shows.
		convertView.setOnClickListener(new MessageClickListener(this, message));
		
		return convertView;
	}
	

}
