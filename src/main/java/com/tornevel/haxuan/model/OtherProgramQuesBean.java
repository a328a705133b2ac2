/*
 * Holds one question: the qId, seq, qType, answer, pic and question strings, which default to
 * empty, plus a list of QuesOptionsBean options that starts null, each with a getter and setter.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * @类名称：OtherProgramQuesBean
 * @类关联: QuesOptionsBean
 * @类描述：非欢聚一堂节目 题目对象
 */
public class OtherProgramQuesBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 题目id
     */
    public String qId = "";
    /**
     * 题目号
     */
    public String seq = "";
    /**
     * 题目类型 单选、多选、投票
     */
    public String qType = "";
    /**
     * 题目答案 多个答案逗号分隔
     */
    public String answer = "";
    /**
     * 图标url
     */
    public String pic = "";
    /**
     * 题目内容
     */
    public String question = "";
    /**
     * 问题选项
     */
    public List<QuesOptionsBean> options;

    /**
     * Returns the whole answer string without splitting it, and gives the empty default rather
     * than null unless setAnswer(null) was called.
     */
    public String getAnswer() {
        return answer;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show on this object.
     */
    public List<QuesOptionsBean> getOptions() {
        return options;
    }

    public String getPic() {
        return pic;
    }

    public String getQuestion() {
        return question;
    }

    public String getSeq() {
        return seq;
    }

    /**
     * getqId, getqType, setqId and setqType keep the lowercase q of the field names qId and qType.
     */
    public String getqId() {
        return qId;
    }

    public String getqType() {
        return qType;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOptions(List<QuesOptionsBean> options) {
        this.options = options;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setqId(String qId) {
        this.qId = qId;
    }

    public void setqType(String qType) {
        this.qType = qType;
    }

}
