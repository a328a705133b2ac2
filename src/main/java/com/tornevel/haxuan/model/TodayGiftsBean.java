package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * Serializable without an explicit serialVersionUID; one is computed from the class.
 */
public class TodayGiftsBean implements Serializable {
	public String pic;
	public String desc;//描述信息
	public boolean hasDone;//true完成
	public int taskType;//1 发好友互赠拇指分；2 购买产品主题;11 游戏答题获得拇指分；12 拍照游戏获得拇指分；13 拍摄有温度瞬间获得拇指分;14 注册登录获得拇指分;15 创建方案获得拇指分；16 参与专家团的任务获得拇指分；17 参与方案放大的任务获得拇指分；18 参与方案升级的任务获得拇指分（分享方案转发和无填写用户信息获得拇指分）；19 首次填写用户信息获得拇指分
}
