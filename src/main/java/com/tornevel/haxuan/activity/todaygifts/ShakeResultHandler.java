/*
 * Handles both stages of a shake for GiftsSensorActivity. Message 10 accepts at most one shake per
 * 2000 ms window through canShake. An accepted shake plays the sound and opens the doors, then
 * either starts the lottery request (only once) or shows a toast, and a delayed ResetShakeRunnable
 * reopens the window. Message 1 comes after the lottery reply and shows a dialog built from
 * giftResult and the starting Intent; its button closes both the dialog and the activity.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.haxuan.R;

class ShakeResultHandler extends Handler {

    final GiftsSensorActivity activity;

    ShakeResultHandler(GiftsSensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 1:
            Log.i("GiftsSensorActivity", "检测到摇晃，执行操作！");
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            final AlertDialog dialog = dialogBuilder.create();
            // Because the dialog is not cancelable, back presses and outside taps do nothing; only
            // DialogCloseListener closes it.
            dialog.setCancelable(false);
            // The custom layout is set after show(), because AlertDialog installs its own content
            // when first shown and would replace a layout set earlier.
            dialog.show();

            Window dialogWindow = dialog.getWindow();
            // 开奖结果
            dialogWindow.setContentView(R.layout.default_drawprice_dialog);

            TextView tx0, tx1;
            tx0 = (TextView) dialogWindow.findViewById(R.id.drawprice_tx0);
            tx1 = (TextView) dialogWindow.findViewById(R.id.drawprice_tx1);
            ImageView gift = (ImageView) dialogWindow.findViewById(R.id.gift);
            TextView makeSure = (TextView) dialogWindow
                    .findViewById(R.id.drawprice_makesure);

            Intent intent = activity.getIntent();
            // The award picture and name come from the Intent that started this activity, not from
            // the lottery reply, so that Intent must carry extras.
            final String awardPic = intent.getExtras().getString("");
            final String awardName = intent.getExtras().getString("picname");

            // The fetcher is sized to the gift ImageView's layout params. Setting resultShown
            // tells onDestroy that the fetcher now exists and must be stopped.
            activity.imageFetcher = new com.example.android.bitmapfun.util.ImageFetcher(
                    activity, gift.getLayoutParams().width, gift.getLayoutParams().height);
            activity.resultShown = true;
            activity.imageFetcher.setExitTasksEarly(false);
            // When bidKey is 2, the award picture is loaded from awardPic and the text asks for a
            // delivery address. Any other value shows a fixed icon and the reward count; for
            // example, num 5 makes tx1 read " + 5".
            if (activity.giftResult.bidKey == 2) {
                tx1.setText("");
                tx0.setText("" + awardName + "，请先到我的小家完善收货地址。");
                activity.imageFetcher.loadImage(awardPic, gift);
                makeSure.setText("");
            } else {
                tx0.setText("" + awardName + "只差一步，奖励你" + activity.giftResult.num
                        + "");
                tx1.setText(" + " + activity.giftResult.num);
                gift.setImageResource(R.drawable.default_task_icon_three);
                makeSure.setText("");
            }

            makeSure.setOnClickListener(new DialogCloseListener(this, dialog));

            break;
        case 10:
            // For the first event of a shake, this plays sound key 0 at full volume on both sides,
            // with no loop and at rate 1.2, and then closes the window.
            if (activity.canShake == true) {
                activity.soundPool.play(activity.soundIds.get(0), 1, 1, 0, 0,
                        1.2f);
				activity.canShake = false;
            } else {
                // One shake fires many events; the rest wait for ResetShakeRunnable.
                break;
            }

            activity.animateDoors();
            // hasRequested is never reset in the shown code, so only the first accepted shake in
            // this activity sends the request; later accepted shakes get the toast.
            if (activity.hasRequested) {
                Toast toast = Toast.makeText(activity.getApplicationContext(),
                        "抱歉，您今天已经摇过了哦", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL
                        | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            } else {
                activity.hasRequested = true;
                activity.requestLottery();
            }
            // The new Handler uses the current thread's looper. For example, a shake accepted at
            // t=0 drops every event until t=2000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new ResetShakeRunnable(this), 2000);
            break;
        }
    }
}
