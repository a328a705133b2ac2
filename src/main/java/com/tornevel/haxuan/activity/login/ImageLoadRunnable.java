/*
 * Downloads the activity's head icon URL and decodes it into the activity's bitmap off the main
 * thread, then messages the display handler, which decides whether to save it.
 */
package com.tornevel.haxuan.activity.login;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

class ImageLoadRunnable implements Runnable {
    final RegistervalidateActivityNew activity;

    ImageLoadRunnable(RegistervalidateActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final String imageUrl = activity.headIcon;

            // The save runnable later writes under this name, so it has to be set before the
            // handler is messaged.
            activity.fileName = "temp.jpg";

            byte[] data = LoginActivity.downloadBytes(imageUrl);
            if (data != null) {
                activity.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } else {
                Toast.makeText(activity, "Image error!", Toast.LENGTH_LONG).show();
            }
            activity.bitmap = BitmapFactory.decodeStream(LoginActivity.openStream(imageUrl));
            // This is sent only if nothing above threw; an exception skips it, so no save step
            // follows.
            activity.displayHandler.sendEmptyMessage(0);
            Log.d("RegistervalidateActivityNew", "set image ...");

        } catch (Exception e) {
            Toast.makeText(activity, "无法链接网络！", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
