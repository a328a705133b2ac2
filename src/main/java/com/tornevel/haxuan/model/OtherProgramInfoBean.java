/*
 * Holds a program's background picture and description, both defaulting to empty strings, and a
 * telType int that starts at 1, each with a getter and setter.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * @类名称：OtherProgramInfoBean
 * @类描述：节目信息 即节目简介 对象
 */
public class OtherProgramInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 背景图片
     */
    public String pgBgPic = "";
    /**
     * 描述
     */
    public String desc = "";
    /**
     * 互动手机形式 1：满屏，true 2:列表模式，false
     */
    public int telType = 1;

    public String getDesc() {
        return desc;
    }

    public String getPgBgPic() {
        return pgBgPic;
    }

    public int getTelType() {
        return telType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPgBgPic(String pgBgPic) {
        this.pgBgPic = pgBgPic;
    }

    /**
     * setTelType stores any int without checking it; the documented values are 1 and 2.
     */
    public void setTelType(int telType) {
        this.telType = telType;
    }
}
