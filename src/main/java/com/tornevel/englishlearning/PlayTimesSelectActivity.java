/*
 * Lets the user pick how many times audio repeats, using a cyclic wheel filled from the
 * "learning_times" string array. The selection starts at the second entry. Wheel changes go to
 * WheelSelectListener and the confirm button to TimesConfirmListener, both of which hold this
 * activity. Leaving through back finishes the screen with a fade animation.
 */
package com.tornevel.englishlearning;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;
import com.tornevel.englishlearning.wheel.ArrayWheelAdapter;
import com.tornevel.haxuan.view.wheelview.WheelView;

public class PlayTimesSelectActivity extends Activity {
    private WheelView timesWheel;
    private String[] options;
    private TextView sureButton;
    /**
     * Starts at 3 before any wheel change is reported.
     */
    int selectedTimes = 3;
    ResourceHelper resourceHelper;

    private void setupViews() {
        sureButton = (TextView) findViewById(resourceHelper.getId("sureBtn"));
        timesWheel = (WheelView) findViewById(resourceHelper.getId("times"));
        options = getResources().getStringArray(resourceHelper.getId("learning_times", "array"));
        timesWheel.setAdapter(new ArrayWheelAdapter<String>(options));
        // Cyclic, so scrolling past the last option wraps to the first.
        timesWheel.setCyclic(true);
        // Index 1 selects the second entry of the array.
        timesWheel.setCurrentItem(1);
        WheelSelectListener listener = new WheelSelectListener(this);
        timesWheel.addChangingListener(listener);
        sureButton.setOnClickListener(new TimesConfirmListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish() so the fade replaces the default exit transition.
        overridePendingTransition(resourceHelper.getId("fade_in", "anim"), resourceHelper.getId("fade_out", "anim"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resourceHelper = new ResourceHelper(this);
        setContentView(resourceHelper.getLayoutId("activity_play_times_select"));
        setupViews();

    }
}
