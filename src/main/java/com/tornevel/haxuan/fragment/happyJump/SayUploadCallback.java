/*
 * On a successful say-form upload, shows a confirmation through the hosting NetBaseActivity and
 * returns WantToSayFragment's form to its blank state; other outcomes are left to JsonCallback.
 */
package com.tornevel.haxuan.fragment.happyJump;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

class SayUploadCallback extends JsonCallback {

	final WantToSayFragment fragment;

	SayUploadCallback(WantToSayFragment fragment, DialogPageActions pages) {
		super(pages);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String data) {
		((NetBaseActivity) fragment.getActivity()).show("提交成功!");
		fragment.previewImage
				.setImageResource(R.drawable.defualt_imageview_icon2);
		fragment.relationText.setText(fragment.getString(R.string.relationDefault));
		fragment.listenerNameInput.setText(fragment.getString(R.string.nullContent));
		fragment.tellerNameInput.setText(fragment.getString(R.string.nullContent));
		fragment.contentInput.setText(fragment.getString(R.string.nullContent));

		// Clearing hasVideo makes the next submit require text again and leaves the file parts out
		// of uploadSay.
		fragment.hasVideo = false;

	}

}
