/*
 * Keeps link navigation inside the embedded WebView. It hides the owning H5Activity's progress bar
 * when a page finishes or fails, and shows a network-error toast on failure.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient {

	final H5Activity activity;

	H5WebViewClient(H5Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Each link is loaded in this same view, and returning true stops the system from handing
		// the URL elsewhere.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.showToast("网络错误");
		activity.progressBar.setVisibility(View.GONE);
	}

}
