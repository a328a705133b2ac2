/*
 * Lists WinnerDateBean dates in winner_date_item rows. A tap starts WinnerActivity with the date
 * as its title and two ids: the hosting page's programId and the date's own id.
 */
package com.tornevel.haxuan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.otherprogram.WinnerActivity;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.WinnerDateBean;

import java.util.List;

/**
 * The dates a program had winners; a date opens its winners (title = the date, "JmId" = the
 * page's programId, "ZjId" = the date's id).
 */
public class WinnerDateAdapter extends BaseListAdapter<WinnerDateBean> {

	public WinnerDateAdapter(Activity activity, List<WinnerDateBean> dates) {
		super(activity, dates);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.winner_date_item, parent, false);
		}
		final WinnerDateBean date = items.get(position);
		((TextView) convertView.findViewById(R.id.winner_date)).setText(date.curDate);
		convertView.setOnClickListener(v -> {
			// The constructor takes an Activity, so context is one and the cast holds; the
			// activity is needed to read its own intent.
			Activity activity = (Activity) context;
			Intent intent = new Intent(activity, WinnerActivity.class);
			intent.putExtra("title", date.curDate);
			// programId is read from the hosting page's intent at tap time, so if that intent
			// carries none, JmId is sent as null.
			intent.putExtra("JmId", activity.getIntent().getStringExtra("programId"));
			intent.putExtra("ZjId", date.id);
			activity.startActivity(intent);
		});
		return convertView;
	}
}
