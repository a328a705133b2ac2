/*
 * Draws the loaded gift data onto TodayGiftsActivity when message 1 arrives. It fills the icons
 * and descriptions for taskDatas 0 to 3, the hint line, and the sponsor text and picture of any
 * award whose key is 2. It then styles the shake button according to allowIn. It reads
 * activity.gifts directly, so gifts must be set and hold at least four tasks before the message is
 * sent.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.tornevel.haxuan.R;

class TodayGiftsHandler extends Handler {

    final TodayGiftsActivity activity;

    TodayGiftsHandler(TodayGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // A new BitmapUtils is made for each message, with three loader threads and both
            // memory and disk caching. It loads each picture URL into its view asynchronously.
            com.lidroid.xutils.BitmapUtils bitmapUtils = new com.lidroid.xutils.BitmapUtils(
                    activity);
            bitmapUtils.configThreadPoolSize(3);
            bitmapUtils.configMemoryCacheEnabled(true);
            bitmapUtils.configDiskCacheEnabled(true);
            bitmapUtils.display(activity.task0Icon,
                    activity.gifts.taskDatas.get(0).pic);
            bitmapUtils.display(activity.task1Icon,
                    activity.gifts.taskDatas.get(1).pic);
            bitmapUtils.display(activity.task2Icon,
                    activity.gifts.taskDatas.get(2).pic);
            bitmapUtils.display(activity.task3Icon,
                    activity.gifts.taskDatas.get(3).pic);
            activity.task0Desc.setText(activity.gifts.taskDatas.get(0).desc);
            activity.task1Desc.setText(activity.gifts.taskDatas.get(1).desc);
            activity.task2Desc.setText(activity.gifts.taskDatas.get(2).desc);
            activity.task3Desc.setText(activity.gifts.taskDatas.get(3).desc);
            activity.hintText.setText(Html
                    .fromHtml("只要<font color=#ef7500>完成</font>以下任务，就能摇取今日礼包，<font color=#ef7500>100%中奖</font>"));
            // Every award with key 2 overwrites supportText and awardIcon, so with several matches
            // the last one wins. With no match, both keep what they showed before.
            for (int i = 0; i < activity.gifts.awardsInfo.size(); i++) {
                if (activity.gifts.awardsInfo.get(i).key == 2) {
                    activity.supportText.setText(Html
                            .fromHtml("今日礼包由“<font color=#ffffff>"
                                    + activity.gifts.awardsInfo.get(i).awardSupport + ""));
                    bitmapUtils.display(activity.awardIcon,
                            activity.gifts.awardsInfo.get(i).pic);
                }
            }

            // The default look is applied first. allowIn 3 switches to the gotten background and
            // keeps the text, allowIn 2 clears the text, and any other value keeps the default.
            activity.shakeText.setBackgroundResource(R.drawable.got_btn_bg);
            activity.shakeText.setText("摇一摇  领大礼包");
            if (activity.gifts.allowIn == 3) {
                activity.shakeText.setBackgroundResource(R.drawable.gift_gotton);
                break;
            } else if (activity.gifts.allowIn == 2) {
                activity.shakeText.setBackgroundResource(R.drawable.got_btn_bg);
                activity.shakeText.setText("");
            }
            break;
        }
    }

}
