/*
 * Shows a web page in a WebView under a title row with back and share buttons, reading its title
 * and url from the intent. JavaScript is on and WebShareBridge is exposed to the page. Page and
 * chrome events go to H5WebViewClient and H5WebChromeClient, and share clicks use shareContent
 * with shareListener.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.model.SnsBean;
import com.tornevel.haxuan.share.WebShareBridge;
import com.tornevel.haxuan.util.UiHelper;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * Web page with its own title row (back, title, share): the extras "" (title) and "url"; the page
 * is shared with that title and url. The page's script reaches WebShareBridge as "haxuan".
 */
public class H5Activity extends NetBaseActivity {

	ProgressBar progressBar;
	WebView webView;
	View customView;
	WebChromeClient.CustomViewCallback customViewCallback;
	UMSocialService shareService;
	SnsBean shareContent;
	/**
	 * Default share listener, which H5InteractActivity replaces after onCreate.
	 */
	SnsPostListener shareListener = new ShareResultListener(this);
	String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both extras are read before super.onCreate, so title is already set while the base
		// class's onCreate runs and shareContent exists before any click.
		title = getIntent().getStringExtra("");
		url = getIntent().getStringExtra("url");
		shareContent = new SnsBean(title, null, url);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_h5);
		TextView titleView = (TextView) findViewById(R.id.h5_title);
		titleView.setText(title);
		UiHelper.applyAppFont(titleView);
		findViewById(R.id.h5_back).setOnClickListener(new H5BackClickListener(this));
		findViewById(R.id.h5_share).setOnClickListener(new ShareClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.h5_progress);
		webView = (WebView) findViewById(R.id.h5_webview);
		// JavaScript must be on for the page to reach the bridge added on the next line.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new WebShareBridge(this), "haxuan");
		webView.setWebViewClient(new H5WebViewClient(this));
		webView.setWebChromeClient(new H5WebChromeClient(this));
		webView.loadUrl(url);
	}

	/**
	 * Lets the helper classes in this package show a message through the activity's show.
	 */
	void showToast(String msg) {
		show(msg);
	}
}
