/*
 * Steps a running scroller one frame per message, moves the wheel by the change in offset, and
 * sends the same message again until the scroller finishes.
 */
package com.tornevel.base.view;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler{
    final EagleWheelView wheel;
    WheelScrollHandler(EagleWheelView wheel){
        this.wheel = wheel;
    }

    public void handleMessage(Message msg) {
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        // delta is last minus current, so a scroller moving from 110 to 130 scrolls the wheel by
        // -20.
        int delta = wheel.lastScrollOffset - currY;
        wheel.lastScrollOffset = currY;
        if (delta != 0) {
            wheel.scrollByPixels(delta);
        }
        if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
            currY = wheel.scroller.getFinalY();
            wheel.scroller.forceFinished(true);
        }
        if (!wheel.scroller.isFinished()) {
            wheel.handler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            wheel.finishScrolling();
        } else {
            wheel.stopScrolling();
        }
    }
}
