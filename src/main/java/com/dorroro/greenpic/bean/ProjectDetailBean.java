/*
 * Wraps a response code, a message and one goods record so the whole result can travel between
 * Android components inside a Parcel. writeToParcel writes code, msg and then the nested DataBean.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order, and the
 * nested DataBean does the same for its own five fields. Values are only read through getters;
 * there are no setters.
 */
package com.dorroro.greenpic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：植物项目商品详情。Carried to the order page as the Parcelable extra "projectDetailBean". free 1 means
 * it is free to get. The data and knowledge goods' details (DataDetailBean, KnowLedgeDetailBean) have
 * this shape too.
 */
public class ProjectDetailBean implements Parcelable {

    private int code;
    private String msg;
    private DataBean data;

    public ProjectDetailBean() {
    }

    /**
     * Reads must mirror writeToParcel field for field. Swapping two reads of the same type would
     * silently mix values, and a type mismatch would misread everything after it.
     */
    protected ProjectDetailBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // DataBean's class loader is passed so the nested CREATOR can be found; if data was
        // written as null, readParcelable gives null back.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<ProjectDetailBean> CREATOR = new Creator<ProjectDetailBean>() {
        @Override
        public ProjectDetailBean createFromParcel(Parcel in) {
            return new ProjectDetailBean(in);
        }

        @Override
        public ProjectDetailBean[] newArray(int size) {
            return new ProjectDetailBean[size];
        }
    };

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(msg);
        // The same flags are passed on, so the nested record is written under the same conditions
        // as its parent.
        out.writeParcelable(data, flags);
    }

    public static class DataBean implements Parcelable {

        private int id;
        private String name;
        private String detail;
        /**
         * price is a double, so an amount such as 0.1 is carried as a binary approximation and
         * needs rounding before it is shown as money.
         */
        private double price;
        private int free;

        public DataBean() {
        }

        /**
         * The order here matches DataBean.writeToParcel: id, name, detail, price, free. A new
         * field must be added at the same place in both methods, or every later value lands in the
         * wrong field.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            detail = in.readString();
            price = in.readDouble();
            free = in.readInt();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * 详情（HTML 文本）。
         */
        public String getDetail() {
            return detail;
        }

        public double getPrice() {
            return price;
        }

        public int getFree() {
            return free;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(id);
            out.writeString(name);
            out.writeString(detail);
            out.writeDouble(price);
            out.writeInt(free);
        }
    }
}
