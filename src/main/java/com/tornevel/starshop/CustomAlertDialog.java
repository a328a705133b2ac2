/*
 * Builds a centered dialog from a fixed layout, with a title, HTML-formatted content and one or
 * two buttons. The button mode is fixed at construction: a mode of 1 or less shows only a centered
 * confirm button, and a higher mode also shows the cancel button. Because the views are found in
 * the constructor, callers can use the setters right after construction. The setters attach
 * listeners that pass clicks on to caller callbacks. lock() makes the dialog stay open on outside
 * touches and back presses.
 */
package com.tornevel.starshop;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomAlertDialog extends Dialog {

	private Context context;
	private TextView titleView;
	private TextView contentView;

	private TextView sureButton;
	private TextView cancelButton;
	/**
	 * Any value of 1 or less means a single button, and any value above 1 means two.
	 */
	private int buttonMode = 1;
	/**
	 * Set only by lock(); once set, onBackPressed ignores the back key.
	 */
	private boolean locked;

	public CustomAlertDialog(Context context, int theme, int mode) {
		super(context, theme);
		this.context = context;
		this.buttonMode = mode;
		initViews();
	}

	/**
	 * findViewById on the dialog only finds these views because the layout was first set as the
	 * window's content.
	 */
	private void initViews() {
		View view = LayoutInflater.from(context).inflate(
				LayoutIds.custom_alert_dialog_inshop, null);
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		getWindow().setContentView(view);
		setCanceledOnTouchOutside(true);

		titleView = (TextView) findViewById(ViewIds.dialogTitle);
		contentView = (TextView) findViewById(ViewIds.dialogContext);
		sureButton = (TextView) findViewById(ViewIds.dialogSureBtn);
		cancelButton = (TextView) findViewById(ViewIds.dialogCancelBtn);
		// In single-button mode the cancel button keeps whatever visibility the layout gives it.
		if (buttonMode <= 1) {
			// a single button is centered horizontally
			RelativeLayout.LayoutParams sureViewLayoutParams = (RelativeLayout.LayoutParams) sureButton
					.getLayoutParams();
			sureViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			sureButton.setLayoutParams(sureViewLayoutParams);
		} else {
			cancelButton.setVisibility(View.VISIBLE);
		}
	}

	public void lock() {
		setCanceledOnTouchOutside(false);
		this.locked = true;
	}

	public void setContent(String content) {
		// The text goes through Html.fromHtml, so callers may pass markup such as bold or
		// line-break tags.
		contentView.setText(Html.fromHtml(content));
	}

	public void setSureButton(String sureText, ClickCallback callback) {
		sureButton.setText(Html.fromHtml(sureText));
		// A new listener replaces any earlier one, so only the latest callback runs.
		sureButton.setOnClickListener(new SureClickListener(this, callback));

	}

	public void setCancelButton(String cancelText, ClickCallback callback) {
		cancelButton.setText(Html.fromHtml(cancelText));
		cancelButton
				.setOnClickListener(new CancelClickListener(this, callback));
	}

	@Override
	public void onBackPressed() {
		if (!this.locked) {
			super.onBackPressed();
		}
	}

}
