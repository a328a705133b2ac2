/*
 * Lists events with an optional placeholder. When the list is empty and emptyText is set, getCount
 * reports one row and getView returns a bare TextView. Real rows are inflated from event_list_item
 * and filled from their EventBean. A tap hands the row's event to EventRouter, and filterText,
 * when set, appears on every row.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.route.EventRouter;
import com.tornevel.haxuan.util.DateFormatter;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * Rows of events: picture, title, dates and place. A tap opens the event's page.
 */
public class EventAdapter extends BaseListAdapter<EventBean> {

	private final BitmapUtils imageLoader;
	/** A label shown on every row, when set (e.g. by the "my applies" list). */
	public String filterText;
	/** When set, an empty list shows one row with this text. */
	public String emptyText;

	public EventAdapter(Context context, ArrayList<EventBean> events) {
		super(context, events);
		imageLoader = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		// An empty list with emptyText gives 1, and an empty list without it gives 0, so the
		// placeholder is never requested then. Otherwise the count is the number of events: five
		// events give 5.
		return items.isEmpty() && !TextUtils.isEmpty(emptyText) ? 1 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for the placeholder row, which has no EventBean behind it.
		return items.isEmpty() ? null : items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The placeholder is built fresh every time and is never handed back for reuse as a row.
		if (items.isEmpty()) {
			TextView empty = new TextView(context);
			empty.setText(emptyText);
			return empty;
		}
		// A recycled placeholder TextView lacks the row layout, so it is replaced by a newly
		// inflated row.
		if (convertView == null || convertView instanceof TextView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.event_list_item, parent, false);
		}
		final EventBean event = items.get(position);
		imageLoader.display((ImageView) convertView.findViewById(R.id.event_pic), event.activityPicSmall);
		((TextView) convertView.findViewById(R.id.event_title)).setText(event.activityTitle);
		((TextView) convertView.findViewById(R.id.event_time)).setText(
				DateFormatter.formatDate(event.activityStartdate, "MM.dd") + " - " + DateFormatter.formatDate(event.activityEndtime, "MM.dd"));
		((TextView) convertView.findViewById(R.id.event_address)).setText(event.activityAddress);
		// The tag is hidden when filterText is null or empty, and shown with that text otherwise.
		TextView tag = (TextView) convertView.findViewById(R.id.event_tag);
		tag.setText(filterText);
		tag.setVisibility(TextUtils.isEmpty(filterText) ? View.GONE : View.VISIBLE);
		// A new listener is made on every bind and captures this row's event, so a recycled view
		// opens the event it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventRouter.start(context, event);
			}
		});
		return convertView;
	}
}
