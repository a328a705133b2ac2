/*
 * Copies the minute wheel's new value into the picker and passes hour and minute to its listener,
 * with null given as the view argument.
 */
package com.tornevel.base.view;

import com.tornevel.base.wheel.OnWheelChangedListener;

class WheelMinuteListener implements OnWheelChangedListener{
    final EagleTimePickerByWheelView picker;
    WheelMinuteListener(EagleTimePickerByWheelView picker){
        this.picker = picker;
    }
    @Override
    public void onChanged(EagleWheelView wheel, int oldValue, int newValue) {
        picker.currentMinute = newValue;
        if (picker.onTimeChangedListener != null) {
            picker.onTimeChangedListener.onTimeChanged(null, picker.currentHour, picker.currentMinute);
        }
    }
}
