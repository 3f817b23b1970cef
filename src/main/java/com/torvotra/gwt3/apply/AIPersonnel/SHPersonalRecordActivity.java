/*
 * Loads one employee's full HR record from the server by id and shows it as a list of typed
 * PersonRecordBean rows in mPart1 and a three-column grid of certificate images in mPart2.
 * initData reads the id and strType from the launching extras, then __getHrEmpAllInformation
 * empties the local RSImageBean table and sends the request. On success, __createAllData rebuilds
 * the shared prdList in a fixed section order, publishes some lists through SHRSUtil, and ends
 * with __creatCertInfo, which writes image rows to SQLite and reads back at most three for the
 * grid. The right-hand "更多" text opens a bottom dialog offering 外调 or 调岗, and a successful 外调
 * result or an adapter edit reloads the whole record.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHPersonalRecordAdapter;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHPersonalRecordCertImageAdapter;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.view.SHDictSelectDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.gwtSqliteDB.RSImageBeanDao;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.Attachment;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.FindHrEmpAllInformationData;
import com.torvotra.gwt3.networkService.module.FindHrEmpAllInformationResponse;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.HrEmpBankcard;
import com.torvotra.gwt3.networkService.module.HrEmpCertificatesVo;
import com.torvotra.gwt3.networkService.module.HrEmpConcurrentInfo;
import com.torvotra.gwt3.networkService.module.HrEmpContract;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.module.HrEmpEduHis;
import com.torvotra.gwt3.networkService.module.HrEmpFamily;
import com.torvotra.gwt3.networkService.module.HrEmpLanguage;
import com.torvotra.gwt3.networkService.module.HrEmpWorkHistory;
import com.torvotra.gwt3.networkService.module.PersonRecordBean;
import com.torvotra.gwt3.networkService.module.RSImageBean;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.TimeIntervalUtils;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * 个人信息显示
 */

public class SHPersonalRecordActivity extends SHBaseUnProcessBackActivity {
    /**
     * Holds the record rows in a linear layout; also serves as the anchor view for every snackbar
     * message.
     */
    @BindView(R.id.part_1)
    WZPWrapRecyclerView mPart1;
    /**
     * Grid of certificate images; gets a layout manager and adapter only once there is at least
     * one image to show.
     */
    @BindView(R.id.part_2)
    WZPWrapRecyclerView mPart2;

    /**
     * Passed as the type argument to __showDicts; the dialog's selection callback acts only when
     * the type equals this value.
     */
    private static final int msgDetail = 1;//调岗 、 外调 弹出选项标记

    private DaoSession mDaoSession;
    private RSImageBeanDao mUploadImageDao;
    private SHPersonalRecordAdapter mAdapter;
    private SHPersonalRecordCertImageAdapter mCertAdapter;
    /**
     * Read from the extras key "id"; sent as the request id and handed to the adapter and both
     * child screens. Stays 0 when the activity has no extras.
     */
    private long mEmployeeId;
    private String mEmployeeName;
    /**
     * Set to the main duty followed by " - " and used as the profession text of the header row.
     */
    private String mEmployeeGroup;
    /**
     * Read from the extras; decides whether "更多" is shown and is passed on to the adapter through
     * setBankParams.
     */
    private String strType;
    /**
     * Dictionary record loaded from the DaoSession under key 0L; every code-to-name lookup in the
     * section builders reads its lists.
     */
    private DictList mDictListData;
    /**
     * Set from each successful response; leftFinish returns a result only once it is non-null.
     */
    private HrEmp hrEmp;
    private SHDictSelectDialogUtil mDictUtils;
    /**
     * Last option chosen in the dialog, passed back to the next dialog so it opens on that option.
     */
    private HouseholdType mSelectMZ;//选择的数据字典
    private Intent intent;
    private Bundle bundle;

    /**
     * Shared row list that every section builder appends to; the order of appends is the display
     * order, and the adapter receives this same list.
     */
    List<PersonRecordBean> prdList = new ArrayList<PersonRecordBean>();

    /**
     * Row labels for the basic-info section, read by index in __createHrEmps, so reordering the
     * array changes which label goes with which value.
     */
    private String[] mjbxi = {"姓名", "所在部门", "担任职务", "联系电话"};
    private String[] mjrxx = {"兼任部门", "兼任职位"};
    /**
     * Labels indexed 0 to 5 in __setPersonInfo in the order birth, sex, nation, household type,
     * political status, marital status.
     */
    private String[] mgrxx = {"出生日期", "性别", "民族", "户籍类型", "政治面貌", "婚育状况"};
    private String[] mjtxx = {"关系", "姓名", "职业", "联系方式"};
    private String[] mContractxx = {"合同编号", "起始日", "到期日", "合同期限"};
    private String[] bank = {"银行卡号", "开户行"};

    @Override
    protected void initViews() {
        // Sets up the title bar with the back icon, the title "个人档案" and the right-hand text "更多".
        setActivityType(10003, R.mipmap.back, new String[]{"个人档案", "更多"});
        setContentView(R.layout.activity_personal_record);
    }

    @Override
    protected void initData() {
        mDaoSession = ((SHGWTApplication) getApplication()).getDaoSession();
        // Loads the single dictionary record stored under key 0L.
        mDictListData = mDaoSession.load(DictList.class, 0L);
        mUploadImageDao = mDaoSession.getRSImageBeanDao();
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras the id stays 0 and strType stays null, yet the request below is still
        // sent.
        if (null != bundle) {
            mEmployeeId = bundle.getLong("id");
            strType = bundle.getString("strType");
            // Only "员工档案" keeps the "更多" text; any other value hides it by setting the text to
            // empty.
            if (strType.equals("员工档案")) {
                updateAllTextView("更多");
            } else {
                updateAllTextView("");
            }
        }
        // First load; later reloads come from adapter edits and 外调 results.
        __getHrEmpAllInformation();
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // The right-hand text is empty when hidden, so a click then does nothing.
        if (view.getText().toString().equals("更多")) {//表示定义为更多键
            // Builds the two dialog options; the selection callback later tells them apart by item
            // name, not by the values "1" and "2".
            List<HouseholdType> details = new ArrayList<>();
            HouseholdType householdType = new HouseholdType();
            householdType.setItemName("外调");
            householdType.setItemValue("1");
            details.add(householdType);
            householdType = new HouseholdType();
            householdType.setItemName("调岗");
            householdType.setItemValue("2");
            details.add(householdType);
            __showDicts(details, "更多", view, msgDetail);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Empties the RSImageBean table before every request, so __getSqliteData later reads back only
     * the certificate images of this response and none left from an earlier load.
     */
    private void __getHrEmpAllInformation() {
        mUploadImageDao.deleteAll();//清空数据库
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mEmployeeId);
        // Posts the "findHrEmpAllInformation" call with a map holding just the employee id and
        // handles the typed response in the listener below.
        mNetworkService.queryAllEmployeesOfUnit("findHrEmpAllInformation", map,
                FindHrEmpAllInformationResponse.class, true, new SHNetworkService.NetworkServiceListener<FindHrEmpAllInformationResponse>() {

                    @Override
                    public void success(Response<FindHrEmpAllInformationResponse> response, FindHrEmpAllInformationResponse shResponse) {
                        // Result "0000" is the success path; any other result only shows the
                        // server message, and only when it is non-empty, leaving the current rows
                        // unchanged.
                        if (shResponse.getResult().equals("0000")) {
                            hrEmp = shResponse.getData().getHrEmpSelectVo().getHrEmp();
                            // Cleared before the rebuild so a reload does not append a second copy
                            // of every section.
                            prdList.clear();
                            __createAllData(shResponse);
                        } else {
                            String msg = shResponse.getMsg();
                            if (null != msg && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mPart1, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<FindHrEmpAllInformationResponse> response, SHOperationCode code) {
                        // Network or parse failures show the reason text only when it is
                        // non-empty.
                        String msg = code.getReason();
                        if (null != msg && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mPart1, msg);
                        }
                    }
                });
    }

    /**
     * Resets the four SHRSUtil lists to null first; the section builders set them again only when
     * their list is non-empty, so an empty section leaves its SHRSUtil list null.
     */
    private void __createAllData(FindHrEmpAllInformationResponse shResponse) {
        SHRSUtil.setHrEmpWorkHistoryList(null);
        SHRSUtil.setHrEmpEduHisList(null);
        SHRSUtil.setHrempfamilyList(null);
        SHRSUtil.setHrEmpContractList(null);
        FindHrEmpAllInformationData data = shResponse.getData();
        HrEmpData hed = data.getHrEmpSelectVo();
        /**名称*/
        PersonRecordBean prd1 = new PersonRecordBean();
        // Header row showing photo, name, profession, organisation and the abnormal flag; it is
        // always the first row.
        prd1.setType("PERSONPHOTO");
        prd1.setPhotoUrl(hed.getFullPath());
        mEmployeeName = hed.getHrEmp().getName();
        prd1.setName(mEmployeeName);
        String zhiwu = hed.getHrEmp().getMaiDuty();
        mEmployeeGroup = zhiwu + " - ";
        prd1.setProfession(mEmployeeGroup);
        prd1.setGroupName(hed.getOrgName());
        prd1.setAbnormal(hed.getAbnormal());
        prdList.add(prd1);
        HrEmp hrEmp = hed.getHrEmp();
        String orgName = hed.getOrgName();
        /**判断是否显示右侧按钮*/
        if (hrEmp.getHrStatus().equals("3")) {//已经离职
            updateAllTextView("");
        }
        /**基本信息*/
        HrEmp he = hed.getHrEmp();
        __createHrEmps(he, hed.getOrgName());
        /**兼任信息*/
        List<HrEmpConcurrentInfo> hrEmpConcurrentInfoList = hed.getHrEmpConcurrentInfoList();
        // Concurrent posts add rows only when the list is non-empty and have no section title of
        // their own.
        if (hrEmpConcurrentInfoList.size() > 0) {
            __createHrConcurrentInfoList(hrEmpConcurrentInfoList);
        }
        /**个人信息*/
        __setPersonInfo(he);
        /**工作经历*/
        List<HrEmpWorkHistory> worhList = hed.getHrEmpWorkHistoryList();
        __setExperience(worhList);
        /**教育经历*/
        List<HrEmpEduHis> educationList = hed.getHrEmpEduHisList();
        __setEducation(educationList);
        /**家庭信息*/
        List<HrEmpFamily> familyList = hed.getHrEmpFamilylist();
        __setFamilyInfo(familyList);
        /**合同信息*/
        List<HrEmpContract> contractList = hed.getHrEmpContractList();
        __setContract(contractList);
        /**技能语言*/
        List<HrEmpLanguage> empLanguages = hed.getHrEmpLanguageList();
        /**银行卡 信息*/
        List<HrEmpBankcard> bankCards = hed.getHrEmpBankcardList();
        // Also appends the "证件信息" title row, which ends the list in mPart1.
        __setBank(bankCards);

        // The first successful load creates the adapter and layout manager; later loads reuse it
        // and only swap the data and refresh.
        if (mAdapter == null) {
            mAdapter = new SHPersonalRecordAdapter(this, prdList, mEmployeeId);
            mPart1.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setBankParams(hrEmp, orgName, hrEmpConcurrentInfoList, empLanguages, bankCards, strType);
            mPart1.setAdapter(mAdapter);
            mAdapter.setParams(this, mPart1, new SHPersonalRecordAdapter.EditListener() {
                @Override
                public void editSuccess() {
                    // An edit inside the adapter triggers a full reload from the server.
                    __getHrEmpAllInformation();
                }
            });
        } else {
            mAdapter.setData(prdList);
            mAdapter.setBankParams(hrEmp, orgName, hrEmpConcurrentInfoList, empLanguages, bankCards, strType);
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setBankParams(hrEmp, orgName, hrEmpConcurrentInfoList, empLanguages, bankCards, strType);

        /**证件信息*/
        List<HrEmpCertificatesVo> certCards = hed.getHrEmpCertificatesVoList();
        // Runs last because it fills the SQLite table that was emptied before the request.
        __creatCertInfo(certCards);
    }

    /**
     * 基本信息
     *
     * @param he
     * @param orgName
     */
    private void __createHrEmps(HrEmp he, String orgName) {
        // Section title row, then one row for each of name, organisation, duty and phone, each
        // added only when its value is non-empty, so missing fields drop their rows.
        PersonRecordBean prd2 = new PersonRecordBean();
        prd2.setType("TITLE_LEVEL_1");
        prd2.setName("基本信息");
        prdList.add(prd2);

        String userName = he.getName();
        if (!TextUtils.isEmpty(userName)) {
            PersonRecordBean prdf = new PersonRecordBean();
            prdf.setType("CONTENT_1");
            prdf.setLeftTitle(mjbxi[0]);
            prdf.setRightName(userName);
            prdList.add(prdf);
        }
        if (!TextUtils.isEmpty(orgName)) {
            PersonRecordBean prdf2 = new PersonRecordBean();
            prdf2.setType("CONTENT_1");
            prdf2.setLeftTitle(mjbxi[1]);
            prdf2.setRightName(orgName);
            prdList.add(prdf2);
        }
        String duty = he.getMaiDuty();
        if (!TextUtils.isEmpty(duty)) {
            PersonRecordBean prdf2 = new PersonRecordBean();
            prdf2.setType("CONTENT_1");
            prdf2.setLeftTitle(mjbxi[2]);
            prdf2.setRightName(duty);
            prdList.add(prdf2);
        }
        String phone = he.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            PersonRecordBean prdf3 = new PersonRecordBean();
            prdf3.setType("CONTENT_1");
            prdf3.setLeftTitle(mjbxi[3]);
            prdf3.setRightName(phone);
            prdList.add(prdf3);
        }
    }

    /**
     * 兼任信息
     *
     * @param hrEmpConcurrentInfoList
     */

    private void __createHrConcurrentInfoList(List<HrEmpConcurrentInfo> hrEmpConcurrentInfoList) {
        // Each concurrent post adds a numbered CONTENT_2 subtitle starting at 1, then department
        // and duty rows; concatenating with "" turns each value into a String.
        for (int i = 0; i < hrEmpConcurrentInfoList.size(); i++) {
            PersonRecordBean prd3 = new PersonRecordBean();
            prd3.setType("CONTENT_2");
            prd3.setName("兼任信息" + (i + 1));
            prdList.add(prd3);

            HrEmpConcurrentInfo info = hrEmpConcurrentInfoList.get(i);
            PersonRecordBean prdf = new PersonRecordBean();
            prdf.setLeftTitle(mjrxx[0]);
            prdf.setRightName("" + info.getDeptName());
            prdf.setType("CONTENT_1");
            prdList.add(prdf);

            PersonRecordBean prdf2 = new PersonRecordBean();
            prdf2.setLeftTitle(mjrxx[1]);
            prdf2.setRightName("" + info.getDuty());
            prdf2.setType("CONTENT_1");
            prdList.add(prdf2);
        }
    }

    /**
     * 个人信息
     *
     * @param he
     */
    private void __setPersonInfo(HrEmp he) {
        // Unlike basic info, all six rows here are always added; an empty coded field just leaves
        // the right-hand name unset.
        PersonRecordBean prd = new PersonRecordBean();
        prd.setType("TITLE_LEVEL_1");
        prd.setName("个人信息");
        prdList.add(prd);

        String birthDay = he.getBirth();
        PersonRecordBean prdf = new PersonRecordBean();
        prdf.setLeftTitle(mgrxx[0]);
        // Keeps the first 10 characters, the date part, e.g. "1990-05-12 00:00:00" gives
        // "1990-05-12"; any non-empty birth value must have at least 10 characters.
        prdf.setRightName(TextUtils.isEmpty(birthDay) ? "" : birthDay.substring(0, 10));
        prdf.setType("CONTENT_1");
        prdList.add(prdf);

        // The sex field must hold integer text; 1 shows 男 and any other number shows 女.
        Integer sex = Integer.parseInt(he.getSex());
        PersonRecordBean prdf2 = new PersonRecordBean();
        prdf2.setLeftTitle(mgrxx[1]);
        prdf2.setRightName(sex == 1 ? "男" : "女");
        prdf2.setType("CONTENT_1");
        prdList.add(prdf2);

        String nation = he.getNation();
        PersonRecordBean prdfn = new PersonRecordBean();
        prdfn.setLeftTitle(mgrxx[2]);
        prdfn.setType("CONTENT_1");
        // The stored code is matched against the item values of the nation dictionary; no match
        // gives an empty name.
        if (!TextUtils.isEmpty(nation)) {
            List<HouseholdType> dat0 = mDictListData.getNation();
            String nationStr = getSelectDictData(dat0, nation);
            prdfn.setRightName(nationStr);
        }
        prdList.add(prdfn);

        String houseHoldType = he.getHouseholdType();
        PersonRecordBean prdff = new PersonRecordBean();
        prdff.setLeftTitle(mgrxx[3]);
        prdff.setType("CONTENT_1");
        if (!TextUtils.isEmpty(houseHoldType)) {
            List<HouseholdType> dat0 = mDictListData.getHouseholdType();
            String nationStr = getSelectDictData(dat0, houseHoldType);
            prdff.setRightName(nationStr);
        }
        prdList.add(prdff);

        String politicalStatus = he.getPoliticalStatus();
        PersonRecordBean prdfz = new PersonRecordBean();
        prdfz.setType("CONTENT_1");
        prdfz.setLeftTitle(mgrxx[4]);
        if (!TextUtils.isEmpty(politicalStatus)) {
            List<HouseholdType> dat0 = mDictListData.getPoliticalStatus();
            String nationStr = getSelectDictData(dat0, politicalStatus);
            prdfz.setRightName(nationStr);
        }
        prdList.add(prdfz);

        String maritalStatus = he.getMaritalStatus();
        PersonRecordBean prdf3 = new PersonRecordBean();
        prdf3.setLeftTitle(mgrxx[5]);
        prdf3.setType("CONTENT_1");
        if (!TextUtils.isEmpty(maritalStatus)) {
            List<HouseholdType> dat0 = mDictListData.getMaritalStatus();
            String nationStr = getSelectDictData(dat0, maritalStatus);
            prdf3.setRightName(nationStr);
        }
        prdList.add(prdf3);
    }
    /*工作经历*/
    private void __setExperience(List<HrEmpWorkHistory> workList) {
        // The section title is always added; an empty list returns right after it and leaves the
        // SHRSUtil work-history list null.
        PersonRecordBean prd = new PersonRecordBean();
        prd.setType("TITLE_LEVEL_1");
        prd.setName("工作经历");
        prdList.add(prd);

        int size = workList.size();
        if (size == 0) return;
        SHRSUtil.setHrEmpWorkHistoryList(workList);
        for (int i = 0; i < size; i++) {
            HrEmpWorkHistory wh = workList.get(i);
            PersonRecordBean prdf = new PersonRecordBean();
            prdf.setType("EXPERIENCE");

            String stateTime = wh.getStartDate();
            String targetSt = "";
            // Each non-empty date is cut to its first 10 characters before ZSLDateUtil reformats
            // it.
            if (!stateTime.equals("")) {
                String st = stateTime.substring(0, 10);
                targetSt = ZSLDateUtil.style2Style2(st);
            }
            String endTime = wh.getEndDate();
            String targetEt = "";
            if (!endTime.equals("")) {
                String et = endTime.substring(0, 10);
                targetEt = ZSLDateUtil.style2Style2(et);
            }
            String s = "";
            // The time text needs a start date: with a start and no end it reads "start - ", and
            // with no start it stays empty even if an end exists.
            if (!targetSt.equals("")) {
                s = targetSt + " - " + targetEt;
            }
            prdf.setExperienceTime(s);
            prdf.setExperienceCompany(wh.getOrgName());
            prdf.setExperienceProfession(wh.getDuty());
            // Flags the final entry so the adapter can draw it as the last one.
            if (i == size - 1) {
                prdf.setExperienceLastData(true);
            }
            prdList.add(prdf);
        }
    }

    /**
     * 教育经历
     *
     * @param educationList
     */
    private void __setEducation(List<HrEmpEduHis> educationList) {
        PersonRecordBean prd = new PersonRecordBean();
        prd.setType("TITLE_LEVEL_1");
        prd.setName("教育/培训经历");
        prdList.add(prd);

        int size = educationList.size();
        if (size == 0) return;
        SHRSUtil.setHrEmpEduHisList(educationList);
        List<HouseholdType> educationInfos = mDictListData.getEducation();
        for (int i = 0; i < size; i++) {
            HrEmpEduHis wh = educationList.get(i);
            PersonRecordBean prdf = new PersonRecordBean();
            prdf.setType("EXPERIENCE");
            String stateTime = wh.getStartTime();
            String targetSt = "";
            // Same date handling as work history, checking length instead of equality with "".
            if (stateTime.length() > 0) {
                String st = stateTime.substring(0, 10);
                targetSt = ZSLDateUtil.style2Style2(st);
            }
            String targetEt = "";
            String endTime = wh.getEndTime();
            if (endTime.length() > 0) {
                String et = endTime.substring(0, 10);
                targetEt = ZSLDateUtil.style2Style2(et);
            }
            String s = "";
            if (!targetSt.equals("")) {
                s = targetSt + " - " + targetEt;
            }
            prdf.setExperienceTime(s);
            prdf.setExperienceCompany(wh.getOrgName());
            // The numeric education code is compared as text with dictionary item keys, e.g. 3
            // matches key "3".
            long edu = wh.getEducation();
            String e = getEducationFromDict(edu, educationInfos);
            // Profession line reads education name, " | ", then major; an unmatched code leaves
            // the text starting with " | ".
            prdf.setExperienceProfession(e + " | " + wh.getMajor());
            if (i == size - 1) {
                prdf.setExperienceLastData(true);
            }
            prdList.add(prdf);
        }
    }

    /**
     * Returns the name of the first dictionary entry whose item key equals the code as text, or ""
     * when none matches or the list is empty.
     */
    private String getEducationFromDict(long edu, List<HouseholdType> educationInfos) {
        for (HouseholdType educationInfo : educationInfos) {
            String key = educationInfo.getItemKey();
            if (key.equals("" + edu)) {
                return educationInfo.getItemName();
            }
        }
        return "";
    }

    /**
     * 家庭信息
     *
     * @param familyList
     */
    private void __setFamilyInfo(List<HrEmpFamily> familyList) {
        PersonRecordBean prd = new PersonRecordBean();
        prd.setType("TITLE_LEVEL_1");
        prd.setName("家庭信息");
        prdList.add(prd);

        // Each member adds four rows: relationship, name, occupation and phone; only the
        // relationship is looked up in a dictionary.
        int size = familyList.size();
        if (size == 0) return;
        SHRSUtil.setHrempfamilyList(familyList);
        List<HouseholdType> dat0 = mDictListData.getRelationship();
        for (HrEmpFamily hrEmpFamily : familyList) {
            PersonRecordBean prd1 = new PersonRecordBean();
            prd1.setType("CONTENT_1");
            prd1.setLeftTitle(mjtxx[0]);
            String relationShip = hrEmpFamily.getRelationship();
            prd1.setRightName(getSelectDictData(dat0, relationShip));
            prdList.add(prd1);

            PersonRecordBean prd2 = new PersonRecordBean();
            prd2.setType("CONTENT_1");
            prd2.setLeftTitle(mjtxx[1]);
            prd2.setRightName(hrEmpFamily.getName());
            prdList.add(prd2);


            PersonRecordBean prd3 = new PersonRecordBean();
            prd3.setType("CONTENT_1");
            prd3.setLeftTitle(mjtxx[2]);
            prd3.setRightName(hrEmpFamily.getDuty());
            prdList.add(prd3);


            PersonRecordBean prd4 = new PersonRecordBean();
            prd4.setType("CONTENT_1");
            prd4.setLeftTitle(mjtxx[3]);
            prd4.setRightName(hrEmpFamily.getPhone());
            prdList.add(prd4);
        }
    }

    /**
     * 合同信息
     *
     * @param contractList
     */
    private void __setContract(List<HrEmpContract> contractList) {
        PersonRecordBean prd = new PersonRecordBean();
        prd.setType("TITLE_LEVEL_1");
        prd.setName("合同信息");
        prdList.add(prd);

        int size = contractList.size();
        if (size == 0) return;
        SHRSUtil.setHrEmpContractList(contractList);
        // Same count as size; both bound the loop and the separator check below.
        int contractSize = contractList.size();
        for (int i = 0; i < contractSize; i++) {
            HrEmpContract contract = contractList.get(i);
            PersonRecordBean prdf = new PersonRecordBean();
            prdf.setType("CONTENT_1");
            prdf.setLeftTitle(mContractxx[0]);
            prdf.setRightName(contract.getContractNumber());
            prdList.add(prdf);

            String startTime = contract.getStartTime();
            PersonRecordBean prdf1 = new PersonRecordBean();
            prdf1.setType("CONTENT_1");
            prdf1.setLeftTitle(mContractxx[1]);
            // A null or empty start date shows as empty; otherwise its first 10 characters are
            // shown.
            prdf1.setRightName(startTime == null || startTime.length() <= 0 ? "" : startTime.substring(0, 10));
            prdList.add(prdf1);

            String endTime = contract.getEndTime();
            PersonRecordBean prdf2 = new PersonRecordBean();
            prdf2.setType("CONTENT_1");
            prdf2.setLeftTitle(mContractxx[2]);
            prdf2.setRightName((endTime == null || endTime.equals("")) ? "" : endTime.substring(0, 10));
            prdList.add(prdf2);

            PersonRecordBean prdf3 = new PersonRecordBean();
            prdf3.setType("CONTENT_1");
            prdf3.setLeftTitle(mContractxx[3]);
            // The period is computed from the full start and end strings, not the trimmed ones.
            prdf3.setRightName(__getContractPeriod(startTime, endTime));
            // With more than one contract, every contract except the last gets a separator line,
            // e.g. with 3 contracts the first two.
            if (size > 1 && i != size - 1) {//有2个以上合同
                prdf3.setShowLastLine(true);
            }
            prdList.add(prdf3);
        }
    }

    /**
     * 获取合同期限
     *
     * @param st
     * @param et
     */
    private String __getContractPeriod(String st, String et) {
        // Parses both dates and treats slots 0, 1 and 2 of the interval array as years, months and
        // days, skipping zero parts: {1, 6, 0} gives "1年6月" and an all-zero array gives "".
        Date startDate = ZSLDateUtil.parse2Date2(st);
        int[] cp = TimeIntervalUtils.getTimeIntervalArray(ZSLDateUtil.parse2Date2(et), startDate, "");
        StringBuilder contractPeriod = new StringBuilder();
        if (cp[0] != 0) {
            contractPeriod.append(cp[0] + "年");
        }
        if (cp[1] != 0) {
            contractPeriod.append(cp[1] + "月");
        }
        if (cp[2] != 0) {
            contractPeriod.append(cp[2] + "天");
        }
        return contractPeriod.toString();
    }


    /**
     * 银行卡信息
     *
     * @param bankCards
     */
    private void __setBank(List<HrEmpBankcard> bankCards) {
        // Section title row, then a card number row and an opening-bank row for each card, the
        // bank name looked up by item value in the bank dictionary.
        PersonRecordBean prd = new PersonRecordBean();
        prd.setType("TITLE_LEVEL_1");
        prd.setName("银行卡信息");
        prdList.add(prd);

        int size = bankCards.size();
        if (size != 0) {
            List<HouseholdType> dat0 = mDictListData.getOpingBank();
            for (int i = 0; i < bankCards.size(); i++) {
                HrEmpBankcard bankcard = bankCards.get(i);
                PersonRecordBean prdf = new PersonRecordBean();
                prdf.setType("CONTENT_1");
                prdf.setLeftTitle(bank[0]);
                prdf.setRightName(bankcard.getBankNumber());
                prdList.add(prdf);

                PersonRecordBean prdf2 = new PersonRecordBean();
                prdf2.setType("CONTENT_1");
                prdf2.setLeftTitle(bank[1]);
                String opingBank = bankcard.getOpingBank();
                prdf2.setRightName(getSelectDictData(dat0, opingBank));
                prdList.add(prdf2);
            }
        }

        // The certificate title row is added even with no bank cards; the certificate images
        // themselves appear in the separate grid.
        PersonRecordBean prd2 = new PersonRecordBean();
        prd2.setType("TITLE_LEVEL_1");
        prd2.setName("证件信息");
        prdList.add(prd2);
    }


    /**
     * 证件信息
     *
     * @param certCards
     */
    private void __creatCertInfo(List<HrEmpCertificatesVo> certCards) {
        // No certificates means no table writes; an existing grid is emptied so images from an
        // earlier load disappear.
        if (certCards.size() == 0) {
            if (mCertAdapter != null) {
                mCertAdapter.setData(new ArrayList<RSImageBean>());
                mCertAdapter.notifyDataSetChanged();
            }
            return;
        }
        // The certificate-type dictionary supplies both the display name of each type here and the
        // read-back order in __getSqliteData.
        List<HouseholdType> mImageDicts = mDictListData.getCertType();
        for (HrEmpCertificatesVo certCard : certCards) {
            String certType = certCard.getCertType();
            String certTypeStr = getSelectDictData(mImageDicts, certType);
            List<Attachment> attachments = certCard.getAttachmentList();
            // Certificates with no attachments add nothing to the table.
            if (attachments == null || attachments.size() == 0) {
                continue;
            }
            for (Attachment attachment : attachments) {
                final RSImageBean bean = new RSImageBean();
                bean.setCertType(certType);
                bean.setCertTypeStr(certTypeStr);
                bean.setAttachId(attachment.getId());
                bean.setCertTypeId(certCard.getId());
                // Image address is the service's converted attachment path, then "/", then the
                // stored file name.
                String imageUrl = mNetworkService.pathImgUrl(attachment.getAttaPath()) + "/" + attachment.getStoreName();
                bean.setFileUrl(imageUrl);
                // Each row is written in its own transaction on the DaoSession.
                mDaoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        mUploadImageDao.insertOrReplace(bean);
                    }
                });
            }
        }

        // Reads the rows back grouped by certificate type in dictionary order, not in response
        // order.
        List<RSImageBean> data = __getSqliteData(mImageDicts);
        // The grid is created only when there is data; once created it is always updated, so an
        // empty result clears it.
        if (data.size() > 0 || mCertAdapter != null) {
            if (mCertAdapter == null) {
                // Three columns, matching the three-image cap in __getSqliteData.
                mPart2.setLayoutManager(new GridLayoutManager(this, 3));
                mCertAdapter = new SHPersonalRecordCertImageAdapter(this, data, R.layout.item_cert);
                mPart2.setAdapter(mCertAdapter);
            } else {
                mCertAdapter.setData(data);
                mCertAdapter.notifyDataSetChanged();
            }
        }
    }

    /* 获取本地数据库数据，最多3条 */
    private List<RSImageBean> __getSqliteData(List<HouseholdType> imageDicts) {
        // Walks the dictionary types in order and collects at most three rows; with two rows for
        // the first type and four for the second it adds both, then one of the four, and returns
        // three. Rows whose type is not in the dictionary are never shown.
        List<RSImageBean> imageBans = new ArrayList<>();
        for (HouseholdType imageDict : imageDicts) {
            List<RSImageBean> beanList = __toSearchSqlite(imageDict.getItemKey());
            int searchSize = beanList.size();
            if (searchSize == 0)
                continue;
            if (imageBans.size() < 3) {
                int requestLength = 3 - imageBans.size();
                if (searchSize <= requestLength) {
                    imageBans.addAll(beanList);
                } else {
                    for (int i = 0; i < searchSize; i++) {
                        int s = imageBans.size();
                        if (s == 3) {
                            return imageBans;
                        }
                        imageBans.add(beanList.get(i));
                    }
                }
            } else {
                return imageBans;
            }
        }
        return imageBans;
    }

    /* 查询本地数据库数据 */
    private List<RSImageBean> __toSearchSqlite(String itemKey) {
        // Every stored row whose certificate type equals the given dictionary key, with no limit.
        return mUploadImageDao.queryBuilder().where(RSImageBeanDao.Properties.CertType.eq(itemKey)).list();
    }


    //在数据字典中获取value
    public String getSelectDictData(List<HouseholdType> dat0, String value) {
        // Matches against item values, not keys; the loop does not stop early, so with duplicate
        // values the last match wins, and no match returns "". The value must be non-null.
        String itemName = "";
        for (int i = 0; i < dat0.size(); i++) {
            HouseholdType ty = dat0.get(i);
            if (value.equals(ty.getItemValue())) {
                itemName = dat0.get(i).getItemName();
            }
        }
        return itemName;
    }

    @Override
    public void leftFinish() {
        // Back only closes the screen once a record has loaded, returning RESULT_OK with the
        // employee's phone in the intent.
        if(null != hrEmp){
            intent.putExtra("phone",hrEmp.getPhone());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /* 选择外调、调岗 */
    private void __showDicts(List<HouseholdType> datas, String title, TextView tv, final int type) {
        // Opens the bottom dictionary dialog; the callback acts only for the msgDetail type and
        // remembers the chosen item.
        mDictUtils = new SHDictSelectDialogUtil(new SHBottomDialog(R.layout.dialog_bussiness_dict, SHPersonalRecordActivity.this, R.style.BottomDialogSyle), new SHDictSelectDialogUtil.LoopviewSelectedListener() {
            @Override
            public void selected(HouseholdType item) {
                if (type == msgDetail) {
                    mSelectMZ = item;
                    String typename = mSelectMZ.getItemName();
                    // Both options pass the employee's name and id to the next screen.
                    if (typename.equals("外调")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name",mEmployeeName);
                        bundle.putLong("id",mEmployeeId);
                        intent = new Intent(SHPersonalRecordActivity.this, SHWaiDiaoActivity.class);
                        WZPResultBack mResultBack = new WZPResultBack(SHPersonalRecordActivity.this);
                        intent.putExtras(bundle);
                        // Started for a result; only RESULT_OK reloads the record.
                        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                if (resultCode == RESULT_OK) {
                                    __getHrEmpAllInformation();
                                }
                            }
                        });
                    } else if (typename.equals("调岗")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name",mEmployeeName);
                        bundle.putLong("id",mEmployeeId);
                        // Opened without waiting for a result, so returning from 调岗 does not
                        // reload the record.
                        enterActivity(bundle,SHDiaoGangActivity.class);
                    }
                }
            }
        });
        // Fills the dialog with the options and title and preselects the previous choice, which is
        // null on first use.
        mDictUtils.setData(datas, title, mSelectMZ);
    }
}
