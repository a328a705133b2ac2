/*
 * On click, builds and shows an alert dialog titled with the app name that asks the user to
 * confirm exiting. The yes button gets an ExitConfirmPositiveListener and the no button an
 * ExitConfirmNegativeListener, and each is given this listener so it can reach the activity.
 */
package com.tornevel.base.activity.other;

import android.view.View;

import com.tornevel.base.R;

class ExitConfirmDialogListener implements View.OnClickListener {
    /**
     * ExitConfirmPositiveListener reads this through its back-reference to call onExitConfirmed().
     */
    final AchievementMenuActivity activity;

    ExitConfirmDialogListener(AchievementMenuActivity achievementmenuactivity) {
        this.activity = achievementmenuactivity;
    }

    @Override
    public void onClick(View view) {
        (new android.app.AlertDialog.Builder(this.activity)).setTitle(activity.getResources().getString(R.string.app_name)).setMessage(
                activity.getResources().getString(R.string.dialog_exit_tv)).setPositiveButton(R.string.yes, new ExitConfirmPositiveListener(this)).setNegativeButton(
                R.string.no, new ExitConfirmNegativeListener(this)).create().show();
    }

}
