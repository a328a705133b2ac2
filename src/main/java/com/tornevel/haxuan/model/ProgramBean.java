package com.tornevel.haxuan.model;

/**
 * Program entry; voteType and activityType hold their numeric codes as strings, so compare them as
 * strings.
 */
public class ProgramBean extends H5Bean{
	
	private static final long serialVersionUID = 1L;
	public String pic;
	/**
	 * 0 使用回答问题投票方案
	 * 点击图片投票到问题列表
	 * 1 使用下图，点下图投票,隐藏 分享文、 分享按钮
	 * 2 使用填空方案
	 * 3 同时存在答题同时存在点图投票
	 * 4 使用回答问题投票方案，点击图片弹出选项，需要选择。
	 */
	public String voteType;
	public String id;
	public String programOrActivity;
	public String activityId;
	/**
	 * 1 方案
	 * 2 活动
	 * 3 项目
	 */
	public String activityType;
	public String programOrActivityType;

}
