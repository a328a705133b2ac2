/*
 * Cached interface result in cache_table, keyed by interface id and stamped with its store time.
 */
package com.tornevel.haxuan.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 数据库缓存对象
 *
 */
@Table(name="cache_table")
public class CacheBean {
	public int id;
	@Column(column = "bid")
	public String bid;//接口id
	/**
	 * Stored as a long and not as a date column type.
	 */
	@Column(column = "date")
	public long date;// 这个数据存储的时间
	@Column(column = "result")
	public String result;// 数据
}
