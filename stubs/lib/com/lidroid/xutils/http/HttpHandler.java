/* Stand-in for xUtils 2.x (not served by any registry): runs one HttpUtils request or download with Apache httpclient on a background thread, reports to its RequestCallBack on the main thread, and can be cancelled. Written for this app from its callers. */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpHandler<T> {
	private static final int TIMEOUT_MS = 15 * 1000;
	private static final long PROGRESS_INTERVAL_NS = 300L * 1000 * 1000;
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
		Thread thread = new Thread(r, "xutils-http");
		thread.setDaemon(true);
		return thread;
	});

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final HttpRequest.HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final File target;
	private final boolean autoResume;
	private final boolean autoRename;
	private final RequestCallBack<T> callBack;
	private volatile HttpRequestBase request;
	private volatile boolean cancelled;

	/**
	 * Starts the request at once. With a target path the body is written to that file and the
	 * result is the File; otherwise the result is the body as UTF-8 text.
	 */
	public HttpHandler(HttpRequest.HttpMethod method, String url, RequestParams params, String target,
			boolean autoResume, boolean autoRename, RequestCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.target = target == null ? null : new File(target);
		this.autoResume = autoResume;
		this.autoRename = autoRename;
		this.callBack = callBack;
		post(callBack::onStart);
		EXECUTOR.execute(this::run);
	}

	/** Stops the request; the callback gets no further calls. */
	public void cancel() {
		cancelled = true;
		HttpRequestBase current = request;
		if (current != null) {
			current.abort();
		}
	}

	public boolean isCancelled() {
		return cancelled;
	}

	@SuppressWarnings("unchecked")
	private void run() {
		// Each request gets its own client, which the finally block below shuts down, so cookies
		// and open connections do not carry over to later requests in this stub. In xUtils,
		// HttpUtils keeps one shared client for all the requests it sends.
		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUT_MS);
		HttpConnectionParams.setSoTimeout(client.getParams(), TIMEOUT_MS);
		try {
			HttpRequestBase req = buildRequest();
			long offset = autoResume && target != null && target.isFile() ? target.length() : 0;
			if (offset > 0) {
				req.setHeader("Range", "bytes=" + offset + "-");
			}
			request = req;
			if (cancelled) {
				return;
			}
			HttpResponse response = client.execute(req);
			int status = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			if (status == 416 && offset > 0) {
				// The file is already complete.
				EntityUtils.consume(entity);
				succeed((T) target);
				return;
			}
			if (status < 200 || status >= 300) {
				EntityUtils.consume(entity);
				String reason = response.getStatusLine().getReasonPhrase();
				fail(new HttpException("HTTP " + status + " " + reason), reason);
				return;
			}
			if (target == null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				copy(entity, out, 0);
				succeed((T) new String(out.toByteArray(), "UTF-8"));
				return;
			}
			if (status != 206) {
				offset = 0;
			}
			File parent = target.getAbsoluteFile().getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			OutputStream out = new FileOutputStream(target, offset > 0);
			try {
				copy(entity, out, offset);
			} finally {
				out.close();
			}
			succeed((T) (autoRename ? rename(response) : target));
		} catch (IOException | RuntimeException e) {
			fail(new HttpException(e), e.getMessage());
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	private HttpRequestBase buildRequest() throws IOException {
		List<NameValuePair> query = new ArrayList<NameValuePair>();
		if (params != null) {
			query.addAll(params.queryParams);
			if (method == HttpRequest.HttpMethod.GET) {
				query.addAll(params.bodyParams);
			}
		}
		String fullUrl = url;
		if (!query.isEmpty()) {
			fullUrl += (url.indexOf('?') >= 0 ? "&" : "?") + URLEncodedUtils.format(query, "UTF-8");
		}
		if (method == HttpRequest.HttpMethod.GET) {
			return new HttpGet(fullUrl);
		}
		HttpPost post = new HttpPost(fullUrl);
		if (params != null) {
			post.setEntity(params.createEntity());
		}
		return post;
	}

	/** Reads the body into out, reporting progress; offset is what a resumed file already holds. */
	private void copy(HttpEntity entity, OutputStream out, long offset) throws IOException {
		long current = offset;
		long total = -1;
		if (entity != null) {
			total = entity.getContentLength() < 0 ? -1 : entity.getContentLength() + offset;
			InputStream in = entity.getContent();
			try {
				byte[] buffer = new byte[8192];
				long last = System.nanoTime();
				int n;
				while ((n = in.read(buffer)) != -1) {
					if (cancelled) {
						throw new IOException("cancelled");
					}
					out.write(buffer, 0, n);
					current += n;
					if (System.nanoTime() - last >= PROGRESS_INTERVAL_NS) {
						last = System.nanoTime();
						progress(total, current);
					}
				}
			} finally {
				in.close();
			}
		}
		progress(total < 0 ? current : total, current);
	}

	/** Renames the downloaded file to the name from Content-Disposition, if the server sent one. */
	private File rename(HttpResponse response) {
		Header header = response.getFirstHeader("Content-Disposition");
		if (header != null) {
			Matcher m = Pattern.compile("filename=\"?([^\";]+)\"?").matcher(header.getValue());
			if (m.find()) {
				File renamed = new File(target.getAbsoluteFile().getParentFile(), new File(m.group(1).trim()).getName());
				if (target.renameTo(renamed)) {
					return renamed;
				}
			}
		}
		return target;
	}

	private void progress(final long total, final long current) {
		post(() -> callBack.onLoading(total, current, false));
	}

	private void succeed(final T result) {
		post(() -> callBack.onSuccess(new ResponseInfo<T>(result)));
	}

	private void fail(final HttpException error, final String msg) {
		post(() -> callBack.onFailure(error, msg));
	}

	private void post(final Runnable action) {
		mainHandler.post(() -> {
			if (!cancelled) {
				action.run();
			}
		});
	}
}
