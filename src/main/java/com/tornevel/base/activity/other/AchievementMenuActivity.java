/*
 * Inflates the menu layout and hands its back and exit views to listener objects that get this
 * page; onExitConfirmed is package-private so classes in this package can call it, and it only
 * finishes the page.
 */
package com.tornevel.base.activity.other;

import android.app.Activity;
import android.os.Bundle;

import com.tornevel.base.R;

/**
 * A menu page with its own back button (sliding out) and an exit button that asks first.
 */
public class AchievementMenuActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_achievement_menu);
		findViewById(R.id.achievement_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.achievement_exit).setOnClickListener(new ExitConfirmDialogListener(this));
	}

	void onExitConfirmed() {
		finish();
	}
}
