/*
 * On a successful show upload, confirms through the hosting NetBaseActivity, restores the default
 * preview image and clears hasVideo, so WantToShowFragment refuses to submit again until a new
 * video is prepared.
 */
package com.tornevel.haxuan.fragment.happyJump;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

class ShowUploadCallback extends JsonCallback {

	final WantToShowFragment fragment;

	ShowUploadCallback(WantToShowFragment fragment, DialogPageActions pages) {
		super(pages);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String data) {
		((NetBaseActivity) fragment.getActivity()).show("提交成功!");
		fragment.previewImage
				.setImageResource(R.drawable.defualt_imageview_icon2);
		fragment.hasVideo = false;

	}

}
