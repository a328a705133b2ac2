/*
 * Answer option of a question that can be passed in a Parcel. Its five string fields are written
 * here and rebuilt by AnswerOptionBeanCreator.
 */
package com.tornevel.haxuan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerOptionBean implements Parcelable {
	public String delete_flag;
	public String id;
	public String question_image;
	public String question_option;
	public String question_option_key;// A

	/**
	 * Returns 0 because the parcel carries only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AnswerOptionBean> CREATOR = new AnswerOptionBeanCreator();

	/**
	 * Write order must stay identical to the read order in
	 * AnswerOptionBeanCreator.createFromParcel, or the fields come back shifted.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(delete_flag);
		parcel.writeString(id);
		parcel.writeString(question_image);
		parcel.writeString(question_option);
		parcel.writeString(question_option_key);
	}
}
