/*
 * Carries one goods item of an activity, with an id, a name, a ticket date, a count kept as a
 * string and a selected flag, and lets Android pass it between components as a Parcelable.
 * writeToParcel and CREATOR must handle the fields in the same order, because a Parcel holds
 * values by position and not by name.
 */
package com.tornevel.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MagicalGoodsBean implements Parcelable{
	String goodsItemId;
	String goodsItemName;
	String goodsItemTicketDate;
	String goodsItemNum;
	/**
	 * Starts at 0 and is written and read through the parcel like the other fields, so a copy
	 * keeps its selection.
	 */
	int selected = 0;
	public String getGoodsItemId() {
		return goodsItemId;
	}
	public String getGoodsItemName() {
		return goodsItemName;
	}
	public String getGoodsItemNum() {
		return goodsItemNum;
	}
	public String getGoodsItemTicketDate() {
		return goodsItemTicketDate;
	}
	
	public int getSelected() {
		return selected;
	}
	public void setGoodsItemId(String goodsItemId) {
		this.goodsItemId = goodsItemId;
	}
	public void setGoodsItemName(String goodsItemName) {
		this.goodsItemName = goodsItemName;
	}
	public void setGoodsItemNum(String goodsItemNum) {
		this.goodsItemNum = goodsItemNum;
	}
	public void setGoodsItemTicketDate(String goodsItemTicketDate) {
		this.goodsItemTicketDate = goodsItemTicketDate;
	}
	
	public void setSelected(int selected) {
		this.selected = selected;
	}
	
	
	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is id, num, name, date, selected, which differs from the declaration order;
		// createFromParcel reads back in exactly this order.
		dest.writeString(goodsItemId);
		dest.writeString(goodsItemNum);
		dest.writeString(goodsItemName);
		dest.writeString(goodsItemTicketDate);
		dest.writeInt(selected);
	}
	
	public static final Parcelable.Creator<MagicalGoodsBean> CREATOR = new Creator<MagicalGoodsBean>() {
		@Override
		public MagicalGoodsBean[] newArray(int size) {
			return new MagicalGoodsBean[size];
		}
		@Override
		public MagicalGoodsBean createFromParcel(Parcel src) {
			MagicalGoodsBean m = new MagicalGoodsBean();
			m.goodsItemId=src.readString();
			m.goodsItemNum=src.readString();
			m.goodsItemName=src.readString();
			m.goodsItemTicketDate=src.readString();
			m.selected=src.readInt();
			return m;
		}
	};
}
