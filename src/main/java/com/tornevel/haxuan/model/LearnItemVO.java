package com.tornevel.haxuan.model;

public class LearnItemVO {
    /**
     * name and audioUrl start as empty strings, never null on construction.
     */
    public String name = ""; // 目录名字
    public String audioUrl = ""; // 音频URL
    public long totalLength; // 音频文件总长度
    public int allTime; // 音频声音总时间
    public int index; // 位置索引
    public boolean isTitle;// 是否为标题栏
    public String id;//客户端学习记录对应服务器 参数 规则与客户端当前index匹配
}
