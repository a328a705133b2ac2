/*
 * Opens LearningSnsActivity for the book shown in EnglishLearningDetailActivity, passing
 * activity.book as the "levelListBean" extra when the title bar's book button is tapped.
 */
package com.tornevel.haxuan.activity.learning;

import android.content.Intent;
import android.view.View;

/**
 * The title bar's book button: opens the share page of this book.
 */
class AllLearnClickListener implements View.OnClickListener {
	final EnglishLearningDetailActivity activity;

	AllLearnClickListener(EnglishLearningDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LearningSnsActivity.class);
		intent.putExtra("levelListBean", activity.book);
		activity.startActivity(intent);
	}
}
