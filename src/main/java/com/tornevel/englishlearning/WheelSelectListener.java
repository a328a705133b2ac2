/*
 * Stores the wheel's chosen play count in the picker activity as the third callback argument plus
 * two; for example, 3 becomes 5.
 */
package com.tornevel.englishlearning;

import com.tornevel.haxuan.view.wheelview.WheelChangeListener;
import com.tornevel.haxuan.view.wheelview.WheelView;

class WheelSelectListener implements WheelChangeListener {
    final PlayTimesSelectActivity activity;

    WheelSelectListener(PlayTimesSelectActivity playTimesSelectActivity) {
        this.activity = playTimesSelectActivity;
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i2) {
        activity.selectedTimes = i2 + 2;
    }
}
