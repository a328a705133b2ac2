/*
 * Opens HomePhotoScanActivity at the tapped grid position, passing the adapter's whole picture
 * list, its type and a scale flag set to true.
 */
package com.tornevel.haxuan.adapter.home;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.activity.home.HomePhotoScanActivity;

class PhotoClickListener implements View.OnClickListener {

	final PhotoGridAdapter adapter;
	private final int position;

	PhotoClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent direction = new Intent(adapter.context, HomePhotoScanActivity.class);
		direction.putExtra("position", position);
		// The whole list is sent, not one picture, and "position" marks the tapped entry in it.
		direction.putExtra("list", adapter.pictures);
		direction.putExtra("type", adapter.type);
		direction.putExtra("scale", true);
		adapter.context.startActivity(direction);
	}

}
