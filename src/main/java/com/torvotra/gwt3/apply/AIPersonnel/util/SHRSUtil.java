/*
 * Holds request-type codes, approval-status codes and static list slots that pass data from one
 * screen to another. Each setter stores the list reference it is given, and the matching getter
 * returns that same reference. Changes either side makes to the list after setting are therefore
 * seen by the other. A slot is null until it is first set and keeps its value for as long as the
 * class stays loaded.
 */
package com.torvotra.gwt3.apply.AIPersonnel.util;

import com.torvotra.gwt3.networkService.module.HrApprovalProcessUsers;
import com.torvotra.gwt3.networkService.module.HrEmpContract;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.module.HrEmpEduHis;
import com.torvotra.gwt3.networkService.module.HrEmpFamily;
import com.torvotra.gwt3.networkService.module.HrEmpWorkHistory;
import com.torvotra.gwt3.networkService.module.ZBPerson;

import java.util.List;

public class SHRSUtil {

    /**
     * The four request types are string codes "1" to "4", while the approval states below are ints
     * 0 to 5.
     */
    public final static String HR_EMP_LEAVE ="1";      //员工请假
    public final static String HR_EMP_GOOUT ="2";      //外出
    public final static String HR_EMP_TRAVEL ="3";     //出差
    public final static String HR_EMP_OVERTIME ="4";   //加班

    //员工请假 外出 出差 加班 状态
    public final static int HR_EMP_APPROVALSTATUS_NO =0;            //驳回
    public final static int HR_EMP_APPROVALSTATUS_YES =1;          //同意
    public final static int HR_EMP_APPROVALSTATUS_WAITING =2;     //等待审批
    public final static int HR_EMP_APPROVALSTATUS_UPDATE =3;     //修改
    public final static int HR_EMP_APPROVALSTATUS_RECALL =4;     //销假
    public final static int HR_EMP_APPROVALSTATUS_RECALLNO =5;     //销假未审批



    //员工教育经历信息的数据
    private static List<HrEmpEduHis> mHrEmpEduHisList;

    //员工工作经历信息的数据
    private static List<HrEmpWorkHistory> mHrEmpWorkHistoryList;
    /**
     * Hold the lists passed to setHrempfamilyList and setHrEmpContractList.
     */
    private static List<HrEmpFamily> mFamilyInfoDataList;
    private static List<HrEmpContract> mHrEmpContractList;
    /**
     * Filled by setHrSelectPerson and kept separate from mBizLeaveRelays, although both hold
     * HrEmpData lists.
     */
    private static List<HrEmpData> mRPersonSSelected;
    //请假 通知人单独
    private static List<HrEmpData> mBizLeaveRelays;

    //抄送人改变存储
    private static List<HrApprovalProcessUsers> mCopyerChanged;

    /**
     * Read and written only through getmZBPersons and setmZBPersons.
     */
    private static List<ZBPerson> mZBPersons;

    //工作经历信息的添加
    public static void setHrEmpWorkHistoryList(List<HrEmpWorkHistory> list) {
        // Replaces any earlier list; passing null empties the slot.
        mHrEmpWorkHistoryList = list;
    }

    public static List<HrEmpWorkHistory> getHrEmpWorkHistoryList() {
        return mHrEmpWorkHistoryList;
    }

    //教育经历信息的添加
    public static void setHrEmpEduHisList(List<HrEmpEduHis> list) {
        mHrEmpEduHisList = list;
    }

    public static List<HrEmpEduHis> getHrEmpEduHisList() {
        return mHrEmpEduHisList;
    }


    //家属信息的收集
    public static void setHrempfamilyList (List<HrEmpFamily> list) {
        mFamilyInfoDataList = list;
    }

    public static List<HrEmpFamily> getHrEmpFamilyList() {
        return mFamilyInfoDataList;
    }

    //合同信息的收集
    public static void setHrEmpContractList (List<HrEmpContract> list) {
        mHrEmpContractList = list;
    }

    public static List<HrEmpContract> getHrEmpContractList() {
        return mHrEmpContractList;
    }


    //人员选择(存储抄送人)
    public static void setHrSelectPerson(List<HrEmpData> list) {
        mRPersonSSelected = list;
    }

    public static List<HrEmpData> getHrSelectPerson() {
        return mRPersonSSelected;
    }

    //人员选择(存储通知人)
    public static void setBizLeaveRelays(List<HrEmpData> list) {
        mBizLeaveRelays = list;
    }

    public static List<HrEmpData> getBizLeaveRelays() {
        return mBizLeaveRelays;
    }


    //抄送人
    public static void setCopyersChanged (List<HrApprovalProcessUsers> list) {
        mCopyerChanged = list;

    }

    public static List<HrApprovalProcessUsers> getCopyersChanged() {

        return mCopyerChanged;
    }

    public static List<ZBPerson> getmZBPersons(){
        return mZBPersons;
    }

    public static void setmZBPersons(List<ZBPerson> list){
        mZBPersons = list;
    }

}
