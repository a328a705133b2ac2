/*
 * Each click toggles an EventTop's detail view between GONE and VISIBLE and sets the flag icon to
 * match: open when shown, closed when hidden.
 */
package com.tornevel.haxuan.widget;

import android.view.View;

import com.tornevel.haxuan.R;

class EventTopToggleListener implements View.OnClickListener {

    final EventTop eventTop;

    EventTopToggleListener(EventTop eventTop) {
        this.eventTop = eventTop;
    }

    @Override
    public void onClick(View view) {
        // Only GONE counts as hidden, so a click while the view is INVISIBLE hides it.
        if (eventTop.detailView.getVisibility() == View.GONE) {
            eventTop.detailView.setVisibility(View.VISIBLE);
            eventTop.flagView.setImageResource(R.drawable.icon_toggle_open);
        } else {
            eventTop.detailView.setVisibility(View.GONE);
            eventTop.flagView.setImageResource(R.drawable.icon_toggle_close);
        }
    }
}
