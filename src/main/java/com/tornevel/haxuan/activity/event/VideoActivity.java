/*
 * Lists the videos submitted to an activity page by page, with the activity's header on top.
 * onCreate sets up the list and sends the first detail request with a VideoDetailCallback.
 * handleStatus adds the headers and attaches the adapter. Pull-to-refresh and load-more both go
 * through loadPage with a VideoPageCallback, sharing currentPage, refreshing and the videos list.
 * doCamera opens a source dialog, and onActivityResult checks the returned video before starting
 * UploadVideoActivity.
 */
package com.tornevel.haxuan.activity.event;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.SNSActivity;
import com.tornevel.haxuan.adapter.VideoAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.MediaChooseDialog;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.VideoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.widget.EventTop;
import com.tornevel.haxuan.widget.XListCallback;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoActivity extends SNSActivity implements XListCallback {
	/**
	 * Static and public, so a change applies to every later request from any instance.
	 */
	public static int pageSize = 20;
	public static int picOrderType = 1;

	XListView listView = null;
	VideoAdapter videoAdapter = null;
	private int currentPage = 1;
	int loadState = 0;
	boolean needUserDefineInfo;
	boolean needFillInfo;
	String bigActivityId;

	/**
	 * Shared with videoAdapter; onRefresh clears it in place, so the adapter keeps the same list.
	 */
	ArrayList<VideoBean> videos = new ArrayList<VideoBean>();

	boolean refreshing = true;
	boolean hasMore = true;
	TextView emptyTextView;
	protected String extraValue;
	private MediaChooseDialog sourceDialog;

	/**
	 * Forwards the ids, the two pop flags and the video path to the upload screen.
	 */
	private void openUploadVideo(String videoPath) {
		Intent intenet = new Intent(VideoActivity.this, UploadVideoActivity.class);
		intenet.putExtra("activityId", activityId);
		intenet.putExtra("bigActivityId", bigActivityId);
		intenet.putExtra("needPopUserDefineInfo", needUserDefineInfo);
		intenet.putExtra("needPopFillInfo", needFillInfo);
		intenet.putExtra("videoPath", videoPath);
		intenet.putExtra("", extraValue);
		VideoActivity.this.startActivity(intenet);
	}

	final void handleStatus(EventBean event) {
		if (event.status == 2) {
			findViewById(R.id.tv_apply_tip).setVisibility(View.VISIBLE);
		}
		
		// Both headers are added before setAdapter, because ListView on older Android versions
		// refuses headers added after an adapter is set.
		EventTop topView = new EventTop(this);
		topView.setData(event);
		listView.addHeaderView(topView);
		
		View empty = LayoutInflater.from(this).inflate(
				R.layout.activity_photo_header_empty, null);
		emptyTextView = (TextView) empty.findViewById(R.id.empty_text);
		empty.findViewById(R.id.empty_tab).setVisibility(View.GONE);
		listView.addHeaderView(empty);
		listView.setAdapter(videoAdapter);
		
		// Status 1 hides the load-more footer and shows the go-home button instead.
		if (event.status == 1) {
			listView.getFooterView().setVisibility(View.GONE);
			findViewById(R.id.go_home).setVisibility(View.VISIBLE);
		}
	}

	private void loadFirstPage() {
		// Pull-to-refresh is switched off for this first load.
		listView.setPullRefreshEnable(false);
		refreshing = false;
		String url = AppPaths.baseUrl + "activityDetail";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("activityId", activityId);
		
		// Same endpoint as loadPage, but fixed to page 1 and answered by a VideoDetailCallback.
		params.put("page", "1");
		params.put("pageNum", String.valueOf(pageSize));
		params.put("picOrderType", String.valueOf(picOrderType));
		HttpClient.request(this, url, new VideoDetailCallback(this, this), params);
	}

	private void initListView() {
		listView = (XListView) findViewById(R.id.photoList);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(new VideoScrollListener(this));

		// Created here but attached to the list only in handleStatus, after the headers.
		videoAdapter = new VideoAdapter(this, videos);
	}

	@Override
	public void onRefresh() {
		// Load-more is turned off while the list reloads from page 1, and the list is emptied and
		// the adapter notified right away, before any response arrives.
		listView.setPullLoadEnable(false);
		currentPage = 1;
		videos.clear();
		videoAdapter.notifyDataSetChanged();
		refreshing = true;

		// kk is the 1–24 hour field, so midnight shows as 24.
		String format = "yyyy:MM:dd kk:mm:ss";
		String refreshTime = DateFormat.format(format, System.currentTimeMillis())
				.toString();
		listView.setRefreshTime(refreshTime);
		loadPage(currentPage);
	}

	public void loadPage(int page) {
		String url = AppPaths.baseUrl + "activityDetail";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("activityId", activityId);
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));
		params.put("picOrderType", String.valueOf(picOrderType));
		HttpClient.request(this, url, new VideoPageCallback(this), params);
	}

	@Override
	public void onLoadMore() {
		listView.setPullRefreshEnable(false);
		refreshing = false;
		// The pre-increment moves currentPage before the request, so from page 1 the next call
		// asks for page 2; the counter is not moved back here if that request fails.
		int next = ++currentPage;
		loadPage(next);
	}

	public void doCamera(View view) {
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");
		}
		if (isLogined()) {
			// The dialog is built once and reused on later taps.
			if (sourceDialog == null) {
				sourceDialog = new MediaChooseDialog(this, 2131296286);
			}
			sourceDialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled, but super.onActivityResult still runs for every
		// result.
		if (resultCode == RESULT_OK) {
			if (requestCode == 4327) {
				Uri uri = data.getData();
				if (uri == null) {
					show("\u8bf7\u9009\u62e9\u672c\u5730\u89c6\u9891\uff01");
					return;
				}
				
				// Reads the file path and byte size of the picked video; each exit below closes
				// the cursor first.
				Cursor c = MediaStore.Video.query(getContentResolver(), uri,
						new String[] { MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE });
				if (c == null || !c.moveToFirst()) {
					if (c != null) c.close();
					show("\u8bf7\u9009\u62e9\u672c\u5730\u89c6\u9891\uff01");
					return;
				} else {
					String path = c.getString(0);
					if (path == null || !path.toLowerCase().endsWith("")) {
						c.close();
						show("");
						return;
					} else if (c.getLong(1) > 31457280L) {
						c.close();
						show("\u6587\u4ef6\u5927\u5c0f\u8d85\u8fc730M\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\uff01");
						return;
					}
					c.close();
					openUploadVideo(path);
				}
			} else if (requestCode == 6600) {
				// The other request code uses the fixed AppPaths.videoPath as the video.
				openUploadVideo(AppPaths.videoPath);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_list);
		initListView();
		loadFirstPage();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
