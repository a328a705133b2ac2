/*
 * Drives pull-to-refresh and load-more paging for an XListView over a caller-owned list. onRefresh
 * and onLoadMore pick the page and call loadPage, which subclasses override to fetch data. Each
 * fetch must end with onDataLoaded, which appends rows, updates the footer and pull-load state,
 * stops the active gesture and notifies the adapter.
 */
package com.tornevel.haxuan.common;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.tornevel.haxuan.widget.XListCallback;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

public class PagedListController<T> implements XListCallback {

  private ArrayList<T> items;
  private XListView listView;
  private int pageSize;
  /**
   * Stays 0 until the first load, so onLoadMore before any refresh requests page 1.
   */
  private int page = 0;
  /**
   * Decides which gesture finishLoading stops.
   */
  private boolean isRefreshing = false;
  
  public PagedListController(ArrayList<T> items,
      XListView listView, int pageSize) {
    this.items = items;
    this.listView = listView;
    this.pageSize = pageSize;
    this.listView.hideFooter();
  }
  
  protected void loadPage(int currentPage) {};

  @Override
  public void onRefresh() {
    listView.setPullLoadEnable(false);
    page = 1;
    // Clears the shared list in place, so the adapter shows an empty list until data arrives.
    items.clear();
    isRefreshing = true;
    loadPage(page);
  }

  /**
   * While one gesture runs, the other is disabled; this stops the running gesture and re-enables
   * the other one.
   */
  public void finishLoading(XListView listView) {
    if (isRefreshing) {
      listView.stopRefresh();
      listView.setPullLoadEnable(true);
    } else {
      listView.stopLoadMore();
      listView.setPullRefreshEnable(true);
    }
  }

  public void onDataLoaded(ArrayList<T> mData, Context context,
      BaseAdapter mAdapter) {
    if (mData.size() == 0) {
      if (context != null)
        Toast.makeText(context, "没有新的数据", Toast.LENGTH_LONG).show();
      listView.getFooterView().setVisibility(View.GONE);
      listView.setPullLoadEnable(false);
    } else {
      items.addAll(mData);
      listView.getFooterView().setVisibility(View.VISIBLE);
      listView.setPullLoadEnable(true);
    }
    finishLoading(listView);
    // Overrides the visibility set above. With pageSize 10, a result of 7 rows hides the footer
    // and disables load-more, 10 rows keeps both on, and an empty result also hides the footer.
    if (mData.size() < pageSize) {
      // 不足一页时不再加载更多
      listView.getFooterView().setVisibility(View.GONE);
      listView.setPullLoadEnable(false);
    } else {
      listView.getFooterView().setVisibility(View.VISIBLE);
      listView.setPullLoadEnable(true);
    }
    mAdapter.notifyDataSetChanged();
  }

  public void setRefreshing(boolean isRefresh) {
    isRefreshing = isRefresh;
  }

  @Override
  public void onLoadMore() {
    listView.setPullRefreshEnable(false);
    isRefreshing = false;
    loadPage(++page);
  }

}
