/*
 * Builds a centred dialog from dialog_styled, with a content panel whose background is picked by
 * style and one or two buttons picked by buttonMode, both fixed in the constructor. The message
 * and button labels are parsed as HTML. The confirm button passes taps through
 * StyledConfirmClickListener and the cancel button through ForwardClickListener, each to a
 * ClickCallback. The confirm path does not dismiss the dialog, so its callback must do that when
 * the dialog should close. An outside touch closes the dialog.
 */
package com.tornevel.haxuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.util.UiHelper;

public class StyledDialog extends Dialog {

    private LinearLayout contentLayout;

    private TextView titleView;

    private TextView confirmButton;

    private TextView cancelButton;

    /**
     * Picks the panel background: 0 uses dialog_big_white, 1 and 3 use dialog_big_black, and 2
     * uses dialog_big_bright. Any other value keeps what the layout itself defines and adds no
     * padding.
     */
    private int style = 0;

    /**
     * 1 or less means one centred confirm button; 2 or more also shows the cancel button.
     */
    private int buttonMode = 1;

    private boolean locked;

    private Context context;

    public StyledDialog(Context context, int style, int buttonMode) {
        this(context, R.style.HaxuanDialogStyle, style, buttonMode);
    }

    public StyledDialog(Context context, int theme, int style, int buttonMode) {
        super(context, theme);
        this.context = context;
        this.style = style;
        this.buttonMode = buttonMode;
        // initView reads style and buttonMode, so both must be set before it runs.
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_styled, null);
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.getWindow().setContentView(contentView);// 显示真实的内容区域
        this.setCanceledOnTouchOutside(true);

        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        // titleView is bound to the message_view id, so setMessage writes into that view.
        titleView = (TextView) findViewById(R.id.message_view);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        cancelButton = (TextView) findViewById(R.id.cancel_button);

        Resources resource = context.getResources();
        // Each listed case applies the same EL_PX_40PX padding on all four sides; getDimension
        // returns pixels as a float and the int cast truncates, so 40.5 becomes 40.
        switch (style) {
        case 0:
            contentLayout.setBackgroundDrawable(resource.getDrawable(R.drawable.dialog_big_white));
            // Padding is set after the background because setting a drawable can replace the
            // view's padding with the drawable's own padding.
            contentLayout.setPadding((int) resource.getDimension(R.dimen.EL_PX_40PX), (int) resource
                    .getDimension(R.dimen.EL_PX_40PX), (int) resource.getDimension(R.dimen.EL_PX_40PX),
                    (int) resource.getDimension(R.dimen.EL_PX_40PX));
            break;
        case 1:
            contentLayout.setBackgroundDrawable(resource.getDrawable(R.drawable.dialog_big_black));
            contentLayout.setPadding((int) resource.getDimension(R.dimen.EL_PX_40PX), (int) resource
                    .getDimension(R.dimen.EL_PX_40PX), (int) resource.getDimension(R.dimen.EL_PX_40PX),
                    (int) resource.getDimension(R.dimen.EL_PX_40PX));
            break;
        case 2:
            contentLayout.setBackgroundDrawable(resource.getDrawable(R.drawable.dialog_big_bright));
            contentLayout.setPadding((int) resource.getDimension(R.dimen.EL_PX_40PX), (int) resource
                    .getDimension(R.dimen.EL_PX_40PX), (int) resource.getDimension(R.dimen.EL_PX_40PX),
                    (int) resource.getDimension(R.dimen.EL_PX_40PX));
            break;
        case 3:
            contentLayout.setBackgroundDrawable(resource.getDrawable(R.drawable.dialog_big_black));
            contentLayout.setPadding((int) resource.getDimension(R.dimen.EL_PX_40PX), (int) resource
                    .getDimension(R.dimen.EL_PX_40PX), (int) resource.getDimension(R.dimen.EL_PX_40PX),
                    (int) resource.getDimension(R.dimen.EL_PX_40PX));
            break;
        }

        // Example: buttonMode 1 takes this branch and centres the lone confirm button, while 2
        // reveals the cancel button.
        if (1 >= buttonMode) {

            // The cast requires the confirm button to sit inside a RelativeLayout; setting the
            // params again applies the added centring rule.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) confirmButton.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            confirmButton.setLayoutParams(params);

        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

    }

    public void setMessage(String text) {
        // Html.fromHtml styles any tags in the text, so literal angle brackets must be escaped.
        titleView.setText(Html.fromHtml(text));
    }

    public void setConfirmButton(String text, ClickCallback callback) {
        confirmButton.setText(Html.fromHtml(text));
        confirmButton.setOnClickListener(new StyledConfirmClickListener(this, callback));
        UiHelper.applyAppFont(confirmButton);
    }

    public void setCancelButton(String text, ClickCallback callback) {
        cancelButton.setText(Html.fromHtml(text));
        // The cancel tap goes through ForwardClickListener rather than StyledConfirmClickListener.
        cancelButton.setOnClickListener(new ForwardClickListener(this, callback));
        UiHelper.applyAppFont(cancelButton);
    }

    @Override
    public void onBackPressed() {
        if (!locked) {
            super.onBackPressed();
        }
    }

}
