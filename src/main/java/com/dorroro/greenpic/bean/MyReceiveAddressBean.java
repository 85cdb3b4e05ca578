/*
 * Holds the user's receiving addresses, with the envelope's data as a bare list. Each address is
 * Parcelable so that a page can pass it in an Intent. writeToParcel writes the six fields, and the
 * Parcel constructor reads them back in the same order.
 */
package com.dorroro.greenpic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述：我的收货地址列表。
 */
public class MyReceiveAddressBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One address, carried as the Parcelable extra "bean" to the edit page and back to an order.
     * isDefault "1" marks the default address.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String name;
        private String phone;
        private String address;
        private String detailAddress;
        private String isDefault;

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: id, name, phone, address,
         * detailAddress, isDefault. A new field must be added at the same place in both, or every
         * later field is read from the wrong slot.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            phone = in.readString();
            address = in.readString();
            detailAddress = in.readString();
            isDefault = in.readString();
        }

        /**
         * Android needs this to rebuild the object from a Parcel; newArray only allocates an array
         * of nulls.
         */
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

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getIsDefault() {
            return isDefault;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(id);
            out.writeString(name);
            out.writeString(phone);
            out.writeString(address);
            out.writeString(detailAddress);
            out.writeString(isDefault);
        }
    }
}
