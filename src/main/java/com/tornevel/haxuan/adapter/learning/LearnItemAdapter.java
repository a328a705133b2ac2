/*
 * Binds LearnItemVO rows into item_learn, where module titles are bold on the title background and
 * songs are normal text. The song at selectedPosition gets the selected background. Only song rows
 * get a LearnItemClickListener holding the adapter and the position. playItem casts the context to
 * EnglishLearningDetailActivity and asks its audioControlBar to show that position, so the adapter
 * must live on that page.
 */
package com.tornevel.haxuan.adapter.learning;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.LearnItemVO;

import java.util.ArrayList;

/**
 * The modules (title rows) and songs of a book. Tapping a song selects it and plays it;
 * selectedPosition is -1 until then.
 */
public class LearnItemAdapter extends BaseListAdapter<LearnItemVO> {
	public String bookId;
	/**
	 * -1 matches no row, so nothing is highlighted until it is set; the rows change only after
	 * notifyDataSetChanged.
	 */
	public int selectedPosition = -1;

	public LearnItemAdapter(Context context, ArrayList<LearnItemVO> items) {
		super(context, items);
	}

	/**
	 * Swaps the list without notifying, so the caller must call notifyDataSetChanged.
	 * selectedPosition is kept and may then point at another row.
	 */
	public void setItems(ArrayList<LearnItemVO> items) {
		this.items = items;
	}

	/** Plays the song at the position on the page's control bar. */
	protected void playItem(int position) {
		((EnglishLearningDetailActivity) context).audioControlBar.showItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_learn, parent, false);
		}
		LearnItemVO item = items.get(position);
		TextView nameView = (TextView) convertView.findViewById(R.id.learn_item_name);
		nameView.setText(item.name);
		// The typeface is set on every bind so a recycled title row does not leave a song bold.
		nameView.setTypeface(null, item.isTitle ? Typeface.BOLD : Typeface.NORMAL);
		// Title rows always use the title background, even at selectedPosition. Song rows use the
		// selected background only at selectedPosition, so with it at 4, song row 4 is
		// highlighted.
		convertView.setBackgroundResource(item.isTitle ? R.color.learn_title_bg
				: position == selectedPosition ? R.color.learn_selected_bg : R.color.learn_item_bg);
		// null on title rows clears any listener left from a recycled song row, so module titles
		// can never be tapped.
		convertView.setOnClickListener(item.isTitle ? null : new LearnItemClickListener(this, position));
		return convertView;
	}
}
