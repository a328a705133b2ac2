/*
 * Binds PicBean photos into pic_item rows showing picture, uploader and flower count. A tap starts
 * PhotoActivity with the row's position and the adapter's activityId. The photo itself is not
 * sent, so the viewer must use a list in the same order as this one.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.event.PhotoActivity;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.PicBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The photos of a photo contest: picture, uploader and flowers. A tap opens the photo viewer at
 * that photo (the viewer reads the list the page stored as "PhotoActivityPics").
 */
public class PicAdapter extends BaseListAdapter<PicBean> {

	/**
	 * Read when a photo is tapped, not when it is bound, so setting it any time before the first
	 * tap is enough; if it is never set, null is sent.
	 */
	public String activityId;
	private final BitmapUtils imageLoader;

	public PicAdapter(Context context, List<PicBean> pics) {
		super(context, pics);
		imageLoader = new BitmapUtils(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.pic_item, parent, false);
		}
		PicBean pic = items.get(position);
		imageLoader.display((ImageView) convertView.findViewById(R.id.pic_image), pic.picUrl);
		((TextView) convertView.findViewById(R.id.pic_user)).setText(pic.nickname);
		((TextView) convertView.findViewById(R.id.pic_flower)).setText(String.valueOf(pic.flowerNum));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Position 3 here opens the fourth photo of the viewer's list, so the two lists
				// must match in content and order.
				context.startActivity(new Intent(context, PhotoActivity.class).putExtra("position", position)
						.putExtra("activityId", activityId));
			}
		});
		return convertView;
	}
}
