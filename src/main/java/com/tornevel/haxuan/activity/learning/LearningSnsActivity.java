/*
 * Share page for one book. onCreate reads a LevelListBean extra and builds a SnsBean from fixed
 * Chinese title and body text, a fixed target link and the book's cover URL. ShareHelper turns
 * that bean into a share service. The public methods taking a View are click handlers. Each one
 * first logs an event tag made from the book id and its own suffix, then either posts a WeChat
 * moments or friends share, or opens another page and closes this one. requestShareInfo posts the
 * user id, app version and ctype "1" to the engShare endpoint, and a ShareResultListener receives
 * the reply.
 */
package com.tornevel.haxuan.activity.learning;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.MainBaseActivity;
import com.tornevel.haxuan.activity.home.LearningTimeActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.LevelListBean;
import com.tornevel.haxuan.model.SnsBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.HashMap;

public class LearningSnsActivity extends MainBaseActivity {


	private String bookId;
	UMSocialService shareService;
	private SnsPostListener postListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_sns);
		// The caller must supply this extra; without it, the next line throws a
		// NullPointerException.
		LevelListBean levelListBean = (LevelListBean) getIntent()
				.getSerializableExtra("levelListBean");
		bookId = levelListBean.bookId;
		String title = "上海小学生的家长都在用，手机也能放小学英文课本磁带录音啦！";
		String body = "小学英文课本在线点读，不花钱，随时听，使用超方便。哈炫派，天天伴我，快乐成长！";
		String imageUrl = levelListBean.bookPic;
		String targetUrl = "http://share.example/shseHtml5/html/englishShare.html";

		// No bitmap is passed, so the share picture comes only from imageUrl.
		Bitmap sns = null;
		SnsBean bean = new SnsBean(title, body, imageUrl, targetUrl, sns);
		// The share service is built once here, and every share handler below depends on it.
		shareService = ShareHelper.createShareService(LearningSnsActivity.this, bean);
	}

	/**
	 * 分享朋友圈
	 */
	public void shareWeiXiCircle(View view) {
		if (!TextUtils.isEmpty(bookId)) {
			// For a bookId of "12" the tag is "hxp10xx-12-wx". Logging is skipped when bookId is
			// null or empty, but the share still goes ahead.
			AppLogger.logControl(LearningSnsActivity.this, "hxp10xx-" + bookId + "-wx");
		}
		// The moments listener is created on the first tap and reused afterwards, while the
		// friends share below creates a new WeixinShareListener on every tap.
		if (null == postListener) {
			postListener = new CircleShareListener(LearningSnsActivity.this);
		}
		shareService.postShare(LearningSnsActivity.this,
				SHARE_MEDIA.WEIXIN_CIRCLE, postListener);
	}

	/**
	 * 分享微信好友
	 */
	public void shareWeiXi(View view) {
		if (!TextUtils.isEmpty(bookId)) {
			AppLogger.logControl(LearningSnsActivity.this, "hxp10xx-" + bookId + "-hy");
		}
		shareService.postShare(LearningSnsActivity.this,
				SHARE_MEDIA.WEIXIN, new WeixinShareListener(LearningSnsActivity.this));
	}

	public void jumpDDLesson(View view) {
		if (!TextUtils.isEmpty(bookId)) {
			AppLogger.logControl(LearningSnsActivity.this, "hxp10xx-" + bookId + "-dk");
		}
		startActivity(new Intent(LearningSnsActivity.this,DDKeActivity.class));
		finish();
	}

	/** 放回学习时光页面**/
	public void jumpLearingTimeActivity(View view) {
		if (!TextUtils.isEmpty(bookId)) {
			AppLogger.logControl(LearningSnsActivity.this, "hxp10xx-" + bookId + "-ssc");
		}
		// If checkLogin returns false, nothing is started and this page stays open.
		if(checkLogin()){
			startActivity(new Intent(LearningSnsActivity.this,LearningTimeActivity.class));
			finish();		
		}
	}
	/** 隐藏分享页面 **/
	public void hideSnsLayout(View view) {
		// Goes through onBackPressed so that closing the layout behaves the same as the back key.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Closes the page directly instead of running the default back handling.
		finish();
	}

	final void requestShareInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getUid());
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		HttpClient.request(LearningSnsActivity.this, AppPaths.baseUrl
				+ "engShare", new ShareResultListener(LearningSnsActivity.this,
				LearningSnsActivity.this), params);
	}
}
