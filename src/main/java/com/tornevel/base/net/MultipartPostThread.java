/*
 * Runs a multipart post off the calling thread: run only passes the stored activity, URL, handler
 * and body parts to HttpHelper.postMultipart. Nothing is sent until the thread is started, and the
 * fields are final, so each thread sends one request.
 */
package com.tornevel.base.net;

import android.app.Activity;
import android.util.Pair;

import java.util.List;

class MultipartPostThread extends Thread {
	private final Activity activity;
	private final String url;
	private final ResponseHandler handler;
	private final List<Pair<String, ? extends Object>> bodyParts;

	MultipartPostThread(Activity activity, String url, ResponseHandler handler,
			List<Pair<String, ? extends Object>> bodyParts) {
		this.activity = activity;
		this.url = url;
		this.handler = handler;
		this.bodyParts = bodyParts;
	}

	@Override
	public void run() {
		HttpHelper.postMultipart(activity, url, handler, bodyParts);
	}
}
