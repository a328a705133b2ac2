/*
 * Pages an XListView over a caller-owned list: onRefresh and onLoadMore set the page and mode and
 * call loadPage, which a subclass overrides, and the fetched page comes back through onDataLoaded,
 * which appends it, sets the footer and gestures and refreshes the adapter.
 */
package com.tornevel.base.common;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.tornevel.base.widget.XListCallback;
import com.tornevel.base.widget.XListView;

import java.util.ArrayList;

public class ListPager<T> implements XListCallback {
	private boolean refreshing = false;
	/**
	 * Starts at 0, so a load-more before any refresh asks for page 1; a refresh always restarts at
	 * 1.
	 */
	private int page = 0;
	private ArrayList<T> items;
	private XListView listView;
	private int pageSize;

	public ListPager(ArrayList<T> items, XListView xlv, int pageSize) {
		this.items = items;
		this.listView = xlv;
		this.pageSize = pageSize;
		this.listView.hideHeaderTime();
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(false);
		page = 1;
		items.clear();
		setRefreshing(true);
		loadPage(page);
	}

	// Subclasses load the requested page here
	protected void loadPage(int page) {

	}

	public void finishLoading(XListView listView) {
		// Stops whichever indicator this round started and re-enables the gesture that onRefresh
		// or onLoadMore disabled.
		if (refreshing) {
			listView.stopRefresh();
			listView.setPullLoadEnable(true);
		} else {
			listView.stopLoadMore();
			listView.setPullRefreshEnable(true);
		}
	}

	public void onDataLoaded(ArrayList<T> data, Context context, BaseAdapter adapter) {
		if (data.size() == 0) {
			if (context != null) {
				Toast.makeText(context, "没有新的数据", Toast.LENGTH_LONG).show();
			}
			listView.getFooterView().setVisibility(View.GONE);
			listView.setPullLoadEnable(false);
		} else {
			items.addAll(data);
			listView.getFooterView().setVisibility(View.VISIBLE);
			listView.setPullLoadEnable(true);
		}
		finishLoading(listView);
		// Runs after finishLoading so its choice wins: with pageSize 10, a page of 7 hides the
		// footer and disables load-more, while a page of 10 keeps it on.
		if (data.size() < pageSize) {
			listView.getFooterView().setVisibility(View.GONE);
			listView.setPullLoadEnable(false);
		} else {
			listView.getFooterView().setVisibility(View.VISIBLE);
			listView.setPullLoadEnable(true);
		}
		adapter.notifyDataSetChanged();
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	@Override
	public void onLoadMore() {
		listView.setPullRefreshEnable(false);
		setRefreshing(false);
		page++;
		loadPage(page);
	}

}
