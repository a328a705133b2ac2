/*
 * Static helpers that build and show progress and alert dialogs, plus one that runs a chmod shell
 * command. The alert helpers take their button label from the string resource named Ensure, looked
 * up on each call.
 */
package com.tornevel.starshop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tornevel.base.util.ResourceHelper;

import java.io.IOException;

public class DialogUtil {
	public final static String TAG = DialogUtil.class.getName(); //$NON-NLS-1$

	public static ProgressDialog showProgressDialog(Context context,
			CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable) {
		// Returns the showing dialog, which the caller must dismiss; with setCancelable(false) the
		// Back key does not close it.
		ProgressDialog progdlg = new ProgressDialog(context);
		progdlg.setTitle(title);
		progdlg.setMessage(message);

		progdlg.setIndeterminate(indeterminate);
		progdlg.setCancelable(false);
		progdlg.show();

		return progdlg;
	}

	public static void showAlertWithListener(Activity activity,
			DialogInterface.OnClickListener listener, String title,
			String message, int drawableId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setIcon(drawableId);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(new ResourceHelper(activity).getStringId("Ensure"), listener); //$NON-NLS-1$
		builder.show();
	}

	/**
	 * Same as showAlertWithListener but with a null listener, so the button only closes the alert.
	 */
	public static void showAlert(Activity activity, String title,
			String message, int drawableId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setIcon(drawableId);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(new ResourceHelper(activity)
				.getStringId("Ensure"), null); //$NON-NLS-1$
		builder.show();
	}

	/**
	 * 执行chmod命令
	 * 
	 * @param param
	 *            参数
	 * @param target
	 *            目标文件
	 */
	public static void runChmod(String param, String target) {
		// The parts are joined with spaces into one string that Runtime.exec splits on whitespace;
		// the process is started without waiting for it or reading its output, and only an
		// IOException on start is caught.
		String cmd = "chmod " + param + " " + target;
		try {
			Runtime.getRuntime().exec(cmd);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
