/*
 * Status snapshot: whether a quiz exists, quiz ids, at-me and system message counts, update and
 * current times, and bubble times for the two activity kinds.
 */
package com.tornevel.haxuan.model;

public class QuizBean {
	public boolean existQuiz ;
	public int quizId ;
	public int messgeAtMeCount ;
	public int messageSysCount;
	public int singkidsQuizId;
	public long updateTime;
	public long freeUpdateTime;
	public long currentTime;
	public long spotActivitysBubleTime;//网点活动气泡。-1为不显示气泡。非-1为根据气泡时间显示气泡。
	public long netActivitysBubleTime;//网上活动气泡
	public String msg;

}
