/*
 * Main-thread step between downloading and saving the head icon: once the bitmap is loaded, it
 * starts the activity's save runnable on a new thread, otherwise it only shows a toast.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class ImageDisplayHandler extends Handler {
    final RegistervalidateActivityNew activity;

    ImageDisplayHandler(RegistervalidateActivityNew activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        Log.d("RegistervalidateActivityNew","display image");
        // A null bitmap means nothing was decoded, so no save thread is started.
        if (activity.bitmap != null) {
            final Thread thread = new Thread(activity.imageSaveRunnable);
            thread.start();
        } else {
            Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
        }

    }
}
