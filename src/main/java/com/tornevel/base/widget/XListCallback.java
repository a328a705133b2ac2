/*
 * Callbacks a list raises to ask its owner to refresh or to load more items.
 */
package com.tornevel.base.widget;

public interface XListCallback {

    public void onRefresh();

    public void onLoadMore();

}
