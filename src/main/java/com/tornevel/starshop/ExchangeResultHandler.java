/*
 * Interprets the server reply to an exchange request on the confirm screen. For type 4 goods, a
 * successful reply starts payment with the returned order id. For other types it stores the new
 * star balance, then either hands a lottery flag to the activity or shows a dialog that closes the
 * screen. Errors stop playing audio, show a toast with the message and close the screen.
 */
package com.tornevel.starshop;

import android.text.TextUtils;
import android.widget.Toast;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.LogOnlyResponseHandler;
import com.tornevel.base.util.UiUtils;

import org.json.JSONObject;

class ExchangeResultHandler extends LogOnlyResponseHandler {
    final GoodsConfirmActivity activity;

    ExchangeResultHandler(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        // Set before parsing, so the activity treats the request as finished even when the body
        // isn't valid JSON or reports failure.
        activity.requestDone = true;
        try {
            JSONObject obContent = new JSONObject(content);
            // A missing or false success flag falls through with no feedback to the user.
            if (obContent.optBoolean("success", false)) {
                if (activity.goods.type == 4) {
                    String orderId = obContent.optString("order_id");
                    if (!TextUtils.isEmpty(orderId)) {
                        activity.startPay(activity.goods, orderId);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(activity.resHelper.getStringId("home_shop_exchange_error")), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Only non-type-4 goods overwrite "myStar"; a missing totalCredit stores 0.
                    PrefsHelper.putInt("myStar", obContent.optInt("totalCredit"));

                    if (activity.goods.type == 5 || activity.goods.type == 6) {
                        activity.lotteryResult = obContent.optString("luckyFlag");
                        activity.tryShowResult();
                    } else {
                        String msg = obContent.optString("msg");
                        // The message is split on the full-width colon, so "Title：Body" gives a
                        // titled dialog; no colon or several colons fall back to the generic
                        // success text.
                        String[] msgs = msg.split("：");
                        if (msgs != null && msgs.length == 2) {
                            UiUtils.showTitledDialog(msgs[0],msgs[1],
                                    activity.getResources().getString(
                                            activity.resHelper.getStringId("confirm")),
                                    activity, new MessageDialogCallback(this));
                        } else {
                            UiUtils.showMessageDialog(
                                    activity.getResources().getString(
                                            activity.resHelper.getStringId("home_shop_success")),
                                    activity, new SuccessDialogCallback(this));
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String content) {
        // 停止播放
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        Toast.makeText(activity, content,
                Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
