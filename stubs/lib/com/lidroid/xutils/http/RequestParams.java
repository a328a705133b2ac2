/* Stand-in for xUtils 2.x (not served by any registry): query-string and body parameters of a request; files make a multipart body, otherwise a UTF-8 url-encoded form. Written for this app from its callers. */
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	final List<NameValuePair> queryParams = new ArrayList<NameValuePair>();
	final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
	private final List<String> fileNames = new ArrayList<String>();
	private final List<File> files = new ArrayList<File>();

	public void addQueryStringParameter(String name, String value) {
		queryParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String name, File file) {
		fileNames.add(name);
		files.add(file);
	}

	/** The request body, or null when there are no body parameters. */
	HttpEntity createEntity() throws UnsupportedEncodingException {
		if (!files.isEmpty()) {
			MultipartEntityBuilder builder = MultipartEntityBuilder.create()
					.setMode(HttpMultipartMode.BROWSER_COMPATIBLE).setCharset(UTF_8);
			ContentType text = ContentType.create("text/plain", UTF_8);
			for (NameValuePair pair : bodyParams) {
				// a part built this way may have an empty name, as the app's stripped keys ("") need
				builder.addPart(new FormBodyPart(pair.getName(), new StringBody(pair.getValue() == null ? "" : pair.getValue(), text)));
			}
			for (int i = 0; i < files.size(); i++) {
				builder.addPart(new FormBodyPart(fileNames.get(i), new FileBody(files.get(i))));
			}
			return builder.build();
		}
		return bodyParams.isEmpty() ? null : new UrlEncodedFormEntity(bodyParams, "UTF-8");
	}
}
