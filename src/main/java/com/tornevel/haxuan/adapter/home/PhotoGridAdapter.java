/*
 * Shows Picture thumbnails in a grid, setting each cell's image width and height before its small
 * image is requested. Images come through an xUtils BitmapUtils with memory and disk caches and
 * three load threads. Each finished load goes to a PhotoLoadCallback, which shows a blurred copy.
 * Tapping a cell starts PhotoClickListener, which reads the package-visible pictures, context and
 * type fields.
 */
package com.tornevel.haxuan.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.haxuan.model.Picture;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {

	ArrayList<Picture> pictures;
	private LayoutInflater inflater;
	Context context;
	private BitmapUtils imageLoader;
	/**
	 * Not used for display here; it is only forwarded as the viewer's "type" extra.
	 */
	int type;
	
	public PhotoGridAdapter(Context context, ArrayList<Picture> pictures, int type) {
		this.pictures = pictures;
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = new BitmapUtils(context);
		this.type = type;
		// Configured right after creation so that every display call uses these settings.
		imageLoader.configThreadPoolSize(3);
		imageLoader.configMemoryCacheEnabled(true);
		imageLoader.configDiskCacheEnabled(true);
	}

	@Override
	public int getCount() {
		return pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoHolder holder = null;
		if(convertView == null) {
			holder = new PhotoHolder(this);
			convertView = inflater.inflate(2130903196, null);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		}
		else 
			holder = (PhotoHolder) convertView.getTag();

		Picture picture = pictures.get(position);
		// The picture's dimensions are set before the image load is started.
		holder.photo.setImageWidth(picture.width);
		holder.photo.setImageHeight(picture.height);
		// The callback gets this row's holder, so the blurred result goes into the view this load
		// was started for.
		imageLoader.display(holder.photo, picture.smallPic, new PhotoLoadCallback(this,holder));
		// Captures the position instead of the Picture, so the viewer looks it up in the list it
		// receives.
		convertView.setOnClickListener(new PhotoClickListener(this, position));
		
		return convertView;
	}

}
