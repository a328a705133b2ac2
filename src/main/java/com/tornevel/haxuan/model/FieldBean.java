/*
 * Describes one form field and carries the user's answer to it; it is Parcelable so a field can
 * pass between Android components, with every field written and read back in one fixed order.
 */
package com.tornevel.haxuan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldBean implements Parcelable {
    public boolean isRequired;// 是否必选项 1为必选，0为非必选
    public int fieldType;// 字段类型 0.文本1.大文本2.单选3.多选 4.提示语 5.下拉菜单 6.图片 7.年龄 8.省 9.市 10.区
    public String fieldDesc;// 字段中文含义
    public int displayOrder;// 顺序号
    public String fieldName;// 字段名
    public String fieldValue;//字段选项

    public String userSubData; // 用户提交数据

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as the int 1 or 0, and createFromParcel turns only 1 back into
        // true, so any other int reads as false.
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeInt(fieldType);
        dest.writeString(fieldDesc);
        dest.writeInt(displayOrder);
        dest.writeString(fieldName);
        dest.writeString(fieldValue);
        dest.writeString(userSubData);
    }

    public static final Creator<FieldBean> CREATOR = new Creator<FieldBean>() {
        @Override
        public FieldBean createFromParcel(Parcel source) {
            // Reads must follow writeToParcel field for field, so adding or reordering a field
            // means changing both methods together.
            FieldBean bean = new FieldBean();
            bean.isRequired = source.readInt() == 1;
            bean.fieldType = source.readInt();
            bean.fieldDesc = source.readString();
            bean.displayOrder = source.readInt();
            bean.fieldName = source.readString();
            bean.fieldValue = source.readString();
            bean.userSubData = source.readString();
            return bean;
        }

        @Override
        public FieldBean[] newArray(int size) {
            return null;
        }
    };
}
