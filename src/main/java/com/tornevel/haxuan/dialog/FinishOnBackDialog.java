/*
 * Shows the dialog_wait layout centred and wrap-sized, and an outside touch cannot close it. While
 * it is showing, the back key cancels the dialog and also finishes the Activity it was built with,
 * so back leaves the whole screen rather than just the dialog.
 */
package com.tornevel.haxuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.tornevel.haxuan.R;

public class FinishOnBackDialog extends Dialog {

    private Context context;

    public FinishOnBackDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wait, null);
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.getWindow().setContentView(contentView);// 显示真实的内容区域
        this.setCanceledOnTouchOutside(false);// 是否可以被其它触碰关闭

    }

    @Override
    public void onBackPressed() {

        if (isShowing()) {
            // If the context is not an Activity, a back press while showing does nothing, and the
            // dialog stays up.
            if (context instanceof Activity) {
                super.onBackPressed();
                ((Activity) context).finish();
            }
        } else {
            super.onBackPressed();
        }
    }
}
