/*
 * Carries one report across a bundle as six strings. writeToParcel writes them in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in the same order. The
 * fields have only getters, so their values come from deserialization or from the parcel.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A report made on a notice, website entry or announcement. Parcelable because it is handed on in a
 * bundle.
 */
public class ReportBeanData implements Parcelable {
    private String appId;
    private String contentId;
    private String contentType;
    private String cause;
    private String realName;
    private String reportTime;

    public String getAppId() {
        return appId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCause() {
        return cause;
    }

    public String getRealName() {
        return realName;
    }

    public String getReportTime() {
        return reportTime;
    }

    public ReportBeanData() {
    }

    /**
     * The reads must follow the write order in writeToParcel exactly. Swapping two reads, for
     * example cause and contentType, would put each value into the other field without any error.
     */
    protected ReportBeanData(Parcel in) {
        this.appId = in.readString();
        this.contentId = in.readString();
        this.contentType = in.readString();
        this.cause = in.readString();
        this.realName = in.readString();
        this.reportTime = in.readString();
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.contentId);
        dest.writeString(this.contentType);
        dest.writeString(this.cause);
        dest.writeString(this.realName);
        dest.writeString(this.reportTime);
    }

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<ReportBeanData> CREATOR = new Parcelable.Creator<ReportBeanData>() {
        @Override
        public ReportBeanData createFromParcel(Parcel source) {
            return new ReportBeanData(source);
        }

        @Override
        public ReportBeanData[] newArray(int size) {
            return new ReportBeanData[size];
        }
    };
}
