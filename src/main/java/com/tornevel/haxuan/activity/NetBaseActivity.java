package com.tornevel.haxuan.activity;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.tornevel.haxuan.util.CommonUtils;

/**
 * Base of the pages that load from the server: hands its loading dialog to the request callbacks
 * and checks the login before actions that need it.
 */
public class NetBaseActivity extends BaseActivity implements DialogPageActions {

	public FinishOnBackDialog mAlertDialog;

	@Override
	public FinishOnBackDialog createDialog() {
		if (mAlertDialog == null) {
			// As a tab of MainActivity the page has no window of its own to show a dialog on.
			mAlertDialog = new FinishOnBackDialog(getParent() != null ? getParent() : this, R.style.LoadingDialog);
		}
		return mAlertDialog;
	}

	/** True when logged in; otherwise opens the login (or the unfinished registration) page. */
	public boolean isLogined() {
		return CommonUtils.checkLoginOrRedirect(this);
	}

	@Override
	protected void onDestroy() {
		if (mAlertDialog != null && mAlertDialog.isShowing()) {
			mAlertDialog.dismiss();
		}
		super.onDestroy();
	}
}
