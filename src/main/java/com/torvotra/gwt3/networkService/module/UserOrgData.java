/*
 * Holds one department's user list together with the department name, a count and an id. Android
 * can pass it between components by flattening it into a Parcel and rebuilding it through CREATOR.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order. Getters
 * turn a null list or string into an empty value, so callers need no null checks.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserOrgData implements Parcelable {
    private List<UserData> userdata;
    private String userDept;
    /**
     * Starts at -1 rather than Java's default 0, so an unset count can be told apart from a real
     * count of zero; getUserCn passes it through unchanged.
     */
    private int UserCn=-1;
    private String deptId;

    public UserOrgData() {
    }

    /**
     * A null list yields a new empty list that is not stored, so adding to it leaves this object
     * unchanged; attach a list with setUserdata instead.
     */
    public List<UserData> getUserdata() {
        if(userdata==null){
            return new ArrayList<>();
        }
        return userdata;
    }

    public void setUserdata(List<UserData> userdata) {
        this.userdata = userdata;
    }

    public String getUserDept() {
        if(userDept==null){
            return "";
        }
        return userDept;
    }

    public void setUserDept(String userDept) {
        this.userDept = userDept;
    }

    public int getUserCn() {
        return UserCn;
    }

    public void setUserCn(int userCn) {
        UserCn = userCn;
    }

    public String getDeptId() {
        if(deptId==null){
            return "";
        }
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.userdata);
        dest.writeString(this.userDept);
        dest.writeInt(this.UserCn);
        dest.writeString(this.deptId);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: list, name, count, id. The list is created
     * first so readList has a target to fill, which leaves userdata non-null after unparceling.
     */
    protected UserOrgData(Parcel in) {
        this.userdata=new ArrayList<>();
        in.readList(this.userdata, UserData.class.getClassLoader());
        this.userDept = in.readString();
        this.UserCn = in.readInt();
        this.deptId = in.readString();
    }

    public static final Parcelable.Creator<UserOrgData> CREATOR = new Parcelable.Creator<UserOrgData>() {
        @Override
        public UserOrgData createFromParcel(Parcel source) {
            return new UserOrgData(source);
        }

        @Override
        public UserOrgData[] newArray(int size) {
            return new UserOrgData[size];
        }
    };
}
