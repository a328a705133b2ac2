/*
 * Does for the set-password screen's password field what the confirm toggle does for its field:
 * switches between masked and visible input, updates the toggle background and puts the caret at
 * the end.
 */
package com.tornevel.haxuan.activity.login;

import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class SetpassPasswordToggleListener implements View.OnClickListener {
	final RegisterSetpassActivity activity;

	SetpassPasswordToggleListener(RegisterSetpassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		if (activity.passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
			// The visible variation is set without the text class flag, so on the next click the
			// equality test fails and the field is masked again.
			activity.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.passwordToggle.setBackgroundResource(2130837635);
		} else {
			activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.passwordToggle.setBackgroundResource(2130837634);
		}
		CharSequence charSequence = activity.passwordEdit.getText(); //获取编辑框内容
		Spannable spanText = (Spannable) charSequence;
		Selection.setSelection(spanText, charSequence.length()); //光标到末尾 
	}
}
