/* Stand-in for huewu's PinterestLikeAdapterView MultiColumnListView (not served by any registry):
 * a small working replacement. It lays the adapter's items out in two columns, each new item
 * going to the shorter column, and grows to fit them all (the app shows it inside a list header).
 * Written for this app from its callers. */
package com.huewu.pla.lib;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class MultiColumnListView extends LinearLayout {

	private static final int COLUMNS = 2;
	private ListAdapter adapter;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		for (int i = 0; i < COLUMNS; i++) {
			LinearLayout column = new LinearLayout(context);
			column.setOrientation(VERTICAL);
			addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fill();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	private void fill() {
		int[] heights = new int[COLUMNS];
		for (int i = 0; i < COLUMNS; i++) {
			((LinearLayout) getChildAt(i)).removeAllViews();
		}
		for (int position = 0; position < adapter.getCount(); position++) {
			int shortest = 0;
			for (int i = 1; i < COLUMNS; i++) {
				if (heights[i] < heights[shortest]) {
					shortest = i;
				}
			}
			LinearLayout column = (LinearLayout) getChildAt(shortest);
			// convertView is always null, so each refill builds every item anew; the library's
			// list recycles rows and builds only the visible ones.
			View item = adapter.getView(position, null, column);
			column.addView(item);
			item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			heights[shortest] += Math.max(1, item.getMeasuredHeight());
		}
	}
}
