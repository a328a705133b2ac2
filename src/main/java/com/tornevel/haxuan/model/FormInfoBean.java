package com.tornevel.haxuan.model;

import java.util.ArrayList;

/**
 * 输入点滴 记录 对象
 */
public class FormInfoBean {
    /**
     * A record splits into text entries for display and image file entries.
     */
    public ArrayList<TextInfoBean> textInfos;// 文本形式显示 源信息
    public ArrayList<FileInfoBean> fileInfos;// 图片资源信息
}
