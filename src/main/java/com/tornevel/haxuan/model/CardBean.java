/*
 * Daily punch card stored in card_table; each row is one card number with its base stars and two
 * state flags.
 */
package com.tornevel.haxuan.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 卡片
 * 
 */
@Table(name = "card_table")
public class CardBean {
	/**
	 * The card number is the primary key, so each number holds exactly one row.
	 */
	@Id(column = "no")
	public int no;
	@Column(column = "baseStars")
	public int baseStars;
	@Column(column = "isPunched")
	public boolean isPunched;//是否已打卡
	@Column(column = "isSelected")
	public boolean isSelected;//是否在选中的卡牌列表中
}
