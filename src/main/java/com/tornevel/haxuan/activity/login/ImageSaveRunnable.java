/*
 * Saves the activity's bitmap under its file name off the main thread and reports the outcome to
 * the save-result handler as a text message.
 */
package com.tornevel.haxuan.activity.login;

import java.io.IOException;

class ImageSaveRunnable implements Runnable {
    final RegistervalidateActivityNew activity;

    ImageSaveRunnable(RegistervalidateActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            LoginActivity.saveBitmap(activity.bitmap, activity.fileName);
            activity.resultMessage = "图片保存成功！";
        } catch (IOException e) {
            // Any text other than the success literal sends the result handler down its toast
            // branch.
            activity.resultMessage = "";
            e.printStackTrace();
        }
        // 发送消息，通知handler在主线程中更新UI
        activity.saveResultHandler.sendMessage(activity.saveResultHandler.obtainMessage());
    }
}
