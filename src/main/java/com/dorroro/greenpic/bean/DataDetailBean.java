package com.dorroro.greenpic.bean;

import android.os.Parcel;

/**
 * 描述：资料商品详情。Carried to the data order page as the Parcelable extra "dataDetailBean". Its
 * shape is that of ProjectDetailBean; its own CREATOR unparcels it as itself.
 */
public class DataDetailBean extends ProjectDetailBean {

    public DataDetailBean() {
    }

    protected DataDetailBean(Parcel in) {
        super(in);
    }

    public static final Creator<DataDetailBean> CREATOR = new Creator<DataDetailBean>() {
        @Override
        public DataDetailBean createFromParcel(Parcel in) {
            return new DataDetailBean(in);
        }

        @Override
        public DataDetailBean[] newArray(int size) {
            return new DataDetailBean[size];
        }
    };
}
