/*
 * Entry screen for the feature: it shows a description and leads to the apply and interact
 * screens. The activity id comes from the intent, or from Prefs under happyJumpActivity when the
 * intent has none. The description appears at once from the Prefs cache. A server request then
 * refreshes it through DescriptionCallback, which also rewrites that cache.
 */
package com.tornevel.haxuan.activity.happyJump;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;

public class HappyJumpMainActivity extends NetBaseActivity {

	public static final String TAG = HappyJumpMainActivity.class.getSimpleName();
	
	@ViewInject(R.id.happy_description)
	TextView descView;
	
	private String programId;
	private String activityId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_happy_jump_main);
		
		ViewUtils.inject(this);
		
		activityId = getIntent().getStringExtra("activityId");
		programId = getIntent().getStringExtra("programId");
        
		// This fallback is what the apply button later forwards to OnLineApplyActivity when the
		// launcher passes no activityId.
		if(TextUtils.isEmpty(activityId)){
			activityId = Prefs.getString("happyJumpActivity");
		}
		
		loadDescription();
	}
	
	private void loadDescription(){
		// 先显示缓存的描述，再请求最新的
		String msg = Prefs.getString("happyJumpMsg");
		
		if(!TextUtils.isEmpty(msg))
			descView.setText(Html.fromHtml(msg));	
		
		// Without a programId no request is sent, so the screen keeps only the cached description,
		// or shows nothing.
		if(!TextUtils.isEmpty(programId)){
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid", Prefs.getString("uid"));
			params.put("", AppPaths.version);
			params.put("ctype", "1");
			params.put("", programId);
			HttpClient.request(this, AppPaths.baseUrl + "getProgramDesc", new DescriptionCallback(this), params);
		}
	}
	
	@OnClick({R.id.happy_back, R.id.happy_apply_on_line, R.id.happy_interact_on_line})
	public void onClick(View v){
		switch(v.getId()){
			case R.id.happy_back:
				AppLogger.logControl(this, "");
				onBackPressed();
				break;
			case R.id.happy_apply_on_line:
				AppLogger.logControl(this, "");
				Bundle b = new Bundle();
				b.putString("activityId", activityId);
				// OnLineApplyActivity reads this activityId extra for its detail request and its
				// share text.
				jumpActivity(OnLineApplyActivity.class,b);
				break;
			case R.id.happy_interact_on_line:
				AppLogger.logControl(this, "");
				jumpActivity(OnLineInteractActivity.class);
				break;
		}
	}
}
