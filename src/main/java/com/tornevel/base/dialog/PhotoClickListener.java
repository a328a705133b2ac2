/*
 * The gallery choice of PhotoPickDialog closes the dialog first, then opens the system picker for
 * a result. The result arrives in the dialog's activity under request code 33250, which its
 * onActivityResult has to match.
 */
package com.tornevel.base.dialog;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PhotoClickListener implements View.OnClickListener {

      final PhotoPickDialog dialog;

      PhotoClickListener(PhotoPickDialog dialog) {
            this.dialog = dialog;
      }

      @Override
      public void onClick(View v) {
            dialog.dismiss();
            // 从系统相册选择
            Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            dialog.activity.startActivityForResult(intent, 33250);
      }
}
