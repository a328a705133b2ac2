/*
 * Shows one activity's detail screen with a grid of users who have applied and an apply button.
 * Each time the screen resumes, loadActivityDetail posts the activity id and user id to the server
 * and hands the response to an ActivityDetailCallback. The package-visible methods handleStatus,
 * showApplyState, formatHighlightedText and loadTodayQuestions are not called from within this
 * class. apply opens ProgramActivity with the stored programBean. jumpApplyListActivity does the
 * same, or opens ApplyUserListActivity once anyone has applied.
 */
package com.tornevel.haxuan.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.SNSActivity;
import com.tornevel.haxuan.activity.otherprogram.ProgramActivity;
import com.tornevel.haxuan.adapter.JoinUserAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.OtherProgeamBean;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.widget.EventTop;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionActivity extends SNSActivity {

	/**
	 * Read by apply for its startSeq, so it must be filled in before the button can lead there.
	 */
	OtherProgeamBean programBean;
	EventTop eventTop;
	TextView hintView;
	Button applyButton;
	WebView detailWebView;
	private GridView userGrid;
	JoinUserAdapter userAdapter;
	/**
	 * Backs the grid adapter, so whoever fills it must notify userAdapter; its size also decides
	 * where jumpApplyListActivity goes.
	 */
	ArrayList<UserInfoBean> appliedUsers;

	/**
	 * Formats text into format and marks everything before the last 人 in the green2 colour, at the
	 * hint's text size plus 10 pixels; with a 30 px hint the prefix becomes 40 px. The formatted
	 * text must contain 人, since lastIndexOf returns -1 otherwise and setSpan rejects a span that
	 * ends before 0.
	 */
	final SpannableStringBuilder formatHighlightedText(String text,
			String format) {
		String plainText = String.format(format, text);
		int numIndex = plainText.lastIndexOf('人');
		int largeSize = (int) hintView.getTextSize() + 10;

		SpannableStringBuilder builder = new SpannableStringBuilder(plainText);
		int keyColor = getResources().getColor(R.color.green2);
		ForegroundColorSpan span = new ForegroundColorSpan(keyColor);
		builder.setSpan(span, 0, numIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		// 放大“人”字之前的文字
		AbsoluteSizeSpan fontSpan = new AbsoluteSizeSpan(largeSize);
		builder.setSpan(fontSpan, 0, numIndex,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return builder;
	}

	private void initViews() {
		hintView = (TextView) this.findViewById(R.id.app_desc_1);
		userGrid = (GridView) this.findViewById(R.id.app_users_gridview);
		appliedUsers = new ArrayList<UserInfoBean>();
		userAdapter = new JoinUserAdapter(this, appliedUsers);
		userGrid.setAdapter(userAdapter);

		applyButton = (Button) this.findViewById(R.id.btn_apply_now);
		applyButton.setText("");
		eventTop = (EventTop) this.findViewById(R.id.top_event);
		detailWebView = (WebView) this.findViewById(R.id.hdjs);
		// Starts unclickable; updateApplyButton changes its look but also leaves it unclickable.
		applyButton.setClickable(false);
	}

	// 供回调类更新报名按钮
	static void showApplyState(QuestionActivity activity, String message) {
		activity.updateApplyButton(message);
	}

	private void updateApplyButton(String message) {
		applyButton.setBackgroundResource(R.drawable.bg_btn_applied);
		applyButton.setText(message);
		applyButton.setClickable(false);
	}

	private void loadActivityDetail() {
		String url = AppPaths.baseUrl + "activityDetail";

		HashMap<String, String> params = new HashMap<String, String>();
		// Falls back to "0" as the uid when none is stored, so the detail can load without a
		// login.
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("activityId", activityId);

		// The callback gets this activity twice, once as the context and once as the screen to
		// update.
		HttpClient.request(this, url, new ActivityDetailCallback(this, this),
				params);
	}

	/**
	 * Only statuses 1 and 3 change the button, switching it to the applied look and disabling it;
	 * any other status leaves it as it is.
	 */
	final void handleStatus(EventBean event) {
		switch (event.status) {
		case 1:
			updateApplyButton("");
			break;
		case 3:
			updateApplyButton("");
			break;
		default:
			break;
		}
	}

	final void loadTodayQuestions() {
		String url = AppPaths.baseUrl + "getActivityTodayQuestions";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("ctype", "1");
		params.put("", AppPaths.version);
		params.put("activityId", activityId);

		HttpClient.request(this, url, new TodayQuestionsCallback(this, this),
				params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_today_questions);
		initViews();
	}

	public void apply(View view) {
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");
		}
		if (isLogined()) {
			Intent next = new Intent();
			Bundle programPacket = new Bundle();
			programPacket.putSerializable("OtherProgeamBeans", programBean);
			next.putExtra("activityId", activityId);
			next.putExtra("startSeq", programBean.startSeq);
			String bigActivityId = getIntent().getStringExtra(
					"bigActivityId");
			// A missing bigActivityId is passed on as an empty string rather than null.
			next.putExtra(
					"bigActivityId",
					TextUtils.isEmpty(bigActivityId) ? "" : bigActivityId);

			next.putExtras(programPacket);
			next.setClass(this, ProgramActivity.class);
			this.startActivity(next);
		}
	}// apply()

	public void jumpApplyListActivity(View view) {
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");
		}
		// 还没有人报名时直接去报名
		if (appliedUsers.size() == 0) {
			apply(view);
		} else {

			Intent intent = new Intent(this, ApplyUserListActivity.class);
			intent.putExtra("activityId", activityId);
			this.startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first start after onCreate and again on every return to the screen, so the
		// button and grid are refreshed each time.
		loadActivityDetail();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both request codes reload the detail; any other result is ignored and
		// super.onActivityResult is not called.
		switch (requestCode) {
		case 1938:
		case 7871:
			loadActivityDetail();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
