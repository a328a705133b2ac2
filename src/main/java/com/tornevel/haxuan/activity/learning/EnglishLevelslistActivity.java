/*
 * Shows the list of grades and books. onCreate finds the views and sets the title, hides the right
 * button, and shows the back button with a listener only when the showBackBtn extra is true. It
 * then calls loadLevels, which posts uid, version and ctype to the gradeAndbook endpoint with
 * LevelsCallback receiving the reply. onRestart asks levelsAdapter to redraw its rows.
 */
package com.tornevel.haxuan.activity.learning;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.MainBaseActivity;
import com.tornevel.haxuan.adapter.LevelsAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.tornevel.haxuan.widget.XListView;

import java.util.HashMap;

public class EnglishLevelslistActivity extends MainBaseActivity {
	HaxuanTextView titleView;
	ImageView rightButton;
	XListView levelsList;
	LevelsAdapter levelsAdapter;
	private ImageView backButton;
	/**
	 * Read from the showBackBtn extra in onCreate, with false when the extra is absent.
	 */
	boolean showBackButton = false;

	private void loadLevels() {
		HashMap<String, String> params = new HashMap<String, String>();
		// The uid falls back to "0" when none is stored.
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");

		// Logs the request parameters at error level.
		Log.e("params", params.toString() + "");

		HttpClient.request(this, AppPaths.baseUrl + "gradeAndbook",
				new LevelsCallback(
						this, this), params);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_english_levelslist);
		levelsList = (XListView) findViewById(R.id.listview_english_levelslist);

		this.showBackButton = this.getIntent().getBooleanExtra("showBackBtn",
				false);
		titleView = (HaxuanTextView) this.findViewById(R.id.top_title);
		titleView.setText("学习");
		rightButton = (ImageView) this
				.findViewById(R.id.rightfunctionalButton);
		// INVISIBLE keeps the right button's layout space, whereas the back button below is set to
		// GONE, which removes its space.
		rightButton.setVisibility(View.INVISIBLE);
		backButton = (ImageView) this.findViewById(R.id.back_button);
		if (showBackButton) {
			backButton.setOnClickListener(new LevelsBackClickListener(this));
		} else {
			backButton.setVisibility(View.GONE);
		}

		loadLevels();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		levelsAdapter.notifyDataSetChanged();
	}
}
