/*
 * Holds one program's quiz state as a Serializable object. It keeps flags for whether a quiz
 * exists, has finished and was fetched successfully, along with the quizId, the timing values st,
 * et and lstUpd, startSeq, the counts rN and eN, and pt. It links one OtherProgramInfoBean and a
 * list of OtherProgramQuesBean questions. Every field has a plain getter and setter, and no method
 * checks or derives anything.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * @类名称：OtherProgeamBean
 * @类关联: OtherProgramQuesBean ； OtherProgramInfoBean
 * @类描述：其他节目:直播答题、投票、接龙
 */
public class OtherProgeamBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 标识 是否有题目 true 有 false 没有
     */
    public boolean existQuiz = false;
    /**
     * 此题目是否已经结束
     */
    public boolean isFinished = false;

    /**
     * json 获取是否成功
     */
    public boolean success = false;
    /**
     * 题目组id
     */
    public String quizId = "";
    /**
     * 开始时间
     */
    public long st = 0;
    /**
     * 结束时间
     */
    public long et = 0;
    /**
     * 最后更新时间
     */
    public long lstUpd = 0;
    /**
     * 题目号
     */
    public String startSeq = "";
    /**
     * 红花数
     */
    public int rN = 0;
    /**
     * 鸡蛋数
     */
    public int eN = 0;
    /**
     * 节目状态 1直播，2欢聚(回看)
     */
    public int pt = 0;
    /**
     * programInfo and questions have no default and stay null until set, while the scalar fields
     * start at false, the empty string or 0.
     */
    public OtherProgramInfoBean programInfo;
    // 所有题目集合
    public List<OtherProgramQuesBean> questions;

    public long getEt() {
        return et;
    }

    public long getLstUpd() {
        return lstUpd;
    }

    public OtherProgramInfoBean getProgramInfo() {
        return programInfo;
    }

    public int getPt() {
        return pt;
    }

    /**
     * 获取 所有题目信息
     */
    public List<OtherProgramQuesBean> getQuestions() {
        return questions;
    }

    public String getQuizId() {
        return quizId;
    }

    public long getSt() {
        return st;
    }

    public String getStartSeq() {
        return startSeq;
    }

    /**
     * geteN, getrN, seteN and setrN follow the field names eN and rN letter for letter, keeping
     * the lowercase letter after get or set.
     */
    public int geteN() {
        return eN;
    }

    public int getrN() {
        return rN;
    }

    public boolean isExistQuiz() {
        return existQuiz;
    }

    /**
     * isFinished() reads the isFinished field and setFinished writes it; the field and the getter
     * share a name, which Java allows.
     */
    public boolean isFinished() {
        return isFinished;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public void setExistQuiz(boolean existQuiz) {
        this.existQuiz = existQuiz;
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public void setLstUpd(long lstUpd) {
        this.lstUpd = lstUpd;
    }

    public void setProgramInfo(OtherProgramInfoBean programInfo) {
        this.programInfo = programInfo;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public void setQuestions(List<OtherProgramQuesBean> questions) {
        this.questions = questions;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setStartSeq(String startSeq) {
        this.startSeq = startSeq;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void seteN(int eN) {
        this.eN = eN;
    }

    public void setrN(int rN) {
        this.rN = rN;
    }
}
