/*
 * Rebuilds AnswerOptionBean instances from a Parcel for its CREATOR field.
 */
package com.tornevel.haxuan.model;

import android.os.Parcel;
import android.os.Parcelable;

class AnswerOptionBeanCreator implements Parcelable.Creator<AnswerOptionBean> {

	@Override
	public AnswerOptionBean createFromParcel(Parcel source) {
		// The fields are read back in exactly the order writeToParcel wrote them: delete_flag, id,
		// question_image, question_option, question_option_key.
		AnswerOptionBean b = new AnswerOptionBean();
		b.delete_flag = source.readString();
		b.id = source.readString();
		b.question_image = source.readString();
		b.question_option = source.readString();
		b.question_option_key = source.readString();
		return b;
	}

	@Override
	public AnswerOptionBean[] newArray(int size) {
		return null;
	}

}
