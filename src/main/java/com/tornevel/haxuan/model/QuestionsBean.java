/*
 * Maps one question to the questionlist table, with questionId as its key. Its chooseOptions are
 * the QuestionBean rows whose parentId equals this questionId, and the question links to a parent
 * LevelsBean through its own parentId column. Fields marked Transient, namely the team group, the
 * success flag, the message and the start, end and now time values, live only in memory and are
 * never stored.
 */
package com.tornevel.haxuan.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;

@Table(name = "questionlist")
public class QuestionsBean extends BaseDbBean {
	@Id(column = "questionId")
	public String questionId;
	@Column(column = "question")
	public String question;
	@Column(column = "questionType")
	public String questionType;
	@Column(column = "answerKey")
	public String answerKey;
	@Column(column = "answerContent")
	public String answerContent;
	@Column(column = "questionImage")
	public String questionImage;
	@Transient
	public String[] teamGroup;
	@Finder(valueColumn = "questionId", targetColumn = "parentId")
	public ArrayList<QuestionBean> chooseOptions;
	@Foreign(column = "parentId", foreign = "id")
	public LevelsBean levels;
	@Transient
	public boolean success;
	@Transient
	public String msg;
	@Transient
	public Long questionStarttime;
	@Transient
	public Long questionEndtime;
	@Transient
	public String startTime;
	@Transient
	public String nowTime;
}
