package com.dorroro.greenpic.bean;

import android.os.Parcel;

/**
 * 描述：知识商品详情。Carried to the knowledge order page as the Parcelable extra "knowLedgeDetailBean". Its
 * shape is that of ProjectDetailBean; its own CREATOR unparcels it as itself.
 */
public class KnowLedgeDetailBean extends ProjectDetailBean {

    public KnowLedgeDetailBean() {
    }

    protected KnowLedgeDetailBean(Parcel in) {
        super(in);
    }

    public static final Creator<KnowLedgeDetailBean> CREATOR = new Creator<KnowLedgeDetailBean>() {
        @Override
        public KnowLedgeDetailBean createFromParcel(Parcel in) {
            return new KnowLedgeDetailBean(in);
        }

        @Override
        public KnowLedgeDetailBean[] newArray(int size) {
            return new KnowLedgeDetailBean[size];
        }
    };
}
