/*
 * Bottom sheet for choosing a video source: record a new one or pick an existing one. It reuses
 * the photo-choose layout and relabels its first two buttons "录像" and "视频". Both listeners start
 * activities through the stored host activity, so their results (request codes 6600 and 4327)
 * arrive in that activity's onActivityResult. The context passed in must therefore be an Activity.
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

public class MediaChooseDialog extends Dialog {

	private Button photoButton;
	private Button videoButton;
	private Button cancelButton;
	Activity activity;

	public MediaChooseDialog(Context context, int theme) {
		super(context, theme);
		activity = (Activity) context;
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_choose_photo, null);
		// Prepares the temp picture path, as the other choose dialogs do.
		FileUtils.preparePath(AppPaths.tempPicPath);
		photoButton = (Button) dialogView.findViewById(R.id.choose_button1);
		photoButton.setText("录像");
		photoButton.setOnClickListener(new RecordVideoClickListener(this, context));
		videoButton = (Button) dialogView.findViewById(R.id.choose_button2);
		videoButton.setText("视频");
		videoButton.setOnClickListener(new PickVideoClickListener(this));
		cancelButton = (Button) dialogView.findViewById(R.id.choose_cancel);
		cancelButton.setOnClickListener(new CancelMediaClickListener(this));
		// The bottom gravity and match-parent width make the window span the screen's full width
		// at its bottom edge.
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		getWindow().setContentView(dialogView);
	}
}
