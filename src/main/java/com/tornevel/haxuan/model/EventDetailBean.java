/*
 * Activity detail that extends EventBean with an html link, media lists, vote options and their
 * rules, popup flags, points and joined users. bigActivityId is the only private field and is
 * reached through a getter that never returns null.
 */
package com.tornevel.haxuan.model;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 活动详情页面对象
 * 
 */
public class EventDetailBean extends EventBean {

	public String htmlLink; // 该活动的 html 连接
	public String action;
	public ArrayList<PicBean> pics; // 展示图片列表
	public ArrayList<VideoBean> videos; // 展示视频列表
	public ArrayList<ChooseBean> chooseItems;//投票选项列表
	public boolean isMultiItemVote; //该投票是否支持多个类目
	public boolean multiDayVote;//是否多天可投
	public boolean needPopFillInfo;//是否弹出填报名信息界面
	public boolean needPopUserDefineInfo;//是否弹出第三方填写信息提示
	public boolean showBigPic;//是否显示大图
	public int maxMultiVote;
	public String tip;//提示
	public String activityDetailRich;//活动详情
	private String bigActivityId;//活动大类id
	public String getBigActivityId() {
		// TextUtils.isEmpty maps both null and "" to "", so callers always get a String.
		return TextUtils.isEmpty(bigActivityId)?"":bigActivityId;
	}
	public void setBigActivityId(String bigActivityId) {
		this.bigActivityId = bigActivityId;
	}
	public boolean firstFlag;
	public int pv;
	public int pt;
	public int currentPt;
	
	public ArrayList<UserInfoBean> joinUser; //参与用户
	public ArrayList<FieldBean> fields;
}
