package com.tornevel.haxuan.model;

/**
 * 输入点滴 文件信息 对象
 */
public class FileInfoBean {
    /**
     * One entry of a recorded form. fieldType takes a subset of FieldBean's type codes.
     */
    public String fieldName;
    public int fieldType;// 字段类型  0.文本1.大文本6.图片 7.年龄 8.省 9.市 10.区
    public String fieldValue;// 字段中文含义
}
