/*
 * A Runnable that marks the lottery wait as over on GoodsConfirmActivity and asks it to show the
 * result.
 */
package com.tornevel.starshop;

class LotteryTimeoutRunnable implements Runnable {
    final GoodsConfirmActivity activity;

    LotteryTimeoutRunnable(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Sets the flag before calling tryShowResult. ExchangeResultHandler also calls it, so
        // either side may finish first.
        activity.lotteryDone = true;
        activity.tryShowResult();
    }
}
