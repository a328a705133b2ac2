/*
 * Acts as a hub screen that loads a quiz for the programme id passed in the intent. It routes taps
 * to the event, ranking, live-challenge, link, shop and share screens. onCreate hides the action
 * bar, injects the layout, and prepares a BitmapUtils image loader with a placeholder for both
 * loading and failure before calling loadQuiz. onClick handles each listed button, and every
 * action except back runs only when isLogined() is true.
 */
package com.tornevel.haxuan.activity.taxi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.base.activity.other.UrlDetailActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.SnsBean;
import com.tornevel.haxuan.route.EventRouter;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.ShareHelper;
import com.tornevel.haxuan.util.TaxiUserStore;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;

public class TypeChoiceActivity extends NetBaseActivity {
	public static final String TAG = TypeChoiceActivity.class.getSimpleName();

	@ViewInject(R.id.share_button)
	ImageView shareButton;
	
	@ViewInject(R.id.bottom_bar)
	RelativeLayout bottomBar;
	
	BitmapUtils imageLoader;

	private String programId;
	String activityId;
	private boolean loading = false;
	
	String linkUrl;
	
	SnsBean shareBean = new SnsBean();
	private UMSocialService socialService;
	SocializeListeners.SnsPostListener snsPostListener;
	
	private void loadQuiz() {
		// A missing programId extra becomes an empty string rather than null.
		programId = getIntent().getExtras().getString("programId", "");

		String url = AppPaths.baseUrl + "getTaxiQuiz";

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("ctype", "");
		params.put("", AppPaths.version);
		params.put("", programId);

		HttpClient.request(this, url, new QuizCallback(this,this), params);
	}

	@OnClick({ R.id.back, R.id.action_activity, R.id.action_challenge, R.id.action_rank, 
		R.id.linkurl, R.id.action_shop, R.id.share_button })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			AppLogger.logControl(this, "");
			onBackPressed();
			break;
		case R.id.action_activity:
			if(isLogined()){
				AppLogger.logControl(this, "");
				EventBean bean = new EventBean();
				// The event bean carries the activityId field, which holds null until something
				// assigns it.
				bean.activityId = activityId;
				bean.activityType = "";
				bean.activityTitle = "";
				EventRouter.start(this, bean);
			}
			break;
		case R.id.action_rank:// 排行榜
			if (isLogined()) {
				AppLogger.logControl(this, "");
				Bundle bundle = new Bundle();
				// Forwards the stored pushType, or an empty string when none is stored, to
				// RankActivity.
				bundle.putString("pushType", Prefs.getStringWithDefault("pushType", ""));
				jumpActivity(RankActivity.class, bundle);
			}
			break;
		case R.id.action_challenge:// 实况挑战
			if (isLogined()) {
				AppLogger.logControl(this, "");
				// Without a stored taxi user the tap first goes to NewFishActivity, tagged with
				// fromPage realTimeChallenge; otherwise it opens RealTimeChallengeActivity
				// directly.
				if (TaxiUserStore.load() == null) {
					Bundle bundle = new Bundle();
					bundle.putString("fromPage", "realTimeChallenge");
					jumpActivity(NewFishActivity.class, bundle);
				} else {
					jumpActivity(RealTimeChallengeActivity.class);
				}
			}
			break;
		case R.id.linkurl:// 进入活动页面
			// Needs a non-empty linkUrl as well as a login, so the tap does nothing while linkUrl
			// is null or empty.
			if (isLogined() && !TextUtils.isEmpty(linkUrl)) {
				AppLogger.logControl(this, "");
				Bundle bundle = new Bundle();
				bundle.putString("url", linkUrl);
				bundle.putString("title", getString(R.string.title_reward_description));
				jumpActivity(UrlDetailActivity.class, bundle);
			}
			break;
		case R.id.action_shop://道具商店
			if(isLogined()){
				AppLogger.logControl(this, "");
				jumpActivity(PropsShopActivity.class);
			}
			break;
		case R.id.share_button:
			if (isLogined()) {
				AppLogger.logError(TAG, "");
				// A new share service is built on each tap from the current shareBean, so any
				// change made to the bean appears in the next share.
				socialService = ShareHelper.createShareService(this, shareBean);
				socialService.openShare(this, snsPostListener);
				AppLogger.logControl(this, "");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_type_choice);
		ViewUtils.inject(this);
		imageLoader = new BitmapUtils(this);
		// The same placeholder image stands in both while an image loads and when loading fails.
		imageLoader.configDefaultLoadingImage(R.drawable.placeholder);
		imageLoader.configDefaultLoadFailedImage(R.drawable.placeholder);
		loadQuiz();

	}
}
