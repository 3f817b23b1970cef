/*
 * Carries an id, a type string and a list of Attachment across a Parcel. writeToParcel writes the
 * three fields in order, and the protected constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** One certificate of an employee with its images. */
public class HrEmpCertificatesVo implements Parcelable {
    private String id;
    private String certType;
    private List<Attachment> attachmentList;

    public String getId() {
        return id;
    }

    public String getCertType() {
        return certType;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public HrEmpCertificatesVo() {
    }

    protected HrEmpCertificatesVo(Parcel in) {
        id = in.readString();
        certType = in.readString();
        // createTypedArrayList rebuilds each element through Attachment.CREATOR. A null list
        // written by writeTypedList comes back as null, not as an empty list.
        attachmentList = in.createTypedArrayList(Attachment.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(certType);
        dest.writeTypedList(attachmentList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written contents is a file descriptor.
        return 0;
    }

    public static final Creator<HrEmpCertificatesVo> CREATOR = new Creator<HrEmpCertificatesVo>() {
        @Override
        public HrEmpCertificatesVo createFromParcel(Parcel source) {
            return new HrEmpCertificatesVo(source);
        }

        @Override
        public HrEmpCertificatesVo[] newArray(int size) {
            return new HrEmpCertificatesVo[size];
        }
    };
}
