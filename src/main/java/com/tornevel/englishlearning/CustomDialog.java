/*
 * Builds a centered dialog from an inflated layout, with a title, an HTML message and one or two
 * buttons. The button mode passed to the constructor decides between showing a cancel button that
 * cancels the dialog and centering a lone confirm button. Callers then set the message and the
 * confirm button. The confirm click goes to a ViewClickCallback and does not close the dialog by
 * itself.
 */
package com.tornevel.englishlearning;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;

public class CustomDialog extends Dialog {

	private TextView contentView;
	private TextView titleView;
	private TextView sureButton;
	private TextView cancelButton;
	private ResourceHelper resourceFinder;
	private int buttonMode = 1; // 显示按钮的类型 1：一个按钮 大于1：两个按钮
	private Context context;
	/**
	 * While true, the back key is ignored. It starts out false.
	 */
	private boolean backDisabled;

	public CustomDialog(Context context, int theme, int buttonMode) {
		super(context, theme);
		this.context = context;
		resourceFinder = new ResourceHelper(this.context);
		this.buttonMode = buttonMode;
		// This runs after buttonMode is assigned, because the layout choice depends on it.
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(resourceFinder.getLayoutId("dialog_home_custom"), null);
		getWindow().setGravity(Gravity.CENTER);
		// Wrap-content sizing lets the dialog shrink to fit its content instead of filling the
		// window.
		getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setContentView(view);
		setCanceledOnTouchOutside(true);
		titleView = (TextView) findViewById(resourceFinder.getId("dialogTitle"));
		contentView = (TextView) findViewById(resourceFinder.getId("dialogContext"));
		sureButton = (TextView) findViewById(resourceFinder.getId("dialogSureBtn"));
		cancelButton = (TextView) findViewById(resourceFinder.getId("dialogCancelBtn"));
		// Any mode above 1 shows the cancel button. Mode 1 or lower leaves it as the layout
		// defines it.
		if (buttonMode > 1) {
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancel();
				}
			});
		} else {
			// The cast requires that the confirm button sits inside a RelativeLayout in the
			// inflated layout.
			RelativeLayout.LayoutParams layoutPa = (RelativeLayout.LayoutParams) sureButton
					.getLayoutParams();
			layoutPa.addRule(RelativeLayout.CENTER_HORIZONTAL);
			sureButton.setLayoutParams(layoutPa);
		}
	}

	public void setMessage(String message) {
		// The message is parsed as HTML, so a literal < or & must be escaped by the caller.
		contentView.setText(Html.fromHtml(message));
	}

	public void setSureButton(String text, ViewClickCallback listener) {
		sureButton.setText(Html.fromHtml(text));
		// A click goes only to the callback, which must dismiss the dialog itself if that is
		// wanted.
		sureButton.setOnClickListener(new DialogButtonClickListener(this, listener));
	}

	@Override
	public void onBackPressed() {
		if (!backDisabled) {
			super.onBackPressed();
		}
	}
}
