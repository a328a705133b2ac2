/*
 * Client of TestActivity: it reaches into the activity's package-visible loadingView to hide it,
 * does nothing when a page starts, and refuses certificate errors.
 */
package com.tornevel.base.activity.other;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TestWebViewClient extends WebViewClient {

	/**
	 * loadingView is read through this field; UrlDetailActivity.onCreate sets it before this
	 * client is attached, so it is never null here.
	 */
	final TestActivity activity;

	TestWebViewClient(TestActivity testActivity) {
		activity = testActivity;
	}

	/**
	 * Hides the loading view once the page finishes.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		// 停止
		activity.loadingView.setVisibility(View.GONE);
	}

	/**
	 * Empty, so nothing makes the loading view visible again once the first page has finished.
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

	}

	/**
	 * Every certificate error cancels the load, so a page with an invalid certificate is not
	 * shown.
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

}
