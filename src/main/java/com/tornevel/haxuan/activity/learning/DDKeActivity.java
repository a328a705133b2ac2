/*
 * Lets the user ask for a textbook by typing its name and attaching up to three photos, then
 * uploads the request. onCreate finds the views, wires the click listeners, injects bookInput and
 * creates a Validator that reports back to this activity. When validation succeeds,
 * submitTeachRequest runs; when it fails, the error appears on the field or in a toast. Photos
 * arrive through onActivityResult, either as a picked image (request 321) or as a file already
 * written to tempPicPath (request 11250). addPhoto downsamples each image, adds it as a view in
 * photoContainer and saves it as a JPEG to a temp path chosen by the container's child count, and
 * submitTeachRequest attaches the temp files that match that same count.
 */
package com.tornevel.haxuan.activity.learning;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.MainBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.PhotoChooseDialog;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DDKeActivity extends MainBaseActivity implements Validator.ValidationListener {
	ImageView photoButton;
	@ViewInject(R.id.bookInput)
	EditText bookInput;
	TextView tipText;
	public LinearLayout photoContainer;
	ImageView addPhotoButton;
	HaxuanTextView titleView;
	private PhotoChooseDialog loadingDialog;
	/**
	 * Starts at 0 and is refreshed from photoContainer's child count by both saveBitmap and
	 * submitTeachRequest.
	 */
	int photoCount = 0;
	private ImageView backButton;
	Validator formValidator;

	/**
	 * The file is chosen by the child count after the new view has been added: the first photo
	 * gives 1 and goes to temp1Path, then 2 goes to temp2Path and 3 to temp3Path. Any other count
	 * keeps tempPicPath.
	 */
	private void saveBitmap(Bitmap bitPhoto) {
		File photoFile = new File(AppPaths.tempPicPath);
		photoCount = photoContainer.getChildCount();
		switch (photoCount) {
		case 1:
			photoFile = new File(AppPaths.temp1Path);
			break;
		case 2:
			photoFile = new File(AppPaths.temp2Path);
			break;
		case 3:
			photoFile = new File(AppPaths.temp3Path);
			break;
		default:
			break;
		}
		// Creates any missing parent directories so that createNewFile and the stream can open the
		// file.
		if (!photoFile.getParentFile().exists()) {
			photoFile.getParentFile().mkdirs();
		}

		try {
			if (!photoFile.exists()) {
				photoFile.createNewFile();

			}

			FileOutputStream outStream = new FileOutputStream(photoFile);
			// JPEG at quality 100 overwrites whatever the chosen temp file already holds; I/O
			// exceptions are only printed.
			bitPhoto.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			outStream.flush();
			outStream.close();
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * The first decode reads only the image size (with inJustDecodeBounds it returns no pixels),
	 * and the second decode loads the image using the computed sample size.
	 */
	private void addPhoto(String photoPath) {
		DisplayMetrics info = UiHelper.getDisplayMetrics(this);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
		// Pick a sample size that scales the image down toward the screen height
		int screeHeight;
		// If the image is wider than the screen, the target is the screen height; otherwise the
		// target is the image's own height, which gives a scale of 1.
		if (options.outWidth > info.widthPixels) {
			screeHeight = info.heightPixels;
		} else {
			screeHeight = options.outHeight;

		}
		// Example: with outHeight 3000 and a target of 1280, the integer division gives 2 and the
		// remainder is 440/1280 ≈ 0.34, so scale stays 2. With outHeight 3300 the remainder is
		// 740/1280 ≈ 0.58, so scale is rounded up to 3.
		int scale = (int) ((float) options.outHeight / (float) screeHeight);

		if ((float) (options.outHeight % screeHeight) / screeHeight >= 0.5) {
			scale++;

		}
		// A wide but short image can give 0 (for example 500/1280 with a remainder below 0.5), so
		// any value of 0 or less is clamped to 1.
		options.inSampleSize = scale <= 0 ? 1 : scale;
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(photoPath, options);

		// The view must be added before saveBitmap, because saveBitmap picks the target file from
		// the child count that includes this new view.
		addPhotoView(bitmap);

		saveBitmap(bitmap);
	}

	private void addPhotoView(Bitmap bitmap) {
		ImageView photoView = new ImageView(DDKeActivity.this);
		photoView.setImageBitmap(bitmap);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) getResources().getDimension(R.dimen.ddke_image_width),
				(int) getResources().getDimension(R.dimen.ddke_image_height));
		photoContainer.addView(photoView, params);
		// After the third view, the add button is hidden so no further photo can be added through
		// it.
		if (photoContainer.getChildCount() == 3) {
			addPhotoButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The dialog is created on first use and reused afterwards, and it is shown only when
	 * canTakePhoto() returns true.
	 */
	final void doCamera() {
		if (canTakePhoto()) {
			if (loadingDialog == null) {
				loadingDialog = new PhotoChooseDialog(this, R.style.myDialogTheme);
			}
			loadingDialog.show();
		}
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		// An EditText gets focus and an inline error; any other failing view gets a short toast
		// with the same message.
		String message = failedRule.getFailureMessage();

		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}

	}

	public void preValidation() {
	}

	/**
	 * A list of pairs is used instead of a map so that the "files" key can repeat once per
	 * attached photo. The uid falls back to "0" when none is stored.
	 */
	public void submitTeachRequest() {
		ArrayList<Pair<String, Object>> params = new ArrayList<Pair<String, Object>>();
		String uid = Prefs.getStringWithDefault("uid", "0");
		params.add(new Pair<String, Object>("uid", uid));
		params.add(new Pair<String, Object>("vsn", AppPaths.version));
		params.add(new Pair<String, Object>("ctype", "1"));
		// URL-encoded, as the text part is sent as ASCII; the server decodes it.
		params.add(new Pair<String, Object>("book", Uri.encode(bookInput.getText()
				.toString())));
		photoCount = photoContainer.getChildCount();
		// With a count of n from 1 to 3, files temp1 through temp n are attached; a count of 0 or
		// above 3 attaches no files.
		switch (photoCount) {
		case 1:
			params.add(new Pair<String, Object>("files", new File(
					AppPaths.temp1Path)));
			break;
		case 2:
			params.add(new Pair<String, Object>("files", new File(
					AppPaths.temp1Path)));
			params.add(new Pair<String, Object>("files", new File(
					AppPaths.temp2Path)));
			break;
		case 3:
			params.add(new Pair<String, Object>("files", new File(
					AppPaths.temp1Path)));
			params.add(new Pair<String, Object>("files", new File(
					AppPaths.temp2Path)));
			params.add(new Pair<String, Object>("files", new File(
					AppPaths.temp3Path)));
			break;
		default:
			break;
		}

		HttpClient.upload(this, AppPaths.baseUrl + "askForTeachMat",
				new TeachRequestCallback(this, this), params);

	}

	@Override
	public void onValidationSucceeded() {
		submitTeachRequest();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Only RESULT_OK results are handled, but super.onActivityResult is called in every case.
		if (resultCode == RESULT_OK) {
			if (requestCode == 321) {
				String url = data.getDataString();
				if (!TextUtils.isEmpty(url) && url.contains("file://")) {
					addPhoto(url.replaceFirst("file://", ""));
				} else {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };

					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					// The cursor is closed in finally; if there is no row or no DATA column, no
					// photo is added.
					if (cursor != null) {
						String picturePath = null;
						try {
							if (cursor.moveToFirst()) {
								int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
								if (columnIndex >= 0) {
									picturePath = cursor.getString(columnIndex);
								}
							}
						} finally {
							cursor.close();
						}
						if (picturePath != null) {
							addPhoto(picturePath);
						}
					}
				}
			} else if (requestCode == 11250) {
				// The image for this request is expected at tempPicPath, the same path saveBitmap
				// uses as its fallback.
				addPhoto(AppPaths.tempPicPath);

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ddde);
		titleView = (HaxuanTextView) this.findViewById(R.id.top_title);
		titleView.setText("点课");

		tipText = (TextView) this.findViewById(R.id.tip_text);
		photoContainer = (LinearLayout) this.findViewById(R.id.photo_container);
		tipText.setText("小朋友，你还想学哪些英语教材呢？快把书名或书的照片告诉我们，我们会尽快帮你准备好。");

		photoButton = (ImageView) this.findViewById(R.id.rightfunctionalButton);
		photoButton.setOnClickListener(new PhotoButtonClickListener(this));
		addPhotoButton = (ImageView) this.findViewById(R.id.add_photo_button);

		addPhotoButton.setOnClickListener(new AddPhotoClickListener(this));
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(new DDKeBackClickListener(this));

		// ViewUtils.inject fills bookInput, the only field in this class marked with @ViewInject;
		// the other views were found by id above.
		com.lidroid.xutils.ViewUtils.inject(this);
		formValidator = new Validator(this);
		formValidator.setValidationListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
}
