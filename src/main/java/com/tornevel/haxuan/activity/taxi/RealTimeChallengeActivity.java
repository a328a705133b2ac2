/*
 * Displays the live-challenge checkpoint list. onCreate sets the screen title, inflates and
 * injects the layout, and requests pass info from the server. It then binds a CheckpointAdapter to
 * the list view over the checkpoints list.
 */
package com.tornevel.haxuan.activity.taxi;

import android.os.Bundle;
import android.widget.ListView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.CheckpointAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.model.CheckpointBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 实况挑战页面
 */
public class RealTimeChallengeActivity extends NetBaseActivity {
	public static final String TAG = RealTimeChallengeActivity.class.getSimpleName();

	@ViewInject(R.id.checkpoint_list)
	private ListView listView;
	
	CheckpointAdapter adapter;
	ArrayList<CheckpointBean> checkpoints = new ArrayList<CheckpointBean>();

	public String challengeId = null;
	String subtitle;

	private void loadPassInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Falls back to uid "0" when no uid is stored, so the request always carries a uid value.
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
    	  HttpClient.request(this, AppPaths.baseUrl + "getPassInfo", 
    			  new ChallengeCallback(this,this), params);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Title and subtitle are assigned before super.onCreate, so they already hold their values
		// while the base class's onCreate runs.
		title = getString(R.string.challenge_title);
		subtitle = "";
		super.onCreate(savedInstanceState);
		
		actionBar.setLogo(R.drawable.back_xliff);
		
		setContentView(R.layout.activity_real_time_challenge);
		ViewUtils.inject(this);
		
		loadPassInfo();
		
		adapter = new CheckpointAdapter(this, checkpoints);
		listView.setAdapter(adapter);
	}
}
