/*
 * Holds one response of programs, advertisements and three EventBean lists, with unWatchedNum and
 * happyJumpActivity kept as strings.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class FirstPageBean {
    public ArrayList<ProgramBean> programs;
    public String unWatchedNum;
    public ArrayList<AdvBean> advertisements;
    public ArrayList<EventBean> hotVoteActivities;
    public ArrayList<EventBean> hotNewPhotoNum;
    public ArrayList<EventBean> hotBestActivityNum;
    public String happyJumpActivity;
}
