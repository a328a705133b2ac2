/*
 * Builds one text row of a form. It inflates a layout that holds a single EditText and binds a
 * FieldBean to it: the hint is marked when the field is required, any saved value is restored,
 * AltTextFieldWatcher filters input and copies it back into the bean, and required fields get a
 * rule in the shared Validator.
 */
package com.tornevel.haxuan.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.FieldBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rules;
import com.mobsandgeeks.saripaar.Validator;

import java.util.regex.Pattern;

/**
 * 文本输入框（使用另一布局）
 */
public class AltTextFieldView extends FrameLayout {

    /**
     * Set by ViewUtils.inject in the constructor and null before that, so bind has to run after
     * injection.
     */
    @ViewInject(R.id.field_et)
    EditText editText;

    public AltTextFieldView(Context context, LayoutInflater inflater,
                            FieldBean fieldBean, Validator validator) {
        super(context);
        ViewUtils.inject(this, inflater.inflate(R.layout.layout_alt_text_field, this));
        // 绑定具体数据
        bind(fieldBean, validator);
    }

    /**
     * Removes each character the negated class excludes, then trims; e.g. "a b!" becomes "ab". A
     * null input throws inside matcher.
     */
    public static String stripInvalid(String input) {
        return Pattern.compile("[^\\w+\u0024/u]").matcher(input)
                .replaceAll("").trim();
    }

    /**
     * 绑定具体数据
     */

    private void bind(FieldBean fieldBean, Validator validator) {
        String hint = fieldBean.fieldDesc;
        String value = fieldBean.userSubData;
        if (fieldBean.isRequired) {
            hint += "（必填）";
        }
        editText.setHint(hint);
        // The value is restored before the watcher is attached, so it is not filtered and does not
        // reach fieldValue until the user edits.
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
        }
        editText.addTextChangedListener(new AltTextFieldWatcher(this,
                fieldBean));
        if (fieldBean.isRequired)
            validator.put(editText, Rules.required("请填写报名信息", true));
    }

}
