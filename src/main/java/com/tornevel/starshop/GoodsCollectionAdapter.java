/*
 * Lists saved goods, each with a picture, a title, an interest count and a delete icon. Rows are
 * recycled through holders stored in each view's tag. Each row and each delete icon gets a
 * listener that carries that row's bean. The items list is public so other code can change it
 * before the adapter is asked to redraw.
 */
package com.tornevel.starshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.model.GoodsCollectionBean;
import com.tornevel.base.util.ResourceHelper;

import java.util.ArrayList;

public class GoodsCollectionAdapter extends BaseAdapter {

	public ArrayList<GoodsCollectionBean> items;
	private LayoutInflater inflater;
	private ResourceHelper resHelper;
	private com.lidroid.xutils.BitmapUtils imageLoader;

	Context context;

	public GoodsCollectionAdapter(Context context,
			ArrayList<GoodsCollectionBean> items) {
		super();
		this.items = items;
		this.context = context;
		resHelper = new ResourceHelper(context);
		inflater = LayoutInflater.from(context);
		// The loader uses three threads and caches decoded images both in memory and on disk,
		// which keeps scrolling back over seen rows cheap.
		imageLoader = new com.lidroid.xutils.BitmapUtils(
				context);
		imageLoader.configThreadPoolSize(3);
		imageLoader.configMemoryCacheEnabled(true);
		imageLoader.configDiskCacheEnabled(true);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder holder = null;
		if (convertView == null) {
			holder = new CollectionViewHolder(this);
			convertView = inflater.inflate(
					resHelper.getLayoutId("item_goods_collection"), null);
			holder.picture = (ImageView) convertView
					.findViewById(resHelper.getId("icon"));
			holder.nameText = (TextView) convertView
					.findViewById(resHelper.getId("title"));
			// The view with id "remain" shows the interest count, not a price.
			holder.priceText = (TextView) convertView
					.findViewById(resHelper.getId("remain"));
			holder.actionIcon = (ImageView) convertView
					.findViewById(resHelper.getId("delete"));
			convertView.setTag(holder);
		} else {
			holder = (CollectionViewHolder) convertView.getTag();
		}
		final GoodsCollectionBean bean = items.get(position);
		imageLoader.display(
				holder.picture, bean.picSmall);
		holder.nameText.setText(bean.title);
		// The interest count is inserted with %s, so a count of 12 becomes "12" followed by the
		// fixed suffix, and a null count prints as "null".
		String remainStr=String.format("%s人想要", bean.focus);
		holder.priceText.setText(remainStr);
		// Both listeners are rebuilt on every bind and hold the bean itself, so a reused row acts
		// on the item it currently shows.
		convertView.setOnClickListener(new CollectionItemClickListener(this, bean));
		holder.actionIcon.setOnClickListener(new DeleteFavoriteClickListener(this, bean));
		return convertView;
	}
}
