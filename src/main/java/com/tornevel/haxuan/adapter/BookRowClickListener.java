/*
 * Opens EnglishLearningDetailActivity for the tapped book row, with the LevelListBean under
 * "LevelListBeans". It starts the activity from the clicked view's context, so it holds no
 * activity reference.
 */
package com.tornevel.haxuan.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.haxuan.model.LevelListBean;

class BookRowClickListener implements View.OnClickListener {
	private final LevelListBean book;

	BookRowClickListener(LevelListBean book) {
		this.book = book;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), EnglishLearningDetailActivity.class);
		intent.putExtra("LevelListBeans", book);
		v.getContext().startActivity(intent);
	}
}
