package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * 图片实体类
 */
public class PicBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;//数据库ID
    public String nickname;//用户名
    public String headIcon;//头像
    public String picId;//图片id
    public String picUrl;//图片url
    public String bigPicUrl;//图片url大图
    public String picDesc;//图片描述
    public int width;//宽...
    public int height;//高...
    public int flowerNum;//鲜花数量
    /**
     * Boxed Boolean, so null is possible and distinct from false. Unboxing a null value throws.
     */
    public Boolean isPraised;// 是否点赞

}
