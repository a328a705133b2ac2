/*
 * Binds LevelListBean books into layout_book_row rows showing picture, name, label and date text,
 * with the picture loaded by BitmapUtils. Every bind gives the row a new BookRowClickListener for
 * that book, so taps follow the item now shown rather than the one the recycled row first held.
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
import com.tornevel.haxuan.model.LevelListBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * The books of one grade; a tap opens the book's learning page.
 */
public class LevelListAdapter extends BaseListAdapter<LevelListBean> {
	private final BitmapUtils bitmapUtils;

	public LevelListAdapter(Context context, ArrayList<LevelListBean> books) {
		super(context, books);
		bitmapUtils = new BitmapUtils(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_book_row, parent, false);
		}
		LevelListBean book = items.get(position);
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.photo_image), book.bookPic);
		((TextView) convertView.findViewById(R.id.name_text)).setText(book.bookName);
		((TextView) convertView.findViewById(R.id.label_text)).setText(book.bookVDesc);
		((TextView) convertView.findViewById(R.id.time_text)).setText(book.bookDateDesc);
		// A listener holding the book is created on each bind; reusing one per row would send a
		// recycled row's tap to an old book.
		convertView.setOnClickListener(new BookRowClickListener(book));
		return convertView;
	}
}
