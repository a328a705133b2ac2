package com.tornevel.base.view;

/**
 * Selection callbacks, by date string or by position, and the calendar's year and month changes.
 */
public interface ItemSelectionCallback {

    public void onItemSelected(String date);

    void onItemSelected(int position);

    void onItemDeselected(String date);

    void onItemDeselected(int position);

    void onYearChanged(int year);

    void onMonthChanged(int month);

}
