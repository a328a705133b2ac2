/*
 * Loads the contest detail from activityDetail, then fills the header, the voter count and a
 * single- or multi-choice list whose checks mirror the user's earlier votes. vote() reads the
 * checked rows, joins their choice ids with commas and posts them with the common parameters;
 * ApplySubmitCallback gets a PtMsgBean with the ids and the contest's two pop-up flags. detail
 * stays null until the first response, and vote() ignores taps until then.
 */
package com.tornevel.haxuan.activity.event;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.SNSActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.ChooseBean;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.model.PtMsgBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.net.JsonCallback;
import com.tornevel.haxuan.request.ApplySubmitCallback;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.widget.EventTop;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A vote on text choices (one, or up to maxMultiVote of them): the choices with their votes, and
 * a vote button. The vote is sent as participateUploadPicType2; the answer thanks the user, may
 * ask for their details and closes the page.
 */
public class VoteActivity extends SNSActivity {

	private EventDetailBean detail;
	private ListView choiceList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = getString(R.string.eventDetail);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote);
		choiceList = (ListView) findViewById(R.id.vote_list);
		HashMap<String, String> params = new HashMap<String, String>();
		// A missing uid is sent as "0", so the detail is requested even without a stored uid.
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("activityId", activityId);
		HttpClient.request(this, AppPaths.baseUrl + "activityDetail", new JsonCallback(this) {
			@Override
			public void onSuccess(String response) {
				showDetail(new Gson().fromJson(response, EventDetailBean.class));
			}
		}, params);
	}

	void showDetail(EventDetailBean detail) {
		this.detail = detail;
		((EventTop) findViewById(R.id.top_event)).setData(detail);
		((TextView) findViewById(R.id.vote_people)).setText(getString(R.string.peopleVoted, detail.personNum));
		ArrayList<String> choices = new ArrayList<String>();
		for (ChooseBean choice : detail.chooseItems) {
			// Each row is the title, two spaces, the vote count and the count word: a title A with
			// 12 votes reads "A  12票".
			choices.add(choice.title + "  " + choice.num + "票");
		}
		// Choice mode and row layout must agree: multi-choice contests get check-box rows and
		// CHOICE_MODE_MULTIPLE, the rest radio rows and single choice.
		choiceList.setChoiceMode(detail.isMultiItemVote ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
		choiceList.setAdapter(new ArrayAdapter<String>(this, detail.isMultiItemVote
				? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice,
				choices));
		// Rows keep the order of chooseItems, so list position i maps back to chooseItems.get(i)
		// here and in vote().
		for (int i = 0; i < detail.chooseItems.size(); i++) {
			choiceList.setItemChecked(i, detail.chooseItems.get(i).votedItem);
		}
		setEventDetail(detail);
	}

	public void vote(View view) {
		if (detail == null) {
			return;
		}
		// Only status 2 accepts votes; any other status shows a tip and stops.
		if (detail.status != 2) {
			show(R.string.cant_voted_tip);
			return;
		}
		// A user who has already voted may vote again only when multiDayVote is set.
		if (detail.hasDone && !detail.multiDayVote) {
			show(R.string.has_voted_tip);
			return;
		}
		if (!isLogined()) {
			return;
		}
		StringBuilder ids = new StringBuilder();
		int count = 0;
		// The array can hold positions that were checked and then unchecked, with the value false,
		// so the loop tests valueAt before using keyAt.
		SparseBooleanArray checked = choiceList.getCheckedItemPositions();
		for (int i = 0; i < checked.size(); i++) {
			if (checked.valueAt(i)) {
				// The first id goes in bare and each later one after a comma: checked rows 0 and 2
				// with ids 7 and 9 give "7,9".
				ids.append(count++ == 0 ? "" : ",").append(detail.chooseItems.get(checked.keyAt(i)).id);
			}
		}
		if (count == 0) {
			show("请选择投票的选项");
		} else if (detail.maxMultiVote > 0 && count > detail.maxMultiVote) {
			show("最多选择" + detail.maxMultiVote + "项");
		} else {
			RequestParams params = new RequestParams();
			CommonUtils.addCommonParams(this, params);
			// Unlike the detail request, uid here comes from Prefs.getString with no "0" default.
			params.addBodyParameter("uid", Prefs.getString("uid"));
			params.addBodyParameter("vsn", AppPaths.version);
			params.addBodyParameter("ctype", "1");
			params.addBodyParameter("activityId", activityId);
			params.addBodyParameter("bigActivityId", detail.getBigActivityId());
			params.addBodyParameter("chooseIds", ids.toString());
			// The callback gets the dialog from createDialog and a PtMsgBean of the activity id,
			// the big activity id, the kind "vote" and the contest's two pop-up flags.
			new HttpUtils().send(HttpMethod.POST, AppPaths.baseUrl + "participateUploadPicType2", params,
					new ApplySubmitCallback<String>(this, createDialog(), new PtMsgBean(activityId,
							detail.getBigActivityId(), "vote", detail.needPopUserDefineInfo, detail.needPopFillInfo)));
		}
	}
}
