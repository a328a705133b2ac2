/*
 * Closes the achievement menu activity when its view is clicked and plays a left-in, right-out
 * transition animation.
 */
package com.tornevel.base.activity.other;

import android.view.View;

import com.tornevel.base.R;

class BackClickListener implements View.OnClickListener {

	final AchievementMenuActivity activity;

    BackClickListener(AchievementMenuActivity achievementmenuactivity) {
        this.activity = achievementmenuactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        // Called right after finish() so the exit uses these animations instead of the default
        // ones.
        this.activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

}
