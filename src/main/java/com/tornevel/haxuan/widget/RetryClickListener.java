/*
 * Calls startLoadMore on the XListView each time its view is clicked.
 */
package com.tornevel.haxuan.widget;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

        final XListView listView;

        RetryClickListener(XListView xListView) {
            this.listView = xListView;
        }

        @Override
        public void onClick(View v) {
            listView.startLoadMore();
        }
    }
