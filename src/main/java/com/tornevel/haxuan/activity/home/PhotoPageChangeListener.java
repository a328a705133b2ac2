/*
 * Shows the description of the current photo in the viewer's descView whenever the pager settles
 * on a page.
 */
package com.tornevel.haxuan.activity.home;

import android.support.v4.view.ViewPager;

import com.tornevel.haxuan.model.Picture;

import java.util.ArrayList;

/**
 * 翻页时显示当前照片的描述
 */
class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final HomePhotoScanActivity activity;
	private final ArrayList<Picture> list;

	PhotoPageChangeListener(HomePhotoScanActivity activity, ArrayList<Picture> list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onPageSelected(int position) {
		// position indexes list directly, so the pager's pages must be in the same order and
		// number as list.
		activity.descView.setText(list.get(position).desc);
	}
}
