/*
 * Adds an onClick method to the list scroll callbacks, so one object can handle both scrolling and
 * clicks.
 */
package com.tornevel.base.widget;

import android.view.View;
import android.widget.AbsListView;

public interface XListScrollListener extends AbsListView.OnScrollListener {

    public void onClick(View v);

}
