/*
 * Holds a timed set of live choice questions: the current, start and end timestamps, each a boxed
 * Long defaulting to 0, and the question list, with a getter and setter for each.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * 直播时 数据对象
 */
public class LiveChoiceBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public Long currentTime = 0L;// 当前时间戳
	/**
	 * 开始时间戳
	 */
	public Long quizStartTime = 0L;
	/**
	 * 结束时间戳
	 */
	public Long quizEndtime = 0L;
	/**
	 * questions has no default, so it stays null until it is set.
	 */
	public List<LiveChoiceQuestionBean> questions;
	
	
	public Long getCurrentTime() {
		return currentTime;
	}
	public List<LiveChoiceQuestionBean> getQuestions() {
		return questions;
	}
	public Long getQuizEndtime() {
		return quizEndtime;
	}
	public Long getQuizStartTime() {
		return quizStartTime;
	}
	public void setCurrentTime(Long currentTime) {
		this.currentTime = currentTime;
	}
	public void setQuestions(List<LiveChoiceQuestionBean> questions) {
		this.questions = questions;
	}
	public void setQuizEndtime(Long quizEndtime) {
		this.quizEndtime = quizEndtime;
	}
	public void setQuizStartTime(Long quizStartTime) {
		this.quizStartTime = quizStartTime;
	}
}
