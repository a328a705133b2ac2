/*
 * Passes adapter data events on to the list: it marks the data as changed or resets the list, then
 * redraws it and requests a new layout.
 */
package com.tornevel.haxuan.view;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {

    final HorizontialListView listView;

    ListDataObserver(HorizontialListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // Locks the list object, the same lock ListGestureListener takes when it changes nextX.
        synchronized (listView) {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        // 当前数据无效
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
