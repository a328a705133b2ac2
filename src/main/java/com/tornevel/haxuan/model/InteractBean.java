/*
 * Adds activity, program and vote identifiers, all strings, to the HTML5 page and share fields
 * inherited from H5Bean.
 */
package com.tornevel.haxuan.model;

//节目互动信息
public class InteractBean extends H5Bean {

    private static final long serialVersionUID = 1L;

    public String activityId;

    public String programDesc;
    public String programId;
    public String programPic;
    public String programTitle;
    public String programType;

    public String activityType;
    /**活动基本类型_新闻类型.事件类型_itemId*/
    public String activityTitle;
    public String happyJumpActivity;
    public String voteType;
}
