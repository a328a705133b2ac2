/*
 * Binds EventBean items from the inherited list into horizontal_event_item cards, loading each
 * small picture through an xUtils BitmapUtils. A tap hands the card's event to EventRouter.start.
 * getView reuses a recycled row when it gets one, but it sets the picture, title and click
 * listener again on every call, so a reused card never keeps the previous event.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.route.EventRouter;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * Cards of the feed's hot-event strip: picture and title. A tap opens the event's page.
 */
public class HorizontalEventAdapter extends BaseListAdapter<EventBean> {

	private final BitmapUtils imageLoader;

	public HorizontalEventAdapter(Context context, ArrayList<EventBean> events) {
		super(context, events);
		imageLoader = new BitmapUtils(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.horizontal_event_item, parent, false);
		}
		// The item is final so the anonymous listener can capture it; each bind makes a new
		// listener that holds this row's event.
		final EventBean event = items.get(position);
		imageLoader.display((ImageView) convertView.findViewById(R.id.event_pic), event.activityPicSmall);
		((TextView) convertView.findViewById(R.id.event_title)).setText(event.activityTitle);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventRouter.start(context, event);
			}
		});
		return convertView;
	}
}
