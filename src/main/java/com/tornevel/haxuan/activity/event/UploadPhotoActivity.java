/*
 * Lets the user add a description to one picture and upload it for an activity. On creation the
 * picture is decoded at a sample size suited to the screen and shown. It is then rewritten as a
 * JPEG at AppPaths.tempPicPath. The save menu item posts the description, the picture file and the
 * ids from the launching intent, and an ApplySubmitCallback handles the response. Back and home
 * both go through a confirmation dialog. leaveWithoutAsking exits through the base onBackPressed
 * directly, so the dialog is not shown again.
 */
package com.tornevel.haxuan.activity.event;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.PtMsgBean;
import com.tornevel.haxuan.request.ApplySubmitCallback;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UploadPhotoActivity extends NetBaseActivity {
	private ImageView photoView;
	private EditText descriptionEdit;
	private String activityId;
	private String bigActivityId;
	private String picturePath;
	private boolean needFillInfo;
	private boolean needUserDefineInfo;
	/**
	 * True when the picture came from the camera; the extra counts as true when it is absent.
	 */
	private boolean fromCamera;

	private void initViews() {
		photoView = (ImageView) this.findViewById(R.id.activity_picture);
		descriptionEdit = (EditText) this
				.findViewById(R.id.activity_photo_description);
		String hint = getIntent().getStringExtra(
				"");
		if (!TextUtils.isEmpty(hint)) {
			descriptionEdit.setHint(hint);
		}

		picturePath = getIntent().getStringExtra("picturePath");
		fromCamera = getIntent().getBooleanExtra("isCamera", true);
		// A camera shot is read from the temporary path and overwritten there by its scaled copy;
		// a picked picture is read from its own path, and only the scaled copy goes to the
		// temporary path.
		if (fromCamera) {
			// 压缩、保存到临时图片
			loadScaledPhoto(AppPaths.tempPicPath);
		} else {
			loadScaledPhoto(picturePath);
		}

		activityId = getIntent().getStringExtra("activityId");
		bigActivityId = getIntent().getStringExtra("bigActivityId");
		needUserDefineInfo = getIntent().getBooleanExtra(
				"needPopUserDefineInfo", false);
		needFillInfo = getIntent().getBooleanExtra("needPopFillInfo",
				false);
		if (!TextUtils.isEmpty(activityId)) {
			// backPressedTip is inherited and is set only when an activity id was passed.
			backPressedTip = "" + activityId
					+ "";
		}
	}

	/**
	 * Writes the bitmap as a JPEG at quality 80 to AppPaths.tempPicPath, creating missing folders
	 * and replacing any existing file; I/O errors are printed and otherwise ignored.
	 */
	private void saveBitmapToFile(Bitmap bitmap) {
		File f = new File(AppPaths.tempPicPath);
		if (!f.getParentFile().exists()) {
			f.getParentFile().mkdirs();
		}

		try {
			if (!f.exists()) {
				f.createNewFile();
			}

			FileOutputStream fos = new FileOutputStream(f);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 供放弃编辑的对话框直接退出
	static void leaveWithoutAsking(UploadPhotoActivity activity) {
		activity.superBackPressed();
	}

	private void loadScaledPhoto(String path) {
		// Records the path, so after a camera shot picturePath also points at the temporary file.
		this.picturePath = path;
		DisplayMetrics disp = UiHelper.getDisplayMetrics(this);
		int x = disp.widthPixels;
		int y = disp.heightPixels;

		Options options = new Options();
		// This first decode only reads the image size, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int w = options.outWidth;
		int h = options.outHeight;

		// 比屏幕宽时按屏幕高度缩放
		int baskHeight = w > x ? y : h;

		// size is h divided by the reference height, rounded to the nearest whole number. On a
		// 1080×1920 screen a 3000×4000 photo uses 1920: 4000/1920 truncates to 2, and the
		// remainder 160 is under half, so the sample size is 2. A photo 3000 px tall gives 1 with
		// remainder 1080, which rounds up to 2.
		int size = (int) ((float) h / baskHeight);
		float reminder = h % baskHeight;
		if (reminder / baskHeight >= 0.5) {
			size++;
		}

		// A wide picture shorter than half the screen height gives 0, which is raised to 1, a
		// full-size decode.
		options.inSampleSize = size <= 0 ? 1 : size;
		options.inJustDecodeBounds = false;

		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		photoView.setImageBitmap(null);
		photoView.setImageBitmap(bitmap);

		// A missing or unreadable picture decodes to null and leaves nothing to save.
		if (bitmap != null) {
			saveBitmapToFile(bitmap);
		}
	}

	private void uploadPhoto() {
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");//上传图片，提交
		}
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		CommonUtils.addCommonParams(this, params);
		params.addBodyParameter("uid", Prefs.getString("uid"));
		params.addBodyParameter("", AppPaths.version);
		params.addBodyParameter("ctype", "1");
		params.addBodyParameter("activityId", activityId);
		params.addBodyParameter("", descriptionEdit.getText().toString());
		// The camera case sends the scaled temporary copy; a picked picture is sent as its
		// original file.
		if (fromCamera) {
			params.addBodyParameter("file", new File(AppPaths.tempPicPath));
		} else {
			params.addBodyParameter("file", new File(picturePath));
		}
		params.addBodyParameter("bigActivityId", bigActivityId);

		String url = AppPaths.baseUrl + "participateUploadPicType1";
		// PtMsgBean tags the submission as "photo" and carries the two pop flags read from the
		// intent.
		httpUtils.send(HttpMethod.POST, url, params, new ApplySubmitCallback(
				this,
				mAlertDialog,
				new PtMsgBean(activityId, bigActivityId, "photo",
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
		// Home goes through onBackPressed, so it asks for confirmation too; true is returned for
		// every item.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.person_save_info_menu:
			uploadPhoto();
			break;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// Shows a confirmation instead of leaving; PhotoDiscardListener receives this activity.
		UiHelper.showOkCancelDialog(
				"\u624b\u6ed1\u4e86\u5427\uff0c\u771f\u7684\u8981\u653e\u5f03\u7f16\u8f91\u548c\u4e0a\u4f20\u5417\uff1f",
				this, new PhotoDiscardListener(this));
	}

	private void superBackPressed() {
		// Calls the base implementation directly, since calling onBackPressed here would only show
		// the dialog again.
		super.onBackPressed();
	}
}
