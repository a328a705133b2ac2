/*
 * Shows the dialog_wait layout as a centred, wrap-sized dialog that an outside touch cannot close.
 * How the back key behaves depends on strictBack: when it is true the default cancel runs, and
 * when it is false back is ignored while the dialog is showing.
 */
package com.tornevel.haxuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.tornevel.haxuan.R;

public class WaitDialog extends Dialog {

    private boolean strictBack = true;

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wait, null);
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.getWindow().setContentView(contentView);// 显示真实的内容区域
        this.setCanceledOnTouchOutside(false);// 是否可以被其它触碰关闭

    }

    @Override
    public void onBackPressed() {

        if (strictBack) {
            super.onBackPressed();
        } else {
            // Back reaches the default handler only when the dialog is not showing.
            if (!isShowing()) {
                super.onBackPressed();
            }
        }
    }
}
