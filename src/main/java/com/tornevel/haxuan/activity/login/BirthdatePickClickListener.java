/*
 * Click handler that requires an avatar before it validates the birthdate field.
 */
package com.tornevel.haxuan.activity.login;

import android.view.View;

import com.mobsandgeeks.saripaar.Rules;

class BirthdatePickClickListener implements android.view.View.OnClickListener {

	final RegisterSetinfoActivityNew activityNew;

	BirthdatePickClickListener(RegisterSetinfoActivityNew activity) {
		this.activityNew = activity;
	}

	@Override
	public void onClick(View view) {
		// An empty avatar view stops here with a message, and no validation runs.
		if (activityNew.avatarView.getDrawable() == null) {
			activityNew.show("请设置头像！");
		} else {
			// The required rule is registered on the birthdate view, then the whole validator
			// runs.
			activityNew.validator.put(activityNew.birthdateView, Rules.required("请选择生日",
					false));
			activityNew.validator.validate();
		}
	}
}
