/*
 * Completes the flip after a successful punch and then shows the result. When the front's hiding
 * animation ends, it swaps in the back image, starts the back's animator and opens a
 * PunchCardDialog built from the submit result and this card's number.
 */
package com.tornevel.haxuan.view;

import android.app.DialogFragment;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tornevel.haxuan.dialog.PunchCardDialog;
import com.tornevel.haxuan.model.DailyPunchSubmitBean;

class PunchAnimEndListener extends AnimatorListenerAdapter {
    private final ObjectAnimator animator;
    final PunchCardCallback owner;
    private final DailyPunchSubmitBean bean;

    PunchAnimEndListener(PunchCardCallback owner, ObjectAnimator animator,
                         DailyPunchSubmitBean bean) {
        this.owner = owner;
        this.animator = animator;
        this.bean = bean;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.cardView.frontView.setVisibility(View.GONE);
        // The parameter named animator shadows the field, so this.animator is needed here to start
        // the back's animation instead of the one that just ended.
        this.animator.start();
        owner.cardView.backImage.setVisibility(View.VISIBLE);
        owner.cardView.starsText.setVisibility(View.VISIBLE);
        // 弹出打卡结果对话框
        PunchCardDialog dialog = PunchCardDialog.newInstance(bean,
                owner.cardView.card.no);
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        dialog.show(owner.cardView.host.getFragmentManager(), "dialog");
    }
}
