package com.tornevel.haxuan.model;

public class HappyJumpOnLineInteractItemBean {
    public String title;// 互动选项标题
    public String desc;// 互动选项描述
    /**
     * Codes run from 1 to 6. Any other value matches none of the listed types.
     */
    public int onlineType;// 类型 1 抢红包  2 自由问答  3 选择答题 4 投票 5 汗滴照片 6 汗滴话题
    public String pic;// 对应图片地址
}
