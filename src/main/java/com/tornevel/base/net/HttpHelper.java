/*
 * Static HTTP helpers. buildUrl appends query parameters. postMultipart sends a multipart POST
 * with Apache HttpClient on the calling thread and hands each stage to the UI thread through
 * runnables, while postMultipartAsync starts that work on its own thread. postForm sends a form
 * POST through xUtils, and StringRequestCallback relays its results to a ResponseHandler. Both
 * POST paths first check network connectivity.
 */
package com.tornevel.base.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.tornevel.base.common.BaseApplication;
import com.tornevel.base.util.DeviceUtils;
import com.tornevel.base.util.Logger;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class HttpHelper {

	/**
	 * 在url的末尾添加get参数
	 * 
	 * @param url
	 *            url
	 * @param params
	 *            参数map
	 * @return 组装后的url
	 */
	public static String buildUrl(String url, HashMap<String, String> params) {
		// An empty or null url returns an empty string, whatever params holds.
		if (!TextUtils.isEmpty(url)) {
			StringBuilder sb = new StringBuilder(url);
			if (params.entrySet().size() > 0) {
				// Chooses the separator: "a?x=1" with {y:2} becomes "a?x=1&y=2", while "a" becomes
				// "a?y=2".
				if (url.contains("?")) {
					sb.append('&');
				} else {
					sb.append('?');
				}
			}
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// A key is skipped if it appears anywhere in the url as a substring, not only as
				// an existing parameter name.
				if (!url.contains(entry.getKey())) {
					sb.append(entry.getKey()).append('=')
							.append(entry.getValue()).append('&');
				}
			}
			// Removes the trailing '&'. If every key was skipped, this instead removes the '?' or
			// '&' added above.
			if (params.entrySet().size() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			return sb.toString();
		}
		return "";
	}

	/**
	 * Builds a URL only for logging. Non-String values such as files are left out, and if none are
	 * Strings the final delete removes the '?'.
	 */
	private static String buildUrlFromPairs(String url,
			List<Pair<String, ? extends Object>> params) {
		StringBuilder sb = new StringBuilder(url);
		if (params.size() > 0) {
			sb.append('?');
		}
		for (Pair<String, ? extends Object> pair : params) {
			if (pair.second instanceof String) {
				sb.append(pair.first).append('=').append(pair.second)
						.append('&');
			}
		}
		if (params.size() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * post请求
	 * 
	 * @param activity
	 *            调用的活动
	 * @param url
	 *            请求的url
	 * @param responseHandler
	 *            返回结果的处理函数
	 * @param bodyParts
	 *            提交的数据
	 */
	public static void postMultipart(final Activity activity,
			final String url, final ResponseHandler responseHandler,
			List<Pair<String, ? extends Object>> bodyParts) {
		// Without a network, only the unavailable runnable is posted to the UI thread, and the
		// method returns before any request is built.
		if (!DeviceUtils.isNetworkConnected(BaseApplication.getInstance())) {
			activity.runOnUiThread(new NetworkUnavailableRunnable());
			return;
		}
		// Every later stage is likewise handed to the UI thread through activity.runOnUiThread,
		// because this method may run on a worker thread.
		activity.runOnUiThread(new RequestStartRunnable(
				responseHandler));
		Logger.logError("url", buildUrlFromPairs(url, bodyParts));
		try {
			HttpPost request = new HttpPost(url);
			MultipartEntity http = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE,
					"###########samboundray#############", Charset
							.forName("utf-8"));

			// Only String and File values become parts; values of any other type are left out of
			// the body.
			for (Pair<String, ? extends Object> pair : bodyParts) {
				String key = pair.first;
				Object value = pair.second;
				if (value instanceof String) {
					String strV = value.toString();
					StringBody bodyPart = new StringBody(
							strV, Charset.forName("utf-8"));
					http.addPart(key, bodyPart);
				} else if (value instanceof File) {
					FileBody bodyPart = new FileBody(
							(File) value);
					http.addPart(key, bodyPart);
				}
			}
			request.setEntity(http);
			DefaultHttpClient client = new DefaultHttpClient();
			// Both the connect and socket timeouts are 10 * 60 * 1000 = 600000 ms, which is ten
			// minutes.
			HttpConnectionParams.setConnectionTimeout(request.getParams(),
					10 * 60 * 1000);
			HttpConnectionParams.setSoTimeout(request.getParams(), 10 * 60
					* 1000);
			HttpResponse httpResponse = client.execute(request);
			// The body is read only for status 200; any other status posts the failed runnable
			// without it.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(httpResponse.getEntity());
				Logger.logError("result", result);
				activity.runOnUiThread(new RequestResultRunnable(
						responseHandler, result));
			} else {
				activity.runOnUiThread(new RequestFailedRunnable(
						responseHandler));
			}
		} catch (IOException e) {
			// IOException covers connection and timeout errors; its message is logged and passed
			// on to the error runnable.
			String msg = e.getMessage();
			Logger.logError("error", msg);
			activity.runOnUiThread(new RequestErrorRunnable(
					responseHandler, msg));
		}
	}

	/**
	 * 在工作线程发送post请求
	 * 
	 * @param activity
	 *            请求发送的activity
	 * @param url
	 *            请求的url地址
	 * @param responseHandler
	 *            请求返回结果的处理器
	 * @param bodyParts
	 *            提交的数据
	 */
	public static void postMultipartAsync(final Activity activity,
			final String url, final ResponseHandler responseHandler,
			final List<Pair<String, ? extends Object>> bodyParts) {
		// Starts a MultipartPostThread with the same arguments and returns at once.
		Thread thread = new MultipartPostThread(activity,
				url, responseHandler, bodyParts);
		thread.start();
	}

	public static void postForm(final Context context, String url,
			final ResponseHandler responseHandler,
			HashMap<String, String> bodyParts) {

		if (DeviceUtils.isNetworkConnected(context)) {
			// The built URL is only logged; the request itself sends bodyParts in the POST body.
			Logger.logError("url", buildUrl(url, bodyParts));
			RequestParams params = new RequestParams();
			// Device info goes into the query string, while bodyParts go into the POST body.
			HashMap<String, String> commonParams = DeviceUtils
					.getDeviceInfo(BaseApplication.getInstance());
			for (String key : commonParams.keySet()) {
				params.addQueryStringParameter(key, commonParams.get(key));
			}
			for (String key : bodyParts.keySet()) {
				params.addBodyParameter(key, bodyParts.get(key));
			}
			HttpUtils http = new HttpUtils();
			// StringRequestCallback forwards the start, the result and any failure to
			// responseHandler.
			http.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, url, params,
					new StringRequestCallback(
							responseHandler));
		} else {
			// With no network, the user is asked to turn it on, and the handler gets only
			// onCancel, never onStart or onFinish.
			Toast.makeText(context, "请打开网络！", Toast.LENGTH_LONG).show();
			responseHandler.onCancel();
		}
	}
}
