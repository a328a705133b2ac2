package com.tornevel.haxuan.model;

/**
 * 非题目的填写信息 弹出框
 */
public class FillInfoBean {
    /**
     * fieldName ties the entered data to the field it belongs to.
     */
    public String fieldName;//字段名
    public String data;//填写信息
}
