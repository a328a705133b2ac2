/*
 * NetBaseActivity implements it with a dialog built on first use and one reused toast.
 */
package com.tornevel.base.ui;

import android.app.Dialog;

/**
 * A page that request handlers can show a loading dialog and messages on.
 */
public interface Request {
	Dialog getLoadingDialog();

	void showToast(String msg);
}
