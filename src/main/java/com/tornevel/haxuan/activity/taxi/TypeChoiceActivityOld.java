/*
 * Shows a quiz hub screen. loadQuiz requests the quiz for the intent's programme id, and
 * loadAnswers requests the answers for a given quiz id, each through its own callback. onClick
 * routes the back, ranking, live-challenge, link, shop and share buttons; all of them except back
 * and share require isLogined(). A QuizTimer countdown can run while the screen is open, and
 * timerStarted records whether it began so that onDestroy cancels it only in that case.
 */
package com.tornevel.haxuan.activity.taxi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.base.activity.other.UrlDetailActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.model.LiveChoiceBean;
import com.tornevel.haxuan.model.SnsBean;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.ShareHelper;
import com.tornevel.haxuan.util.TaxiUserStore;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;

public class TypeChoiceActivityOld extends NetBaseActivity {
	public static final String TAG = TypeChoiceActivityOld.class.getSimpleName();

	@ViewInject(R.id.quiz_title)
	TextView titleText;
	@ViewInject(R.id.action_activity)
	ImageView activityIcon;
	@ViewInject(R.id.share_button)
	ImageView shareButton;
	
	private String programId;
    private boolean loading = false;
    
    LiveChoiceBean choiceBean;
    
    String linkUrl;
    
    SnsBean shareBean = new SnsBean();
	private UMSocialService socialService;
	SocializeListeners.SnsPostListener snsPostListener;
	
	QuizTimer quizTimer;//提问的倒计时
	boolean timerStarted = false;
	
	@SuppressLint("NewApi")
	final void loadQuiz() {
		// Uses programme id "1" when the extra is missing.
		programId = getIntent().getExtras().getString("programId", "1");

        String url = AppPaths.baseUrl+"getTaxiQuiz";
	    
	    HashMap<String, String> params = new HashMap<String, String>();
	    params.put("uid", Prefs.getString("uid"));
	    params.put("ctype", "1");
	    params.put("", AppPaths.version);
	    params.put("", programId);
	    
	    // Sets the title to a single space before the request, clearing any earlier title while
	    // the quiz loads.
	    titleText.setText(" ");
    	HttpClient.request(this,url, new QuizLoadCallback(this,this), params);
	}
	
	/**
	 * Takes the id of the quiz whose answers to fetch; AnswersCallback handles the reply.
	 */
	final void loadAnswers(String quizId){
		String url = AppPaths.baseUrl+"getAnswers";
	    
	    HashMap<String, String> params = new HashMap<String, String>();
	    params.put("uid", Prefs.getString("uid"));
	    params.put("ctype", "1");
	    params.put("", AppPaths.version);
	    params.put("quizId", quizId);
	    
    	HttpClient.request(this,url, new AnswersCallback(this,this), params);
	}
	
	@OnClick({ R.id.back, R.id.action_challenge,R.id.action_rank,R.id.linkurl,R.id.action_shop,
		R.id.share_button })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			AppLogger.logControl(this, "");
			onBackPressed();
			break;
		case R.id.action_rank:// 排行榜
			if (isLogined()) {
				AppLogger.logControl(this, "");
				Bundle bundle = new Bundle();
				bundle.putString("pushType", Prefs.getStringWithDefault("pushType", ""));
				jumpActivity(RankActivity.class, bundle);
			}
			break;
		case R.id.action_challenge:// 实况挑战
			if (isLogined()) {
				AppLogger.logControl(this, "");
				// This branch always opens RealTimeChallengeActivity; the loaded taxi user does
				// not decide which screen follows.
				TaxiUserStore.load();
				jumpActivity(RealTimeChallengeActivity.class);
			}
			break;
		case R.id.linkurl:// 进入活动页面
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
		// Sharing is not gated by isLogined(), and each tap builds a fresh share service from
		// shareBean.
		case R.id.share_button:
			AppLogger.logError(TAG, "");
			socialService = ShareHelper.createShareService(this, shareBean);
			socialService.openShare(this, snsPostListener);
			AppLogger.logControl(this, "");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_type_choice_old);
		ViewUtils.inject(this);
		loadQuiz();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel runs only once timerStarted is set, so closing the screen before the countdown
		// begins never touches quizTimer.
		if(timerStarted)
			quizTimer.cancel();
	}
}
