/*
 * Wraps a response code, a message and the user's profile so they can be passed between Android
 * components as a Parcel. writeToParcel writes code, msg and the nested DataBean, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The profile keeps most
 * values as strings, including level, checkRole, gender and balance, and keeps four counters as
 * ints.
 */
package com.dorroro.greenpic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：我的个人信息。Carried to the profile editor as the Parcelable extra "bean". level "0" is no member;
 * checkRole "1" may review materials; gender "0" 保密, "1" 男, "2" 女; order is the count of free goods left.
 */
public class UserBean implements Parcelable {

    private int code;
    private String msg;
    private DataBean data;

    public UserBean() {
    }

    protected UserBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // DataBean's class loader lets the nested CREATOR be found; a null written for data comes
        // back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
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
        // The same flags are passed on; the nested DataBean then writes its fourteen strings
        // followed by its four ints.
        out.writeParcelable(data, flags);
    }

    /**
     * number is the member level code ("315".."318"), invalidTime when the membership ends.
     * enterprise 1 is an enterprise account; download and free count the free plans left.
     */
    public static class DataBean implements Parcelable {

        private String nickname;
        private String image;
        private String greenNo;
        private String mobile;
        private String occ;
        private String city;
        private String age;
        private String years;
        private String level;
        private String number;
        private String invalidTime;
        private String checkRole;
        /**
         * balance is text, so a value like "12.50" passes through as written and must be parsed
         * before any sum.
         */
        private String balance;
        /** "0" 保密, "1" 男, "2" 女 */
        private String gender;
        /**
         * An int field that was never set holds 0, so a missing enterprise flag or counter reads
         * the same as zero.
         */
        private int enterprise;
        private int order;
        private int download;
        private int free;

        public DataBean() {
        }

        /**
         * Reads follow writeToParcel exactly: fourteen strings from nickname to gender, then
         * enterprise, order, download and free. A new field must go in at the same place in both
         * methods, or every later value shifts into the wrong field.
         */
        protected DataBean(Parcel in) {
            nickname = in.readString();
            image = in.readString();
            greenNo = in.readString();
            mobile = in.readString();
            occ = in.readString();
            city = in.readString();
            age = in.readString();
            years = in.readString();
            level = in.readString();
            number = in.readString();
            invalidTime = in.readString();
            checkRole = in.readString();
            balance = in.readString();
            gender = in.readString();
            enterprise = in.readInt();
            order = in.readInt();
            download = in.readInt();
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

        public String getNickname() {
            return nickname;
        }

        public String getImage() {
            return image;
        }

        public String getGreenNo() {
            return greenNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOcc() {
            return occ;
        }

        public String getCity() {
            return city;
        }

        public String getAge() {
            return age;
        }

        public String getYears() {
            return years;
        }

        public String getLevel() {
            return level;
        }

        public String getNumber() {
            return number;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public String getCheckRole() {
            return checkRole;
        }

        public String getBalance() {
            return balance;
        }

        public String getGender() {
            return gender;
        }

        public int getEnterprise() {
            return enterprise;
        }

        public int getOrder() {
            return order;
        }

        public int getDownload() {
            return download;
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
            // The order of the strings here is the contract with the Parcel constructor.
            // writeString and readString also carry null, so profile fields that were never set
            // come back as null.
            out.writeString(nickname);
            out.writeString(image);
            out.writeString(greenNo);
            out.writeString(mobile);
            out.writeString(occ);
            out.writeString(city);
            out.writeString(age);
            out.writeString(years);
            out.writeString(level);
            out.writeString(number);
            out.writeString(invalidTime);
            out.writeString(checkRole);
            out.writeString(balance);
            out.writeString(gender);
            // The four ints follow the strings. Since all are ints, reordering them on one side
            // only would swap counts such as download and free without any error.
            out.writeInt(enterprise);
            out.writeInt(order);
            out.writeInt(download);
            out.writeInt(free);
        }
    }
}
