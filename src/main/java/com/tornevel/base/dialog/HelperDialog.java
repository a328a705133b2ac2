/*
 * Shows one helper task's description and lets the user mark the task done. onCreateView puts the
 * task's description in titleView's text and its helpTaskId in titleView's tag.
 * onSaveInstanceState stores both, so a recreated dialog, which has no task, can restore them. The
 * confirm button calls doneTask, which reads the id back from the tag and posts it with the user
 * id. DoneTaskCallback then closes the dialog on success.
 */
package com.tornevel.base.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.R;
import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.model.TaskBean;
import com.tornevel.base.net.HttpHelper;

import java.util.HashMap;

public class HelperDialog extends DialogFragment {
	private TextView titleView;
	private Button confirmButton;
	private TaskBean task;
	/**
	 * Assigned in onCreateView, and both doneTask and DoneTaskCallback use it, so doneTask needs
	 * the view to have been created first.
	 */
	NetBaseActivity activity;

	/** The task to show; set it before the dialog is shown. */
	public void setTask(TaskBean task) {
		this.task = task;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Nothing is saved if the view was never created.
		if (titleView != null) {
			outState.putCharSequence("taskDesc", titleView.getText());
			Object tag = titleView.getTag();
			outState.putString("helpTaskId", tag == null ? null : tag.toString());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The hosting activity must be a NetBaseActivity, or this cast throws.
		activity = (NetBaseActivity) getActivity();
		final View view = inflater.inflate(R.layout.dialog_helper, container,
				false);
		titleView = (TextView) view.findViewById(R.id.taskDesc);
		confirmButton = (Button) view.findViewById(R.id.button);
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doneTask();
			}
		});
		((ImageView) view.findViewById(R.id.close)).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
		// A task given through setTask takes priority. After recreation the field is null, so the
		// saved text and id are used instead.
		if (task != null) {
			titleView.setText(task.taskDesc);
			titleView.setTag(task.helpTaskId); // 设置tag值为helpTaskId
		} else if (savedInstanceState != null) {
			titleView.setText(savedInstanceState.getCharSequence("taskDesc"));
			titleView.setTag(savedInstanceState.getString("helpTaskId"));
		}
		return view;
	}

	public void doneTask() {
		if (!activity.checkLogin()) {
			return;
		}

		// The tag must be non-null, which holds once a task or saved state has filled it. An empty
		// id returns without posting.
		String taskId = titleView.getTag().toString();
		if (TextUtils.isEmpty(taskId)) {
			return;
		}

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("helpTaskId", taskId);
		DoneTaskCallback callback = new DoneTaskCallback(this, activity);
		HttpHelper.postForm(activity, AppConfig.baseUrl
				+ "finishTaskForLittleHelp", callback, params);
	}
}
