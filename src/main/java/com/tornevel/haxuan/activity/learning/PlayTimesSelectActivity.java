/*
 * Full-screen wheel picker for choosing a play count. onCreate sets the layout, and xUtils then
 * fills the annotated fields. setupViews loads the string array into a cyclic wheel, starts it on
 * the second entry, and attaches a change listener and a confirm click listener, both holding this
 * activity. The back key closes the page with a fade.
 */
package com.tornevel.haxuan.activity.learning;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.englishlearning.wheel.ArrayWheelAdapter;
import com.tornevel.haxuan.view.wheelview.WheelView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PlayTimesSelectActivity extends Activity {

	@ViewInject(R.id.wheelview)
	private WheelView wheelView;
	@ViewInject(R.id.confirmView)
	private TextView confirmView;

	private String[] timeOptions;
	int defaultSelection = 3;

	@Override
	public void onBackPressed() {
		finish();
		// Must follow finish() so that the fade replaces the default exit animation.
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wheel_picker);
		// Has to run after setContentView and before setupViews, because the annotated views are
		// looked up in the content layout set just above.
		ViewUtils.inject(PlayTimesSelectActivity.this);
		setupViews();
	}

	private void setupViews() {
		timeOptions = getResources().getStringArray(R.array.timeArrays);
		wheelView.setAdapter(new ArrayWheelAdapter<String>(timeOptions));
		// In cyclic mode, scrolling past the last entry wraps around to the first.
		wheelView.setCyclic(true);
		// Index 1 is the second string in timeArrays, not the first.
		wheelView.setCurrentItem(1);

		wheelView.addChangingListener(new WheelChangeListener(this));

		confirmView.setOnClickListener(new ConfirmClickListener(this));
	}

}
