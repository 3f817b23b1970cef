/*
 * Carries a user-info reply and can be flattened into a Parcel, so it can pass between Android
 * components, for instance as an Intent extra. writeToParcel writes result, msg and data in that
 * order, and the Parcel constructor reads them back in the same order. CREATOR is the hook Android
 * uses to rebuild the object, and the nested GetUserInfoData is written through its own
 * writeToParcel.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** Reply of sysUserZone/getUserInfo; handed on to the personal details screen. */
public class GetUesrInfoResponse implements Parcelable {
    private String result;
    private String msg;
    private GetUserInfoData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public GetUserInfoData getData() {
        return data;
    }

    public GetUesrInfoResponse() {
    }

    protected GetUesrInfoResponse(Parcel in) {
        result = in.readString();
        msg = in.readString();
        // Passing this class loader lets Parcel find GetUserInfoData's CREATOR, and a null written
        // by writeParcelable comes back as null.
        data = in.readParcelable(GetUserInfoData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetUesrInfoResponse> CREATOR = new Creator<GetUesrInfoResponse>() {
        @Override
        public GetUesrInfoResponse createFromParcel(Parcel source) {
            return new GetUesrInfoResponse(source);
        }

        @Override
        public GetUesrInfoResponse[] newArray(int size) {
            return new GetUesrInfoResponse[size];
        }
    };
}
