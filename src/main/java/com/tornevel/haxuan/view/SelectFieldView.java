/*
 * A form field that reuses PhotoFieldView but replaces its camera action with a media-choice
 * dialog. Before showing the dialog, it points the form activity's imageView and hintView at this
 * field's views, so the result the activity receives lands on this field.
 */
package com.tornevel.haxuan.view;

import android.view.LayoutInflater;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.event.FormActivity;
import com.tornevel.haxuan.dialog.MediaChooseDialog;
import com.tornevel.haxuan.model.FieldBean;
import com.mobsandgeeks.saripaar.Validator;

/**
 * A video field of the form: like the photo field, but a tap offers to record or to pick a video
 * (the page takes the result, request codes 6600 and 4327).
 */
public class SelectFieldView extends PhotoFieldView {

    private MediaChooseDialog dialog;

    public SelectFieldView(FormActivity activity, LayoutInflater inflater, FieldBean fieldBean, Validator validator) {
        super(activity, inflater, fieldBean, validator);
    }

    @Override
    public void doCamera(View v) {
        activity.imageView = photoView;
        activity.hintView = hintView;
        // The dialog is created on the first tap and reused after that.
        if (dialog == null) {
            dialog = new MediaChooseDialog(activity, R.style.dialogTheme);
        }
        dialog.show();
    }
}
