/*
 * Maps one level group to a row of the level table and can be passed as a Parcelable. xUtils
 * annotations link each row up to a LevelsListBean through the parentId column and down to its
 * QuestionsBean rows. Parceling carries only the seven scalar columns, in one fixed order, and
 * leaves the linked bean and the question list null on the receiving side.
 */
package com.tornevel.haxuan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;

/**
 * @类名称：LevelsBean
 * @类描述：关卡对象
 */
@Table(name = "level")
public class LevelsBean extends BaseDbBean implements Parcelable {

    /**
     * 级别 0：普级、1：中级、2：高级
     */
    @Column(column = "groupType")
    public String groupType;
    /**
     * 关卡分组名字
     */
    @Column(column = "groupName")
    public String groupName;
    /**
     * 开始时间
     */
    @Column(column = "groupStartTime")
    public Long groupStartTime;
    /**
     * 停止时间
     */
    @Column(column = "groupEndTime")
    public Long groupEndTime;
    /**
     * 答题状况（记录位置）
     */
    @Column(column = "status")
    public String status;
    /**
     * 关联关卡列表数据 QuizId
     */
    @Column(column = "quizId")
    public String quizId;

    /**
     * Boxed Long, like groupStartTime and groupEndTime, so the field can hold null where a
     * primitive long could not.
     */
    @Column(column = "currentTime")
    public Long currentTime;


    /**
     * The parentId column holds the quizId of the owning LevelsListBean, and LevelsListBean.groups
     * uses the same column to find these rows.
     */
    @Foreign(column = "parentId", foreign = "quizId")
    public LevelsListBean levelsListBean;

    /**
     * Filled by looking up QuestionsBean rows whose parentId equals this row's id column, which
     * this class does not declare itself.
     */
    @Finder(targetColumn = "parentId", valueColumn = "id")
    public ArrayList<QuestionsBean> questions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupType);
        dest.writeString(groupName);
        // groupStartTime, groupEndTime and currentTime are written with writeValue, so null values
        // are kept.
        dest.writeValue(groupStartTime);
        dest.writeValue(groupEndTime);
        dest.writeString(status);
        dest.writeString(quizId);
        dest.writeValue(currentTime);

    }

    public static final Parcelable.Creator<LevelsBean> CREATOR = new Parcelable.Creator<LevelsBean>() {
        public LevelsBean createFromParcel(Parcel source) {
            LevelsBean groups = new LevelsBean();
            groups.groupType = source.readString();
            groups.groupName = source.readString();
            groups.groupStartTime = (Long) source.readValue(Long.class.getClassLoader());
            groups.groupEndTime = (Long) source.readValue(Long.class.getClassLoader());
            groups.status = source.readString();
            groups.quizId = source.readString();
            // currentTime is read last because writeToParcel writes it last, so any reordering
            // must be made on both sides.
            groups.currentTime = (Long) source.readValue(Long.class.getClassLoader());
            return groups;
        }

        public LevelsBean[] newArray(int size) {
            return null;
        }
    };
}
