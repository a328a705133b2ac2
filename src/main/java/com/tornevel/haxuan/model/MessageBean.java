/*
 * Flat holder of one picture message: ids, picture fields and sizes, the sender's nickname and
 * icon, a flower count and two long timestamps.
 */
package com.tornevel.haxuan.model;

public class MessageBean {
    public String picId;
    public long sendTime;
    public int sendType;// ？？？数据库的类型
    public boolean watched;
    public String pic;
    public String activityId;
    public String headIcon;
    public int flowerNum;
    public long sendFlowerTime;
    public int height;
    public String picDesc;
    public int width;
    public String nickName;
    public String picSmall;
}
