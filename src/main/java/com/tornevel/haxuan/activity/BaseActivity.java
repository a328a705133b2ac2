/*
 * Base activity that gives its subclasses shared helpers: a typed view lookup, activity launches
 * with optional extras, flags or request code, one reused toast, and action bar styling.
 * Subclasses must assign title before calling super.onCreate, because the title is read only
 * there. The home menu item, jumpBack and the system back key all end in onBackPressed. That
 * method cancels the shared toast and logs backPressedTip when it is set.
 */
package com.tornevel.haxuan.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.PageActions;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.UiHelper;

public class BaseActivity extends Activity implements
		PageActions {

	/**
	 * Read once in onCreate; assigning it later does not change the action bar title.
	 */
	public String title = "";
	public ActionBar actionBar;
	/**
	 * When null or empty, back presses are not logged.
	 */
	protected String backPressedTip;

	/**
	 * Shared by show, so each new message replaces the text of the previous toast instead of
	 * queuing another one.
	 */
	private Toast toast;

	public void cancelToast() {
		if (toast != null)
			toast.cancel();
	}

	@SuppressWarnings("unchecked")
	public final <E extends View> E getView(int id) {
		try {
			return (E) findViewById(id);
		} catch (ClassCastException ex) {
			AppLogger.logError("getView error",
					"Could not cast View to concrete class.");
			throw ex;
		}
	}

	public void jumpActivity(Class<? extends Activity> c) {
		Intent i = new Intent(BaseActivity.this, c);
		startActivity(i);
	}

	public void jumpActivity(Class<? extends Activity> c, int flag) {
		Intent i = new Intent(BaseActivity.this, c);
		i.setFlags(flag);
		startActivity(i);
	}

	public void jumpActivity(Class<? extends Activity> c, Bundle bundle) {
		Intent i = new Intent(BaseActivity.this, c);
		i.putExtras(bundle);
		startActivity(i);
	}

	public void jumpActivity(Class<? extends Activity> c, Bundle bundle, int flag) {
		Intent i = new Intent(BaseActivity.this, c);
		i.putExtras(bundle);
		i.setFlags(flag);
		startActivity(i);
	}

	public void jumpActivityForResult(Class<? extends Activity> c, int requestCode) {
		Intent i = new Intent(BaseActivity.this, c);
		startActivityForResult(i, requestCode);
	}

	public void jumpActivityForResult(Class<? extends Activity> c, Bundle bundle, int requestCode) {
		Intent i = new Intent(BaseActivity.this, c);
		i.putExtras(bundle);
		startActivityForResult(i, requestCode);
	}

	@Override
	public void jumpBack(View view) {
		this.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		this.cancelToast();
		if (!TextUtils.isEmpty(backPressedTip)) {
			AppLogger.logControl(this, backPressedTip);
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Stays null when the window has no action bar, so subclasses must check it before use.
		actionBar = getActionBar();
		// A page shown as a tab of MainActivity has no action bar of its own.
		if (actionBar == null) {
			return;
		}
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setTitle(title);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.actionbar_background));
		actionBar.setLogo(R.drawable.logo);
		actionBar.setHomeButtonEnabled(true);
		TextView customActionBarText;

		// On API 11 and later the title view has the framework's "action_bar_title" id; otherwise
		// the id is looked up in the named package's resources.
		if (Build.VERSION.SDK_INT >= 11)
			customActionBarText = (TextView) findViewById(Resources
					.getSystem().getIdentifier("action_bar_title", "id",
					"android"));
		else
			customActionBarText = (TextView) findViewById(getResources()
					.getIdentifier("action_bar_title", "id",
							"com.tornevel.eagle"));
		customActionBarText.setTextColor(getResources().getColor(
				R.color.actionbar_title_color));
		customActionBarText.setTextSize(22);

		UiHelper.applyAppFont(customActionBarText);
		DisplayMetrics dm = UiHelper.getDisplayMetrics(this);
		// Width is the screen width minus 100dp; for example, a 1080px screen at density 3 gives
		// 1080 - 300 = 780px, and the text is centred inside that width.
		customActionBarText.setWidth(dm.widthPixels - UiHelper.dpToPx(this, 100));
		customActionBarText.setGravity(Gravity.CENTER_HORIZONTAL);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.actionbar, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item is handled, but returning true marks every item as consumed.
		switch (item.getItemId()) {
		case android.R.id.home:
			this.onBackPressed();
			break;
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void show(int textId) {
		String text = getResources().getString(textId);
		show(text);
	}

	@Override
	public void show(String text) {
		// The first call builds a long toast; later calls reuse it and switch it to short
		// duration.
		if (toast == null)
			toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
		else {
			toast.setText(text);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	/**
	 * Builds a new, untracked toast on every call, so cancelToast and back presses do not dismiss
	 * it.
	 */
	public void showScreenCenterToast(String text) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_screen_center,
				(ViewGroup) findViewById(R.id.llToastContent));

		TextView tvToastContent = (TextView) layout
				.findViewById(R.id.tvToastContent);
		tvToastContent.setText(text);
		UiHelper.applyAppFont(tvToastContent);

		Toast screenCenterToast = new Toast(getApplicationContext());
		screenCenterToast.setDuration(Toast.LENGTH_LONG);

		// 设置toast显示位置为屏幕正中央
		screenCenterToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

		screenCenterToast.setView(layout);

		screenCenterToast.show();
	}
}
