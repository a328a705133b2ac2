package com.tornevel.haxuan.route;

import android.content.Context;

import com.tornevel.haxuan.model.CardBean;
import com.lidroid.xutils.c_2;
import com.lidroid.xutils.c.b;
import com.lidroid.xutils.db.b.g;

import java.util.ArrayList;
import java.util.List;

public class CardDatabase {

	private c_2 dbUtils;
	private static CardDatabase instance;

	private CardDatabase(Context context) {
		dbUtils = c_2.a(context, "eagle.db");
		dbUtils.b(true);
		dbUtils.a(false);
	}

	public synchronized static CardDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new CardDatabase(context);
		}
		return instance;
	}

	public List<CardBean> loadCards() throws b {
		return dbUtils.b(g.a(CardBean.class)
				.a(""));
	}

	public void saveCards(ArrayList<CardBean> cards) throws b {
		dbUtils.a(CardBean.class);
		dbUtils.a(cards);
	}
}
