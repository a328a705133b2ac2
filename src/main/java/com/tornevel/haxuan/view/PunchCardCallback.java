/*
 * Handles a successful punch response. It parses the JSON, marks this card selected with its
 * awarded stars and stores the user's total. It then gives every other card a distinct random star
 * value, saves all the cards and the punch time, and runs a two-step flip animation.
 */
package com.tornevel.haxuan.view;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.CardBean;
import com.tornevel.haxuan.model.DailyPunchSubmitBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.tornevel.haxuan.route.CardDatabase;
import com.tornevel.haxuan.util.AppLogger;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Random;

class PunchCardCallback extends JsonCallback {

    final CardView cardView;
    private final ArrayList cards;

    PunchCardCallback(CardView cardView, DialogPageActions dialogPageActions,
                      ArrayList cards) {
        super(dialogPageActions);
        this.cardView = cardView;
        this.cards = cards;
    }

    @Override
    public void onSuccess(String json) {
        DailyPunchSubmitBean bean = new Gson().fromJson(json,
                DailyPunchSubmitBean.class);
        cardView.card.baseStars = bean.baseStars;
        cardView.card.isSelected = true;
        Prefs.putInt("myStar", bean.totalCredit);
        // 更新本地数据库卡片的星星信息
        ArrayList<Integer> items = new ArrayList<Integer>();
        for (int i = 1; i <= 10; i++) {
            items.add(i);
        }
        // remove(Object) removes by value, not by index. The pool 1 to 10 loses the awarded value;
        // for example, 7 leaves 1 to 6 and 8 to 10.
        items.remove(Integer.valueOf(cardView.card.baseStars));
        Random random = new Random();
        // Each other card draws a value from the pool and that value is removed, so no two cards
        // share a number. With more than nine other cards the pool runs empty and nextInt(0)
        // throws.
        for (int i = 0; i < cards.size(); i++) {
            CardBean card = (CardBean) cards.get(i);
            card.isPunched = true;
            if (card.no != cardView.card.no) {
                card.baseStars = items.get(random.nextInt(items.size()));
                items.remove(Integer.valueOf(card.baseStars));
            }
        }
        CardDatabase db = CardDatabase.getInstance(cardView.getContext());
        // A failed save is only logged; the method still records the punch time and plays the
        // animation.
        try {
            db.saveCards(cards);
        } catch (DbException e) {
            AppLogger.logError("DbException", "数据存储出错！");
            e.printStackTrace();
        }
        Prefs.putLong("punch_card_time", System.currentTimeMillis());
        cardView.starsText.setText("x" + bean.baseStars);
        cardView.backImage.setImageResource(R.drawable.well_red);
        // 卡片翻转动画
        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(cardView.frontView, "rotationY", 0, 90);
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(cardView.backImage, "rotationY", -90, 0);
        hideAnim.addListener(new PunchAnimEndListener(this, showAnim, bean));
        hideAnim.start();
    }
}
