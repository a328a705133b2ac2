/*
 * Reuses UrlDetailActivity's page and swaps only the client, through the createWebViewClient hook
 * that onCreate calls before loading.
 */
package com.tornevel.base.activity.other;

import android.webkit.WebViewClient;

/**
 * The web page of UrlDetailActivity, with its own client.
 */
public class TestActivity extends UrlDetailActivity {
	@Override
	WebViewClient createWebViewClient() {
		return new TestWebViewClient(this);
	}
}
