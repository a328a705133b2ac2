/*
 * Handles one page of the picture list requested by HomePhotoActivity. The response is parsed,
 * appended to the activity's photos, the item count is updated and the adapter refreshed. Every
 * outcome first ends the pull gesture that started the request.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.data.ResponseParser;
import com.tornevel.haxuan.model.Picture;
import com.tornevel.haxuan.net.TextResponseHandler;

import java.util.ArrayList;

/**
 * 照片列表回调: appends one page of pictures; a page shorter than pageNum ends the loading.
 */
class PhotoListCallback extends TextResponseHandler {
	final HomePhotoActivity activity;

	PhotoListCallback(HomePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		ResponseParser parser = new ResponseParser();
		ArrayList<Picture> pictures = parser.parsePictures(response);
		// Ends the running gesture before the list changes, so the list view's state matches the
		// data.
		stopLoading();
		activity.photos.addAll(pictures);
		activity.itemCount = activity.photos.size();
		// A full page may have more behind it, so load-more stays on; a short page, say 7 when
		// pageNum is 10, turns it off.
		activity.photoListView.setPullLoadEnable(pictures.size() >= parser.pageNum);
		activity.photoAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(String msg) {
		stopLoading();
		super.onFailure(msg);
	}

	@Override
	public void onError(String msg) {
		stopLoading();
		super.onError(msg);
	}

	/**
	 * isRefreshing tells which gesture started the request; that one is stopped and the other
	 * gesture is enabled again.
	 */
	private void stopLoading() {
		if (activity.isRefreshing) {
			activity.photoListView.stopRefresh();
			activity.photoListView.setPullLoadEnable(true);
		} else {
			activity.photoListView.stopLoadMore();
			activity.photoListView.setPullRefreshEnable(true);
		}
	}
}
