package com.tornevel.haxuan.model;

import java.util.ArrayList;

/**
 * 非题目的填写信息 列表 dialog
 */
public class FillInfoListBean {
    /**
     * title and desc head the dialog, and datas holds one entry per field.
     */
    public String title;// 标题
    public String desc;// 描述
    public ArrayList<FillInfoBean> datas;
}
