/*
 * Before each draw, stores the calendar's measured width. While cellWidth still holds -1, it
 * splits that width into seven columns, keeps the leftover pixels in cellRemainder and binds the
 * cells again at the new size.
 */
package com.tornevel.base.view;

import android.view.ViewTreeObserver;

class CalendarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final EagleCalendarView calendarView;
    CalendarPreDrawListener (EagleCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    public boolean onPreDraw() {
        calendarView.numColumns = calendarView.getMeasuredWidth();
        if (calendarView.cellWidth == -1 ) {
            calendarView.cellWidth = calendarView.numColumns / 7;
            calendarView.cellRemainder = Math.abs((calendarView.numColumns - (calendarView.cellWidth * 7)));
            calendarView.adapter.notifyDataSetChanged();
        }
        return true;
    }
}
