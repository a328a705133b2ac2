/*
 * Gives the stored models a shared integer primary key column named id.
 */
package com.tornevel.haxuan.model;

import com.lidroid.xutils.db.annotation.Id;

/**
 * Base of the models kept in the local database: the row id that their links (@Finder/@Foreign
 * on "id") point at.
 */
public class BaseDbBean {
	@Id(column = "id")
	public int id;
}
