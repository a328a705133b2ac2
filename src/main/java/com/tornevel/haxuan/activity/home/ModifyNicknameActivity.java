/*
 * Prefills the field with the "nickName" extra and leaves the confirm button to
 * ModifyNicknameClickListener, which gets the page and so its nicknameInput.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.widget.EditText;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;

/**
 * 修改昵称: hands the new nickname back to the personal page.
 */
public class ModifyNicknameActivity extends BaseActivity {
	EditText nicknameInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_nickname);
		nicknameInput = (EditText) findViewById(R.id.nickname_input);
		// A missing extra leaves the field empty.
		nicknameInput.setText(getIntent().getStringExtra("nickName"));
		findViewById(R.id.confirm_button).setOnClickListener(new ModifyNicknameClickListener(this));
	}
}
