/*
 * Handles the reply to a purchase request. A successful reply whose msg splits at one full-width
 * colon shows a titled dialog with a confirm button; any other success shows the home_shop_success
 * message. A reply without success true shows nothing, while an error toasts the message and
 * closes the detail screen.
 */
package com.tornevel.starshop;

import android.widget.Toast;

import com.tornevel.base.net.LogOnlyResponseHandler;
import com.tornevel.base.util.UiUtils;

import org.json.JSONObject;

class PurchaseResponseHandler extends LogOnlyResponseHandler {

	final StarShopDetailActivity activity;

	PurchaseResponseHandler(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject json = new JSONObject(response);
			boolean success = json.optBoolean("success", false); //$NON-NLS-1$
			if (success) {
				String msg = json.optString("msg"); //$NON-NLS-1$
				String[] msgs = msg.split("："); //$NON-NLS-1$
				// msg defaults to empty, which splits into one piece and takes the generic success
				// path.
				if (msgs != null && msgs.length == 2) {
					String title = msgs[0];
					String content = msgs[1];
					UiUtils.showTitledDialog(
							title,
							content,
							activity.getResources().getString(activity.resHelper
									.getStringId("confirm")), activity, //$NON-NLS-1$
							new ConfirmDialogCallback(this));
				} else {
					UiUtils.showMessageDialog(activity.getResources()
							.getString(
									activity.resHelper.getStringId("home_shop_success")), //$NON-NLS-1$
							activity, new PurchaseSuccessDialogCallback(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String errorMsg) {
		Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
