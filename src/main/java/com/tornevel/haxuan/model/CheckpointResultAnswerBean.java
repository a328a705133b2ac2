/*
 * One answered question: its id and an int flag for right or wrong.
 */
package com.tornevel.haxuan.model;

public class CheckpointResultAnswerBean {
	public String questionId;// 问题id
	public int isRightFlag;// 是否答对
}
