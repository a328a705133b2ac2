/*
 * Holds one timed question with its options, its correct answerKey, its text and an isEnd flag,
 * each reached through a getter and setter. Strings default to empty and times to 0, so only
 * chooseOptions starts out null.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * 直播中 选择答题 题目对象
 */
public class LiveChoiceQuestionBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public String questionId="";
	
	public Long questionStarttime=0l;
	public Long questionEndtime=0l;
	public String answerKey="";// 当前正确答案
	public List<LiveQuestionBean> chooseOptions;
	public String desc="";//题目
	/**
	 * isEnd starts false, and within this class only setEnd changes it.
	 */
	public boolean isEnd = false;//此题目是否已经结束
	

	public String getAnswerKey() {
		return answerKey;
	}
	public List<LiveQuestionBean> getChooseOptions() {
		return chooseOptions;
	}
	public String getDesc() {
		return desc;
	}
	public Long getQuestionEndtime() {
		return questionEndtime;
	}
	public String getQuestionId() {
		return questionId;
	}
	
	public Long getQuestionStarttime() {
		return questionStarttime;
	}
	/**
	 * The getter is named isEnd() for the boolean field isEnd, and setEnd is its setter.
	 */
	public boolean isEnd() {
		return isEnd;
	}
	public void setAnswerKey(String answerKey) {
		this.answerKey = answerKey;
	}
	public void setChooseOptions(List<LiveQuestionBean> chooseOptions) {
		this.chooseOptions = chooseOptions;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}
	public void setQuestionEndtime(Long questionEndtime) {
		this.questionEndtime = questionEndtime;
	}
	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}
	public void setQuestionStarttime(Long questionStarttime) {
		this.questionStarttime = questionStarttime;
	}
}
