/*
 * Shows the user's profile and lets them edit it, then posts every field at once to
 * modifyUserInfo. onCreate takes a User from the "user" extra, or builds one from "username",
 * fills the text views and wires the click listeners. The region, role and parent pickers open
 * ItemListDialogs whose callbacks write into the shared fields user and selectedNames. Nickname
 * and phone edits come back through onActivityResult by result code. submit copies any picked
 * region names into user before sending, and back asks for confirmation instead of leaving at
 * once.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.model.User;
import com.tornevel.haxuan.util.CityDataLoader;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 个人资料: nickname, phone, region, role and parent, saved together to modifyUserInfo.
 */
public class PersonalActivity extends BaseActivity {
	@ViewInject(R.id.nickname_text)
	private TextView nicknameText;
	@ViewInject(R.id.phone_text)
	private TextView phoneText;
	@ViewInject(R.id.region_text)
	TextView regionText;
	@ViewInject(R.id.role_text)
	TextView roleText;
	@ViewInject(R.id.father_mother_hint)
	TextView fatherMotherHint;
	@ViewInject(R.id.father_mother_text)
	TextView fatherMotherText;
	@ViewInject(R.id.submit_button)
	private TextView submitButton;

	/**
	 * The profile being edited; the dialog callbacks and onActivityResult change it in place, and
	 * submit and openKidInfo read it.
	 */
	User user;
	Resources resources;
	CityDataLoader regionData;
	/**
	 * Region names picked so far, province first, then city, then area; applied to user only when
	 * submit runs.
	 */
	ArrayList<String> selectedNames = new ArrayList<String>();
	/**
	 * Indexed by user.role minus one, since the role is stored 1-based.
	 */
	String[] roleItems;
	String[] fatherMotherItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		ViewUtils.inject(this);
		resources = getResources();
		regionData = new CityDataLoader(this);
		roleItems = resources.getStringArray(R.array.home_role_list);
		fatherMotherItems = resources.getStringArray(R.array.personRoleNameList);
		user = (User) getIntent().getSerializableExtra("user");
		// Without a passed User, a blank one is made so the fields below can be read; only the
		// username is carried over.
		if (user == null) {
			user = new User();
			user.username = getIntent().getStringExtra("username");
		}
		nicknameText.setText(user.nickName);
		phoneText.setText(user.phone);
		regionText.setText(TextUtils.concat(user.province, " ", user.city, " ", user.area));
		// Role 1 shows roleItems[0]; role 0 or a role past the end of the array leaves the role
		// text unset.
		if (user.role > 0 && user.role <= roleItems.length) {
			roleText.setText(roleItems[user.role - 1]);
		}
		// "1" picks item 0, "2" picks item 1, and anything else, null included, picks item 2, so
		// fatherMotherItems needs at least three entries.
		int parent = "1".equals(user.fillfatherOrMother) ? 0 : "2".equals(user.fillfatherOrMother) ? 1 : 2;
		fatherMotherText.setText(fatherMotherItems[parent]);
		nicknameText.setOnClickListener(new PersonalNicknameClickListener(this));
		phoneText.setOnClickListener(new PersonalBindPhoneClickListener(this));
		submitButton.setOnClickListener(new PersonalSubmitClickListener(this));
	}

	public void chooseRegion(View view) {
		// Earlier picks are dropped so a restarted region choice begins again at the province.
		selectedNames.clear();
		ItemListDialog dialog = new ItemListDialog(this, -2, regionData.getProvinceNames());
		dialog.setMessage(resources.getString(R.string.personal_choice_province));
		dialog.setItemSelectListener(new PersonalProvinceChoiceCallback(this, dialog));
		dialog.show();
	}

	public void chooseRole(View view) {
		// The current role is passed as a 0-based index, so role 2 starts on item 1.
		ItemListDialog dialog = new ItemListDialog(this, user.role - 1, roleItems);
		dialog.setItemSelectListener(new PersonalRoleChoiceCallback(this, dialog));
		dialog.show();
	}

	public void chooseFatherMother(View view) {
		ItemListDialog dialog = new ItemListDialog(this, -2, fatherMotherItems);
		dialog.setItemSelectListener(new PersonalFatherMotherChoiceCallback(this, dialog));
		dialog.show();
	}

	public void openKidInfo(View view) {
		Intent intent = new Intent(this, KidInfoActivity.class);
		// Hands the same profile to the kid info page as a serializable extra.
		intent.putExtra("user", user);
		startActivity(intent);
	}

	final void submit() {
		// The region is overwritten only when the picker was used; with just a province picked,
		// city and area become empty strings.
		if (selectedNames.size() > 0) {
			user.province = selectedNames.get(0);
			user.city = selectedNames.size() > 1 ? selectedNames.get(1) : "";
			user.area = selectedNames.size() > 2 ? selectedNames.get(2) : "";
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", Prefs.getString("uid"));
		params.addBodyParameter("vsn", AppPaths.version);
		params.addBodyParameter("ctype", "1");
		params.addBodyParameter("nickName", user.nickName);
		params.addBodyParameter("phone", user.phone);
		// The role number is sent under the "sex" key.
		params.addBodyParameter("sex", String.valueOf(user.role));
		params.addBodyParameter("proviceName", user.province);
		params.addBodyParameter("cityName", user.city);
		params.addBodyParameter("areaName", user.area);
		params.addBodyParameter("fillfatherOrMother", user.fillfatherOrMother);
		// The answer goes to PersonalSaveCallback together with the dialog from createDialog.
		new HttpUtils().send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				AppPaths.baseUrl + "modifyUserInfo", params, new PersonalSaveCallback(this, this, createDialog()));
	}

	@Override
	public void onBackPressed() {
		// Leaving goes through this dialog; its confirm and cancel buttons each get their own
		// listener.
		MessageDialog dialog = new MessageDialog(this, 2);
		dialog.setMessage(resources.getString(R.string.home_cancel_edit_tip));
		dialog.setConfirmButton(resources.getString(R.string.confirm), new PersonalBackDialogListener(this, dialog));
		dialog.setCancelButton(resources.getString(R.string.cancel), new PersonalDismissDialogListener(this, dialog));
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 102 brings back a nickname and 101 a phone number; each updates both user
		// and its text view, and other codes change nothing.
		if (resultCode == 102) {
			user.nickName = data.getStringExtra("nickname");
			nicknameText.setText(user.nickName);
		} else if (resultCode == 101) {
			user.phone = data.getStringExtra("phone");
			phoneText.setText(user.phone);
		}
	}
}
