package com.tornevel.haxuan.activity.event;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Flinging the photo shows the next (to the left) or the previous one, asking for the next page
 * past the last; a long press saves the photo.
 */
class PhotoTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

	final PhotoActivity activity;
	private final GestureDetector detector;

	PhotoTouchListener(PhotoActivity activity, Context context) {
		this.activity = activity;
		detector = new GestureDetector(context, this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e2.getX() < e1.getX()) {
			if (activity.currentPosition + 1 < activity.picList.size()) {
				activity.bindPicBean(activity.picList.get(++activity.currentPosition));
			} else {
				activity.loadPage((activity.picList.size() + OnlineActivity.pageNum - 1) / OnlineActivity.pageNum + 1);
			}
		} else if (activity.currentPosition > 0) {
			activity.bindPicBean(activity.picList.get(--activity.currentPosition));
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		activity.showMore(null);
	}
}
