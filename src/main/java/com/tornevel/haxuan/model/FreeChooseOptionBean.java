/*
 * Maps one answer option to a row of the free_chooseoption table through xUtils annotations; its
 * questionId column ties the row to a FreeQuestionBean, whose serializable chooseOptions list
 * holds these objects.
 */
package com.tornevel.haxuan.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "free_chooseoption")
public class FreeChooseOptionBean implements Serializable {

    private static final long serialVersionUID = 3216601691493229978L;
    /**
     * 可选答案表id
     */
    public int id;
    /**
     * 入库以答题题目ID 关联
     */
    @Column(column = "questionId")
    public String questionId;
    /**
     * 选项KEY
     */
    @Column(column = "questionOptionKey")
    public String questionOptionKey;
    /**
     * 选项内容
     */
    @Column(column = "questionOption")
    public String questionOption;
    /**
     * 选项图片
     */
    @Column(column = "questionOptionImage")
    public String questionOptionImage;
    /**
     * 是否选中 默认为空串
     */
    @Column(column = "state")
    public String state = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


}
