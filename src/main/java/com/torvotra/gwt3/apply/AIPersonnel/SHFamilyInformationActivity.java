/*
 * Shows an editable list of an employee's family members and saves it to the server under the
 * "hrempfamily" save-or-update call. initData loads the relationship dictionary and the employee
 * id, then __initData builds the rows from SHRSUtil.getHrEmpFamilyList(), and only after that is
 * the adapter created over those rows. Every row is kept twice: once in the live list that the
 * adapter edits, and once as a clone in a snapshot list. Leaving compares the two lists and either
 * closes the screen or asks whether to save. Saving validates each row before sending the live
 * list together with mEmpid.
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
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHFamilyInformationAdapter;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrEmpFamily;
import com.torvotra.gwt3.networkService.module.RSFamilyInfoData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHFamilyInformationActivity extends SHBaseUnProcessV2BackActivity {

    TextView mAddSave;
    WZPWrapRecyclerView myFamilyList;
    RTextView mNext;

    private long mEmpid;
    /**
     * Live rows that the adapter shows and edits. This exact list is what __toSubmit sends.
     */
    private List<RSFamilyInfoData>  mFamliyInfoData                 = new ArrayList<>();
    /**
     * Snapshot of the rows as loaded or added. toCheckData compares it with the live list to
     * detect edits, so each add must go to both lists.
     */
    private List<RSFamilyInfoData>  mPreFamliyInfoData              = new ArrayList<>();
    private SHFamilyInformationAdapter mFamilyInformationAdapter;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"家庭信息",""});
        setContentView(R.layout.activity_family_information);
    }

    @Override
    protected void initData() {

        DaoSession mDaoSession = ( (SHGWTApplication) getApplication()).getDaoSession();
        // Reads the dictionary row stored under key 0; its relationship entries map ids to display
        // names for __initData and the adapter.
        DictList mDictData = mDaoSession.load(DictList.class, 0L);
        List<HouseholdType> familyInfos = mDictData.getRelationship(); //关系list
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // With no extras, mEmpid stays 0 and that value is what gets submitted.
            mEmpid = bundle.getLong("empId");
        }

        // Order matters: the rows must exist before the adapter is built over mFamliyInfoData and
        // handed the snapshot.
        __initData(familyInfos);
        __setRecyclerviewAdapter(familyInfos);
    }

    private void __initData(List<HouseholdType> familyInfos) {

        List<HrEmpFamily> preList = SHRSUtil.getHrEmpFamilyList();
        if (null!=preList && preList.size() > 0 ){
            for (int i = 0;i < preList.size(); i++){
                HrEmpFamily hrEmpFamily = preList.get(i);
                RSFamilyInfoData bean = new RSFamilyInfoData();
                // Titles are 1-based, so the third stored member becomes "(3)". addItems continues
                // the same numbering.
                bean.setTopLeft("成员信息"+"("+(i+1)+")");
                bean.setIsShowRight(true);
                bean.setId(hrEmpFamily.getId());
                String relationShip = hrEmpFamily.getRelationship();
                // The stored relationship must be a decimal id string, because Long.parseLong
                // throws on anything else, including null.
                long relationshipId = Long.parseLong(relationShip);
                bean.setRelationship(relationshipId);
                // An id with no match in the dictionary gives an empty name, and __toSubmit later
                // rejects that row.
                bean.setRelationshipName(__getRelationName(relationshipId,familyInfos));
                bean.setName(hrEmpFamily.getName());
                bean.setUnit(hrEmpFamily.getUnit());
                bean.setDept(hrEmpFamily.getDept());
                bean.setDuty(hrEmpFamily.getDuty());
                bean.setPhone(hrEmpFamily.getPhone());

                try {
                    // A clone rather than the same object goes into the snapshot, so edits made
                    // through the adapter to the live bean don't also change the snapshot.
                    mPreFamliyInfoData.add(bean.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                mFamliyInfoData.add(bean);
            }
        }
    }

    /**
     * 根据id获取关系name
     */
    private String __getRelationName(long relationShip, List<HouseholdType> familyInfos) {

        // Linear scan that returns the first dictionary entry whose numeric item key equals the
        // id; an empty list or no match yields "".
        for (HouseholdType familyInfo: familyInfos){
            long id = Long.parseLong(familyInfo.getItemKey());
            if (relationShip == id){
                return familyInfo.getItemName();
            }
        }

        return "";
    }

    private void __setRecyclerviewAdapter(List<HouseholdType> familyInfos) {
        // Both lists are passed by reference, so the adapter works on the same list objects that
        // addItems and __toSubmit use.
        myFamilyList.setLayoutManager(new LinearLayoutManager(this));
        mFamilyInformationAdapter = new SHFamilyInformationAdapter(this, mFamliyInfoData,R.layout.item_family_information);
        mFamilyInformationAdapter.setFamilyInfoTool(familyInfos);
        myFamilyList.setAdapter(mFamilyInformationAdapter);
        mFamilyInformationAdapter.refreshPreData(mPreFamliyInfoData);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.m_add_save:
                addItems();
                break;
            case R.id.m_next:
                __toSubmit();
                break;
        }
    }

    public void addItems() {

        int size = mFamliyInfoData.size();
        // Going from one row to two sets the right-side flag on the first row and redraws only
        // that row. Rows loaded in __initData already have it set.
        if (size == 1){
            RSFamilyInfoData firstItem = mFamliyInfoData.get(0);
            firstItem.setIsShowRight(true);
            mFamilyInformationAdapter.notifyItemChanged(0);
        }
        RSFamilyInfoData newItem = new RSFamilyInfoData();
        newItem.setTopLeft("成员信息"+"("+(size+1)+")");//假如有两条数据，添加一条应该是第三个。
        try {
            // The blank row is cloned into the snapshot as well, which keeps both lists the same
            // length and in the same order for the equality check.
            mPreFamliyInfoData.add(newItem.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        mFamliyInfoData.add(newItem);
        // The new row's index is the old size, for example 2 when two rows existed, so only that
        // position is inserted.
        mFamilyInformationAdapter.notifyItemInserted(size);
        mFamilyInformationAdapter.refreshPreData(mPreFamliyInfoData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.cancle_tip:

                mQuitDialog.dismiss();
                finish();
                break;
            case R.id.finish_tip:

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
        // The back action goes through the change check instead of closing directly.
        toCheckData();
    }

    private void toCheckData() {

        // Uses List.equals, which compares size and then each pair of elements with
        // RSFamilyInfoData.equals, so the result depends on how that class defines equality.
        if (mFamliyInfoData.equals(mPreFamliyInfoData)){
            finish();
        }else{
            showFinishTipDialog();
        }
    }

        private void __toSubmit() {

            //进行相关数据的判断
            if (mFamliyInfoData.size() > 0 ){
                for (RSFamilyInfoData item: mFamliyInfoData ){

                    String relationShip = item.getRelationshipName();//与本人关系
                    String name = item.getName();//姓名
                    String duty = item.getDuty(); //担任职务
                    String phone = item.getPhone(); //联系方式

                    if (TextUtils.isEmpty(relationShip)){
                        String title = item.getTopLeft();
                        WZPSnackbarUtils.showSnackbar(myFamilyList, title + "的与本人关系不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(name)) {
                        String title = item.getTopLeft();
                        WZPSnackbarUtils.showSnackbar(myFamilyList, title+"的姓名不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(duty)){
                        String title = item.getTopLeft();
                        WZPSnackbarUtils.showSnackbar(myFamilyList, title+"的担任职位不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(phone)){
                        String title = item.getTopLeft();
                        WZPSnackbarUtils.showSnackbar(myFamilyList, title+"的联系方式不能为空");
                        return;
                    }
                }
            }


            HashMap<String, Object> map = new HashMap<>();
            map.put("empId",mEmpid);
            map.put("list",mFamliyInfoData);
            // Only result "0000" counts as saved: the screen returns RESULT_OK so the caller can
            // react, then closes. Any other result, or a request failure, keeps the screen open
            // and shows the server or failure message when one is present.
            mNetworkService.saveOrUpdate("hrempfamily", map, SHResponse.class, true,
                    new SHNetworkService.NetworkServiceListener<SHResponse>() {

                        @Override
                        public void success(Response<SHResponse> response, SHResponse serializedField) {
                            String result = serializedField.getResult();
                            if (result.equals("0000")) {
                                setResult(RESULT_OK);
                                finish();
                            }
                            else {
                                String msg = serializedField.getMsg();
                                if (msg != null && !msg.equals("")) {
                                    WZPSnackbarUtils.showSnackbar(myFamilyList, msg);
                                }
                            }
                        }

                        @Override
                        public void falied(Response<SHResponse> response, SHOperationCode code) {

                            String msg = code.getReason();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(myFamilyList, msg);
                            }
                        }
                    });
        }
    }
