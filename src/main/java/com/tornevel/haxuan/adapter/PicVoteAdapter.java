/*
 * Binds the ChooseBean choices of an EventDetailBean into pic_vote_item rows. The vote button's
 * selected state marks the user's choice. A tap on the picture opens PicVotePicDetail with its
 * title, big picture and text. A tap on the button calls vote, which checks the event's state,
 * sends participateUploadPicType2 and, on success, updates the row, the event and the page in that
 * order.
 */
package com.tornevel.haxuan.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.activity.event.PicVotePicDetail;
import com.tornevel.haxuan.callback.StringCallback;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.ChooseBean;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;

import java.util.HashMap;

/**
 * The choices of a picture vote: picture (a tap opens it with its text), title, votes and a vote
 * button. A vote is sent as participateUploadPicType2; the page (a StringCallback) then gets the
 * new number of voters.
 */
public class PicVoteAdapter extends BaseListAdapter<ChooseBean> {

	/**
	 * The page serves as a NetBaseActivity for show and isLogined, and it is cast to
	 * StringCallback after a vote, so it must be both.
	 */
	private final NetBaseActivity page;
	private final EventDetailBean detail;
	private final BitmapUtils imageLoader;

	public PicVoteAdapter(NetBaseActivity page, EventDetailBean detail) {
		// The rows come from detail.chooseItems. detail is also kept because its status, hasDone,
		// multiDayVote and ids decide and address each vote.
		super(page, detail.chooseItems);
		this.page = page;
		this.detail = detail;
		imageLoader = new BitmapUtils(page);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.pic_vote_item, parent, false);
		}
		final ChooseBean item = items.get(position);
		imageLoader.display((ImageView) convertView.findViewById(R.id.vote_pic), item.pic);
		((TextView) convertView.findViewById(R.id.vote_title)).setText(item.title);
		((TextView) convertView.findViewById(R.id.vote_num)).setText(String.valueOf(item.num));
		TextView voteButton = (TextView) convertView.findViewById(R.id.vote_button);
		// Set on every bind so a recycled row drops the mark of the choice it showed before.
		voteButton.setSelected(item.votedItem);
		convertView.findViewById(R.id.vote_pic).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page.startActivity(new Intent(page, PicVotePicDetail.class).putExtra("title", item.title)
						.putExtra("img", item.bigPic).putExtra("content", item.activityContent));
			}
		});
		voteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vote(item);
			}
		});
		return convertView;
	}

	/**
	 * Checks run in order. Voting is allowed only while status is 2. After a vote, hasDone refuses
	 * another unless multiDayVote is set. Then the user must be logged in. For example, status 2
	 * with hasDone and multiDayVote both true still sends the request.
	 */
	private void vote(final ChooseBean item) {
		if (detail.status != 2) {
			page.show(R.string.cant_voted_tip);
		} else if (detail.hasDone && !detail.multiDayVote) {
			page.show(R.string.has_voted_tip);
		} else if (page.isLogined()) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid", Prefs.getString("uid"));
			params.put("vsn", AppPaths.version);
			params.put("ctype", "1");
			params.put("activityId", detail.activityId);
			params.put("bigActivityId", detail.getBigActivityId());
			params.put("chooseIds", item.id);
			// The request carries the uid from Prefs, the app version, ctype 1, both activity ids
			// and the chosen item's id as chooseIds.
			HttpClient.request(page, AppPaths.baseUrl + "participateUploadPicType2", new JsonCallback(page) {
				@Override
				public void onSuccess(String response) {
					// The response is used only for personNum; the row's count is raised locally
					// rather than read back, so 5 votes become 6.
					EventDetailBean result = new Gson().fromJson(response, EventDetailBean.class);
					item.num++;
					item.votedItem = true;
					// Once hasDone is set, the second check refuses the next tap on any row unless
					// the event allows multiDayVote.
					detail.hasDone = true;
					// Draws the rows again so the new count and the selected button show before
					// the page is told the voter count.
					notifyDataSetChanged();
					page.show("投票成功，谢谢你的参与。");
					((StringCallback) page).onSelect(result.personNum);
				}
			}, params);
		}
	}
}
