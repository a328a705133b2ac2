/*
 * A holder with a single field, the html5UrlPrex string.
 */
package com.tornevel.haxuan.model;

/**
 * 欢聚一堂前缀实体类
 */
public class Html5UrlPrex {
    public String html5UrlPrex; // h5前缀
}
