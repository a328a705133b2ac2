/*
 * Lists the online interaction items. onCreate reads the activityId extra and binds the views by
 * injection. It sets an empty InteractAdapter and an InteractItemClickListener on the list. It
 * then requests happyJumpOnline, and InteractListCallback handles the reply.
 */
package com.tornevel.haxuan.activity.happyJump;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.InteractAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.HappyJumpOnLineInteractItemBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.List;

public class OnLineInteractActivity extends NetBaseActivity {

	public static final String TAG = OnLineInteractActivity.class.getSimpleName();
	String activityId;
	
	List<HappyJumpOnLineInteractItemBean> items;
	
	InteractAdapter adapter;
	
	@ViewInject(R.id.event_detail_prize)
	private HaxuanTextView titleView;
	
	@ViewInject(R.id.happy_interact_list)
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_happy_jump_interact_online);
		
		ViewUtils.inject(this);
		
		activityId = getIntent().getStringExtra("activityId");
		
		titleView.setText(getString(R.string.title_happy_jump_interact));
		
		// The adapter starts with no data. The click listener and the list callback both receive
		// this activity, which exposes adapter and items as package-private fields.
		adapter = new InteractAdapter(this);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new InteractItemClickListener(this));
		
		loadInteractList();
	}
	
	private void loadInteractList(){
		// This request carries no paging and no activityId parameter.
		String url = AppPaths.baseUrl +"happyJumpOnline";
			
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("ctype", "1");
		params.put("", AppPaths.version);
		HttpClient.request(this, url, new InteractListCallback(this, this), params);
	}
	
	@OnClick({R.id.event_detail_back})
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.event_detail_back:
				AppLogger.logControl(this, "");
				onBackPressed();
				break;
		}
	}
	
}
