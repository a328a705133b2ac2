package com.tornevel.haxuan.model;

import java.io.Serializable;

//cmo_info 表的内容转换成bean
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;
    public String id;
    /**
     * Stored as a boolean, although the source marks read state as 1 or 0.
     */
    public boolean isread;  // 1:已读 0 :未读
    public String title; //消息标题
    public String time;   //消息发送时间
    public String content;// 消息内容
    public String firstRecTime;// 消息首次接收时间
    public String refType;// 消息参数类型,key为"refType",一定会有，对应0、1、2、3、4、6，其中内链是1和4
}
