/*
 * Handles the presentLottery reply. It parses the JSON body with Gson into a TodayGiftsSensorBean,
 * stores it on the activity, and posts message 1 so ShakeResultHandler builds the result dialog
 * from that bean.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.os.Message;
import android.util.Log;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.TodayGiftsSensorBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * 用户领取礼包的数据
 */
class GiftsSensorCallback extends JsonCallback {

        final GiftsSensorActivity activity;

        GiftsSensorCallback(GiftsSensorActivity activity, DialogPageActions actions) {
            super(actions);
            this.activity = activity;
        }

        /**
         * 回调函数
         */
        @Override
        public void onSuccess(String data) {
            Log.e("result1", data);
            Gson gson = new Gson();
            // The result must be stored before the message is sent, because the handler reads
            // giftResult as soon as it processes message 1.
            activity.giftResult = gson.fromJson(data, TodayGiftsSensorBean.class);

            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
        }

    }
