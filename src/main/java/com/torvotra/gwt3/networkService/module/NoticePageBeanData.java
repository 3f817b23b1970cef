/*
 * Carries one record as several dozen fields: ints, Strings and five Longs, each with a getter and
 * a setter. Either the public no-argument constructor plus the setters fills it, or Android
 * rebuilds it from a Parcel through CREATOR, which calls the protected Parcel constructor.
 * writeToParcel and that constructor share one fixed slot order, so every value is read back from
 * the position it was written to. Strings and Longs keep null across a round trip. Only the String
 * getters turn null into "", while Long getters can return null and ints fall back to 0.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticePageBeanData implements Parcelable{
    /**
     * Int fields start at 0 and are parceled with writeInt, so callers cannot tell a value that
     * was never set from a real 0.
     */
    private int APP_ID;
    private String DEPT_NAME;
    private String RECEIVE_USER;
    private String READ_FLAG;
    private String CREATE_USER;
    private String NOTICE_TYPE;
    private String NOTICE_ID;
    private String APP_NAME;
    private String STATE;
    private String HEAD_PORTRAIT;
    private String UPDATE_TIME;
    private String REAL_NAME;
    private String SEND_FLAG;
    private int ROW_ID;
    private int MSG_TYPE_ID;
    private String REC_STATUS;
    private String TITLE;
    /**
     * One of five Long fields, along with ATTACH_ID, RECEIVE_ID, MSG_RECEIVE_ID and ORG_ID. All
     * five start null, their getters return them unchanged, and they alone are parceled with
     * writeValue, so null survives a round trip.
     */
    private Long ID;
    private String CONTENT;
    private String CREATE_TIME;
    private String NOTICE_STATUS;
    private String TYPE_DESC;
    private Long ATTACH_ID;
    private String FORWARD_TIME;
    private int FROM_STATE;
    private int FORWARD_STATE;
    private int FROM_NOTICE_ID;
    private int FORWARD_ID;
    private int m_state;
    private int m_check;
    private Long RECEIVE_ID;
    private Long MSG_RECEIVE_ID;
    private String ORG_ALL_NAME;

    private String RECE_TIME;
    private String NOTICE_TYPE_NAME;
    private String NOTICE_TITLE;
    private String CREATE_ORG;
    private String ORDER_TIME;
    private String START_TIME;
    private int FROM_ID;
    private String SYS_TIME;
    private String ITEM_NAME;
    private String MOBILE_PHONE;
    private String RECEIVE_NAME;
    private String PHONE;

    private String DATA_TYPE;
    private String RECEIVE_OBJ_ID;
    private String RECEIVE_ORG_ID;
    private String USER_ID;
    private int READ_FLAG_ID;
    private int RECEUSERNUM;
    private String REFUSE_REASON;
    private String USER_NAME;
    private String USER_EXT_ID;//用户扩展
    private Long ORG_ID;
    private String ORG_NAME;

    /**
     * Kept apart from DATA_TYPE: each has its own getter, setter and parcel slot, and nothing here
     * copies one into the other.
     */
    private String dataType;

    private String DELETE_REASON;

    /**
     * REPORT_APP_ID is declared just below these accessors; Java lets a method body use a field
     * declared later in the class.
     */
    public String getREPORT_APP_ID() {
        return REPORT_APP_ID==null?"":REPORT_APP_ID;
    }
    public void setREPORT_APP_ID(String REPORT_APP_ID) {
        this.REPORT_APP_ID = REPORT_APP_ID;
    }
    private String REPORT_APP_ID;

    public String getDELETE_REASON() {
        return DELETE_REASON==null?"":DELETE_REASON;
    }

    public void setDELETE_REASON(String DELETE_REASON) {
        this.DELETE_REASON = DELETE_REASON;
    }

    public String getUSER_EXT_ID() {
        return USER_EXT_ID==null?"":USER_EXT_ID;
    }

    public void setUSER_EXT_ID(String USER_EXT_ID) {
        this.USER_EXT_ID = USER_EXT_ID;
    }

    /**
     * Unlike the String getters, this returns the stored Long as is, so a caller that unboxes it
     * into a long gets a NullPointerException when it was never set.
     */
    public Long getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(Long ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getORG_NAME() {
        return ORG_NAME==null?"":ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getDataType() {
        return dataType==null?"":dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns 0 both when the field was never set and when a parcel carried 0.
     */
    public int getAPP_ID() {
        return APP_ID;
    }

    public void setAPP_ID(int APP_ID) {
        this.APP_ID = APP_ID;
    }

    /**
     * Every String getter follows this pattern: a stored null comes back as "", so callers can
     * compare or append without a null check, but they cannot tell a missing value from an empty
     * one. Setters store whatever they are given, null included, so the mapping happens only on
     * reads.
     */
    public String getDEPT_NAME() {
        return DEPT_NAME==null?"":DEPT_NAME;
    }

    public void setDEPT_NAME(String DEPT_NAME) {
        this.DEPT_NAME = DEPT_NAME;
    }

    public String getRECEIVE_USER() {
        return RECEIVE_USER==null?"":RECEIVE_USER;
    }

    public void setRECEIVE_USER(String RECEIVE_USER) {
        this.RECEIVE_USER = RECEIVE_USER;
    }

    public String getREAD_FLAG() {
        return READ_FLAG==null?"":READ_FLAG;
    }

    public void setREAD_FLAG(String READ_FLAG) {
        this.READ_FLAG = READ_FLAG;
    }

    public String getCREATE_USER() {
        return CREATE_USER==null?"":CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getNOTICE_TYPE() {
        return NOTICE_TYPE==null?"":NOTICE_TYPE;
    }

    public void setNOTICE_TYPE(String NOTICE_TYPE) {
        this.NOTICE_TYPE = NOTICE_TYPE;
    }

    public String getNOTICE_ID() {
        return NOTICE_ID==null?"":NOTICE_ID;
    }

    public void setNOTICE_ID(String NOTICE_ID) {
        this.NOTICE_ID = NOTICE_ID;
    }

    public String getAPP_NAME() {
        return APP_NAME==null?"":APP_NAME;
    }

    public void setAPP_NAME(String APP_NAME) {
        this.APP_NAME = APP_NAME;
    }

    public String getSTATE() {
        return STATE==null?"":STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getHEAD_PORTRAIT() {
        return HEAD_PORTRAIT==null?"":HEAD_PORTRAIT;
    }

    public void setHEAD_PORTRAIT(String HEAD_PORTRAIT) {
        this.HEAD_PORTRAIT = HEAD_PORTRAIT;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME==null?"":UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public String getREAL_NAME() {
        return REAL_NAME==null?"":REAL_NAME;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    public String getSEND_FLAG() {
        return SEND_FLAG==null?"":SEND_FLAG;
    }

    public void setSEND_FLAG(String SEND_FLAG) {
        this.SEND_FLAG = SEND_FLAG;
    }

    public int getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(int ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public int getMSG_TYPE_ID() {
        return MSG_TYPE_ID;
    }

    public void setMSG_TYPE_ID(int MSG_TYPE_ID) {
        this.MSG_TYPE_ID = MSG_TYPE_ID;
    }

    public String getREC_STATUS() {
        return REC_STATUS==null?"":REC_STATUS;
    }

    public void setREC_STATUS(String REC_STATUS) {
        this.REC_STATUS = REC_STATUS;
    }

    public String getTITLE() {
        return TITLE==null?"":TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getCONTENT() {
        return CONTENT==null?"":CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME==null?"":CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getNOTICE_STATUS() {
        return NOTICE_STATUS==null?"":NOTICE_STATUS;
    }

    public void setNOTICE_STATUS(String NOTICE_STATUS) {
        this.NOTICE_STATUS = NOTICE_STATUS;
    }

    public String getTYPE_DESC() {
        return TYPE_DESC==null?"":TYPE_DESC;
    }

    public void setTYPE_DESC(String TYPE_DESC) {
        this.TYPE_DESC = TYPE_DESC;
    }

    public Long getATTACH_ID() {
        return ATTACH_ID;
    }

    public void setATTACH_ID(Long ATTACH_ID) {
        this.ATTACH_ID = ATTACH_ID;
    }
    /**
     * FORWARD_TIME is declared among the early fields but is parceled near the end, after
     * DELETE_REASON; only its slot in writeToParcel and the Parcel constructor matters.
     */
    public String getFORWARD_TIME() {
        return FORWARD_TIME==null?"":FORWARD_TIME;
    }

    public void setFORWARD_TIME(String FORWARD_TIME) {
        this.FORWARD_TIME = FORWARD_TIME;
    }

    public int getFROM_STATE() {
        return FROM_STATE;
    }

    /**
     * TB_ANNOUNCEMENT_ID is declared near the constructor, below these accessors, and takes the
     * second-to-last parcel slot, just before DELETE_USER_NAME.
     */
    public String getTB_ANNOUNCEMENT_ID() {
        return TB_ANNOUNCEMENT_ID==null?"":TB_ANNOUNCEMENT_ID;
    }

    public void setTB_ANNOUNCEMENT_ID(String TB_ANNOUNCEMENT_ID) {
        this.TB_ANNOUNCEMENT_ID = TB_ANNOUNCEMENT_ID;
    }

    public void setFROM_STATE(int FROM_STATE) {
        this.FROM_STATE = FROM_STATE;
    }

    public int getFORWARD_STATE() {
        return FORWARD_STATE;
    }

    public void setFORWARD_STATE(int FORWARD_STATE) {
        this.FORWARD_STATE = FORWARD_STATE;
    }

    public int getFROM_NOTICE_ID() {
        return FROM_NOTICE_ID;
    }

    public void setFROM_NOTICE_ID(int FROM_NOTICE_ID) {
        this.FROM_NOTICE_ID = FROM_NOTICE_ID;
    }

    public int getFORWARD_ID() {
        return FORWARD_ID;
    }

    public void setFORWARD_ID(int FORWARD_ID) {
        this.FORWARD_ID = FORWARD_ID;
    }

    public int getM_check() {
        return m_check;
    }

    public void setM_check(int m_check) {
        this.m_check = m_check;
    }

    public int getM_state() {
        return m_state;
    }

    public void setM_state(int m_state) {
        this.m_state = m_state;
    }

    public Long getRECEIVE_ID() {
        return RECEIVE_ID;
    }

    public void setRECEIVE_ID(Long RECEIVE_ID) {
        this.RECEIVE_ID = RECEIVE_ID;
    }

    public Long getMSG_RECEIVE_ID() {
        return MSG_RECEIVE_ID;
    }

    public void setMSG_RECEIVE_ID(Long MSG_RECEIVE_ID) {
        this.MSG_RECEIVE_ID = MSG_RECEIVE_ID;
    }

    public String getORG_ALL_NAME() {
        return ORG_ALL_NAME==null?"":ORG_ALL_NAME;
    }

    public void setORG_ALL_NAME(String ORG_ALL_NAME) {
        this.ORG_ALL_NAME = ORG_ALL_NAME;
    }

    public String getRECE_TIME() {
        return RECE_TIME==null?"":RECE_TIME;
    }

    public void setRECE_TIME(String RECE_TIME) {
        this.RECE_TIME = RECE_TIME;
    }

    public String getNOTICE_TYPE_NAME() {
        return NOTICE_TYPE_NAME==null?"":NOTICE_TYPE_NAME;
    }

    public void setNOTICE_TYPE_NAME(String NOTICE_TYPE_NAME) {
        this.NOTICE_TYPE_NAME = NOTICE_TYPE_NAME;
    }

    public String getNOTICE_TITLE() {
        return NOTICE_TITLE==null?"":NOTICE_TITLE;
    }

    public void setNOTICE_TITLE(String NOTICE_TITLE) {
        this.NOTICE_TITLE = NOTICE_TITLE;
    }

    public String getCREATE_ORG() {
        return CREATE_ORG==null?"":CREATE_ORG;
    }

    public void setCREATE_ORG(String CREATE_ORG) {
        this.CREATE_ORG = CREATE_ORG;
    }

    public String getORDER_TIME() {
        return ORDER_TIME==null?"":ORDER_TIME;
    }

    public void setORDER_TIME(String ORDER_TIME) {
        this.ORDER_TIME = ORDER_TIME;
    }

    public String getSTART_TIME() {
        return START_TIME==null?"":START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public int getFROM_ID() {
        return FROM_ID;
    }

    public void setFROM_ID(int FROM_ID) {
        this.FROM_ID = FROM_ID;
    }

    public String getSYS_TIME() {
        return SYS_TIME==null?"":SYS_TIME;
    }

    public void setSYS_TIME(String SYS_TIME) {
        this.SYS_TIME = SYS_TIME;
    }

    public String getITEM_NAME() {
        return ITEM_NAME==null?"":ITEM_NAME;
    }

    public void setITEM_NAME(String ITEM_NAME) {
        this.ITEM_NAME = ITEM_NAME;
    }

    public String getMOBILE_PHONE() {
        return MOBILE_PHONE==null?"":MOBILE_PHONE;
    }

    public void setMOBILE_PHONE(String MOBILE_PHONE) {
        this.MOBILE_PHONE = MOBILE_PHONE;
    }

    public String getRECEIVE_NAME() {
        return RECEIVE_NAME==null?"":RECEIVE_NAME;
    }

    public void setRECEIVE_NAME(String RECEIVE_NAME) {
        this.RECEIVE_NAME = RECEIVE_NAME;
    }

    public String getPHONE() {
        return PHONE==null?"":PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getDATA_TYPE() {
        return DATA_TYPE==null?"":DATA_TYPE;
    }

    public void setDATA_TYPE(String DATA_TYPE) {
        this.DATA_TYPE = DATA_TYPE;
    }

    public String getRECEIVE_OBJ_ID() {
        return RECEIVE_OBJ_ID==null?"":RECEIVE_OBJ_ID;
    }

    public void setRECEIVE_OBJ_ID(String RECEIVE_OBJ_ID) {
        this.RECEIVE_OBJ_ID = RECEIVE_OBJ_ID;
    }

    public String getRECEIVE_ORG_ID() {
        return RECEIVE_ORG_ID==null?"":RECEIVE_ORG_ID;
    }

    public void setRECEIVE_ORG_ID(String RECEIVE_ORG_ID) {
        this.RECEIVE_ORG_ID = RECEIVE_ORG_ID;
    }

    public String getUSER_ID() {
        return USER_ID==null?"":USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public int getREAD_FLAG_ID() {
        return READ_FLAG_ID;
    }

    public void setREAD_FLAG_ID(int READ_FLAG_ID) {
        this.READ_FLAG_ID = READ_FLAG_ID;
    }

    public int getRECEUSERNUM() {
        return RECEUSERNUM;
    }

    public void setRECEUSERNUM(int RECEUSERNUM) {
        this.RECEUSERNUM = RECEUSERNUM;
    }

    public String getREFUSE_REASON() {
        return REFUSE_REASON==null?"":REFUSE_REASON;
    }

    public void setREFUSE_REASON(String REFUSE_REASON) {
        this.REFUSE_REASON = REFUSE_REASON;
    }

    public String getUSER_NAME() {
        return USER_NAME==null?"":USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    /**
     * 是否删除
     */
    private String IS_DELETE;

    public String getIS_DELETE() {
        return IS_DELETE==null?"":IS_DELETE;
    }

    public void setIS_DELETE(String IS_DELETE) {
        this.IS_DELETE = IS_DELETE;
    }

    /**
     * 删除人名称
     */
    private String DELETE_USER_NAME;

    public String getDELETE_USER_NAME() {
        return DELETE_USER_NAME==null?"":DELETE_USER_NAME;
    }

    public void setDELETE_USER_NAME(String DELETE_USER_NAME) {
        this.DELETE_USER_NAME = DELETE_USER_NAME;
    }

    private String TB_ANNOUNCEMENT_ID;

    /**
     * Leaves every String and Long field null and every int 0 until the setters supply values.
     */
    public NoticePageBeanData() {}

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors; every field written is an int, a
        // String or a Long.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor below replays step for step,
     * and flags is not used. Adding, removing or moving a field has to be done in both places.
     * Otherwise every later read takes a neighbour's value, and because ints and Strings are
     * interleaved, the types stop lining up as well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.APP_ID);
        dest.writeString(this.DEPT_NAME);
        dest.writeString(this.RECEIVE_USER);
        dest.writeString(this.READ_FLAG);
        dest.writeString(this.CREATE_USER);
        dest.writeString(this.NOTICE_TYPE);
        dest.writeString(this.NOTICE_ID);
        dest.writeString(this.APP_NAME);
        dest.writeString(this.STATE);
        dest.writeString(this.HEAD_PORTRAIT);
        dest.writeString(this.UPDATE_TIME);
        dest.writeString(this.REAL_NAME);
        dest.writeString(this.SEND_FLAG);
        // For example, swapping ROW_ID and MSG_TYPE_ID here but not in the reader would silently
        // exchange the two ints after a round trip.
        dest.writeInt(this.ROW_ID);
        dest.writeInt(this.MSG_TYPE_ID);
        dest.writeString(this.REC_STATUS);
        dest.writeString(this.TITLE);
        // writeValue writes a type tag before the payload, so a null ID goes out as a null marker
        // and comes back as null rather than failing.
        dest.writeValue(this.ID);
        dest.writeString(this.CONTENT);
        dest.writeString(this.CREATE_TIME);
        dest.writeString(this.NOTICE_STATUS);
        dest.writeString(this.TYPE_DESC);
        dest.writeValue(this.ATTACH_ID);
        dest.writeInt(this.FROM_STATE);
        dest.writeInt(this.FORWARD_STATE);
        dest.writeInt(this.FROM_NOTICE_ID);
        dest.writeInt(this.FORWARD_ID);
        // m_check goes before m_state both here and in the reader, which is the reverse of their
        // declaration order; the only requirement is that writer and reader agree.
        dest.writeInt(this.m_check);
        dest.writeInt(this.m_state);
        dest.writeValue(this.RECEIVE_ID);
        dest.writeValue(this.MSG_RECEIVE_ID);
        dest.writeString(this.ORG_ALL_NAME);
        dest.writeString(this.RECE_TIME);
        dest.writeString(this.NOTICE_TYPE_NAME);
        dest.writeString(this.NOTICE_TITLE);
        dest.writeString(this.CREATE_ORG);
        dest.writeString(this.ORDER_TIME);
        dest.writeString(this.START_TIME);
        // FROM_ID sits between START_TIME and SYS_TIME in both lists, so an int read from a String
        // slot here would shift every later field.
        dest.writeInt(this.FROM_ID);
        dest.writeString(this.SYS_TIME);
        dest.writeString(this.ITEM_NAME);
        dest.writeString(this.MOBILE_PHONE);
        dest.writeString(this.RECEIVE_NAME);
        dest.writeString(this.PHONE);
        dest.writeString(this.DATA_TYPE);
        dest.writeString(this.RECEIVE_OBJ_ID);
        dest.writeString(this.RECEIVE_ORG_ID);
        dest.writeString(this.USER_ID);
        dest.writeInt(this.READ_FLAG_ID);
        dest.writeInt(this.RECEUSERNUM);
        dest.writeString(this.REFUSE_REASON);
        dest.writeString(this.USER_NAME);
        dest.writeString(this.USER_EXT_ID);
        dest.writeValue(this.ORG_ID);
        dest.writeString(this.ORG_NAME);
        dest.writeString(this.dataType);
        dest.writeString(this.DELETE_REASON);
        dest.writeString(this.FORWARD_TIME);
        dest.writeString(this.REPORT_APP_ID);
        dest.writeString(this.IS_DELETE);
        // TB_ANNOUNCEMENT_ID comes before DELETE_USER_NAME in both writer and reader, even though
        // the fields are declared in the opposite order.
        dest.writeString(this.TB_ANNOUNCEMENT_ID);
        dest.writeString(this.DELETE_USER_NAME);
    }

    /**
     * Reads the slots in exactly writeToParcel's order. Strings come back null wherever null was
     * written, so the null-to-empty mapping still happens only in the getters. Example: if TITLE
     * and ID are both null when written, both are null after this constructor, so getTITLE returns
     * "" and getID returns null.
     */
    protected NoticePageBeanData(Parcel in) {
        this.APP_ID = in.readInt();
        this.DEPT_NAME = in.readString();
        this.RECEIVE_USER = in.readString();
        this.READ_FLAG = in.readString();
        this.CREATE_USER = in.readString();
        this.NOTICE_TYPE = in.readString();
        this.NOTICE_ID = in.readString();
        this.APP_NAME = in.readString();
        this.STATE = in.readString();
        this.HEAD_PORTRAIT = in.readString();
        this.UPDATE_TIME = in.readString();
        this.REAL_NAME = in.readString();
        this.SEND_FLAG = in.readString();
        this.ROW_ID = in.readInt();
        this.MSG_TYPE_ID = in.readInt();
        this.REC_STATUS = in.readString();
        this.TITLE = in.readString();
        // readValue returns Object, and the cast restores the Long that writeValue was given; a
        // null written there comes back as null, and the cast accepts it.
        this.ID = (Long) in.readValue(Long.class.getClassLoader());
        this.CONTENT = in.readString();
        this.CREATE_TIME = in.readString();
        this.NOTICE_STATUS = in.readString();
        this.TYPE_DESC = in.readString();
        this.ATTACH_ID = (Long) in.readValue(Long.class.getClassLoader());
        this.FROM_STATE = in.readInt();
        this.FORWARD_STATE = in.readInt();
        this.FROM_NOTICE_ID = in.readInt();
        this.FORWARD_ID = in.readInt();
        this.m_check = in.readInt();
        this.m_state = in.readInt();
        this.RECEIVE_ID = (Long) in.readValue(Long.class.getClassLoader());
        this.MSG_RECEIVE_ID = (Long) in.readValue(Long.class.getClassLoader());
        this.ORG_ALL_NAME = in.readString();
        this.RECE_TIME = in.readString();
        this.NOTICE_TYPE_NAME = in.readString();
        this.NOTICE_TITLE = in.readString();
        this.CREATE_ORG = in.readString();
        this.ORDER_TIME = in.readString();
        this.START_TIME = in.readString();
        this.FROM_ID = in.readInt();
        this.SYS_TIME = in.readString();
        this.ITEM_NAME = in.readString();
        this.MOBILE_PHONE = in.readString();
        this.RECEIVE_NAME = in.readString();
        this.PHONE = in.readString();
        this.DATA_TYPE = in.readString();
        this.RECEIVE_OBJ_ID = in.readString();
        this.RECEIVE_ORG_ID = in.readString();
        this.USER_ID = in.readString();
        this.READ_FLAG_ID = in.readInt();
        this.RECEUSERNUM = in.readInt();
        this.REFUSE_REASON = in.readString();
        this.USER_NAME = in.readString();
        this.USER_EXT_ID = in.readString();
        this.ORG_ID = (Long) in.readValue(Long.class.getClassLoader());
        this.ORG_NAME = in.readString();
        this.dataType = in.readString();
        this.DELETE_REASON = in.readString();
        this.FORWARD_TIME = in.readString();
        this.REPORT_APP_ID = in.readString();
        this.IS_DELETE = in.readString();
        this.TB_ANNOUNCEMENT_ID = in.readString();
        // This is the final slot and matches the last writeString in writeToParcel; any field
        // appended to the writer must also be read after this line.
        this.DELETE_USER_NAME = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling, so
     * renaming or removing it breaks reading these objects back.
     */
    public static final Parcelable.Creator<NoticePageBeanData> CREATOR = new Parcelable.Creator<NoticePageBeanData>() {
        @Override
        public NoticePageBeanData createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, the one place where the read order is
            // defined.
            return new NoticePageBeanData(source);
        }

        @Override
        public NoticePageBeanData[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill when it
            // unparcels a typed array of these objects.
            return new NoticePageBeanData[size];
        }
    };
}
