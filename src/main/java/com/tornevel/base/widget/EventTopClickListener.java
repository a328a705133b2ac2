/*
 * Handles taps on an EventTop: it logs a tap event tagged with the event id when one is set, then
 * toggles the detail text between shown and gone and swaps the arrow image to match.
 */
package com.tornevel.base.widget;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.base.R;
import com.tornevel.base.util.Logger;

class EventTopClickListener implements View.OnClickListener {
    final EventTop top;

    EventTopClickListener(EventTop top) {
        this.top = top;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(top.activityId)) {
            Logger.logEvent(top.context, "klj-241-Act-0-icon-t-item-" + top.activityId + "-more");
        }
        // The detail view's current visibility is the toggle state; nothing else records it.
        if (top.detailView.getVisibility() == View.GONE) {
            top.detailView.setVisibility(View.VISIBLE);
            top.arrowView.setImageResource(R.drawable.arrow_down);
        } else {
            top.detailView.setVisibility(View.GONE);
            top.arrowView.setImageResource(R.drawable.arrow_right);
        }
    }
}
