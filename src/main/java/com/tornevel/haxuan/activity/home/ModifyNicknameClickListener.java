/*
 * Confirm handler for the nickname page. It returns the typed nickname in the nickname extra with
 * result code 102, the request code PersonalNicknameClickListener uses, and then closes the page.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.view.View;

/**
 * 昵称确认事件处理
 * 
 *
 */
class ModifyNicknameClickListener implements View.OnClickListener {

	final ModifyNicknameActivity activity;

	ModifyNicknameClickListener(ModifyNicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("nickname", activity.nicknameInput.getText().toString());
		activity.setResult(102, intent);

		activity.finish();
	}

}
