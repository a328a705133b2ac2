/*
 * Builds the nine-card grid for the daily punch from saved cards or from a fresh set.
 */
package com.tornevel.haxuan.activity.tool;

import android.os.Bundle;
import android.widget.GridLayout;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.CardBean;
import com.tornevel.haxuan.route.CardDatabase;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.DateFormatter;
import com.tornevel.haxuan.view.CardView;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;

/**
 * The daily punch: nine face-down cards. Today's punched cards come back from CardDatabase
 * (PunchCardCallback saves them and the punch time); on a new day the cards start face down.
 */
public class PunchCardActivity extends NetBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "每日打卡";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_punch_card);
		ArrayList<CardBean> cards = new ArrayList<CardBean>();
		// Saved cards are read only when the stored punch time falls on today. Otherwise the
		// database is not touched.
		if (DateFormatter.isToday(Prefs.getLong("punch_card_time"))) {
			try {
				cards.addAll(CardDatabase.getInstance(this).loadCards());
			} catch (DbException e) {
				AppLogger.logError("DbException", "数据读取出错！");
			}
		}
		// Also covers a punch made today whose database returned no rows. In that case nine blank
		// cards numbered 1 to 9 are made.
		if (cards.isEmpty()) {
			for (int no = 1; no <= 9; no++) {
				CardBean card = new CardBean();
				card.no = no;
				cards.add(card);
			}
		}
		GridLayout grid = getView(R.id.card_grid);
		for (CardBean card : cards) {
			CardView cardView = new CardView(this, null);
			grid.addView(cardView);
			// setCard runs after the view is added to the grid, and it receives the shared list
			// along with its own card.
			cardView.setCard(card, cards);
		}
	}
}
