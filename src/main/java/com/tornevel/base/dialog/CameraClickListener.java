/*
 * Handles the camera button of PhotoPickDialog. It closes the dialog, then asks the system camera
 * to take a picture into the file at AppConfig.tempJpgPath. The result returns to the dialog's
 * activity through onActivityResult with request code 11250.
 */
package com.tornevel.base.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.tornevel.base.common.AppConfig;

import java.io.File;

class CameraClickListener implements View.OnClickListener {

      final PhotoPickDialog dialog;

      CameraClickListener(PhotoPickDialog dialog) {
            this.dialog = dialog;
      }

      @Override
      public void onClick(View v) {
            dialog.dismiss();
            // 调用系统相机拍照
            Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to this file URI rather than
            // return it in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
                        AppConfig.tempJpgPath)));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            dialog.activity
                        .startActivityForResult(intent, 11250);
            
      }
}
