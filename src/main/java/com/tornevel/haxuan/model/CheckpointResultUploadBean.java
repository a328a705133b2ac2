package com.tornevel.haxuan.model;

import java.util.ArrayList;

/**
 * turn and subTurn identify the round. answers lists each question's result.
 */
public class CheckpointResultUploadBean {
	public int passType;// 闯关关卡类型
	public int subPassType;// 子关卡
	public String uid;// 用户id
	public int turn;// 第几轮闯关/考试
	public int subTurn;//子关卡轮次
	public ArrayList<CheckpointResultAnswerBean> answers;// 题目ID+是否正确
}
