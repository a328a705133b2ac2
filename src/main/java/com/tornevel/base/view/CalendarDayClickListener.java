/*
 * Handles a tap on one calendar cell by updating the selected flag of the day item at its
 * position, the calendar's selectedDaySet and its select/unselect notifications, then asks the
 * adapter to bind every cell again.
 */
package com.tornevel.base.view;

import android.view.View;

class CalendarDayClickListener implements View.OnClickListener{
    private final int position;
    final CalendarDayAdapter adapter;
    CalendarDayClickListener(CalendarDayAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Disabled or unselectable days ignore taps entirely, with no notification and no rebind.
        if (!this.adapter.calendar.days.get(position).disabled&&adapter.calendar.days.get(position).selectable) {
            // Select a day when:
            // 1. Multi select is disabled and the positioned day isn't
            // selected.
            // 2. Multi select is enabled and the positioned day isn't selected.
            if (adapter.calendar.multiSelect) {
                // In multi-select mode a tap toggles this day, adding its date to the set or
                // removing it.
                if (!adapter.calendar.days.get(position).selected) {
                    adapter.calendar.days.get(position).selected = true;
                    adapter.calendar.selectedDaySet.add(adapter.calendar.days
                            .get(position).date);
                    adapter.calendar.notifyDaySelected(adapter.calendar.days
                            .get(position).date);
                } else {
                    adapter.calendar.days.get(position).selected = false;
                    adapter.calendar.selectedDaySet
                            .remove(adapter.calendar.days.get(position).date);
                    adapter.calendar
                            .notifyDayUnselected(adapter.calendar.days
                                    .get(position).date);
                }
            } else {
                if (!adapter.calendar.days.get(position).selected) {
                    // Single-select mode: the first day found selected is cleared and reported
                    // before the new one is selected; the loop stops there, so it clears at most
                    // one other item.
                    for (CalendarDayItem dayItem : adapter.calendar.days) {
                        if (dayItem.selected) {
                            dayItem.selected = false;
                            adapter.calendar.notifyDayUnselected(dayItem.date);
                            break;
                        }
                    }

                    adapter.calendar.days.get(position).selected = true;
                    // The set is emptied so it holds only this date afterwards.
                    adapter.calendar.selectedDaySet.clear();
                    adapter.calendar.selectedDaySet
                            .add(adapter.calendar.days.get(position).date);
                    adapter.calendar.notifyDaySelected(adapter.calendar.days
                            .get(position).date);
                } else {
                    // Tapping the selected day again in single-select mode leaves nothing
                    // selected.
                    adapter.calendar.days.get(position).selected = false;
                    adapter.calendar.selectedDaySet
                            .remove(adapter.calendar.days.get(position).date);
                    adapter.calendar.notifyDayUnselected(adapter.calendar.days
                            .get(position).date);
                }
            }
            // Binding all cells again redraws the changed selection colours.
            adapter.notifyDataSetChanged();
        }
    }
}
