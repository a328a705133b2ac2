/*
 * Lets the user get a video and upload it with its thumbnail. doCamera opens MediaChooseDialog,
 * and the result returns to onActivityResult, which checks the file and, through prepareVideo,
 * sets the preview and hasVideo. submit uploads only when hasVideo is true, sending uid, vsn,
 * ctype and the two files to submitHappyJumpCyzs; ShowUploadCallback clears hasVideo on success.
 */
package com.tornevel.haxuan.fragment.happyJump;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.BaseActivity;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.dialog.MediaChooseDialog;
import com.tornevel.haxuan.util.ImageUtils;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WantToShowFragment extends Fragment {
	public static final String TAG = WantToShowFragment.class.getSimpleName();
	boolean hasVideo = false;
	private View rootView;

	/** 视频预览 */
	@ViewInject(R.id.previewView)
	ImageView previewImage;

	private MediaChooseDialog pickDialog;

	/** 准备视频 */
	private boolean prepareVideo(String path) {
		// Returns true only when a thumbnail is made and saved. Integer division sets the corner
		// radius, e.g. widths of 40 and 45 both give radius 4. A null thumbnail or a failed save
		// returns false, so callers leave hasVideo as it was.
		Bitmap bitmap = ImageUtils.getVideoThumbnail(path, 40, 40, MediaStore.Images.Thumbnails.MINI_KIND);
		if (bitmap != null) {
			try {
				previewImage.setImageBitmap(ImageUtils.toRoundCorner(bitmap,
						bitmap.getWidth() / 10));
				ImageUtils.saveBitmap(bitmap, getActivity());
				return true;
			} catch (IOException e) {
				((NetBaseActivity) getActivity()).show("视频转存失败!");
				e.printStackTrace();
			}
		}

		return false;
	}

	/**
	 * Without a prepared video nothing is sent, and the error_video message is shown through
	 * BaseActivity.
	 */
	private void submit() {
		if (hasVideo) {
			uploadShow();
		} else {
			((BaseActivity) getActivity()).show(R.string.error_video);
		}
	}

	private String videoPath;

	/**
	 * The hasVideo check repeats submit's, so the file parts go in only with a video. The video
	 * part is named video here, where the say form uses videoFile.
	 */
	private void uploadShow() {
		List<Pair<String, ?>> list = new ArrayList<Pair<String, ?>>();
		list.add(Pair.create("uid", Prefs.getString("uid")));
		list.add(Pair.create("vsn", AppPaths.version));
		list.add(Pair.create("ctype", "1"));

		if (hasVideo) {
			list.add(Pair.create("picFile", new File(AppPaths.tempPicPath)));
			list.add(Pair.create("video", new File(videoPath)));
		}
		HttpClient.upload((NetBaseActivity) getActivity(), AppPaths.baseUrl
				+ "submitHappyJumpCyzs", new ShowUploadCallback(this,
				(NetBaseActivity) getActivity()), list);
	}

	@OnClick({ R.id.videoLayout, R.id.btn_submit_zq })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.videoLayout:
			AppLogger.logControl(getActivity(), "hxp10bbt-cy-sp");
			doCamera(v);
			break;
		case R.id.btn_submit_zq:

			// Unlike the video row, the submit tap is logged only when isLogined() returns true.
			if (((NetBaseActivity) getActivity()).isLogined()) {
				AppLogger.logControl(getActivity(), "hxp10bbt-cy-tj");
				submit();
			}
			break;

		default:
			break;
		}
	}

	/** 弹出选择视频的对话框 */
	public void doCamera(View view) {
		if (pickDialog == null) {
			pickDialog = new MediaChooseDialog(getActivity(),
					R.style.dialogTheme);
		}
		pickDialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		AppLogger.logError(TAG, "onActivityResult()");
		// Only RESULT_OK is handled. The first request code reads the chosen item's path and size
		// from MediaStore; the second uses the fixed AppPaths.videoPath.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 0x10e7) {
				Uri uri = data.getData();
				if (uri == null) {// 如果用户没有选择视频，那么直接pass
					((NetBaseActivity) getActivity()).show("请选择本地视频！");
					return;
				}

				Cursor cursor = MediaStore.Video.query(getActivity()
						.getContentResolver(), uri, new String[] {
						MediaStore.Video.Media.DATA,
						MediaStore.Video.Media.SIZE });

				if (cursor == null || !cursor.moveToFirst()) {// 如果用户没有选择视频，那么直接pass
					if (cursor != null) cursor.close();
					((NetBaseActivity) getActivity()).show("请选择本地视频！");
					return;
				}
				String path = cursor.getString(0);
				// Only paths ending in .mp4, in any letter case, are accepted, e.g. CLIP.MP4
				// passes and clip.mov is rejected.
				if (path == null || !path.toLowerCase().endsWith(".mp4")) {
					((NetBaseActivity) getActivity()).show("请选择mp4格式的视频文件！");
					return;
				}
				long size = cursor.getLong(1);
				// 30 × 1024 × 1024 = 31,457,280 bytes; a file of exactly that size passes, and one
				// byte more is rejected.
				if (size > 30L * 1024L * 1024L) {
					((NetBaseActivity) getActivity()).show("文件大小超过30M，请重新选择！");
					return;
				}
				cursor.close();
				if (prepareVideo(path)) {
					videoPath = path;
					hasVideo = true;
				}
			} else if (requestCode == 0x19c8) {

				videoPath = AppPaths.videoPath;

				if (prepareVideo(videoPath))
					hasVideo = true;

			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AppLogger.logError(TAG, "onCreateView()");
		// The inflated view is kept across view recreation; it is detached from its old parent and
		// re-injected each time.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.happyjump_want_to_show,
					container, false);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
			parent.removeView(rootView);
		ViewUtils.inject(this, rootView);

		return rootView;
	}
}
