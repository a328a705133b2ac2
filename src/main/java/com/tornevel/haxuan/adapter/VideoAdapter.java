package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.VideoBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The videos of a video contest: picture, uploader, description and views; a tap plays the video.
 */
public class VideoAdapter extends BaseListAdapter<VideoBean> {

	private final BitmapUtils imageLoader;

	public VideoAdapter(Context context, List<VideoBean> videos) {
		super(context, videos);
		imageLoader = new BitmapUtils(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoBean video = items.get(position);
		return bindVideo(context, imageLoader, convertView, parent, video.picUrl, video.nickname, video.desc,
				video.watchedTimes, video.videoUrl);
	}

	/** Fills a video_item row; a tap on it opens the video in the system's player. */
	static View bindVideo(final Context context, BitmapUtils imageLoader, View row, ViewGroup parent,
			String pic, String user, String desc, String times, final String url) {
		// Inflates only when no recycled row is given; the picture, texts and listener are then
		// all set, so reuse leaves nothing from the previous item.
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
		}
		imageLoader.display((ImageView) row.findViewById(R.id.video_pic), pic);
		((TextView) row.findViewById(R.id.video_user)).setText(user);
		((TextView) row.findViewById(R.id.video_desc)).setText(desc);
		((TextView) row.findViewById(R.id.video_times)).setText(times);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setDataAndType is used because calling setData and setType one after the other
				// would clear whichever was set first.
				context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
			}
		});
		return row;
	}
}
