/*
 * Carries four item strings between Android components as a Parcelable, writing and reading them
 * in the fixed order item1 to item4.
 */
package com.tornevel.haxuan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionPepoBean implements Parcelable{
	public String item1;
	public String item2;
	public String item3;
	public String item4;

	public static final Parcelable.Creator<QuestionPepoBean> CREATOR = new Parcelable.Creator<QuestionPepoBean>() {

		@Override
		public QuestionPepoBean createFromParcel(Parcel source) {
			// The reads must match writeToParcel's order exactly; if item2 and item3 were swapped
			// on one side only, each value would land in the other field.
			QuestionPepoBean bean = new QuestionPepoBean();
			bean.item1 = source.readString();
			bean.item2 = source.readString();
			bean.item3 = source.readString();
			bean.item4 = source.readString();
			return bean;
		}

		@Override
		public QuestionPepoBean[] newArray(int size) {
			return null;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(item1);
		dest.writeString(item2);
		dest.writeString(item3);
		dest.writeString(item4);
	}
}
