/*
 * Inflates the event_top layout into this frame and makes the whole card clickable, with
 * EventTopToggleListener receiving this view. setData fills the picture, title, date range and
 * address from an EventBean, then either writes the description into detailView or, for type "4",
 * hides flagView and turns clicks off. detailView and flagView are kept as fields because the
 * toggle and setData both act on them.
 */
package com.tornevel.haxuan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.util.DateFormatter;
import com.lidroid.xutils.BitmapUtils;

/**
 * Header card of an event page: picture, title, dates and place; a tap shows or hides the
 * event's description.
 */
public class EventTop extends FrameLayout {

	TextView detailView;
	ImageView flagView;

	public EventTop(Context context) {
		// Passes null attributes so that inflating and listener setup happen in one constructor
		// only.
		this(context, null);
	}

	public EventTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.event_top, this);
		detailView = (TextView) findViewById(R.id.event_top_detail);
		flagView = (ImageView) findViewById(R.id.event_top_flag);
		setOnClickListener(new EventTopToggleListener(this));
	}

	public void setData(EventBean data) {
		// A new BitmapUtils is made on every call and loads the small picture URL into
		// event_top_pic.
		new BitmapUtils(getContext()).display((ImageView) findViewById(R.id.event_top_pic), data.activityPicSmall);
		((TextView) findViewById(R.id.event_top_title)).setText(data.activityTitle);
		((TextView) findViewById(R.id.event_top_date)).setText(DateFormatter.formatDate(data.activityStartdate,
				"yyyy.MM.dd") + " - " + DateFormatter.formatDate(data.activityEndtime, "yyyy.MM.dd"));
		TextView addressView = (TextView) findViewById(R.id.event_top_address);
		// The address is only ever made visible here, so an empty address keeps the visibility the
		// layout declares, and setData never hides it again.
		if (!TextUtils.isEmpty(data.activityAddress)) {
			addressView.setText(data.activityAddress);
			addressView.setVisibility(View.VISIBLE);
		}
		// A sign-up has its description in the page itself: nothing to unfold.
		if ("4".equals(data.activityType)) {
			flagView.setVisibility(View.GONE);
			// With clicking turned off, the listener set in the constructor gets no taps, so the
			// card cannot unfold.
			setClickable(false);
		} else {
			detailView.setText(data.activityDetail);
		}
	}
}
