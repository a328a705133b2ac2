/*
 * Mutable per-cell state that the adapter reads and the click listener changes; owner refers back
 * to the calendar.
 */
package com.tornevel.base.view;

class CalendarDayItem {
    public String label;
    public String date;
    public boolean selected;
    public boolean disabled;
    public boolean selectable;
    final EagleCalendarView owner;
    CalendarDayItem(EagleCalendarView owner){
        this.owner = owner;
    }
}
