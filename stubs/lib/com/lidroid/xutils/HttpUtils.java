/* Stand-in for xUtils 2.x (not served by any registry): starts asynchronous HTTP requests and file downloads (see HttpHandler). Written for this app from its callers. */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

public class HttpUtils {

	/** Sends the request; the callback's result is the response body as text. */
	public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		return new HttpHandler<T>(method, url, params, null, false, false, callBack);
	}

	public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
		return download(url, target, false, false, callBack);
	}

	/** Downloads url into the target file; autoResume continues a partial file with a Range request. */
	public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
			RequestCallBack<File> callBack) {
		return new HttpHandler<File>(HttpRequest.HttpMethod.GET, url, null, target, autoResume, autoRename, callBack);
	}
}
