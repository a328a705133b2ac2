/*
 * Bottom sheet for choosing a photo source: take one with the camera or pick one from the gallery.
 * It keeps the layout's own button labels. The first button uses TakePhotoClickListener, which
 * writes the capture to AppPaths.tempPicPath. The second uses PickPhotoClickListener, and cancel
 * only dismisses. The context must be an Activity, since it is cast and kept so listeners can
 * start activities for a result.
 */
package com.tornevel.haxuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.util.FileUtils;

public class PhotoChooseDialog extends Dialog {

	private Button photoButton;
	private Button videoButton;
	private Button cancelButton;
	Activity activity;

	public PhotoChooseDialog(Context context, int theme) {
		super(context, theme);
		activity = (Activity)context;
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_choose_photo, null);
		// The temp path is prepared here, before any button is clicked, so it is ready when the
		// camera writes its output.
		FileUtils.preparePath(AppPaths.tempPicPath);

		photoButton = (Button) dialogView.findViewById(R.id.choose_button1);
		photoButton.setOnClickListener(new TakePhotoClickListener(this));
		videoButton = (Button) dialogView.findViewById(R.id.choose_button2);
		videoButton.setOnClickListener(new PickPhotoClickListener(this));
		cancelButton = (Button) dialogView.findViewById(R.id.choose_cancel);
		cancelButton.setOnClickListener(new CancelPhotoClickListener(this));
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		getWindow().setContentView(dialogView);
	}
}
