package com.tornevel.haxuan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.InteractBean;
import com.tornevel.haxuan.model.InteractListBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.net.JsonCallback;
import com.tornevel.haxuan.route.H5Router;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The interactive programs of the shows ("欢聚一堂"): a tap opens the program's page. A program
 * names the happy jump event, which the happy jump page falls back to.
 */
public class InteractActivity extends NetBaseActivity implements AdapterView.OnItemClickListener {

	private final ArrayList<InteractBean> programs = new ArrayList<InteractBean>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "欢聚一堂";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interact);
		ListView listView = (ListView) findViewById(R.id.interact_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		HttpClient.request(this, AppPaths.baseUrl + "interactList", new JsonCallback(this) {
			@Override
			public void onSuccess(String response) {
				for (InteractBean program : new Gson().fromJson(response, InteractListBean.class).programs) {
					programs.add(program);
					adapter.add(program.programTitle);
				}
			}
		}, params);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		InteractBean program = programs.get(position);
		if (!TextUtils.isEmpty(program.happyJumpActivity)) {
			Prefs.putString("happyJumpActivity", program.happyJumpActivity);
		}
		H5Router.start(this, program);
	}
}
