/*
 * Adds onScrollView, which receives a single View, to the standard list scroll callbacks.
 */
package com.tornevel.haxuan.widget;

import android.view.View;
import android.widget.AbsListView;

public interface XListScrollListener extends AbsListView.OnScrollListener{
	public void onScrollView(View view);
}
