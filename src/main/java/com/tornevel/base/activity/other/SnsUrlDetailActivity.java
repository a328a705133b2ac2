/*
 * Reads the platform names into sharePlatforms, then posts a form to the shareDetail endpoint with
 * the stored uid, the app version, a fixed ctype and the "id" extra. ShareDetailCallback gets this
 * page; getShareMedia, startShare and loadUrl are the steps it can call. shareHelper has to be
 * assigned before startShare runs, since nothing in this class sets it.
 */
package com.tornevel.base.activity.other;

import android.os.Bundle;
import android.webkit.WebView;

import com.tornevel.base.R;
import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.HttpHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;

/**
 * A web page that is shared: prepareShare asks the server for the share detail of the "id" extra,
 * and ShareDetailCallback builds the share, starts it and loads the page; startShare opens the
 * share, whose result is shown as a toast. The platforms come as SHARE_MEDIA names in the
 * "shareTypes" extra.
 */
public class SnsUrlDetailActivity extends NetBaseActivity {
	String[] sharePlatforms;
	protected UMSocialService shareHelper;
	/** True once the share is built. */
	protected boolean sharing;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which puts title on the action bar.
		title = getIntent().getStringExtra("title");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sns_url_detail);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		sharePlatforms = getIntent().getStringArrayExtra("shareTypes");
		prepareShare();
	}

	protected void prepareShare() {
		HashMap<String, String> params = new HashMap<String, String>();
		// With no stored uid the request is sent with "0".
		params.put("uid", PrefsHelper.getStringOrDefault("uid", "0"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("id", getIntent().getStringExtra("id"));
		HttpHelper.postForm(this, AppConfig.baseUrl + "shareDetail", new ShareDetailCallback(this, this), params);
	}

	/**
	 * Each name goes through SHARE_MEDIA.valueOf, so it must equal a constant's name exactly; an
	 * unknown name throws IllegalArgumentException and a null array throws NullPointerException. A
	 * two-name array gives a two-entry array in the same order.
	 */
	protected SHARE_MEDIA[] getShareMedia(String[] platforms) {
		SHARE_MEDIA[] medias = new SHARE_MEDIA[platforms.length];
		for (int i = 0; i < platforms.length; i++) {
			medias[i] = SHARE_MEDIA.valueOf(platforms[i]);
		}
		return medias;
	}

	/**
	 * shareHelper must be set before this call, or it throws NullPointerException.
	 */
	protected void startShare() {
		shareHelper.openShare(this, new ShareResultListener(this));
	}

	void loadUrl(String url) {
		webView.loadUrl(url);
	}
}
