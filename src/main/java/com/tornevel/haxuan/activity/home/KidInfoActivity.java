/*
 * Edits the child's name, sex and birthday, starting from the User passed as extra "user" when
 * there is one. Sex is picked from a dialog over R.array.home_sex_list and kept as a code in
 * selectedValue, the birthday comes back from DaterSelectActivity, and submit posts the three
 * values to modifyChildInfo through xUtils with the dialog from createDialog.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.LoginOutActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.model.User;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 孩子信息: name, sex ("1" boy, "2" girl) and birthday, saved to modifyChildInfo.
 */
public class KidInfoActivity extends LoginOutActivity {
	@ViewInject(R.id.kid_name_input)
	private EditText nameInput;
	@ViewInject(R.id.kid_sex_text)
	TextView choiceText;
	@ViewInject(R.id.kid_birth_text)
	private TextView birthText;
	@ViewInject(R.id.submit_button)
	private TextView submitButton;

	/**
	 * Sex code sent as fillChildSex; it maps to choiceItems by value minus one, and stays null
	 * when there is no user and no choice is made.
	 */
	String selectedValue;
	String[] choiceItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kid_info);
		ViewUtils.inject(this);
		choiceItems = getResources().getStringArray(R.array.home_sex_list);
		User user = (User) getIntent().getSerializableExtra("user");
		if (user != null) {
			nameInput.setText(user.fillChildName);
			birthText.setText(user.fillChildBirth);
			selectedValue = user.fillChildSex;
			// Only "1" and "2" get a label, as items 0 and 1; any other stored code leaves the
			// label unset but is still kept and sent.
			if ("1".equals(selectedValue) || "2".equals(selectedValue)) {
				choiceText.setText(choiceItems[Integer.parseInt(selectedValue) - 1]);
			}
		}
		nameInput.setOnFocusChangeListener(new KidInfoFocusListener(this));
		submitButton.setOnClickListener(new KidInfoSubmitClickListener(this));
	}

	public void chooseSex(View view) {
		ItemListDialog dialog = new ItemListDialog(this, -2, choiceItems);
		dialog.setItemSelectListener(new KidInfoChoiceCallback(this, dialog));
		dialog.show();
	}

	public void chooseBirth(View view) {
		// The picker is started with request code 103.
		startActivityForResult(new Intent(this, DaterSelectActivity.class), 103);
	}

	final void submit() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", Prefs.getString("uid"));
		params.addBodyParameter("vsn", AppPaths.version);
		params.addBodyParameter("ctype", "1");
		// Name and birthday are sent untrimmed, exactly as the views show them.
		params.addBodyParameter("fillChildName", nameInput.getText().toString());
		params.addBodyParameter("fillChildSex", selectedValue);
		// The birthday is sent as the label's text, in the form the picker returned or the user
		// record held.
		params.addBodyParameter("fillChildBirth", birthText.getText().toString());
		new HttpUtils().send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				AppPaths.baseUrl + "modifyChildInfo", params, new KidInfoSubmitCallback(this, this, createDialog()));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The date is taken only when the picker finishes with result code 103, from extra
		// "selectDate".
		if (resultCode == 103) {
			birthText.setText(data.getStringExtra("selectDate"));
		}
	}
}
