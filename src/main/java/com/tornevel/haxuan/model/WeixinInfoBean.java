/*
 * Holds a single string field, xeixin, and has no behavior.
 */
package com.tornevel.haxuan.model;

public class WeixinInfoBean {
    public String xeixin;
}
