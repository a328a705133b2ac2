/*
 * Shows delivery tracking entries as a timeline, with each row giving a time, a description and a
 * ring marker. The first row is drawn in blue and all other rows in gray. Rows are recycled
 * through view holders stored in each view's tag. The list is replaced through setItems when
 * tracking data arrives.
 */
package com.tornevel.starshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.model.ExpressItemBean;
import com.tornevel.base.util.ResourceHelper;

import java.util.ArrayList;

public class ExpressInfoAdapter extends BaseAdapter {

	/**
	 * The constructor always overwrites this empty list with its argument.
	 */
	private ArrayList<ExpressItemBean> items = new ArrayList<ExpressItemBean>();

	private LayoutInflater inflater;
	private ResourceHelper resHelper;
	private Context context;

	public ExpressInfoAdapter(Context context, ArrayList<ExpressItemBean> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		resHelper = new ResourceHelper(context);
	}

	/**
	 * The list is replaced only while one is already held. A null argument becomes an empty list,
	 * so getCount then returns 0 instead of dereferencing null.
	 */
	public void setItems(ArrayList<ExpressItemBean> items) {
		if (this.items != null) {
			this.items = items != null ? items : new ArrayList<ExpressItemBean>();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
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
		ExpressInfoViewHolder holder = null;
		// New rows inflate the layout and resolve all three views by resource name once, and the
		// holder is then kept in the view's tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					resHelper.getLayoutId("item_express_info"), null);
			holder = new ExpressInfoViewHolder(this);
			holder.timeView = (TextView) convertView
					.findViewById(resHelper.getId("time"));
			holder.contentView = (TextView) convertView
					.findViewById(resHelper.getId("content"));
			holder.ringView = (ImageView) convertView
					.findViewById(resHelper.getId("ring"));
			convertView.setTag(holder);
		} else {
			holder = (ExpressInfoViewHolder) convertView.getTag();
		}

		ExpressItemBean bean = items.get(position);

		holder.timeView.setText(bean.time);
		holder.contentView.setText(bean.context);

		// the newest entry is highlighted
		if (position == 0) {
			holder.timeView.setTextColor(context.getResources().getColor(
					resHelper.getColorId("TextBlue")));
			holder.contentView.setTextColor(context.getResources().getColor(
					resHelper.getColorId("TextBlue")));
			holder.ringView.setImageResource(resHelper.getDrawableId("little_ring_blue"));
		} else {
			holder.timeView.setTextColor(context.getResources().getColor(
					resHelper.getColorId("TextGray")));
			holder.contentView.setTextColor(context.getResources().getColor(
					resHelper.getColorId("TextGray")));
			holder.ringView.setImageResource(resHelper.getDrawableId("little_ring_gray"));
		}

		return convertView;
	}
}
