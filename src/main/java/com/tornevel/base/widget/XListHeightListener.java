/*
 * After a global layout, stores the measured height of the list's header content in refreshHeight,
 * then unregisters itself so the measurement runs only once.
 */
package com.tornevel.base.widget;

import android.view.ViewTreeObserver;

/**
 * 监听布局完成后获取 listview 头部高度
 */
class XListHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final XListView listView;

    XListHeightListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        // The height is read after layout because before layout the view's height is still 0.
        listView.refreshHeight = listView.headerContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

}
