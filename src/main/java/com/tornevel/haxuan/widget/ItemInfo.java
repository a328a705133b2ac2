/*
 * Holds one list item's data; only type can be read, and it is 0 unless passed to the constructor.
 */
package com.tornevel.haxuan.widget;

public class ItemInfo {
    private String title = null;
    private String subtitle = null;
    private String imageUrl = null;

    /**
     * 描述
     */
    private String desc = "";
    /**
     * 链接
     */
    private String link = "";
    /**
     * 内容类型
     */
    private int type;

    public ItemInfo(){
        type = 0;
    }

    public ItemInfo(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
