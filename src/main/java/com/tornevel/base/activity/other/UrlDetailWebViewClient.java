/*
 * Default client that UrlDetailActivity.createWebViewClient returns; it keeps the activity to
 * reach its loadingView, ignores page starts and cancels on any certificate error.
 */
package com.tornevel.base.activity.other;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlDetailWebViewClient extends WebViewClient {

	final UrlDetailActivity activity;

	UrlDetailWebViewClient(UrlDetailActivity urldetailactivity) {
		activity = urldetailactivity;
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
	 * Empty, so the loading view is never shown again after the first finished page.
	 */
	@Override
	public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
	}

	/**
	 * Every certificate error cancels the load, so a page with an invalid certificate is never
	 * shown.
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}
}
