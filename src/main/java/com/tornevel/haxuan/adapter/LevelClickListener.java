/*
 * Starts the book list page for one EnglishLevelBean, passing the grade's books, description and
 * id as the extras "booklist", "name" and "gradeId".
 */
package com.tornevel.haxuan.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.model.EnglishLevelBean;

/**
 * Opens the book list of one grade: the EnglishlistActivity beside the grade page that shows it.
 */
class LevelClickListener implements View.OnClickListener {
	private final EnglishLevelBean level;

	LevelClickListener(EnglishLevelBean level) {
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The target is named from the class of the clicked view's context. If that class is
		// a.b.StudyActivity, the activity started is a.b.EnglishlistActivity, so it must be
		// declared in that same package.
		intent.setClassName(v.getContext(), v.getContext().getClass().getPackage().getName() + ".EnglishlistActivity");
		intent.putExtra("booklist", level.books);
		intent.putExtra("name", level.gradeDesc);
		intent.putExtra("gradeId", level.gradeId);
		v.getContext().startActivity(intent);
	}
}
