/*
 * Maps one question to a row of the free_question table keyed by the string questionId, with its
 * type, text, image and answer strings as columns.
 */
package com.tornevel.haxuan.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;

@Table(name = "free_question")
public class FreeQuestionBean implements Serializable {

    private static final long serialVersionUID = -6844689140444060070L;
    /**
     * 答题题目id
     */
    @Id(column = "questionId")
    public String questionId;
    /**
     * 类型 0：单选、1：多选、2：不定项选择、3：手动填空、4：语音
     */
    @Column(column = "questionType")
    public String questionType;
    /**
     * 问题
     */
    @Column(column = "question")
    public String question;

    /**
     * 问题图片
     */
    @Column(column = "questionImage")
    public String questionImage;
    /**
     * 问题json key串 （A_B_C/A_B_D/A_C_D）
     */
    @Column(column = "answerKey")
    public String answerKey;
    /**
     * 问题答案json key串 （A_B_C/A_B_D/A_C_D）
     */
    @Column(column = "answerContent")
    public String answerContent;

    @Transient
    public ArrayList<FreeChooseOptionBean> chooseOptions;
}
