/*
 * Drives the wheel's scroller one step per message, scrolling the view by the distance moved since
 * the last step and re-posting until the scroller finishes.
 */
package com.tornevel.englishlearning;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {
    final WheelView wheel;

    WheelScrollHandler(WheelView wheelView) {
        super();
        this.wheel = wheelView;
    }


    @Override
    public void handleMessage(Message msg) {
        wheel.scroller.computeScrollOffset();
        int currPixels = wheel.scroller.getCurrY();
        // startOffset holds the previous Y, so going from 300 to 280 scrolls by 20.
        int disrance = wheel.startOffset - currPixels;
        wheel.startOffset = currPixels;
        if (disrance != 0) {
            wheel.scrollByPixels(disrance);
        }
        if (Math.abs(currPixels - wheel.scroller.getFinalY()) < 1) {
            currPixels = wheel.scroller.getFinalY();
            wheel.scroller.forceFinished(true);
        }
        if (!wheel.scroller.isFinished()) {
            wheel.handler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            wheel.snapToNearestItem();
        } else {
            wheel.finishScrolling();
        }
    }
}
