/*
 * A click on the view this is attached to makes the XListView start loading more items.
 */
package com.tornevel.base.widget;

import android.view.View;

/**
 * listview 点击加载更多
 */
class XListRefreshClickListener implements View.OnClickListener {

    final XListView listView;

    XListRefreshClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }

}
