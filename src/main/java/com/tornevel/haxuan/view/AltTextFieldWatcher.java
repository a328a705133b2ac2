/*
 * Filters the row's text after each change and mirrors the result into the bound FieldBean's
 * fieldValue.
 */
package com.tornevel.haxuan.view;

import android.text.Editable;

import com.tornevel.haxuan.model.FieldBean;

class AltTextFieldWatcher implements android.text.TextWatcher {

    final AltTextFieldView owner;
    private final FieldBean fieldBean;

    AltTextFieldWatcher(AltTextFieldView owner, FieldBean fieldBean) {
        this.owner = owner;
        this.fieldBean = fieldBean;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable text = owner.editText.getText();
        String current = text.toString();
        String stripped = AltTextFieldView.stripInvalid(current);
        // setText re-enters this watcher. The nested pass finds the text already stripped, so the
        // recursion stops after one level, and the cursor is then put after the last character.
        if (!text.toString().equals(stripped)) {
            owner.editText.setText(stripped);
            owner.editText.setSelection(stripped.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This also runs for the nested setText, so fieldValue ends up holding the filtered text.
        fieldBean.fieldValue = owner.editText.getText().toString();
    }

}
