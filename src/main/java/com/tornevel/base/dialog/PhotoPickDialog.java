/*
 * Builds a bottom sheet with camera, photo and cancel buttons. The layout and button ids are
 * looked up by name through ResourceHelper. Each button gets a listener that keeps a reference
 * back to this dialog, and the window is then pinned to the bottom of the screen at full width.
 */
package com.tornevel.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.tornevel.base.common.AppConfig;
import com.tornevel.base.util.FileUtils;
import com.tornevel.base.util.ResourceHelper;

public class PhotoPickDialog extends Dialog {

    Activity activity;
    private Button cameraButton;
    private Button photoButton;
    private Button cancelButton;

    public PhotoPickDialog(Context context, int theme) {
        super(context, theme);
        // The context must be an Activity. CameraClickListener starts the camera through this
        // field, so the result returns to that activity.
        activity = (Activity) context;
        ResourceHelper res = new ResourceHelper(context);
        View view = LayoutInflater.from(context).inflate(
                res.getLayout("dialog_camera"), null);
        // Runs at construction, before any button can hand AppConfig.tempJpgPath to the camera.
        FileUtils.prepareFile(AppConfig.tempJpgPath);
        cameraButton = (Button) view.findViewById(res.getIdentifier("camera_btn"));
        cameraButton.setOnClickListener(new CameraClickListener(this));
        photoButton = (Button) view.findViewById(res.getIdentifier("photo_btn"));
        photoButton.setOnClickListener(new PhotoClickListener(this));
        cancelButton = (Button) view.findViewById(res.getIdentifier("cancel_btn"));
        cancelButton.setOnClickListener(new CancelClickListener(this));

        // Gravity and size are set on the window itself, so the sheet sits at the screen bottom,
        // spans the full width and is as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().setContentView(view);
    }
}
