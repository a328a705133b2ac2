/*
 * Validation rule for a required photo row. It passes only when the bound FieldBean's fieldValue
 * is non-empty, with null counting as empty, and it does not look at the view argument.
 */
package com.tornevel.haxuan.view;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.haxuan.model.FieldBean;
import com.mobsandgeeks.saripaar.Rule;

/**
 * 自定义表单校验规则
 */
class RequiredPhotoRule extends Rule<View> {
    final PhotoFieldView owner;
    private final FieldBean fieldBean;

    RequiredPhotoRule(PhotoFieldView owner, String message, FieldBean fieldBean) {
        super(message);
        this.owner = owner;
        this.fieldBean = fieldBean;
    }

    @Override
    public boolean isValid(View view) {
        return !TextUtils.isEmpty(fieldBean.fieldValue);
    }
}
