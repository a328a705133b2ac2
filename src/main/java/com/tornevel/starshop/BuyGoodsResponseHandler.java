/*
 * Handles the server reply to a buy request from the goods detail screen. On success, if both the
 * saved address set and the receiver set have a blank field, the user goes to the address-editing
 * screen with the goods. Otherwise type-9 goods get an exchange confirmation and other goods open
 * the confirmation screen. A failure reply or an error is shown in an alert.
 */
package com.tornevel.starshop;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.DialogResponseHandler;
import com.tornevel.base.ui.Request;
import com.tornevel.starshop.model.Goods;

import org.json.JSONException;
import org.json.JSONObject;

class BuyGoodsResponseHandler extends DialogResponseHandler {

	final StarShopDetailActivity activity;
	private final Goods goods;

	BuyGoodsResponseHandler(StarShopDetailActivity activity, Request request,
			Goods goods) {
		super(request);
		this.activity = activity;
		this.goods = goods;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject json = new JSONObject(response);
			// A missing or non-boolean success field counts as failure.
			boolean success = json.optBoolean("success", false); //$NON-NLS-1$
			if (success) {
				// neither the address info nor the receiver info is complete
				if ((TextUtils
						.isEmpty(PrefsHelper
								.getString("addressInfo_name"))
						|| TextUtils
								.isEmpty(PrefsHelper
										.getString("addressInfo_address"))
						|| TextUtils
								.isEmpty(PrefsHelper
										.getString("addressInfo_phone")))
						&& (TextUtils
								.isEmpty(PrefsHelper
										.getString("rcvName"))
								|| TextUtils
										.isEmpty(PrefsHelper
												.getString("rcvCity"))
								|| TextUtils
										.isEmpty(PrefsHelper
												.getString("rcvPhone")))) {
					Intent intent = new Intent();
					// The target class name comes from a string resource, looked up by name
					// through the resource helper.
					intent.setClassName(activity,
							activity.getResources().getString(
									activity.resHelper
											.getStringId("editDeliveryAddressPageActivityClassName")));
					intent.putExtra("shop", true); //$NON-NLS-1$
					intent.putExtra("goods", goods);
					activity.startActivity(intent);
					// Only this path closes the detail screen; the other success paths leave it
					// open beneath the new screen or dialog.
					activity.finish();
				} else {
					if (goods.type == 9) {
						activity.showExchangeConfirm();
					} else {
						Intent intent = new Intent();
						intent.setClassName(activity,
								"com.tornevel.starshop.GoodsConfirmActivity");
						intent.putExtra("goods", goods);
						activity.startActivity(intent);
					}
				}
			} else {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
						activity);
				String msg = json.optString("msg"); //$NON-NLS-1$
				// Exactly one full-width colon splits the message into title and body; otherwise
				// only the part before the first colon, or the whole text if there is none,
				// becomes the message.
				String[] msgs = msg.split("："); // 全角符号 //$NON-NLS-1$
				if (msgs.length == 2) {
					String title = msgs[0];
					String content = msgs[1];
					dialogBuilder.setTitle(title);
					dialogBuilder.setMessage(content);
				} else {
					dialogBuilder.setMessage(msgs[0]);
				}
				dialogBuilder.setPositiveButton(
						"确认", new CartDialogDismissListener(this)); // $NON-NLS-1$
				AlertDialog alert = dialogBuilder.create();
				alert.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String ret) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		// Same title-and-body split as for the failure reply above.
		String[] msgs = ret.split("："); // $NON-NLS-1$ // 全角符号
		if (msgs.length == 2) {
			String title = msgs[0];
			String content = msgs[1];
			dialogBuilder.setTitle(title);
			dialogBuilder.setMessage(content);
		} else {
			dialogBuilder.setMessage(msgs[0]);
		}
		dialogBuilder.setPositiveButton(
				"确认", new CartErrorDismissListener(this)); // $NON-NLS-1$
		AlertDialog alert = dialogBuilder.create();
		alert.show();
	}
}
