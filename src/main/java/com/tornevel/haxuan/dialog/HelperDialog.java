/*
 * Dialog fragment that shows a help task's description and sends a finish request for it.
 * onCreateView fills the text view and stores the task id as the view's tag. doneTask and
 * onSaveInstanceState both read the id back from that tag. The done button and close icon get
 * DoneTaskClickListener and DismissClickListener, and the server reply goes to
 * TaskCompleteCallback.
 */
package com.tornevel.haxuan.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.TaskBean;
import com.tornevel.haxuan.net.HttpClient;

import java.util.HashMap;

/**
 * Shows one help task and reports it finished. The task's text and id are kept in the saved
 * state, so a recreated dialog shows the same task.
 */
public class HelperDialog extends DialogFragment {

	private TextView descView;
	private Button doneButton;
	private TaskBean task;
	/**
	 * Set in onCreateView by casting the host, so the dialog must be shown from a NetBaseActivity.
	 */
	NetBaseActivity activity;

	/** The task to show; set it before the dialog is shown. */
	public void setTask(TaskBean task) {
		this.task = task;
	}
	
	public void doneTask() {
		// Nothing is sent when the user is not logged in or the stored id is empty.
		if (activity.isLogined()) {
			// The id is taken from the view tag rather than task, so it still works after a
			// restore where task is null.
			String taskId = descView.getTag().toString();
			if (!TextUtils.isEmpty(taskId)) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("uid", Prefs.getString("uid"));
				params.put("vsn", AppPaths.version);
				params.put("ctype", "1");
				params.put("helpTaskId", taskId);
				// The endpoint is baseUrl followed by "finishTaskForLittleHelp"; params carry the
				// user id, app version, ctype 1 and the task id.
				HttpClient.request(
						activity,
						new StringBuilder(String.valueOf(AppPaths.baseUrl))
								.append("finishTaskForLittleHelp").toString(),
						new TaskCompleteCallback(this, activity), params);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (descView != null) {
			outState.putCharSequence("taskDesc", descView.getText());
			Object tag = descView.getTag();
			// A missing tag is stored as null, and restores as a null tag.
			outState.putString("helpTaskId", tag == null ? null : tag.toString());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = (NetBaseActivity) getActivity();
		View contentView = inflater.inflate(R.layout.dialog_helper, container,
				false);
		descView = (TextView) contentView.findViewById(R.id.taskDesc);
		doneButton = (Button) contentView.findViewById(R.id.button);
		doneButton.setOnClickListener(new DoneTaskClickListener(this));
		ImageView closeView = (ImageView) contentView.findViewById(R.id.close);
		closeView.setOnClickListener(new DismissClickListener(this));
		// A task passed through setTask wins over saved state; with neither, the view keeps the
		// layout's defaults.
		if (task != null) {
			descView.setText(task.taskDesc);
			descView.setTag(task.helpTaskId);
		} else if (savedInstanceState != null) {
			descView.setText(savedInstanceState.getCharSequence("taskDesc"));
			descView.setTag(savedInstanceState.getString("helpTaskId"));
		}
		return contentView;
	}
}
