/*
 * Lets the user upload one chosen or recorded video for an activity. On creation it builds a
 * thumbnail from the video path, shows it and saves it through ImageUtils. The save menu item then
 * posts the ids, the file at AppPaths.tempPicPath and the video in one request, and an
 * ApplySubmitCallback handles the response. Back and home go through a confirmation dialog, and
 * leaveWithoutAsking exits through the base onBackPressed.
 */
package com.tornevel.haxuan.activity.event;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.PtMsgBean;
import com.tornevel.haxuan.request.ApplySubmitCallback;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.util.ImageUtils;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.io.IOException;

public class UploadVideoActivity extends NetBaseActivity {
	private ImageView photoView;
	private EditText descriptionEdit;
	private String activityId;
	private String bigActivityId;
	private String videoPath;
	private boolean needFillInfo;
	private boolean needUserDefineInfo;

	private void initViews() {
		photoView = (ImageView) this.findViewById(R.id.activity_picture);
		descriptionEdit = (EditText) this
				.findViewById(R.id.activity_photo_description);
		// The description box is hidden but kept in the layout, and its text is still sent with
		// the upload.
		descriptionEdit.setVisibility(View.INVISIBLE);
		String hint = getIntent().getStringExtra(
				"");
		if (!TextUtils.isEmpty(hint)) {
			descriptionEdit.setHint(hint);
		}

		videoPath = getIntent().getStringExtra("videoPath");
		activityId = getIntent().getStringExtra("activityId");
		bigActivityId = getIntent().getStringExtra("bigActivityId");
		needUserDefineInfo = getIntent().getBooleanExtra(
				"needPopUserDefineInfo", false);
		needFillInfo = getIntent().getBooleanExtra("needPopFillInfo",
				false);

		// Without a video path no thumbnail is made, and the preview stays empty.
		if (!TextUtils.isEmpty(videoPath)) {
			// 处理Video缩略图
			Bitmap bitmap = ImageUtils.getVideoThumbnail(videoPath, 40, 40, MediaStore.Images.Thumbnails.MINI_KIND);
			if (bitmap != null) {
				photoView.setImageBitmap(bitmap);
				try {
					ImageUtils.saveBitmap(bitmap, this);
				} catch (IOException e) {
					// A failed save is reported to the user but does not stop the screen.
					show("");
					e.printStackTrace();
				}
			}
		}
	}

	// 供放弃编辑的对话框直接退出
	static void leaveWithoutAsking(UploadVideoActivity activity) {
		activity.superBackPressed();
	}

	private void uploadVideo() {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		CommonUtils.addCommonParams(this, params);
		params.addBodyParameter("uid", Prefs.getString("uid"));
		params.addBodyParameter("", AppPaths.version);
		params.addBodyParameter("ctype", "1");
		params.addBodyParameter("activityId", activityId);
		params.addBodyParameter("", descriptionEdit.getText().toString());
		// The file at the temporary picture path goes up next to the video as a separate part.
		params.addBodyParameter("", new File(AppPaths.tempPicPath));
		// videoPath comes straight from the intent and must be set by now, since new File rejects
		// a null path.
		params.addBodyParameter("file", new File(videoPath));
		params.addBodyParameter("bigActivityId", bigActivityId);

		String url = AppPaths.baseUrl + "participateUploadPicType5";
		// PtMsgBean tags this submission as "video" and carries the two pop flags from the intent.
		httpUtils.send(HttpMethod.POST, url, params, new ApplySubmitCallback(
				this,
				mAlertDialog,
				new PtMsgBean(activityId, bigActivityId, "video",
						needUserDefineInfo, needFillInfo)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture);
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_person_info, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.person_save_info_menu:
			uploadVideo();
			break;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		UiHelper.showOkCancelDialog(
				"\u624b\u6ed1\u4e86\u5427\uff0c\u771f\u7684\u8981\u653e\u5f03\u7f16\u8f91\u548c\u4e0a\u4f20\u5417\uff1f",
				this, new VideoDiscardListener(this));
	}

	private void superBackPressed() {
		// Bypasses this class's onBackPressed, so leaving does not raise the dialog again.
		super.onBackPressed();
	}
}
