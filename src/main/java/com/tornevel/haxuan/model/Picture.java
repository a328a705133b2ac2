/*
 * Holds one picture's id, description, small and large image strings, and its int width and
 * height.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * 汗滴照片列表 图片信息
 */
public class Picture implements Serializable {

    private static final long serialVersionUID = 1L;
    public String desc;
    public String picId;
    public int width;
    public String bigPic;
    public String smallPic;
    public int height;
}
