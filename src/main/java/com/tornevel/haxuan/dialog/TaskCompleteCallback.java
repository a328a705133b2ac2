/*
 * Handles the response to a task-completion request: on success it shows a completion message
 * through the dialog's activity and then dismisses the HelperDialog, while every other outcome is
 * left to JsonCallback.
 */
package com.tornevel.haxuan.dialog;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

class TaskCompleteCallback extends JsonCallback {

    final HelperDialog dialog;

    TaskCompleteCallback(HelperDialog dialog, DialogPageActions pageActions) {
        super(pageActions);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String content) {
        dialog.activity.show("任务完成！");
        dialog.dismiss();
    }

}
