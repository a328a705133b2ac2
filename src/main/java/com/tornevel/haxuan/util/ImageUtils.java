/*
 * Static bitmap helpers for pages that pick, crop, shrink and upload pictures. Two methods start
 * crop screens whose results come back to the calling activity's onActivityResult. The rest
 * transform bitmaps in memory, and saveBitmap writes the final JPEG to the fixed temp path that
 * uploads read. No state is kept between calls.
 */
package com.tornevel.haxuan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.tornevel.haxuan.activity.CropImageActivity;
import com.tornevel.haxuan.common.AppPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: thumbnails, rounded corners, blur, cropping, and saving the picture that is
 * then uploaded from AppPaths.tempPicPath.
 */
public class ImageUtils {

	/** Opens the system crop screen for a square-ish crop of w x h; the result comes back under requestCode. */
	public static void cropImage(Activity activity, Uri uri, int w, int h, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// An aspect of 1:1 asks for a square selection; outputX and outputY set the pixel size of
		// the result.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", w);
		intent.putExtra("outputY", h);
		// return-data asks the cropper to put the cropped bitmap in the result Intent's extras.
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, requestCode);
	}

	/** Opens CropImageActivity on the picture at path; it answers with the boolean extra "result". */
	public static void startCrop(Activity activity, String path, int requestCode) {
		Intent intent = new Intent(activity, CropImageActivity.class);
		intent.putExtra("path", path);
		activity.startActivityForResult(intent, requestCode);
	}

	/** A thumbnail of at most 150 x 150 pixels. */
	public static Bitmap getThumbnail(Bitmap bitmap) {
		// Each side is capped at 150 and never enlarged: a 400x100 bitmap gives 150x100,
		// centre-cropped by extractThumbnail.
		return ThumbnailUtils.extractThumbnail(bitmap, Math.min(150, bitmap.getWidth()),
				Math.min(150, bitmap.getHeight()));
	}

	public static Bitmap getImageThumbnail(String path, int w, int h) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image size, so no pixel memory is allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// The smaller ratio keeps the decoded image at least w x h. A 4000x3000 file for 200x200
		// gives min(20, 15) = 15, which the decoder may round down to a power of two. w and h must
		// be positive, or the division throws ArithmeticException.
		options.inSampleSize = Math.max(1, Math.min(options.outWidth / w, options.outHeight / h));
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// OPTIONS_RECYCLE_INPUT frees the decoded bitmap after cropping, so only the w x h
		// thumbnail is kept.
		return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, w, h,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}

	/** A w x h thumbnail of the video's frame, or null when the file is no video. */
	@SuppressWarnings("deprecation")
	public static Bitmap getVideoThumbnail(String path, int w, int h, int kind) {
		// kind is a MediaStore thumbnail kind, such as MINI_KIND or MICRO_KIND.
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
		return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, w, h,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}

	public static Bitmap resize(Bitmap bitmap, int w, int h) {
		// Filtering smooths the scaling, and the aspect ratio is not kept.
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	public static Bitmap toRoundCorner(Bitmap bitmap, int radius) {
		// A transparent ARGB_8888 bitmap of the same size receives the masked drawing.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The rounded rectangle is drawn first as the mask. SRC_IN then keeps the bitmap's pixels
		// only where the mask is opaque, which leaves the corners transparent.
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** A blur made by scaling down by radius and back up. */
	public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
		// A radius of 0 or below counts as 1 and gives a plain rescaled copy. A radius of 8 on a
		// 400x200 bitmap goes through 50x25 and back.
		int scale = Math.max(1, radius);
		Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / scale),
				Math.max(1, bitmap.getHeight() / scale), true);
		// Scaling back up with filtering spreads each small pixel over about scale x scale pixels,
		// which makes the blur.
		return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
	}

	/** Saves the bitmap as AppPaths.tempPicPath, the file the uploads send. */
	public static void saveBitmap(Bitmap bitmap, Context context) throws IOException {
		File file = new File(AppPaths.tempPicPath);
		// Creates the folder when it is missing; an existing folder is left as it is.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			// The JPEG is written at quality 90, and any earlier file at the path is overwritten
			// because the stream is not opened for appending.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			// The finally block closes the stream even if compress throws.
			out.close();
		}
	}
}
