/*
 * Shows a paged list of the user's English study-time records and lets the user share a total
 * study time. onCreate injects the views and calls initialize, which first reads the intent extras
 * to set the page tag, the title and the showStats flag, then builds the list. The same items list
 * object is handed to both SpendTimeListListener and SpendTimeAdapter. loadPage posts uid,
 * version, page number and page size to the userEngSpendTime endpoint, and a SpendTimePageCallback
 * bound to that page number receives the reply. shareTime(View) opens a two-entry picker handled
 * by ShareItemClickListener, and shareTime(SHARE_MEDIA) builds the post text from studyMinutes.
 */
package com.tornevel.haxuan.activity.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.adapter.home.SpendTimeAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.util.ShareHelper;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.model.EngSpendTimeBean;
import com.tornevel.haxuan.model.SnsBean;
import com.tornevel.haxuan.widget.XListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.ArrayList;
import java.util.HashMap;

public class LearningTimeActivity extends BaseActivity {
	SpendTimeAdapter adapter;
	PagedListController<EngSpendTimeBean> loadMoreListener;
	@ViewInject(R.id.textview_title)
	private TextView titleView;
	@ViewInject(R.id.my_historybtn)
	TextView statsButton;
	@ViewInject(R.id.learn_list_view)
	XListView listView;
	@ViewInject(R.id.empty_view)
	private TextView emptyView;
	private boolean showStats;
	private String bookId;
	/**
	 * Fixed at 10 by the constructor; it is sent as pageNum and also passed to the list listener.
	 */
	private int pageSize;
	/**
	 * Created once in the constructor; setupList passes this same object to the list listener and
	 * the adapter.
	 */
	private ArrayList<EngSpendTimeBean> items;
	/**
	 * Inserted into the share text through %d; as an int field it reads 0 until something assigns
	 * it.
	 */
	protected int studyMinutes;
	/**
	 * Created on the first share and reused for every later share.
	 */
	private SnsPostListener shareListener;

	public LearningTimeActivity() {
		pageSize = 10;
		items = new ArrayList<EngSpendTimeBean>();
	}

	/**
	 * readIntent must run first, because setupList reads showStats, which readIntent sets.
	 */
	private void initialize() {
		readIntent();
		setupList();
	}

	/**
	 * The page number is passed both as a request parameter and into the callback, so the reply
	 * can be matched to the page that was requested.
	 */
	final void loadPage(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));

		HttpClient.request(this, AppPaths.baseUrl + "userEngSpendTime",
				new SpendTimePageCallback(this, page), params);
	}

	private void setupList() {
		// In stats mode the button gets a right arrow and becomes clickable; otherwise it stays
		// plain and is not clickable.
		if (showStats) {
			Drawable arrow = getResources().getDrawable(
					R.drawable.bg_right_arrow);
			// setCompoundDrawables draws a drawable only if it has bounds, so the bounds are set
			// to the drawable's minimum size first.
			arrow.setBounds(0, 0, arrow.getMinimumWidth(),
					arrow.getMinimumHeight());
			statsButton.setCompoundDrawablePadding(5);
			statsButton.setCompoundDrawables(null, null, arrow, null);
			statsButton.setClickable(true);
		} else {
			statsButton.setClickable(false);
		}

		listView.setPullLoadEnable(true);

		loadMoreListener = new SpendTimeListListener(this, items, listView, pageSize);
		listView.setXListViewListener(loadMoreListener);
		// The programmatic footer click comes after setXListViewListener, so the listener is
		// already in place when the footer's click handling runs.
		listView.getFooterView().performClick();
		adapter = new SpendTimeAdapter(this, items, showStats);
		listView.setAdapter(adapter);
		UiHelper.applyAppFont(emptyView);
		// The list shows emptyView whenever the adapter has no rows.
		listView.setEmptyView(emptyView);

	}

	private void readIntent() {
		String title = this.getIntent().getStringExtra("title");
		bookId = this.getIntent().getStringExtra("bookId");
		
		// A non-empty bookId is embedded in pageName. A null or empty bookId falls back to the
		// fixed tag.
		if(!TextUtils.isEmpty(bookId)){
			pageName = "hxp10xx-" + bookId + "-scht";
		} else {
			pageName = "hxp10wdxue-ht";
		}
		// Only an exact match of the title extra selects the no-stats mode; any other title,
		// including a missing one, turns showStats on.
		if (TextUtils.equals(title, "我的学习")) {
			titleView.setText("我的学习时长");
			showStats = false;
		} else {
			titleView.setText("时间统计");
			showStats = true;
		}
		UiHelper.applyAppFont(titleView);
	}

	/**
	 * The activity is passed to ShareInfoCallback twice; uid, vsn and ctype are sent without
	 * paging fields.
	 */
	final void loadShareInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");

		HttpClient.request(this, AppPaths.baseUrl + "engShare", new ShareInfoCallback(
				this, this), params);
	}

	/**
	 * The dialog shows one confirm button, and its listener receives the dialog instance.
	 */
	protected void showAlert(String message) {
		MessageDialog listDialog = new MessageDialog(this, 1);
		listDialog.setMessage(message);
		listDialog.setConfirmButton(getResources().getString(R.string.ok),
				new AlertOkListener(this, listDialog));
		listDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_time);
		com.lidroid.xutils.ViewUtils.inject(this);
		initialize();
	}

	public void shareTime(View view) {
		// This local array hides the items field for the rest of the method.
		final String[] items = new String[] { "分享朋友圈", "分享至好友" };
		ItemListDialog listDialog = new ItemListDialog(this, -2, items);
		listDialog.setItemSelectListener(new ShareItemClickListener(this, listDialog));
		listDialog.show();
	}

	/**
	 * Example: with studyMinutes = 35 the text reads "…总共学习英文35分钟…". The share image is decoded
	 * from resources again on every call.
	 */
	protected void shareTime(final SHARE_MEDIA platform) {
		String content = String.format("我用哈炫派总共学习英文%d分钟，我是学霸我骄傲！不服等你来挑战。",
				studyMinutes);
		Bitmap image = BitmapFactory.decodeResource(getResources(),
				R.drawable.share_icon);

		SnsBean bean = new SnsBean(content,
				"小学英文课本在线点读，不花钱，随时听，使用超方便。哈炫派，天天伴我，快乐成长！", "",
				"http://share.example/shseHtml5/html/englishShare.html"
				, image);
		UMSocialService mController = ShareHelper.createShareService(this, bean);

		if (shareListener == null) {
			shareListener = new SharePostListener(this);
		}
		mController.postShare(this, platform, shareListener);
	}
}
