/*
 * Posted 2000 ms after an accepted shake, this sets canShake back to true so the next shake is
 * handled again.
 */
package com.tornevel.haxuan.activity.todaygifts;

class ResetShakeRunnable implements Runnable {
    final ShakeResultHandler handler;

    ResetShakeRunnable(ShakeResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.activity.canShake == false) {
            handler.activity.canShake = true;
        }
    }

}
