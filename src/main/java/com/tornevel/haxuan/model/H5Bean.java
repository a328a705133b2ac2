/*
 * Extends ShareBean with the page URL, the title and two display flags for an HTML5 page.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * 通用H5页面实体
 */
public class H5Bean extends ShareBean implements Serializable{
    private static final long serialVersionUID = 1L;
    public boolean isShowNavBar;
    public boolean isShowShareBtn;
    public String html5Title;
    public String html5Url;


    /**复制参数
     * @param bean
     */
    public void copyProperties(H5Bean bean){
        // The ShareBean fields are copied first and then the four fields declared here, so bean
        // must not be null.
        super.copyProperties(bean);
        this.isShowNavBar = bean.isShowNavBar;
        this.isShowShareBtn = bean.isShowShareBtn;
        this.html5Title = bean.html5Title;
        this.html5Url = bean.html5Url;
    }
}
