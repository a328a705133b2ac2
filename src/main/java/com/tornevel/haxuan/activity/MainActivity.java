package com.tornevel.haxuan.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.event.EventActivity;
import com.tornevel.haxuan.activity.home.HomeActivity;
import com.tornevel.haxuan.activity.learning.EnglishLevelslistActivity;
import com.tornevel.haxuan.activity.shop.StarShopActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.service.PretreatmentService;

/**
 * The home screen: shows the page of the chosen tab above the tab bar, the feed first. On start it
 * has the start-up data fetched, and the first time it shows the guide. The my tab asks a
 * signed-out user to sign in first.
 */
public class MainActivity extends ActivityGroup {

	private FrameLayout content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		content = (FrameLayout) findViewById(R.id.tab_content);
		bindTab(R.id.fragment_feed_tab, FirstPageActivity.class);
		bindTab(R.id.fragment_activity_tab, EventActivity.class);
		bindTab(R.id.fragment_shop_tab, StarShopActivity.class);
		bindTab(R.id.fragment_study_tab, EnglishLevelslistActivity.class);
		bindTab(R.id.fragment_program_tab, InteractActivity.class);
		bindTab(R.id.fragment_my_tab, HomeActivity.class);
		showTab(R.id.fragment_feed_tab, FirstPageActivity.class);
		startService(new Intent(this, PretreatmentService.class));
		if (!Prefs.getBoolean("guideShown")) {
			Prefs.putBoolean("guideShown", true);
			startActivity(new Intent(this, GuideActivity.class));
		}
	}

	private void bindTab(final int tabId, final Class<? extends Activity> page) {
		findViewById(tabId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The my tab is the signed-in user's: a signed-out user signs in first.
				if (tabId != R.id.fragment_my_tab || CommonUtils.checkLoginOrRedirect(MainActivity.this)) {
					showTab(tabId, page);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Signed in (or registered) for the my tab: it opens now.
		if ((requestCode == 7871 || requestCode == 3112) && resultCode == RESULT_OK) {
			findViewById(R.id.fragment_my_tab).performClick();
		}
	}

	/** Shows the tab's page, started once and kept, and tells the tabs which one is selected. */
	void showTab(int tabId, Class<? extends Activity> page) {
		Window window = getLocalActivityManager().startActivity(page.getName(), new Intent(this, page));
		content.removeAllViews();
		content.addView(window.getDecorView(), new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		sendBroadcast(new Intent("com.tornevel.haxuan.action.TAB_SELECT").putExtra("id", tabId));
	}
}
