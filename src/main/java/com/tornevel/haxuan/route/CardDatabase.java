/*
 * Keeps a list of CardBean rows in a local SQLite database named eagle.db through xUtils DbUtils.
 * One shared instance is created on first use. saveCards replaces every stored card with the given
 * list, and loadCards reads all rows back; both pass DbException to the caller.
 */
package com.tornevel.haxuan.route;

import android.content.Context;

import com.tornevel.haxuan.model.CardBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

public class CardDatabase {

	private DbUtils dbUtils;
	private static CardDatabase instance;

	private CardDatabase(Context context) {
		dbUtils = DbUtils.create(context, "eagle.db");
		dbUtils.configAllowTransaction(true);
		dbUtils.configDebug(false);
	}

	/**
	 * Synchronized so two threads cannot each build an instance; only the first caller's context
	 * is used, and later contexts are ignored.
	 */
	public synchronized static CardDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new CardDatabase(context);
		}
		return instance;
	}

	public List<CardBean> loadCards() throws DbException {
		return dbUtils.findAll(Selector.from(CardBean.class)
				.orderBy(""));
	}

	public void saveCards(ArrayList<CardBean> cards) throws DbException {
		// Deleting before saving makes the stored set equal to the list passed in, so an empty
		// list leaves the table empty. If saveAll throws after the delete, the exception goes to
		// the caller.
		dbUtils.deleteAll(CardBean.class);
		dbUtils.saveAll(cards);
	}
}
