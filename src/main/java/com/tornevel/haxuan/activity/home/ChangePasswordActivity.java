/*
 * Holds the three injected password fields and wires the submit button to a listener; the checks
 * and the request are in ChangePasswordPresenter, which reads the fields directly, and resetFields
 * clears all three.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.LoginOutActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends LoginOutActivity {
	@ViewInject(R.id.old_password_input)
	EditText oldPasswordInput;
	@ViewInject(R.id.new_password_input)
	EditText newPasswordInput;
	@ViewInject(R.id.confirm_password_input)
	EditText confirmPasswordInput;
	@ViewInject(R.id.submit_button)
	private TextView submitButton;

	ChangePasswordPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		// inject must run after setContentView so the annotated fields find their views; the
		// presenter and listener below rely on them.
		ViewUtils.inject(this);
		presenter = new ChangePasswordPresenter(this);
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	final void resetFields() {
		oldPasswordInput.setText("");
		newPasswordInput.setText("");
		confirmPasswordInput.setText("");
	}
}
