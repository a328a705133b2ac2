/*
 * Binds EnglishLevelBean grades into item_english_level rows of picture and description. Each row
 * gets a LevelClickListener holding its grade, and that listener starts the grade's book list.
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
import com.tornevel.haxuan.model.EnglishLevelBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The school grades of the study page; a tap opens the grade's books.
 */
public class LevelsAdapter extends BaseListAdapter<EnglishLevelBean> {
	private final BitmapUtils bitmapUtils;

	public LevelsAdapter(Context context, List<EnglishLevelBean> levels) {
		super(context, levels);
		bitmapUtils = new BitmapUtils(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_english_level, parent, false);
		}
		EnglishLevelBean level = items.get(position);
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.grade_pic), level.gradePic);
		((TextView) convertView.findViewById(R.id.grade_desc)).setText(level.gradeDesc);
		// A new listener is made per bind so a recycled row opens the grade it now shows; the
		// grade's books travel with it as an extra.
		convertView.setOnClickListener(new LevelClickListener(level));
		return convertView;
	}
}
