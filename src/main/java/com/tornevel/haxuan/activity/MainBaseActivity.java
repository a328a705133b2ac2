package com.tornevel.haxuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.tornevel.haxuan.util.CommonUtils;

/**
 * Base of the pages that MainActivity shows as its tabs. A tab page has no action bar of its own.
 */
public class MainBaseActivity extends Activity implements DialogPageActions {

	private FinishOnBackDialog dialog;
	private Toast toast;

	@SuppressWarnings("unchecked")
	public final <E extends View> E findView(int id) {
		return (E) findViewById(id);
	}

	public void openActivity(Class<? extends Activity> page) {
		startActivity(new Intent(this, page));
	}

	/** True when logged in; otherwise opens the login (or the unfinished registration) page. */
	public boolean isLogined() {
		return CommonUtils.checkLoginOrRedirect(this);
	}

	public boolean checkLogin() {
		return isLogined();
	}

	/** Taking a photo to send needs a logged-in user. */
	public boolean canTakePhoto() {
		return isLogined();
	}

	@Override
	public void show(String message) {
		if (toast == null) {
			toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}
		toast.show();
	}

	public void showMessage(String message) {
		show(message);
	}

	public void showToast(int messageId) {
		show(getString(messageId));
	}

	@Override
	public FinishOnBackDialog createDialog() {
		if (dialog == null) {
			// As a tab of MainActivity the page has no window of its own to show a dialog on.
			dialog = new FinishOnBackDialog(getParent() != null ? getParent() : this, R.style.LoadingDialog);
		}
		return dialog;
	}

	@Override
	public void jumpBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}
