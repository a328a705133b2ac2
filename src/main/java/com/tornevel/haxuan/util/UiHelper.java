/*
 * Screen-metric helpers, app font setters and simple AlertDialog builders whose buttons are wired
 * to the listener classes in this package.
 */
package com.tornevel.haxuan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.common.HaxuanApplication;

public class UiHelper {

	public static float getDensityScale(DisplayMetrics displayMetrics) {
		float scale = 1.0f;
		// Density is rounded up to the nearest bucket, so 1.3 gives 1.5 and 2.5 gives 3.0; a
		// density above 3 matches no branch and keeps the initial 1.0.
		if (displayMetrics.density <= 0.75) {
			scale = 0.75f;
		} else {
			if (displayMetrics.density <= 1) {
				scale = 1.0f;
			} else {
				if (displayMetrics.density <= 1.5) {
					scale = 1.5f;
				} else {
					if (displayMetrics.density <= 2) {
						scale = 2.0f;
					} else {
						if (displayMetrics.density <= 3) {
							scale = 3.0f;
						}
					}
				}
			}
		}
		return scale;
	}

	public static int dpToPx(Context context, float dp) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Adding 0.5 before truncation rounds to the nearest pixel: density 1.5 and 3dp give 4.5 +
		// 0.5 = 5 px.
		return (int) (0.5f + displayMetrics.density * dp);
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(metrics);
		return metrics;
	}

	public static final void applyAppFont(EditText editText) {
		// Both overloads use the shared typeface held statically by HaxuanApplication.
		editText.setTypeface(HaxuanApplication.typeface);
	}

	public static final void applyAppFont(TextView textView) {
		textView.setTypeface(HaxuanApplication.typeface);
	}
	
	public static void showConfirmDialog(String message, Activity activity, ConfirmCallback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The dialog is not cancelable and has only a positive button, so it closes only through
		// confirm, which then runs the callback.
		builder.setMessage(message).setCancelable(false)
				.setPositiveButton("确定", new AlertConfirmListener(callback));
		builder.show();
	}

	public static void showAlert(String title, String message, Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message).setCancelable(false)
				.setPositiveButton("确定", new DismissListener());
		builder.show();
	}

	public static String getAspectRatio(DisplayMetrics displayMetrics) {
		int heightPixels = displayMetrics.heightPixels;
		int widthPixels = displayMetrics.widthPixels;
		// This is the integer ratio of height to width times 100: 1280x800 gives 160 ("16:10") and
		// 1920x1080 gives 177, and every value above 163 yields "16:9". A zero width throws
		// ArithmeticException.
		int scale = heightPixels * 100 / widthPixels;
		if (scale <= 163) {
			return "16:10";
		} else {
			if (scale <= 180) {
				return "16:9";
			} else {
				return "16:9";
			}
		}
	}

	public static void showOkCancelDialog(String message, Activity activity, ConfirmCallback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new AlertPositiveListener(callback));
		// Cancel only dismisses, so the callback runs only on confirm; this dialog keeps the
		// default cancelability, so back also closes it without running the callback.
		builder.setNegativeButton("取消", new CancelClickListener());
		builder.create().show();
	}
}
