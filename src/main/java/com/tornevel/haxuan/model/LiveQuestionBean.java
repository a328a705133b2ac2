/*
 * Holds one answer option as a key and its text, both defaulting to the empty string, with a
 * getter and setter for each.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * 直播中 获取答案选项 对象
 */
public class LiveQuestionBean implements Serializable{

	private static final long serialVersionUID = 1L;
	/**选项编号 内容*/
	public String questionOptionKey= "";
	/**选项 答案*/
	public String questionOption="";

	public String getQuestionOption() {
		return questionOption;
	}

	public String getQuestionOptionKey() {
		return questionOptionKey;
	}

	public void setQuestionOption(String questionOption) {
		this.questionOption = questionOption;
	}

	public void setQuestionOptionKey(String questionOptionKey) {
		this.questionOptionKey = questionOptionKey;
	}
}
