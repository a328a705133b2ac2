/*
 * Handles the reply to HelperDialog's finish-task post: on success it shows a completion toast on
 * the dialog's activity and closes the dialog.
 */
package com.tornevel.base.dialog;

import com.tornevel.base.ui.Request;
import com.tornevel.base.net.DialogResponseHandler;

class DoneTaskCallback extends DialogResponseHandler {

      final HelperDialog dialog;

      DoneTaskCallback(HelperDialog dialog, Request fromRequest) {
            super(fromRequest);
            this.dialog = dialog;
      }
      
      @Override
      public void onSuccess(String responseBody) {
            dialog.activity.showToast("任务完成！");
            dialog.dismiss();
      }
      
}
