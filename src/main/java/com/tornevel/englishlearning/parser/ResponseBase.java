/*
 * Holds the success flag and message that the parsers set.
 */
package com.tornevel.englishlearning.parser;

public class ResponseBase {

	public String message = "暂无数据";
	protected boolean success;

}
