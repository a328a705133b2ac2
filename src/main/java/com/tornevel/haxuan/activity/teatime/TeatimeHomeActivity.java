/*
 * Home screen for the tea-time section, with the action bar hidden. On creation it first shows any
 * description cached in preferences. Then, if the launching intent carried a program id, it
 * requests a fresh description, which ProgramDescCallback renders and caches. Its four view
 * handlers each log the tap and open the questions, vote, apply or winners screen.
 */
package com.tornevel.haxuan.activity.teatime;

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

import java.util.HashMap;

public class TeatimeHomeActivity extends NetBaseActivity {
	@ViewInject(R.id.announcement)
	TextView descriptionView;

	private String programId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_teatime_home);
		// Injection must follow setContentView so the annotated description view can be found in
		// the inflated layout.
		ViewUtils.inject(this);
		backPressedTip = "";
		programId = getIntent().getStringExtra("programId");
		loadDescription();
	}

	private void loadDescription() {
		String history = Prefs.getString("teaTimeMsg");
		if (!TextUtils.isEmpty(history)) {
			// Showing the cached text first keeps the announcement filled while the request is
			// pending, or if the reply is unsuccessful.
			descriptionView.setText(Html.fromHtml(history));
		}
		// Without a program id no request is sent, and only the cached text, if any, is shown.
		if(!TextUtils.isEmpty(programId)){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "");
		params.put("", programId);
		HttpClient.request(this, AppPaths.baseUrl + "getProgramDesc",
				new ProgramDescCallback(this), params);
		}
	}

	@SuppressWarnings("unused")
	public void jumpTeatimeQuestions(View v) {
		AppLogger.logControl(this, "");
		jumpActivity(TeatimeQuestionsActivity.class);
	}

	@SuppressWarnings("unused")
	public void jumpTeatimeVote(View v) {
		AppLogger.logControl(this, "");
		jumpActivity(TeatimeVoteListActivity.class);
	}

	@SuppressWarnings("unused")
	public void jumpTeatimeApplay(View v) {
		AppLogger.logControl(this, "");
		jumpActivity(TeatimeApplayListActivity.class);
	}

	@SuppressWarnings("unused")
	public void jumpTeatimeWinnersList(View v) {
		AppLogger.logControl(this, "");
		jumpActivity(TeatimeWinnersListActivity.class);
	}

}
