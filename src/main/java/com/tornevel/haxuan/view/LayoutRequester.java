/*
 * Wraps requestLayout on the list in a Runnable, so the call can be posted or passed wherever a
 * Runnable is expected.
 */
package com.tornevel.haxuan.view;

class LayoutRequester implements Runnable {

    final HorizontialListView listView;

    LayoutRequester(HorizontialListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
