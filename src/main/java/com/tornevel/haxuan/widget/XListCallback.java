/*
 * Two callbacks: one for a refresh and one for loading more items.
 */
package com.tornevel.haxuan.widget;

public interface XListCallback {
	public abstract void onRefresh();
	public abstract void onLoadMore();
}
