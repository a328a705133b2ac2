/*
 * Serializable data holder for one way to earn stars. It carries program and activity identifiers,
 * display text and picture, page, web and share links, and flags for showing the navigation bar
 * and share button.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

public class EarnStarWayBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String programId;
    public String programTitle;
    public String programType;
    public String programPic;
    public String programDesc;
    public String activityId;
    public String activityType;
    public String scanId;
    public String html5Title;
    public String url;
    public String htmlLink;
    public String shareUrl;
    public String shareImgUrl;
    public String shareTitle;
    public String shareDesc;
    public String html5Url;
    public boolean isShowShareBtn;
    public boolean isShowNavBar;
    
    public boolean needGo;
    
    public int way;
}
