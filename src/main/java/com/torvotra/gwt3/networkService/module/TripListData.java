/*
 * Carries one trip row for display and makes it Parcelable so Android can pass it between
 * components. writeToParcel writes the eleven fields in a fixed order and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order; the two lists must stay in step, or
 * every later value lands in the wrong field. String getters return "" for null, while id and
 * isShowRight are primitives.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class TripListData implements Parcelable {

    private String topLeft; //第一行显示信息
    /**
     * Starts true, so an object built with the no-argument constructor shows the right side until
     * setShowRight(false) is called.
     */
    private boolean isShowRight =true;//开始与结束时间是否显示
    private int id;
    private String transpotionType;         //交通工具 1 飞机  2 自驾  3 汽车/高铁  4 其他
    private String wfType;                  //审批状态  0.未审批 1.审批中 2.通过 3.未通过
    private String beginCity;               //开始城市
    private String endCity;                 //结束城市
    private String beginTime;               //开始时间
    private String endTime;                 //结束时间
    private String duration;                //时长
    private String other;                   //天在外面是否正常处理 0：否  1，是

    /**
     * Leaves every field at its default: strings null, id 0, isShowRight true.
     */
    public TripListData() {
    }

    /**
     * Reached through CREATOR; a string written as null by writeToParcel comes back as null here,
     * and the getters then turn it into "".
     */
    protected TripListData(Parcel in) {
        topLeft = in.readString();
        // The flag travels as one byte: false is written as 0 and 0 != 0 gives false on reading,
        // while 1 gives true.
        isShowRight = in.readByte() != 0;
        id = in.readInt();
        transpotionType = in.readString();
        wfType = in.readString();
        beginCity = in.readString();
        endCity = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        duration = in.readString();
        other = in.readString();
    }

    public String getOther() {
        return other==null? "" : other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean isShowRight() {
        return isShowRight;
    }

    public void setShowRight(boolean showRight) {
        isShowRight = showRight;
    }

    public String getTopLeft() {
        return topLeft==null? "" : topLeft;
    }

    public void setTopLeft(String topLeft) {
        this.topLeft = topLeft;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTranspotionType() {
        return transpotionType==null? "" : transpotionType;
    }

    public void setTranspotionType(String transpotionType) {
        this.transpotionType = transpotionType;
    }

    public String getWfType() {
        return wfType==null? "" : wfType;
    }

    public void setWfType(String wfType) {
        this.wfType = wfType;
    }

    public String getBeginCity() {
        return beginCity==null? "" : beginCity;
    }

    public void setBeginCity(String beginCity) {
        this.beginCity = beginCity;
    }

    public String getEndCity() {
        return endCity==null? "" : endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getBeginTime() {
        return beginTime==null? "": beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime==null? "": endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration==null? "" : duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild objects;
     * newArray just allocates an array of nulls of the requested size.
     */
    public static final Creator<TripListData> CREATOR = new Creator<TripListData>() {
        @Override
        public TripListData createFromParcel(Parcel in) {
            return new TripListData(in);
        }

        @Override
        public TripListData[] newArray(int size) {
            return new TripListData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topLeft);
        dest.writeByte((byte) (isShowRight ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(transpotionType);
        dest.writeString(wfType);
        dest.writeString(beginCity);
        dest.writeString(endCity);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(duration);
        dest.writeString(other);
    }
}
