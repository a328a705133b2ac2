/*
 * Form row for a photo field. Binding sets the hint, tags the image view with its FieldBean and
 * target file path, and registers a required-photo rule. Tapping the image opens a
 * camera-or-gallery chooser, and PhotoSourceListener handles the choice using this view's
 * photoPath and activity.
 */
package com.tornevel.haxuan.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.event.FormActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.model.FieldBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mobsandgeeks.saripaar.Validator;

/**
 * 图片类型View
 */
public class PhotoFieldView extends RelativeLayout {
    @ViewInject(R.id.preview_iv)
    ImageView photoView;
    @ViewInject(R.id.hint_tv)
    TextView hintView;

    String photoPath;
    FormActivity activity;
    private AlertDialog dialog;

    public PhotoFieldView(FormActivity activity, LayoutInflater inflater,
                          FieldBean fieldBean, Validator validator) {
        super(activity);
        this.activity = activity;
        ViewUtils.inject(this, inflater.inflate(R.layout.layout_photo_field, this));
        this.bind(fieldBean, validator);
    }

    /**
     * 选择拍照或相册
     */
    @OnClick(R.id.preview_iv)
    public void doCamera(View v) {
        // The activity holds one pair of these fields, so each tap overwrites them with this row's
        // views; they end up pointing at the row tapped last.
        activity.imageView = photoView;
        activity.hintView = hintView;
        // 创建对话框，选择拍照或相册
        dialog = new AlertDialog.Builder(activity).setTitle("请选择相片")
                .setItems(new String[]{"拍照", "相册"},
                        new PhotoSourceListener(this)).create();
        dialog.show();
    }

    /**
     * 绑定数据
     */
    private void bind(FieldBean fieldBean, Validator validator) {
        String hint = fieldBean.fieldDesc;
        if (fieldBean.isRequired) {
            hint += "（必填）";
        }
        hintView.setHint(hint);
        // The FieldBean goes in the plain tag and the path under tag_photo_path, so neither tag
        // overwrites the other.
        photoView.setTag(fieldBean);
        // For example, a fieldName of "idcard" gives imageDir + "idcard.jpg". Fields with the same
        // name share one file.
        photoPath = AppPaths.imageDir + fieldBean.fieldName + ".jpg";
        photoView.setTag(R.id.tag_photo_path, photoPath);
        // 必填项
        if (fieldBean.isRequired) {
            // 自定义校验规则
            validator.put(photoView, new RequiredPhotoRule(this,
                    "请选择" + fieldBean.fieldDesc, fieldBean));
        }
    }

}
