/*
 * Lets the user review, add and submit an employee's education and training history. initData
 * reads the employee id from the intent extras and loads the education dictionary from the local
 * database. It turns each stored history record into an RSEducationInfoBean and keeps a cloned
 * copy of each in mPreStudyInfoData. The adapter gets the live list mStudyInfoData and the cloned
 * list, and addItems appends to both. Leaving compares the two lists to decide between closing at
 * once and asking to save; submitting checks every entry's fields, then sends the whole list in
 * one save request.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHStudyInformationAdapter;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrEmpEduHis;
import com.torvotra.gwt3.networkService.module.RSEducationInfoBean;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 教育/培训经历
 */

public class SHStudyInformationActivity extends SHBaseUnProcessV2BackActivity {


    WZPWrapRecyclerView myStudyList;
    RTextView mNext;
    TextView mAddSave;


    private SHStudyInformationAdapter mStudyInformationAdapter;
    /**
     * Live list handed to the adapter. New entries are appended here and the adapter is told of
     * each insert by position.
     */
    private List<RSEducationInfoBean> mStudyInfoData = new ArrayList<>();
    //与后来editbean对比用的
    private List<RSEducationInfoBean> mPreStudyInfoData = new ArrayList<>();

    /**
     * Stays 0 when the intent carries no extras; it is sent as empId on submit.
     */
    private long mEmpid;//人员id

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"教育/培训经历", ""});
        setContentView(R.layout.activity_study_information);


    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mEmpid = bundle.getLong("empId");
        }

        SHGWTApplication application = (SHGWTApplication) getApplication();
        DaoSession mDaoSession = application.getDaoSession();
        // The dictionary row is stored under key 0. Its education list serves both the id-to-name
        // lookup below and the choices passed to the adapter.
        DictList mDictData = mDaoSession.load(DictList.class, 0l);
        List<HouseholdType> educationInfos = mDictData.getEducation();
        __initData(educationInfos);
        __setRecyclerviewAdapter(educationInfos);
    }


    private void __initData(List<HouseholdType> educationInfos) {

        List<HrEmpEduHis> preList = SHRSUtil.getHrEmpEduHisList();
        if (preList != null && preList.size() > 0) {

            for (int i = 0; i < preList.size(); i++) {
                HrEmpEduHis eduHistory = preList.get(i);

                RSEducationInfoBean bean = new RSEducationInfoBean();
                // Titles are 1-based, so the third record is labelled 教育经历(3). addItems continues
                // the same numbering from the list size.
                bean.setTopLeft("教育经历(" + (i + 1) + ")");

                bean.setIsShowRight(true);
                bean.setId(eduHistory.getId());
                bean.setStartTime(eduHistory.getStartTime());
                bean.setEndTime(eduHistory.getEndTime());
                bean.setOrgName(eduHistory.getOrgName());
                bean.setMajor(eduHistory.getMajor());
                long education = eduHistory.getEducation();
                bean.setEducation(education);
                String educationName = __getEducationName(educationInfos, education);
                bean.setEducationName(educationName);

                // The clone becomes the baseline that toCheckData compares against. If cloning
                // fails, the baseline misses this entry, so the two lists differ and leaving asks
                // to save.
                try {
                    mPreStudyInfoData.add(bean.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                mStudyInfoData.add(bean);
            }

        }
    }

    private String __getEducationName(List<HouseholdType> educationInfos, long education) {
        for (HouseholdType educationInfo : educationInfos) {
            // Every itemKey must parse as a long; a non-numeric key throws NumberFormatException
            // and ends the lookup.
            long id = Long.parseLong(educationInfo.getItemKey());
            if (education == id) {
                return educationInfo.getItemName();
            }
        }
        // An unmatched id gives an empty name, which __toSubmit rejects with the 学历/学位 prompt
        // until a value is chosen.
        return "";
    }

    private void __setRecyclerviewAdapter(List<HouseholdType> educationInfos) {
        myStudyList.setLayoutManager(new LinearLayoutManager(this));

        mStudyInformationAdapter = new SHStudyInformationAdapter(this, mStudyInfoData, R.layout.item_study_information);
        //教育经历再弹窗中  教育列表要解析与服务器id上传
        mStudyInformationAdapter.setEducationInfoTool(myStudyList, educationInfos);
        myStudyList.setAdapter(mStudyInformationAdapter);

        //刷新之前的数据
        mStudyInformationAdapter.refreshPreData(mPreStudyInfoData);
    }


    /**
     * Handles the add and submit buttons, matched by view id.
     */
    public void onClickView(View view) {

        switch (view.getId()) {

            case R.id.m_add_save://继续添加教育经历
                addItems();
                break;

            case R.id.m_next: //提交

                __toSubmit();

                break;

        }

    }


    //继续添加教育经历
    public void addItems() {


        int size = mStudyInfoData.size();

        // When only one entry exists, its right-side element is switched on now that a second is
        // being added. Entries loaded in __initData already have it set.
        if (size == 1) {
            RSEducationInfoBean firstItem = mStudyInfoData.get(0);
            firstItem.setIsShowRight(true);
            mStudyInformationAdapter.notifyItemChanged(0);
        }

        RSEducationInfoBean item = new RSEducationInfoBean();
        item.setTopLeft("教育经历(" + (size + 1) + ")");
        // A clone of the blank entry also goes into the baseline, so the added entry has a
        // counterpart when toCheckData compares the lists.
        try {
            mPreStudyInfoData.add(item.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        mStudyInfoData.add(item);
        // The new entry's index equals the old size; for example, it is index 2 when two entries
        // existed.
        mStudyInformationAdapter.notifyItemInserted(size);
        //刷新之前的数据
        mStudyInformationAdapter.refreshPreData(mPreStudyInfoData);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cancle_tip://取消

                // Discarding closes the screen without sending anything.
                mQuitDialog.dismiss();
                finish();
                break;

            case R.id.finish_tip://保存
                // Saving runs the normal submit, so the screen stays open if a field is missing or
                // the request fails.
                mQuitDialog.dismiss();
                __toSubmit();
                break;
        }
    }


    @Override
    public String[] getFinishDialogParams() {
        String[] params = {"是否保存已编辑内容？", "保存"};
        return params;
    }


    @Override
    public void leftFinish() {
        toCheckData();
    }

    private void toCheckData() {

        // List.equals compares the sizes, then each pair of entries in order using
        // RSEducationInfoBean.equals.
        if (mStudyInfoData.equals(mPreStudyInfoData)) {
            finish();
        } else {
            showFinishTipDialog();
        }
    }


    private void __toSubmit() {
        //先检查有无漏填
        if (mStudyInfoData.size() > 0) {

            // Entries are checked in list order, and only the first missing field of the first
            // incomplete entry is reported. The two times are only checked for null, while school,
            // education name and major must also be non-empty. An empty list skips these checks
            // and is sent as is.
            for (RSEducationInfoBean item : mStudyInfoData) {
                String beginTime = item.getStartTime();
                String endTime = item.getEndTime();
                String orgName = item.getOrgName();
                String education = item.getEducationName();
                String major = item.getMajor();

                if (beginTime == null) {
                    String title = item.getTopLeft();
                    WZPSnackbarUtils.showSnackbar(myStudyList,   title +"的入学时间不能为空");
                    return;
                } else if (endTime == null) {

                    String title = item.getTopLeft();

                    WZPSnackbarUtils.showSnackbar(myStudyList, title+"的毕业时间不能为空");
                    return;
                } else if (TextUtils.isEmpty(orgName)) {

                    String title = item.getTopLeft();

                    WZPSnackbarUtils.showSnackbar(myStudyList, title+"的学校名称不能为空");
                    return;
                } else if (TextUtils.isEmpty(education)) {

                    String title = item.getTopLeft();

                    WZPSnackbarUtils.showSnackbar(myStudyList, "请选择" + title + "的学历/学位");
                    return;
                } else if (TextUtils.isEmpty(major)) {

                    String title = item.getTopLeft();

                    WZPSnackbarUtils.showSnackbar(myStudyList, title+"的所学专业不能为空");
                    return;
                }
            }

        }

        // The whole list is sent in one saveOrUpdate call under hrempeduhis, including entries
        // loaded from stored records with their ids.
        HashMap<String, Object> map = new HashMap<>();
        map.put("empId", mEmpid);
        map.put("list", mStudyInfoData);

        mNetworkService.saveOrUpdate("hrempeduhis", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse data) {
                // Only result 0000 counts as success; it returns RESULT_OK to the caller and
                // closes the screen.
                if (data.getResult().equals("0000")) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    String msg = data.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myStudyList, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                // Failure reasons are shown only when non-empty; the screen stays open.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myStudyList, msg);
                }
            }
        });
    }


}
