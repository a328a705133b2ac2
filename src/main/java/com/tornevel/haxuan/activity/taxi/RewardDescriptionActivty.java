/*
 * Collects a student's school, class, name and phone number for a reward and submits them.
 * setupViews builds a Validator bound to this activity, requests system init info, wires the
 * submit button and refills the fields from values saved in Prefs. When validation passes,
 * onValidationSucceeded calls submit, which saves the entries back to Prefs and posts them to the
 * server. On failure, the failing view shows the rule's message.
 */
package com.tornevel.haxuan.activity.taxi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;

/**
 * 奖励说明页面
 */
public class RewardDescriptionActivty extends BaseActivity implements
		Validator.ValidationListener {
	@ViewInject(R.id.title)
	private HaxuanTextView titleView;
	@ViewInject(R.id.back)
	private ImageButton backButton;
	@ViewInject(R.id.submit) 
	private TextView submitButton;
	/**
	 * The order values give the sequence in which the rules are checked, running from the school
	 * field through to the phone pattern.
	 */
	@Required(order = 1, message = "学校名称不能够为空")
	@ViewInject(R.id.edit_school)
	EditText schoolEdit;
	@Required(order = 2, message = "班级不能够为空")
	@ViewInject(R.id.edit_class)
	EditText classEdit;
	@Required(order = 3, message = "姓名不能够为空")
	@ViewInject(R.id.edit_name)
	EditText nameEdit;
	/**
	 * Accepts an 11-digit mobile number made of 1, a digit from 3 to 9 and nine more digits, e.g.
	 * 13812345678. Also accepts a landline of 0, two or three digits from 1 to 9, a dash and 7 or
	 * 8 digits, e.g. 021-12345678.
	 */
	@Required(order = 4, message = "手机号码不能够为空")
	@Regex(order = 5, message = "手机号码必须为合法的手机号码", pattern = "(^1[3-9]{1}[0-9]{9}$)|(^0[1-9]{2,3}-[0-9]{7,8}$)")
	@ViewInject(R.id.edit_phone)
	EditText phoneEdit;
	@ViewInject(R.id.hint_text)
	TextView hintText;
	Validator validator;
	
	private void setupViews(){
		
		setupTitleBar();
		
		validator = new Validator(this);
		validator.setValidationListener(this);
		loadSystemInfo();
		submitButton.setOnClickListener(new SubmitClickListener(this));
		//从缓存加载学生信息
		schoolEdit.setText(""+Prefs.getString("schoolName"));
		classEdit.setText(""+Prefs.getString("className"));
		nameEdit.setText(""+Prefs.getString("studentName"));
		phoneEdit.setText(Prefs.getString("studentPhone"));
	}
	
	private void setupTitleBar() {
		titleView.setText(getResources().getString(R.string.title_reward_description));
		UiHelper.applyAppFont(titleView);
		backButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_xliff));
	}
	
	
	//加载系统初始化信息
	private void loadSystemInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("deviceno", CommonUtils.getDeviceId(this));
    	  HttpClient.request(this, AppPaths.baseUrl + "getSystemInitInfo", 
    			  new SystemInfoCallback(this), params);
	}
	
	private void submit(){
		// Saving to Prefs before the request means setupViews refills the form with these values
		// next time, whatever the server replies.
		Prefs.putString("schoolName", schoolEdit.getText().toString());
		Prefs.putString("className", classEdit.getText().toString());
		Prefs.putString("studentName", nameEdit.getText().toString());
		Prefs.putString("studentPhone", phoneEdit.getText().toString());
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("schoolName", schoolEdit.getText().toString());
		params.put("myClassName", classEdit.getText().toString());
		params.put("", nameEdit.getText().toString());
		params.put("contactPhone", phoneEdit.getText().toString());
    	  HttpClient.request(this, AppPaths.baseUrl + "submitStuInfo", 
    			  new SubmitCallback(this), params);
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	public void preValidation() {
	}

	@Override
	public void onValidationSucceeded() {
		// Reached only after the annotated rules pass, so submit only ever sends input that
		// satisfied them.
		submit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_description);
		// Injection has to follow setContentView and come before setupViews, which reads the
		// injected fields.
		ViewUtils.inject(this);
		pageName = "";
		setupViews();
	}
}
