/*
 * Sets the title, inflates the layout, keeps the loading view for the client to hide and loads the
 * "url" extra with JavaScript on. createWebViewClient is the hook subclasses override; onCreate
 * calls it only after loadingView is set, so a client may rely on that field.
 */
package com.tornevel.base.activity.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornevel.base.R;
import com.tornevel.base.activity.NetBaseActivity;

/**
 * Shows the web page of the "url" extra under the "title" extra; the loading view stays until the
 * page has finished.
 */
public class UrlDetailActivity extends NetBaseActivity {
	View loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which puts title on the action bar.
		title = getIntent().getStringExtra("title");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_url_detail);
		loadingView = findViewById(R.id.loading_view);
		WebView webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(createWebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	WebViewClient createWebViewClient() {
		return new UrlDetailWebViewClient(this);
	}
}
