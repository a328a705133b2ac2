/*
 * Binds Goods into item_star_shop_goods rows showing picture, title, points needed and stock left,
 * with the picture loaded by BitmapUtils. Each bind sets a listener that starts
 * StarShopDetailActivity with that row's goods, so a recycled row opens the item it now shows.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.activity.shop.StarShopDetailActivity;
import com.tornevel.haxuan.model.Goods;

import java.util.ArrayList;

/**
 * Goods rows of the star shop: picture, title, points needed and stock; a tap opens the detail.
 */
public class StarShopGoodsAdapter extends BaseListAdapter<Goods> {

	private final BitmapUtils bitmapUtils;

	public StarShopGoodsAdapter(Context context, ArrayList<Goods> items) {
		super(context, items);
		bitmapUtils = new BitmapUtils(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_star_shop_goods, null);
		}
		final Goods goods = items.get(position);
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.goods_img), goods.picSmall);
		((TextView) convertView.findViewById(R.id.goods_title)).setText(goods.title);
		((TextView) convertView.findViewById(R.id.detail_priceCredit)).setText(goods.priceCredit);
		((TextView) convertView.findViewById(R.id.remain_amount)).setText(goods.remain);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, StarShopDetailActivity.class);
				// The whole Goods item goes as the "goods" extra, which the detail page reads
				// under that key.
				intent.putExtra("goods", goods);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
