/*
 * Holds one flat Serializable record: a success flag, an image path and jumpType, plus activity,
 * program, share and HTML5 page fields. Several names, such as html5Url, isShowNavBar, activityId
 * and programId, match fields of H5Bean and InteractBean, but this class inherits from neither.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

public class LauncheAdBean implements Serializable {

    private static final long serialVersionUID = 1L;


    public boolean success;
    public String path;
    /**
     * 跳转类型?0:不跳转，1:跳转小页面，2:跳转大页面或标签页对应页面
     */
    public int jumpType;
    /**
     * 运营给的外链
     */
    public String outUrl;


    /**
     * 欢聚一堂活动id
     */
    public String activityId;

    /**
     * 欢聚一堂活动title
     */
    public String activityTitle;

    /**
     * 欢聚一堂节目类型
     */
    public String programType;

    /**
     * 欢聚一堂活动类型
     */
    public String activityType;


    public String voteType;


    /**
     * title is separate from html5Title and shareTitle, and the three strings are set
     * independently.
     */
    public String title;
    /**
     * 分享链接
     */
    public String shareUrl;
    /**
     * 是否显示分享按钮
     */
    public boolean isShowShareBtn;
    /**
     * 标题
     */
    public String html5Title;
    /**
     * 分享标题
     */
    public String shareTitle;
    /**
     * 分享图片url
     */
    public String shareImgUrl;
    /**
     * 分享文字详情
     */
    public String shareDesc;
    //去除标题及返回栏UI
    public boolean isShowNavBar;
    public String html5Url;

    public String browerType;
    public String happyJumpActivity;
    // 欢聚一堂节目信息
    public String programId;
    public String programDesc;
    public String programPic;
    public String programTitle;

}
