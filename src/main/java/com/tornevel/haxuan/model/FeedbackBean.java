/*
 * Feedback entry: the problem, its answer, and the time of each as a long.
 */
package com.tornevel.haxuan.model;

/**
 * 反馈bean
 * 
 */
public class FeedbackBean {
	public String answer;
	public String problem;
	public long answerTime;
	public long feedbackTime;
}
