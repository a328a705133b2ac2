/*
 * Shared result state that each parser sets: success flag, error text, paging values and points.
 */
package com.tornevel.haxuan.data;

public class BaseResponse {
	protected boolean success;
	public String errorMsg = "暂无数据";
	public int pageNum;
	public int page;
	public String points;
}
