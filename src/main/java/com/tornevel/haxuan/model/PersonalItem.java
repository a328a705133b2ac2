package com.tornevel.haxuan.model;

import android.app.Activity;

/**
 * 个人中心 item对象
 */
public class PersonalItem {
    /**
     * 图片资源
     */
    public int picRes;
    /**
     * 标题
     */
    public String title;
    /**
     * 对应的Activity类
     */
    public Class<? extends Activity> className;
    /**
     * 虚拟币数量
     */
    public String coin;
}
