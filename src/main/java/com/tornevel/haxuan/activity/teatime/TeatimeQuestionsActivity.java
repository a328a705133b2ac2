/*
 * Screen for submitting a question as text, a video, or both. The camera button opens a media
 * chooser for logged-in users. Its result returns through onActivityResult, which accepts either a
 * picked local video that passes path and size checks or the fixed camera output path, then shows
 * and saves a thumbnail. Submit uploads the URL-encoded text, adding the thumbnail file and the
 * video when a video is set. QuestionSubmitCallback later calls reset to clear the form.
 */
package com.tornevel.haxuan.activity.teatime;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.MediaChooseDialog;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.ImageUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TeatimeQuestionsActivity extends TeatimeBaseActivity {

	@ViewInject(R.id.question_input)
	private EditText questionInput;

	@ViewInject(R.id.thumbnail)
	private ImageView thumbnailView;

	private MediaChooseDialog cameraDialog;

	/**
	 * An empty value means no video is attached; submit and isInputValid both test for that.
	 */
	private String videoPath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		backPressedTip = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teatime_questions);
		ViewUtils.inject(this);
		backPressedTip = "";
	}

	protected void reset() {
		questionInput.setText("");
		thumbnailView.setImageResource(R.drawable.video_thumbnail_bg);
		videoPath = "";
	}

	@SuppressWarnings("unused")
	public void doCamera(View v) {
		AppLogger.logControl(this, "");
		if (isLogined()) {
			// The dialog is built on first use and reused on later taps.
			if (cameraDialog == null)
				cameraDialog = new MediaChooseDialog(this,
						R.style.dialogUtilLayerNoTitle);
			cameraDialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// video picked from local storage
			if (requestCode == 4327) {
				Uri uri = data.getData();
				if (uri == null) {
					show("请选择本地视频！");
					return;
				}
				ContentResolver cr = getContentResolver();
				// The projection order fixes the column indexes read below: index 0 is the file
				// path and index 1 the size in bytes.
				Cursor cursor = MediaStore.Video.query(cr, uri, new String[] {
					MediaStore.Video.Media.DATA,
					MediaStore.Video.Media.SIZE
				});
				if (cursor == null || !cursor.moveToFirst()) {
					if (cursor != null) cursor.close();
					show("请选择本地视频！");
					return;
				}
				String path = cursor.getString(0);
				if (path == null || !path.toLowerCase().endsWith("")) {
					show("");
					return;
				}
				// 31457280 is 30 × 1024 × 1024 bytes, the 30 MB limit named in the message.
				if(cursor.getLong(1)>31457280L){
				show("文件大小超过30M，请重新选择！");
				return;
				}
				// videoPath changes only after every check passes, so a rejected pick keeps any
				// video chosen earlier.
				videoPath = path;
				cursor.close();
			// video recorded with the camera
			} else if (requestCode == 6600) {
				videoPath = AppPaths.videoPath;
			}
			if (!TextUtils.isEmpty(videoPath)) {
				// The thumbnail is saved as well as shown, because submit attaches the file at the
				// temp picture path whenever a video is set.
				Bitmap thumbnail = ImageUtils.getVideoThumbnail(videoPath, 40, 40, MediaStore.Images.Thumbnails.MINI_KIND);
				if(thumbnail != null){
					thumbnailView.setImageBitmap(thumbnail);
					try {
						ImageUtils.saveBitmap(thumbnail,TeatimeQuestionsActivity.this);
					} catch (IOException e) {
						show("");
						e.printStackTrace();
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressWarnings("unused")
	public void submit(View v) {
		AppLogger.logControl(this, "");
		if (!isLogined())
			return;
		if (!isInputValid())
			return;
		List<Pair<String, ?>> params = new ArrayList<Pair<String, ?>>();
		params.add(Pair.create("uid",
				Prefs.getString("uid")));
		params.add(Pair.create("", AppPaths.version));
		params.add(Pair.create("ctype",
				"1"));
		String question = "";
		// If encoding fails, the error is logged and the question is sent as an empty string.
		try {
			question = URLEncoder.encode(questionInput.getText().toString(),
					"utf-8");
		} catch (UnsupportedEncodingException e) {
			AppLogger.logError("", questionInput.getText().toString());
			e.printStackTrace();
		}
		params.add(Pair.create("question", question));
		params.add(Pair.create("",
				"2"));
		if (!TextUtils.isEmpty(videoPath)) {
			params.add(Pair.create("", new File(AppPaths.tempPicPath)));
			params.add(Pair.create("video", new File(videoPath)));
		}
		// Keep-alive is turned off for the whole process before the upload, so later HTTP
		// connections are affected too.
		System.setProperty("http.keepAlive", "false");
		HttpClient.upload(this, AppPaths.baseUrl
				+ "", new QuestionSubmitCallback(this,
						this), params);
	}

	private boolean isInputValid() {
		// Text alone or a video alone is enough; submission is blocked only when both are empty.
		if (TextUtils.isEmpty(questionInput.getText().toString())
				&& TextUtils.isEmpty(videoPath)) {
			show("");
			return false;
		}
		return true;
	}

}
