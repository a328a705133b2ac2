/*
 * Gives every page that extends it a titled action bar with an up arrow, a loading dialog built on
 * first use and one reused toast, which request handlers reach through the Request interface.
 * Subclasses must set title before calling super.onCreate, because onCreate builds the action bar
 * at once. The up arrow and jumpBack both end in onBackPressed, so the statPage event is logged on
 * every back path. onDestroy closes a loading dialog that is still on screen.
 */
package com.tornevel.base.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.tornevel.base.ui.Request;
import com.tornevel.base.util.DeviceUtils;
import com.tornevel.base.util.Logger;

/**
 * Base of the library's pages: an action bar titled with {@link #title}, a loading dialog and
 * messages for request handlers, and the login check.
 */
public class NetBaseActivity extends Activity implements Request {
	/** Set before super.onCreate: the action bar's title. */
	public String title = "";
	/** When set, logged as the control id on leaving the page with back. */
	public String statPage;

	/**
	 * Built on the first getLoadingDialog call and reused after that; onDestroy dismisses it if it
	 * is still showing, so it does not outlive the page.
	 */
	private Dialog loadingDialog;
	/**
	 * One toast for all messages: a later message replaces the text of this toast instead of
	 * making a new one.
	 */
	private Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar();
	}

	/** Pages with a title row of their own override this with nothing. */
	protected void initActionBar() {
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setTitle(title);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in initActionBar arrives as android.R.id.home and is handled like
		// the back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		if (!TextUtils.isEmpty(statPage)) {
			Logger.logEvent(this, statPage);
		}
		super.onBackPressed();
	}

	/**
	 * Has the signature of a layout onClick handler; the view argument is ignored.
	 */
	public void jumpBack(View view) {
		onBackPressed();
	}

	@Override
	public Dialog getLoadingDialog() {
		if (loadingDialog == null) {
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setMessage("加载中...");
			loadingDialog = dialog;
		}
		return loadingDialog;
	}

	@Override
	public void showToast(String msg) {
		if (toast == null) {
			toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}

	public void showMessage(String msg) {
		showToast(msg);
	}

	public void showMessage(int msgId) {
		showToast(getString(msgId));
	}

	/** True when logged in; otherwise opens the login (or the unfinished registration) page. */
	public boolean checkLogin() {
		return DeviceUtils.checkLogin(this);
	}

	/** Taking a photo to send needs a logged-in user. */
	public boolean canProceed() {
		return checkLogin();
	}

	public void openPage(Class<? extends Activity> page, Bundle extras) {
		Intent intent = new Intent(this, page);
		intent.putExtras(extras);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Only a dialog that was built and is on screen needs dismissing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
