/*
 * One-shot layout listener: once layout has run, it stores the header content's measured height as
 * the XListView trigger height and then unregisters itself.
 */
package com.tornevel.haxuan.widget;

import android.view.ViewTreeObserver;

class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final XListView listView;

    HeaderHeightListener(XListView xListView) {
        this.listView = xListView;
    }

    @Override
    public void onGlobalLayout() {
        listView.headerTriggerHeight = listView.headerContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
