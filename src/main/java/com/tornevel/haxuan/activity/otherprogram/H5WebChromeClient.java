/*
 * Forwards the embedded page's load progress and full-screen view requests to the owning
 * H5Activity. It reads and writes that activity's webView, customView, customViewCallback and
 * progressBar fields directly. A full-screen view takes the webView's place in the same parent,
 * and hiding it puts the webView back.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tornevel.haxuan.util.UiHelper;

class H5WebChromeClient extends WebChromeClient {
	final H5Activity activity;

	H5WebChromeClient(H5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// Activity.setProgress uses a 0–10000 scale while WebView reports 0–100, hence the factor:
		// 50 becomes 5000. The bar gets the raw 0–100 value.
		activity.setProgress(progress * 100);
		activity.progressBar.setProgress(progress);
		super.onProgressChanged(view, progress);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// a custom view is already shown: hide it instead of showing the new one
		if (activity.customViewCallback != null) {
			activity.customViewCallback.onCustomViewHidden();
			activity.customViewCallback = null;
			return;
		}
		// The custom view is sized to the full display in pixels and replaces the webView in its
		// parent. The callback is kept so the view can be reported hidden later.
		ViewGroup parent = (ViewGroup) activity.webView.getParent();
		parent.removeView(activity.webView);
		DisplayMetrics dm = UiHelper.getDisplayMetrics(activity);
		parent.addView(view, dm.widthPixels, dm.heightPixels);
		activity.customView = view;
		activity.customViewCallback = callback;
	}

	@Override
	public void onHideCustomView() {
		if (activity.customView == null) {
			return;
		}
		// Hide the custom view.
		if (activity.customViewCallback != null) {
			activity.customViewCallback.onCustomViewHidden();
			activity.customViewCallback = null;
		}
		// Remove the custom view from its container.

		ViewGroup parent = (ViewGroup) activity.customView.getParent();
		parent.removeView(activity.customView);
		parent.addView(activity.webView);
		activity.customView = null;
	}
}
