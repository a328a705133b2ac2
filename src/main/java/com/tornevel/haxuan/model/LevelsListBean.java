/*
 * Maps a quiz to a row of the levelslist table keyed by quizId, with its start, end and server
 * times as long columns.
 */
package com.tornevel.haxuan.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;

/**
 * @类名称：LevelsListBean
 * @类描述：关卡列表
 */
@Table(name = "levelslist")
public class LevelsListBean {
    /**
     * 关卡id
     */
    @Id(column = "quizId")
    public String quizId;

    @Transient
    public boolean success;
    @Transient
    public String msg;
    /**
     * 关卡开始时间
     */
    @Column(column = "quizStartTime")
    public long quizStartTime;
    /**
     * 关卡结束时间
     */
    @Column(column = "quizEndtime")
    public long quizEndtime;
    /**
     * 当前时间（服务器返回）
     */
    @Column(column = "currentTime")
    public long currentTime;

    /**
     * Finds LevelsBean rows whose parentId equals this quizId, the reverse of
     * LevelsBean.levelsListBean.
     */
    @Finder(targetColumn = "parentId", valueColumn = "quizId")
    public ArrayList<LevelsBean> groups;

}
