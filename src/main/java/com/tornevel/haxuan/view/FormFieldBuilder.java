/*
 * Turns a list of FieldBean descriptions into form rows. The constructor gets an inflater from the
 * activity and straight away appends one view per field to the container. Every row receives the
 * same inflater and Validator, so the rules that required rows register all go into one validator.
 */
package com.tornevel.haxuan.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tornevel.haxuan.activity.event.FormActivity;
import com.tornevel.haxuan.model.FieldBean;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;

/**
 * 动态表单控件类
 */
public class FormFieldBuilder {
    private LayoutInflater inflater;
    private FormActivity activity;
    private Validator validator;

    public FormFieldBuilder(FormActivity activity,
                            ArrayList<FieldBean> fields, LinearLayout container, Validator validator) {
        super();
        this.activity = activity;
        this.validator = validator;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // All rows are created here, so the container already holds them when the constructor
        // returns.
        addFields(fields, container);// 循环添加子控件
    }

    /**
     * 添加子控件
     */
    private void addFields(ArrayList<FieldBean> fields,
                           ViewGroup container) {
        // 循环添加字段项
        for (FieldBean field : fields) {
            // Rows are added in list order. There is no default branch, so a field whose fieldType
            // is not 1 to 4 produces no row and is skipped without notice.
            switch (field.fieldType) {
                case 1:// 文本类型
                    container.addView(new TextFieldView(activity, inflater,
                            field, validator));
                    break;
                case 2:
                    container.addView(new AltTextFieldView(activity, inflater,
                            field, validator));
                    break;
                case 3:// 图片类型
                    container.addView(new PhotoFieldView(activity, inflater,
                            field, validator));
                    break;
                case 4:
                    container.addView(new SelectFieldView(activity, inflater,
                            field, validator));
                    break;
            }
        }
    }

}
