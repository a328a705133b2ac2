/*
 * Serializable holder of a book's id, name, picture and two description strings.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * @类名称：LevelListBean
 * @类描述：关卡
 */
public class LevelListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String bookId;
    public String bookName;
    public String bookPic;
    public String bookVDesc;
    public String bookDateDesc;

}
