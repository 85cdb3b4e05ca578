/*
 * Holds one statistics record as sixteen string fields with plain getters and setters, and lets
 * Android pass it between components through a Parcel. writeToParcel writes every field in a fixed
 * order, and the Parcel constructor reads them back in that same order, so the two lists must
 * always change together. CREATOR is the hook the framework calls to rebuild single instances and
 * arrays.
 */
package com.dorroro.greenpic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticsBean implements Parcelable {
    /**
     * Every field is a string, including num, month and the id fields, so callers must parse any
     * numeric value themselves; Parcel writes and reads null strings, so unset fields come back as
     * null after a round trip.
     */
    private String botanyId;
    private String botanyName;
    private String botanyType;
    private String lx;
    private String stopTime;
    private String botanyLx;
    private String num;
    private String area;
    private String search;
    private String sceneId;
    private String need;
    private String month;
    private String colour;
    private String position;
    private String biologicalHabits;
    private String design;

    /**
     * Leaves every field null until the setters fill it in.
     */
    public StatisticsBean() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; inserting a field after lx
     * here but not there would put stopTime's text into the new field and shift every later value
     * by one.
     */
    protected StatisticsBean(Parcel in) {
        botanyId = in.readString();
        botanyName = in.readString();
        botanyType = in.readString();
        lx = in.readString();
        stopTime = in.readString();
        botanyLx = in.readString();
        num = in.readString();
        area = in.readString();
        search = in.readString();
        sceneId = in.readString();
        need = in.readString();
        month = in.readString();
        colour = in.readString();
        position = in.readString();
        biologicalHabits = in.readString();
        design = in.readString();

    }

    /**
     * Android calls createFromParcel to unmarshal one bean and newArray when it needs a typed
     * array of a given size; the field must stay public, static and named CREATOR for the
     * framework to find it.
     */
    public static final Creator<StatisticsBean> CREATOR = new Creator<StatisticsBean>() {
        @Override
        public StatisticsBean createFromParcel(Parcel in) {
            return new StatisticsBean(in);
        }

        @Override
        public StatisticsBean[] newArray(int size) {
            return new StatisticsBean[size];
        }
    };

    public String getBotanyId() {
        return botanyId;
    }

    public void setBotanyId(String botanyId) {
        this.botanyId = botanyId;
    }

    public String getBotanyName() {
        return botanyName;
    }

    public void setBotanyName(String botanyName) {
        this.botanyName = botanyName;
    }

    public String getBotanyType() {
        return botanyType;
    }

    public void setBotanyType(String botanyType) {
        this.botanyType = botanyType;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getBotanyLx() {
        return botanyLx;
    }

    public void setBotanyLx(String botanyLx) {
        this.botanyLx = botanyLx;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getNeed() {
        return need;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBiologicalHabits() {
        return biologicalHabits;
    }

    public void setBiologicalHabits(String biologicalHabits) {
        this.biologicalHabits = biologicalHabits;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    /**
     * Returns 0 because the bean holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; each field is written as a string in the order the Parcel
     * constructor expects.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(botanyId);
        out.writeString(botanyName);
        out.writeString(botanyType);
        out.writeString(lx);
        out.writeString(stopTime);
        out.writeString(botanyLx);
        out.writeString(num);
        out.writeString(area);
        out.writeString(search);
        out.writeString(sceneId);
        out.writeString(need);
        out.writeString(month);
        out.writeString(colour);
        out.writeString(position);
        out.writeString(biologicalHabits);
        out.writeString(design);
    }

    /**
     * Builds debug text with every field name and its quoted value, printing null for unset
     * fields.
     */
    @Override
    public String toString() {
        return "StatisticsBean{" +
                "botanyId='" + botanyId + '\'' +
                ", botanyName='" + botanyName + '\'' +
                ", botanyType='" + botanyType + '\'' +
                ", lx='" + lx + '\'' +
                ", stopTime='" + stopTime + '\'' +
                ", botanyLx='" + botanyLx + '\'' +
                ", num='" + num + '\'' +
                ", area='" + area + '\'' +
                ", search='" + search + '\'' +
                ", sceneId='" + sceneId + '\'' +
                ", need='" + need + '\'' +
                ", month='" + month + '\'' +
                ", colour='" + colour + '\'' +
                ", position='" + position + '\'' +
                ", biologicalHabits='" + biologicalHabits + '\'' +
                ", design='" + design + '\'' +
                '}';
    }
}
