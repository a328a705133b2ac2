/*
 * Converts dp to pixels, reads the display metrics and shows four kinds of alert dialog, every
 * button but the cancel one wired to a listener that dismisses the dialog and then calls a
 * Callback's onConfirm.
 */
package com.tornevel.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class UiUtils {
	public static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 before truncating to round to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
		// px, while 10 dp gives 15.5, so 15.
		return (int) (dp * scale + 0.5f);
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public static void showMessageDialog(String message, Activity activity,
			Callback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// Not cancelable, so back and outside touches do not close it; only the button does, and
		// that runs the callback.
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("确定", new SingleOkListener(callback));
		builder.show();
	}

	public static void showTitledDialog(String title, String message,
			String text, Activity activity, Callback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(text, new TitledConfirmListener(callback));
		builder.show();
	}

	public static void showTwoButtonDialog(String message,
			String positiveMessage, String negativeMessage, Activity activity,
			Callback positiveCallback, Callback negativeCallback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// Both callbacks are invoked through onConfirm; the negative one is simply a second
		// Callback.
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(positiveMessage,
						new DualPositiveListener(positiveCallback))
				.setNegativeButton(negativeMessage,
						new NegativeListener(negativeCallback));
		builder.show();
	}

	public static void showConfirmCancelDialog(String message,
			Activity activity, Callback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setTitle("提示");
		// This dialog stays cancelable, unlike the others, and its cancel button uses
		// CancelListener instead of a Callback.
		builder.setPositiveButton("确认", new ConfirmListener(callback));
		builder.setNegativeButton("取消", new CancelListener());
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
