/*
 * Holds one server reply whose payload, NumberData, carries a page of FujianDateBean records and a
 * totalCount, alongside errorCode, result, title and msg. The whole reply can go through an
 * Android Parcel: writeToParcel nests NumberData, which writes its records as a typed list, and
 * each record writes its own FujianListBean items. String getters return an empty string for null,
 * while getData may return null.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FujianNumberResponse implements Parcelable{
    private String msg;
    private int errorCode;
    private String result;
    private String title;
    private NumberData data;

    public String getMsg() {
        if(msg == null){
            return "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResult() {
        if(result == null){
            return "";
        }
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        if(title == null){
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NumberData getData() {
        return data;
    }

    public void setData(NumberData data) {
        this.data = data;
    }

    /**
     * NumberData is parcelled inside its FujianNumberResponse, so it is a static nested class with
     * its own CREATOR.
     */
    public static class NumberData implements Parcelable{
        /**
         * Holds the records of one page; totalCount is a separate int that is not derived from
         * this list's size.
         */
        private ArrayList<FujianDateBean> tbNoticeAttachmentPageBean;
        private int totalCount;

        public ArrayList<FujianDateBean> getTbNoticeAttachmentPageBean() {
            if(tbNoticeAttachmentPageBean == null){
                // The fallback is a new list that is not stored, so anything added to it is lost.
                return new ArrayList<>();
            }
            return tbNoticeAttachmentPageBean;
        }

        public void setTbNoticeAttachmentPageBean(ArrayList<FujianDateBean> tbNoticeAttachmentPageBean) {
            this.tbNoticeAttachmentPageBean = tbNoticeAttachmentPageBean;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes a length, then each record through
            // FujianDateBean.writeToParcel without class names. A null list is written as -1, and
            // createTypedArrayList turns that back into null.
            dest.writeTypedList(this.tbNoticeAttachmentPageBean);
            dest.writeInt(this.totalCount);
        }

        public NumberData() {
        }

        protected NumberData(Parcel in) {
            // Uses FujianDateBean.CREATOR directly, matching writeTypedList, so no class loader is
            // needed.
            this.tbNoticeAttachmentPageBean = in.createTypedArrayList(FujianDateBean.CREATOR);
            this.totalCount = in.readInt();
        }

        public static final Parcelable.Creator<NumberData> CREATOR = new Parcelable.Creator<NumberData>() {
            @Override
            public NumberData createFromParcel(Parcel source) {
                return new NumberData(source);
            }

            @Override
            public NumberData[] newArray(int size) {
                return new NumberData[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is msg, data, errorCode, result, title, not declaration order; the
        // Parcel constructor reads in this same order.
        dest.writeString(this.msg);
        // writeParcelable stores NumberData's class name before its contents and passes the flags
        // down; a null data is written as a null marker.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.errorCode);
        dest.writeString(this.result);
        dest.writeString(this.title);
    }

    public FujianNumberResponse() {
    }

    protected FujianNumberResponse(Parcel in) {
        this.msg = in.readString();
        // NumberData's class loader lets readParcelable resolve the class name written above; a
        // null marker yields null data.
        this.data = (NumberData) in.readParcelable(NumberData.class.getClassLoader());
        this.errorCode = in.readInt();
        this.result = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<FujianNumberResponse> CREATOR = new Parcelable.Creator<FujianNumberResponse>() {
        @Override
        public FujianNumberResponse createFromParcel(Parcel source) {
            return new FujianNumberResponse(source);
        }

        @Override
        public FujianNumberResponse[] newArray(int size) {
            return new FujianNumberResponse[size];
        }
    };
}
