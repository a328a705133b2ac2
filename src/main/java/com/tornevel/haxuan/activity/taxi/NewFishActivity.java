/*
 * Collects four text fields and posts them, with uid, vsn and ctype, to submitStuInfo. The reply
 * goes to NewFishSubmitCallback, which receives this activity in both of its arguments. fromPage
 * is read once at creation and kept in a field.
 */
package com.tornevel.haxuan.activity.taxi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;

import java.util.HashMap;

/**
 * 新手登记: the student's school, class, name and phone, asked before the first challenge; then
 * goes on to the page named by the extra "fromPage".
 */
public class NewFishActivity extends NetBaseActivity {

	EditText schoolInput;
	EditText classInput;
	EditText nameInput;
	EditText phoneInput;
	String fromPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = getString(R.string.new_fish_title);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_fish);
		// Null when the launching intent sets no "fromPage" extra.
		fromPage = getIntent().getStringExtra("fromPage");
		schoolInput = getView(R.id.edit_school);
		classInput = getView(R.id.edit_class);
		nameInput = getView(R.id.edit_name);
		phoneInput = getView(R.id.edit_phone);
	}

	/** 提交(布局中的onClick) */
	public void submit(View view) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		// Each input is sent exactly as typed. No trimming or checks happen on this side.
		params.put("schoolName", schoolInput.getText().toString());
		params.put("myClassName", classInput.getText().toString());
		params.put("studentName", nameInput.getText().toString());
		params.put("contactPhone", phoneInput.getText().toString());
		HttpClient.request(this, AppPaths.baseUrl + "submitStuInfo", new NewFishSubmitCallback(this, this), params);
	}
}
