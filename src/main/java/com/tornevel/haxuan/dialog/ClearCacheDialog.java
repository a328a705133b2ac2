/*
 * Full-width dialog anchored at the bottom of the screen that asks to clear cached media. Its
 * confirm button hands off to ConfirmClearClickListener, which calls deleteDirectory on the audio,
 * image and video folders; cancel just dismisses. The context must be an Activity, since it is
 * cast and kept for the listener's toast.
 */
package com.tornevel.haxuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.util.FileUtils;

import java.io.File;

public class ClearCacheDialog extends Dialog {

	private Button confirmButton;
	private Button cancelButton;
	Activity activity;

	public ClearCacheDialog(Context context, int theme) {
		super(context, theme);
		activity = (Activity) context;
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_clear_cache, null);
		// Makes sure the temp picture path is ready whenever the dialog is built.
		FileUtils.preparePath(AppPaths.tempPicPath);
		confirmButton = (Button) dialogView.findViewById(R.id.choose_button1);
		confirmButton.setText("确定");
		confirmButton.setOnClickListener(new ConfirmClearClickListener(this));
		cancelButton = (Button) dialogView.findViewById(R.id.choose_cancel);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		getWindow().setContentView(dialogView);
	}

	public boolean deleteDirectory(String dir) {
		// A trailing separator is added so that "a/b" and "a/b/" are treated alike.
		if (!dir.endsWith(File.separator))
			dir = dir + File.separator;
		File directory = new File(dir);
		// A missing path, or one that is a file, returns false and nothing is deleted.
		if ((!directory.exists()) || (!directory.isDirectory()))
			return false;
		boolean flag = true;
		File[] files = directory.listFiles();
		// Recurses depth-first and stops at the first file or subfolder that fails to delete,
		// leaving the rest in place.
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				flag = deleteFile(files[i].getAbsolutePath());
				if (!flag)
					break;
			} else {
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag)
					break;
			}
		}
		// The folder itself is removed only after its contents, because File.delete fails on a
		// non-empty directory.
		return flag ? directory.delete() : false;
	}

	public boolean deleteFile(String path) {
		File file = new File(path);
		// Returns false for directories and missing paths, so only plain files are deleted here.
		if ((file.isFile()) && (file.exists())) {
		
			return file.delete();
		} else
			return false;
	}
}
