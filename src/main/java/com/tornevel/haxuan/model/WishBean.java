/*
 * Describes one wish item and its flower cost, and can be passed between components as a
 * Parcelable. writeToParcel and CREATOR must use the same field order: four strings, then the
 * exchange date as a long.
 */
package com.tornevel.haxuan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WishBean implements Parcelable {
    public String wishId;
    public String needSpendFlower;
    public String title;
    public String pic;
    /**
     * The four-argument constructor does not set this, so it stays 0 unless assigned directly.
     */
    public long exchangeDate;

    public WishBean() {
    }

    public WishBean(String wishId, String needSpendFlower, String title, String pic) {
        super();
        this.wishId = wishId;
        this.needSpendFlower = needSpendFlower;
        this.title = title;
        this.pic = pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that createFromParcel reads back, so a new field
        // must be added to both methods at the same position.
        dest.writeString(wishId);
        dest.writeString(needSpendFlower);
        dest.writeString(title);
        dest.writeString(pic);
        dest.writeLong(exchangeDate);
    }

    public static final Parcelable.Creator<WishBean> CREATOR = new Parcelable.Creator<WishBean>() {

        @Override
        public WishBean createFromParcel(Parcel source) {
            // Starts from the empty constructor and reads fields in exactly the order they were
            // written; reordering either side would shift values into the wrong fields.
            WishBean bean = new WishBean();
            bean.wishId = source.readString();
            bean.needSpendFlower = source.readString();
            bean.title = source.readString();
            bean.pic = source.readString();
            bean.exchangeDate = source.readLong();
            return bean;
        }

        @Override
        public WishBean[] newArray(int size) {
            return null;
        }
    };

}
