/*
 * Shows an online event's picture list with paging, a nickname search, four sort orders, and photo
 * upload through the camera or gallery. onCreate calls initViews and then loadFirstPage. After
 * that, pull-to-refresh and load-more come in through XListCallback and request pages either by
 * order or by nickname. The pics list backs picAdapter. currentPage and nickName decide what the
 * next request asks for. The static picOrderType carries the chosen sort into every request until
 * onDestroy resets it. A picked or captured photo is handed to UploadPhotoActivity together with
 * the event ids.
 */
package com.tornevel.haxuan.activity.event;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.base.util.DeviceUtils;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.SNSActivity;
import com.tornevel.haxuan.adapter.PicAdapter;
import com.tornevel.haxuan.adapter.SortAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.PhotoChooseDialog;
import com.tornevel.haxuan.dialog.SearchDialog;
import com.tornevel.haxuan.dialog.StringCallback;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.PicBean;
import com.tornevel.haxuan.model.SortBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.widget.EventTop;
import com.tornevel.haxuan.widget.XListCallback;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class OnlineActivity extends SNSActivity implements StringCallback,XListCallback
{
	XListView listView = null;
	PicAdapter picAdapter = null;
	private PhotoChooseDialog cameraDialog;
	/**
	 * One-based page counter. It is reset to 1 by refresh and search, and incremented before each
	 * load-more request.
	 */
	private int currentPage = 1;
	int itemCount = 0;
	ArrayList<PicBean> pics = new ArrayList<PicBean>();
	
	/**
	 * Static, so they are shared by every instance. picOrderType is set to a value from 1 to 4 by
	 * the sort handlers.
	 */
	public static int pageNum = 20;
	public static int picOrderType = 1;
	
	/**
	 * Forwarded to UploadPhotoActivity; they are not assigned in this class.
	 */
	boolean needPopUserDefineInfo;
	boolean needPopFillInfo;
	
	/**
	 * Set to true by onRefresh and to false by loadFirstPage and onLoadMore.
	 */
	boolean firstPage = true;
	boolean autoLoad = true;
	protected String bigActivityId = "";
	protected String userInfo;
	private String nickName;
	
	SearchDialog searchDialog;
	TextView footerText;
	
	private Button sortButton;
	private boolean sortLayoutOpen;

	/**
	 * Requests one page of pictures from activityDetail using the current sort order. A missing
	 * uid is sent as "0".
	 */
	private void requestPicPage(int page) 
	{
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("activityId", activityId);
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageNum));
		params.put("picOrderType", String.valueOf(picOrderType));
		
		HttpClient.request(this, 
				new StringBuilder(AppPaths.baseUrl).append("activityDetail").toString(),
				new OnlineActivityListCallback(this), params);
	}

	/**
	 * The path comes from the gallery or camera result. isCamera tells the upload screen where it
	 * came from.
	 */
	private void startUpload(String fileName, boolean isCamera) {
		
		Intent intent = new Intent(OnlineActivity.this, UploadPhotoActivity.class);
		intent.putExtra("activityId", activityId);
		intent.putExtra("bigActivityId", bigActivityId);
		intent.putExtra("needPopUserDefineInfo", needPopUserDefineInfo);
		intent.putExtra("needPopFillInfo", needPopFillInfo);
		intent.putExtra("picturePath",fileName );
		intent.putExtra("isCamera", isCamera);
		
		intent.putExtra("", userInfo);
		startActivity(intent);
	}

	/**
	 * Unlike requestPicPage, this sends the nickname and no sort order, and RefreshCallback is
	 * given the page number.
	 */
	private void searchPicPage(int page) {
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("activityId", activityId);
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageNum));
		params.put("nickName", nickName);
		
		HttpClient.request(this, 
				new StringBuilder(AppPaths.baseUrl).append("searchPic").toString(),
				new RefreshCallback(this, page), params);
	}

	/**
	 * Status 2 shows the sort tip. The event header and the footer layout are both added as
	 * headers before setAdapter, since older ListView versions reject addHeaderView after an
	 * adapter is set. Status 1 hides the list's own footer and shows the apply bar; every other
	 * status shows the bottom bar.
	 */
	void showEvent(EventBean eventBean) {
		
		if (eventBean.status == 2) {
			findViewById(R.id.sort_tip_container).setVisibility(View.VISIBLE);
		}
		
		EventTop eventTop = new EventTop(this);
		eventTop.setData(eventBean);
		listView.addHeaderView(eventTop);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		View footer = inflater.inflate(R.layout.layout_list_footer, null);
		footerText = (TextView) footer.findViewById(R.id.list_footer);
		sortButton = (Button) footer.findViewById(R.id.sort_button);
		
		// The list-footer layout is placed as a second header, so it sits above the pictures;
		// footerText and sortButton point into it.
		listView.addHeaderView(footer);
		listView.setAdapter(picAdapter);
		
		if (eventBean.status == 1) {
			listView.getFooterView().setVisibility(View.GONE);
			findViewById(R.id.apply_layout).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Requests page 1 through OnlineActivityCallback, which gets this activity as both context and
	 * target. Pull-to-refresh stays disabled while this first load runs.
	 */
	private void loadFirstPage() {
		// 首次加载时禁用下拉刷新
		listView.setPullRefreshEnable(false);
		firstPage = false;

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("activityId", activityId);
		params.put("page", "1");
		params.put("pageNum", String.valueOf(pageNum));
		params.put("picOrderType", String.valueOf(picOrderType));

		HttpClient.request(this, 
				new StringBuilder(AppPaths.baseUrl).append("activityDetail").toString(),
				new OnlineActivityCallback(this, this), params);
	}

	/**
	 * The fourth sort option is added only for a logged-in user, so sortList holds 3 or 4 entries.
	 * The divider header takes position 0 in sortListView, so the click positions passed on are
	 * one greater than the sortList indices.
	 */
	private void initViews() {
		listView = (XListView) findViewById(R.id.picture_list);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(new OnlineActivityScrollListener(this));
		
		picAdapter = new PicAdapter(this, pics);

		ArrayList<SortBean> sortList = new ArrayList<SortBean>();
		sortList.add(new SortBean("", true));
		sortList.add(new SortBean("", false));
		sortList.add(new SortBean("", false));

		boolean logined = DeviceUtils.isLogin(this);
		if (logined) {
			sortList.add(new SortBean("置顶我的照片", false));
		}

		SortAdapter sortAdapter = new SortAdapter(this, sortList);

		ListView sortListView = (ListView) findViewById(R.id.sort_list);
		View sortHeaderView = LayoutInflater.from(this).inflate(R.layout.divide_line, null);
		sortListView.addHeaderView(sortHeaderView);
		sortListView.setAdapter(sortAdapter);

		sortListView.setOnItemClickListener(new SortItemClickListener(this, sortList, sortAdapter));

	}

	/**
	 * Clears the list and tells the adapter at once, so old pictures vanish before the new page
	 * arrives. Load-more is turned off while this runs. A non-empty nickName keeps the refresh
	 * inside the search results.
	 */
	@Override
	public void onRefresh() 
	{
		listView.setPullLoadEnable(false);
		currentPage = 1;
		pics.clear();
		picAdapter.notifyDataSetChanged();
		firstPage = true;
		String currentTime = DateFormat.format("yyyy:MM:dd kk:mm:ss",
				System.currentTimeMillis()).toString();
		listView.setRefreshTime(currentTime);
		if(!TextUtils.isEmpty(nickName) && !nickName.equals("")){
			searchPicPage(currentPage);
		}else{
			requestPicPage(currentPage);
		}
		
	}
	
	/**
	 * Called by the search dialog. It starts over at page 1 for the new nickname.
	 */
	@Override
	public void onResult(String searchName) 
	{
		nickName = searchName;
		currentPage = 1;
		pics.clear();
		searchPicPage(currentPage);
	}

	/**
	 * Pre-increments the page counter. For example, after the first page currentPage is 1, so this
	 * requests page 2 and leaves currentPage at 2.
	 */
	@Override
	public void onLoadMore() 
	{
		listView.setPullRefreshEnable(false);
		firstPage = false;
		if(TextUtils.isEmpty(nickName))
		{
			requestPicPage(++currentPage);
		}else
		{
			searchPicPage(++currentPage);
		}
		
	}

	/**
	 * Logs the click, then shows one reused photo-choice dialog, but only for a logged-in user.
	 */
	public void doCamera(View view) {
		
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");
		}
		
		if(isLogined())
		{
			if (cameraDialog == null) {
				cameraDialog = new PhotoChooseDialog(this, R.style.MyDialog);
			}
			cameraDialog.show();
		}
		
	}
	
	/**
	 * The dialog is created once with a frameless style and reused on later clicks.
	 */
	public void doSearch(View view) {
		
		if (null == searchDialog) {
			searchDialog = new SearchDialog();
			searchDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
		}
		searchDialog.show(getFragmentManager(), "dialog");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) 
		{
			if (requestCode == 321) {
				String dataString = data.getDataString();
				if (TextUtils.isEmpty(dataString) || !dataString.contains("file://")) {
					// 返回的是URI时，从媒体库查询图片路径
					Uri selectImageUri = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = this.getContentResolver().query(selectImageUri, filePathColumn, null, null, null);
					if (cursor == null || !cursor.moveToFirst()) {
						if (cursor != null) cursor.close();
						return;
					}
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String path = cursor.getString(columnIndex);
					cursor.close();

					startUpload(path, false);
				} else {
					// 返回的是文件路径
					startUpload(dataString.replaceFirst("file://", ""), false);
				}
			} else if (requestCode == 11250) {
				startUpload(AppPaths.tempPicPath, true);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online);
		
		initViews();
		loadFirstPage();
	}

	@Override
	protected void onDestroy() {
		// Resets the shared static sort order so the next instance starts with the default order.
		super.onDestroy();
		picOrderType = 1;
	}

	/**
	 * Toggles the sort panel by scrolling its content 120dp, converted to pixels, to one side and
	 * back, then updates the button text and the open flag.
	 */
	public void showSortLayout(View view) {
		View sortLayout = findViewById(R.id.sort_layout);

		int x = sortLayout.getLeft();
		int y = sortLayout.getTop();

		int offset = UiHelper.dpToPx(this, 120.0F);
		if (sortLayoutOpen) {
			sortLayout.scrollTo(x + 0, y);
		} else {
			sortLayout.scrollTo(x + offset, y);
		}
		sortLayoutOpen = !sortLayoutOpen;
		sortButton.setText(sortLayoutOpen ? "" : "");
		
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");
		}
	}

	/**
	 * Each sort handler sets its order, toggles the panel and clears nickName, so the following
	 * refresh uses requestPicPage with the new order.
	 */
	public void sortByDefault(View view) {
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");
		}
		picOrderType = 1;
		showSortLayout(view);
		nickName = "";
		onRefresh();
	}

	public void sortByFlower(View view) {
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");
		}
		picOrderType = 2;
		showSortLayout(view);
		nickName = "";
		onRefresh();
	}

	public void sortByTime(View view) {
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");
		}
		picOrderType = 3;
		showSortLayout(view);
		nickName = "";
		onRefresh();
	}

	public void sortByMy(View view) {
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");
		}
		// Order 4 matches the option that initViews offers only to logged-in users.
		picOrderType = 4;
		showSortLayout(view);
		nickName = "";
		onRefresh();
	}
}
