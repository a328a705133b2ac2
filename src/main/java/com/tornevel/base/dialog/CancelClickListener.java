/*
 * Closes the PhotoPickDialog it was built with when the cancel button is pressed, and starts
 * nothing else.
 */
package com.tornevel.base.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

      final PhotoPickDialog dialog;

      CancelClickListener(PhotoPickDialog dialog) {
            this.dialog = dialog;
      }

      @Override
      public void onClick(View v) {
            dialog.dismiss();
      }
}
