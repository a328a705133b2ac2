/*
 * Copies the hour picker's new value into the time picker and passes hour and minute to its
 * listener, with null given as the view argument.
 */
package com.tornevel.base.view;

import android.widget.NumberPicker;

class HourChangeListener implements NumberPicker.OnValueChangeListener {

    final EagleTimePicker timePicker;
    HourChangeListener(EagleTimePicker timePicker){
        this.timePicker = timePicker;
    }

    @Override
    public void onValueChange(NumberPicker view, int oldVal, int newVal) {
        timePicker.currentHour = newVal;
        if (timePicker.onTimeChangedListener != null) {
            timePicker.onTimeChangedListener.onTimeChanged(null, timePicker.currentHour, timePicker.currentMinute);
        }

    }

}
