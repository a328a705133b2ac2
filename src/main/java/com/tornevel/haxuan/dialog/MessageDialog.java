/*
 * Shows a centred message dialog from dialog_message with one or two buttons, chosen once by
 * buttonMode in the constructor. The message and button labels are parsed as HTML. Each button
 * passes its click to a ButtonCallback without closing the dialog, so callbacks must dismiss it
 * themselves. setBackLocked turns off both outside-touch and back-key cancelling.
 */
package com.tornevel.haxuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.util.UiHelper;

public class MessageDialog extends Dialog {

    private TextView titleView;

    private TextView messageView;

    private TextView confirmButton;

    private TextView cancelButton;

    /**
     * Values of 1 or less give a single centred confirm button; 2 or more also show the cancel
     * button.
     */
    private int buttonMode = 1;

    private boolean locked;

    private Context context;

    public MessageDialog(Context context, int buttonMode) {
        this(context, R.style.HaxuanDialogStyle,buttonMode);
    }

    public MessageDialog(Context context,int theme,int buttonMode) {
        super(context, theme);
        this.context = context;
        this.buttonMode = buttonMode;
        // initView reads buttonMode, so it must be set before this call.
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.getWindow().setContentView(contentView);// 显示真实的内容区域
        this.setCanceledOnTouchOutside(true);

        titleView = (TextView) findViewById(R.id.title_view);
        messageView = (TextView) findViewById(R.id.message_view);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        cancelButton = (TextView) findViewById(R.id.cancel_button);

        // Example: buttonMode 0 or 1 takes this branch, while 2 makes cancelButton visible and
        // leaves the confirm button where the layout puts it.
        if (1 >= buttonMode) {

            // The cast requires the confirm button's parent in dialog_message to be a
            // RelativeLayout; setting the params again is what makes the added rule take effect.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) confirmButton.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            confirmButton.setLayoutParams(params);

        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * There is no matching unlock, so once called the dialog can only be closed from code, for
     * example in a button callback.
     */
    public void setBackLocked() {
        setCanceledOnTouchOutside(false);
        locked = true;
    }

    public void setMessage(String text) {
        // Html.fromHtml turns tags into styled text, so a literal < in the message must be
        // escaped.
        messageView.setText(Html.fromHtml(text));
    }

    public void setConfirmButton(String text, ButtonCallback callback) {
        confirmButton.setText(Html.fromHtml(text));
        confirmButton.setOnClickListener(new MessageConfirmClickListener(this, callback));
        UiHelper.applyAppFont(confirmButton);
    }

    public void setCancelButton(String text, ButtonCallback callback) {
        cancelButton.setText(Html.fromHtml(text));
        cancelButton.setOnClickListener(new MessageCancelClickListener(this, callback));
        UiHelper.applyAppFont(cancelButton);
    }

    @Override
    public void onBackPressed() {
        // When locked, the back key is ignored instead of cancelling the dialog.
        if (!locked) {
            super.onBackPressed();
        }
    }

}
