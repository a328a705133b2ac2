/*
 * Fetches a program's info from getProgramInfo with one shared parameter set. The first request
 * goes out from onCreate through OtherProgramInfoCallback. Each later call to loadQuizState,
 * including the one made when a countdown ends, sends the same request through
 * OtherProgramTimeCallback. Both callbacks receive this activity in both constructor arguments.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.H5Bean;
import com.tornevel.haxuan.model.OtherProgeamBean;
import com.tornevel.haxuan.net.HttpClient;
import com.lidroid.xutils.BitmapUtils;

import java.util.HashMap;

/**
 * Home of a program with a quiz (extras "programId" and "bean", titled with its html5Title): its picture and description, the enter
 * button (open while the server time lies between the quiz's st and et) and its winner list.
 * Both requests ask the program's info, which carries the quiz and the server time.
 */
public class OtherProgramActivity extends NetBaseActivity {

	OtherProgeamBean programBean;
	ImageView bgView;
	BitmapUtils bitmapUtils;
	TextView descView;
	ImageView enterButton;

	/**
	 * Builds a new map on every call, so a uid saved after login reaches later requests. programId
	 * is copied straight from the launching intent and is null when that extra is missing.
	 */
	private HashMap<String, String> programParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("programId", getIntent().getStringExtra("programId"));
		return params;
	}

	final void loadQuizState() {
		HttpClient.request(this, AppPaths.baseUrl + "getProgramInfo", new OtherProgramTimeCallback(this, this),
				programParams());
	}

	/**
	 * Entering depends here on nothing but the login state.
	 */
	final boolean canEnter() {
		return isLogined();
	}

	/**
	 * When a countdown runs out, the state is read again from the server instead of being worked
	 * out on the device.
	 */
	final void onCountdownFinish() {
		loadQuizState();
	}

	/** 中奖名单 */
	public void jumpWinnerList(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("programId", getIntent().getStringExtra("programId"));
		jumpActivity(WinnerDateListActivity.class, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The "bean" extra must be present and be an H5Bean. Its html5Title is stored in title
		// before super.onCreate runs.
		title = ((H5Bean) getIntent().getSerializableExtra("bean")).html5Title;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_program);
		bgView = (ImageView) findViewById(R.id.program_bg);
		descView = (TextView) findViewById(R.id.program_desc);
		enterButton = (ImageView) findViewById(R.id.program_enter);
		// Same endpoint and parameters as loadQuizState, with a different callback handling the
		// reply.
		HttpClient.request(this, AppPaths.baseUrl + "getProgramInfo", new OtherProgramInfoCallback(this, this),
				programParams());
	}
}
