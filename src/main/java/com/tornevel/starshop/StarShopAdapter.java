/*
 * ListView adapter over the caller's Goods list, held by reference and not copied. Each row is
 * inflated by layout name through ResourceHelper, filled with picture, title, stars, want count
 * and want icon, and given a click that opens StarShopDetailActivity with the goods id as the
 * goodsId extra.
 */
package com.tornevel.starshop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;
import com.tornevel.starshop.model.Goods;

import java.util.ArrayList;

/**
 * Rows of the star shop: picture, title, stars needed and how many want it; a tap opens the
 * goods' detail page.
 */
class StarShopAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<Goods> items;
	private final ResourceHelper resHelper;
	private final com.lidroid.xutils.BitmapUtils imageLoader;

	StarShopAdapter(Context context, ArrayList<Goods> items) {
		this.context = context;
		this.items = items;
		resHelper = new ResourceHelper(context);
		imageLoader = new com.lidroid.xutils.BitmapUtils(context);
		// Rows show goods_default_pic until their own picture has loaded.
		imageLoader.configDefaultLoadingImage(resHelper.getDrawable("goods_default_pic"));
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
		// The position doubles as the id, so an id names a row slot rather than a particular
		// goods.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; every view below is set on each call, so it never keeps
		// the previous goods' values.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(resHelper.getLayoutId("item_star_shop_new"), null);
		}
		// Final so the click listener can capture it; the want icon is selected only when
		// attentionFlag equals "1", and null or any other value shows it unselected.
		final Goods goods = items.get(position);
		imageLoader.display(convertView.findViewById(resHelper.getId("icon")), goods.picSmall);
		((TextView) convertView.findViewById(resHelper.getId("title"))).setText(goods.title);
		((TextView) convertView.findViewById(resHelper.getId("needStar"))).setText(goods.priceCredit);
		((TextView) convertView.findViewById(resHelper.getId("wantText"))).setText(String.format("%s人想要", goods.focus));
		((ImageView) convertView.findViewById(resHelper.getId("wantPic"))).setImageResource(resHelper
				.getDrawable("1".equals(goods.attentionFlag) ? "attention_selected" : "attention_unselected"));
		// A new listener on every bind captures this row's goods, so a recycled row opens the
		// goods it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, StarShopDetailActivity.class);
				intent.putExtra("goodsId", goods.id);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
