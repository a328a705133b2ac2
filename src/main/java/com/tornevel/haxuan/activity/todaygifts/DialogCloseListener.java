/*
 * Button listener for the lottery result dialog that ShakeResultHandler builds. A click finishes
 * the shake activity and then cancels the dialog, so both close together.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.app.AlertDialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {

        private final AlertDialog dialog;
        final ShakeResultHandler handler;

        DialogCloseListener(ShakeResultHandler handler, AlertDialog dialog) {
            this.handler = handler;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            handler.activity.finish();
            dialog.cancel();
        }

    }
