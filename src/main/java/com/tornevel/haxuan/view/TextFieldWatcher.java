/*
 * Filters the row's text after each change and mirrors the result into the bound FieldBean's
 * fieldValue.
 */
package com.tornevel.haxuan.view;

import android.text.Editable;

import com.tornevel.haxuan.model.FieldBean;

class TextFieldWatcher implements android.text.TextWatcher {

    final TextFieldView owner;
    private final FieldBean fieldBean;

    TextFieldWatcher(TextFieldView owner, FieldBean fieldBean) {
        this.owner = owner;
        this.fieldBean = fieldBean;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 过滤特殊字符
        Editable text = owner.editText.getText();
        String current = text.toString();
        String stripped = TextFieldView.stripInvalid(current);
        // setText re-enters this watcher. The nested pass finds the text already stripped, so the
        // recursion stops after one level.
        if (!text.toString().equals(stripped)) {
            owner.editText.setText(stripped);
            owner.editText.setSelection(stripped.length());// 光标设置到字符串最后
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {// 文字更新时记录
        // This also runs for the nested setText, so fieldValue ends up holding the filtered text,
        // not what was typed.
        fieldBean.fieldValue = owner.editText.getText().toString();
    }

}
