/*
 * Stores one answer option of a question as a row of the question table, and passes it between
 * Android components as a Parcelable. Each row points to its parent QuestionsBean because its
 * parentId column matches that bean's questionId. Parceling carries only the key, text, image and
 * state strings. The parent link and any BaseDbBean fields are not carried, so a bean rebuilt from
 * a parcel has no questions reference.
 */
package com.tornevel.haxuan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "question")
public class QuestionBean extends BaseDbBean implements Parcelable{
	@Column(column = "questionOptionKey")
	public String questionOptionKey;
	@Column(column = "questionOption")
	public String questionOption;
	@Column(column = "questionOptionImage")
	public String questionOptionImage;
	@Column(column = "state")
	public String state = "";
	// 1未选中2未学习3已学习
	@Foreign(column="parentId",foreign="questionId")
	public QuestionsBean questions;
	
	public static final Parcelable.Creator<QuestionBean> CREATOR = new Parcelable.Creator<QuestionBean>() {

		@Override
		public QuestionBean createFromParcel(Parcel source) {
			// Reads the four strings in the same order that writeToParcel writes them; reordering
			// either side puts each value into the wrong field.
			QuestionBean bean = new QuestionBean();
			bean.questionOptionKey = source.readString();
			bean.questionOption = source.readString();
			bean.questionOptionImage = source.readString();
			bean.state = source.readString();
			return bean;
		}

		@Override
		public QuestionBean[] newArray(int size) {
			return null;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(questionOptionKey);
		dest.writeString(questionOption);
		dest.writeString(questionOptionImage);
		dest.writeString(state);
	}
}
