/*
 * Sets up a paged message list and, separately, posts readMessages. MessageListLoadCallback gets
 * the shown list, which the adapter also holds, the list view and a page size of 10; openMessage
 * requests one page, its answer going to MessageListRequestCallback. The first load starts by
 * clicking the list's footer in code.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.LoginOutActivity;
import com.tornevel.haxuan.adapter.home.MessageAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Message;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的消息: pages of messages; opening the list also tells the server they have been seen.
 */
public class MessageListActivity extends LoginOutActivity {
	@ViewInject(R.id.list_view)
	XListView listView;
	@ViewInject(R.id.empty_hint)
	private TextView emptyView;

	/** The last page that arrived; the list shows all pages, kept by listController. */
	ArrayList<Message> messages;
	MessageListLoadCallback listController;
	MessageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		ViewUtils.inject(this);
		// The controller and the adapter get the same list object, so both see the same rows.
		ArrayList<Message> shown = new ArrayList<Message>();
		listController = new MessageListLoadCallback(this, shown, listView, 10);
		adapter = new MessageAdapter(this, shown);
		listView.setXListViewListener(listController);
		listView.setPullLoadEnable(true);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		// Runs the footer's click once so the list starts loading without user action; load-more
		// is enabled above first.
		listView.getFooterView().performClick();
		// readMessages is sent with just uid, vsn and ctype, apart from any page request.
		HttpClient.request(this, AppPaths.baseUrl + "readMessages", new MessageListBubbleCallback(this), params());
	}

	final void openMessage(int page) {
		HashMap<String, String> params = params();
		params.put("page", String.valueOf(page));
		// pageNum is the same 10 as the size given to the controller in onCreate; change both
		// together.
		params.put("pageNum", "10");
		HttpClient.request(this, AppPaths.baseUrl + "messageList", new MessageListRequestCallback(this), params);
	}

	private HashMap<String, String> params() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		return params;
	}
}
