/*
 * Edits an employee's basic information and their list of concurrent positions, then posts both to
 * the server. initData reads the HrEmp, org name and mode strings from the launching Intent. It
 * loads the dictionaries and the concurrent-position rows from the local DaoSession, fills the
 * form, and then applies the read-only and abnormal-user rules in that order. Pickers write both
 * the shown text and a backing value (hrStatusValue, lbStatusValue, jbStatusValue, mailDept), and
 * savePersonSqlite and toChackData read those values. The concurrent-position rows sit in a local
 * table whose DAO is also handed to the adapter, so toChackData and toSubmit reload them with
 * loadAll before comparing or submitting.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHBaseFormationAdapter;
import com.torvotra.gwt3.apply.view.SHDictSelectDialogUtil;
import com.torvotra.gwt3.apply.view.ZSLAnyDateDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.gwtSqliteDB.BaseJianZhiDataDao;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.BaseJianZhiData;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHBaseInformationActivity extends SHBaseUnProcessV2BackActivity {
    EditText mName;
    EditText mPhone;
    EditText mMail;
    TextView mBumen;
    EditText mDanrenZhiwu;
    TextView mZhiwuType;
    TextView mZhiwuJibie;
    EditText mGonghao;
    TextView mRenzhiData;
    TextView mRenshiZhuangtai;
    TextView mAddSave;
    RTextView mNext;
    WZPWrapRecyclerView mRecyclerview;
    private SHBaseFormationAdapter shBaseFormationAdapter;
    private Intent intent;
    private DaoSession daoSession;
    private Bundle bundle;
    /**
     * Employee id taken from the "empId" extra; __postHrEmpData stamps it onto the outgoing HrEmp.
     */
    private long id;
    /**
     * Employee shown in the form; savePersonSqlite writes the form back into this same object, and
     * __postHrEmpData puts the earlier snapshot back if saving fails.
     */
    private HrEmp hrEmp;
    private String orgName;
    /**
     * Department ID paired with the department name in mBumen; it comes from the HrEmp at start
     * and from the department picker afterwards.
     */
    private String mailDept;
    private List<HouseholdType> dataHrStatus;
    /**
     * Personnel-status dictionary without the item named "外调"; the status picker offers only this
     * list, while the full dataHrStatus is still used to display the stored status.
     */
    private List<HouseholdType> dataHrStatusNoWaiDiao;
    /**
     * Dictionary item values behind the three picker fields; an empty string means nothing has
     * been chosen, and savePersonSqlite then keeps the HrEmp's previous value.
     */
    private String hrStatusValue = "";
    private String lbStatusValue = "";
    private String jbStatusValue = "";
    /**
     * Dictionary record loaded from the DaoSession under key 0; it supplies the personnel-status
     * and job-category lists.
     */
    private DictList mDictData;
    /**
     * Top-level job categories (empty or null parentId) and the ranks under the chosen category;
     * z_Jibie is rebuilt whenever the category changes.
     */
    private List<HouseholdType> z_leibie = new ArrayList<>();
    private List<HouseholdType> z_Jibie = new ArrayList<>();
    private SHDictSelectDialogUtil mDictUtils;
    /**
     * Last item picked in any of the three dictionary dialogs; it is passed as the preselection to
     * the next dialog.
     */
    private HouseholdType mSelectMZ;
    /**
     * Built on the first date-dialog request and reused after that.
     */
    private ZSLAnyDateDialogUtil mDateUtil = null;
    /**
     * Type codes that tell the __showDicts callback which field and value a selection updates.
     */
    private static final int hrStatus = 0;
    private static final int lbStatus = 1;
    private static final int jbStatus = 2;
    private BaseJianZhiDataDao baseJianZhiDataDao;
    /**
     * Baseline rows loaded at start; toChackData compares them with a fresh loadAll to detect
     * edits.
     */
    private List<BaseJianZhiData> baseJianZhiDataListOld = new ArrayList<>();//初始兼职列表
    /**
     * Rows shown and edited by the adapter; a second loadAll gives it a list separate from the
     * baseline.
     */
    private List<BaseJianZhiData> baseJianZhiDataListNew = new ArrayList<>();//编辑兼职列表
    private String abnormal;//判断用户类型(Y:正常用户，其他:异常用户)
    private String strType;//用于判断个人档案、入职审批


    @Override
    protected void initViews() {
        // Sets a back icon and the title "基本信息" with an empty right-side label.
        setActivityType(10003, R.mipmap.back, new String[]{"基本信息", ""});
        setContentView(R.layout.activity_base_information);
    }

    @Override
    protected void initData() {
        dataHrStatusNoWaiDiao = new ArrayList<>();
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras, hrEmp, strType and abnormal stay null, and setNoEdit and setErrorNull
        // call equals on the strings.
        if (bundle != null) {
            id = bundle.getLong("empId");
            hrEmp = bundle.getParcelable("hrEmp");
            orgName = bundle.getString("orgName");
            strType = bundle.getString("strType");
            abnormal = bundle.getString("abnormal");
        }
        daoSession = ((SHGWTApplication) getApplication()).getDaoSession();
        // The lowercase l makes 0 a long key; load looks up the DictList stored under that key.
        mDictData = daoSession.load(DictList.class, 0l);
        baseJianZhiDataDao = daoSession.getBaseJianZhiDataDao();
        baseJianZhiDataListOld = baseJianZhiDataDao.loadAll();

        baseJianZhiDataListNew = baseJianZhiDataDao.loadAll();

        dataHrStatus = mDictData.getHrStatus();
        // Copies every status except the one whose name is "外调", keeping dictionary order, e.g.
        // [A, 外调, B] gives [A, B].
        for (int i = 0; i < dataHrStatus.size(); i++) {
            if (!dataHrStatus.get(i).getItemName().equals("外调")) {
                dataHrStatusNoWaiDiao.add(dataHrStatus.get(i));
            }
        }

        //设置View静态数据
        setViewData(hrEmp);
        //根据参数界面不可编辑
        setNoEdit(strType);
        //异常用户处理
        setErrorNull(abnormal);
        //设置兼职列表数据
        __setRecyclerviewAdapter();
    }

    /**
     * 根据参数界面不可编辑
     */
    public void setNoEdit(String strType) {
        // Personal-file mode disables the organisational fields and removes their compound
        // drawables; phone and mail stay editable.
        if (strType.equals("个人档案")) {
            mName.setEnabled(false);
            mBumen.setEnabled(false);
            mBumen.setCompoundDrawables(null, null, null, null);
            mDanrenZhiwu.setEnabled(false);
            mZhiwuType.setEnabled(false);
            mZhiwuType.setCompoundDrawables(null, null, null, null);
            mZhiwuJibie.setEnabled(false);
            mZhiwuJibie.setCompoundDrawables(null, null, null, null);
            mGonghao.setEnabled(false);
            mRenshiZhuangtai.setEnabled(false);
            mRenshiZhuangtai.setCompoundDrawables(null, null, null, null);
            mRenzhiData.setEnabled(false);
            mRenzhiData.setCompoundDrawables(null, null, null, null);
            mAddSave.setVisibility(View.GONE);
        }
        // A personnel status of "3" also hides the add-row button, whatever the mode.
        if (hrEmp.getHrStatus().equals("3")) {
            mAddSave.setVisibility(View.GONE);
        }

    }

    /**
     * 设置View静态数据
     */
    public void setViewData(HrEmp hrEmp) {
        //获取职务类别
        getLieBieData();

        if (hrEmp != null) {
            mName.setText(hrEmp.getName());
            mPhone.setText(hrEmp.getPhone());
            mMail.setText(hrEmp.getMail());
            // The department name comes from the "orgName" extra, not from the HrEmp.
            mBumen.setText(orgName);
            mailDept = hrEmp.getMailDept();
            mDanrenZhiwu.setText(hrEmp.getMaiDuty());

            // The rank is resolved only inside this branch because the rank list z_Jibie is
            // derived from the category's DicId.
            if (hrEmp.getJobCategory() != null && !hrEmp.getJobCategory().equals("") && z_leibie.size() > 0) {
                String itemName = selectDictData(z_leibie, hrEmp.getJobCategory());
                mZhiwuType.setText(itemName);
                lbStatusValue = hrEmp.getJobCategory();


                if (z_leibie.size() > 0) {
                    for (int i = 0; i < z_leibie.size(); i++) {
                        // Matches by display name, then takes that category's children as ranks;
                        // with category "A" of DicId "5", z_Jibie becomes every job-category item
                        // whose parentId is "5".
                        if (itemName.equals(z_leibie.get(i).getItemName())) {
                            z_Jibie = selectDictList(mDictData.getJobCategory(), z_leibie.get(i).getDicId());
                        }
                    }
                }


                if (hrEmp.getRank()!=null&&!hrEmp.getRank().equals("")&&z_Jibie.size()>0){
                    String itemName1 = selectDictData(z_Jibie, hrEmp.getRank());
                    mZhiwuJibie.setText(itemName1);
                    jbStatusValue = hrEmp.getRank();
                }

            }

            mGonghao.setText(hrEmp.getJobNumber());
            // The stored entry date is reformatted for display; toChackData applies the same
            // conversion so the two can be compared.
            String startTime = ZSLDateUtil.style2Style2(hrEmp.getEntryDate());
            mRenzhiData.setText(startTime);

            if (hrEmp.getHrStatus() != null && !hrEmp.getHrStatus().equals("")) {
                // Looks the status up in the full list, so a stored "外调" value still shows its
                // name even though the picker cannot offer it.
                String itemName = selectDictData(dataHrStatus, hrEmp.getHrStatus());
                mRenshiZhuangtai.setText(itemName);
                hrStatusValue = hrEmp.getHrStatus();
            }
        }
    }

    /**
     * 异常用户处理
     */
    public void setErrorNull(String abnormal) {
        // When the user is not "Y", only the visible text is cleared; mailDept and the three
        // status values keep what setViewData stored.
        if (!abnormal.equals("Y")) {
            mBumen.setText("");
            mDanrenZhiwu.setText("");
            mZhiwuType.setText("");
            mZhiwuJibie.setText("");
            mGonghao.setText("");
            mRenzhiData.setText("");
            mRenshiZhuangtai.setText("");
        }
    }

    /**
     * 将界面数据写入HrEmp
     */
    public HrEmp savePersonSqlite() {
        // Creates a new employee if none came with the Intent, so callers always get a non-null
        // HrEmp.
        if (hrEmp == null) {
            hrEmp = new HrEmp();
        }
        hrEmp.setName(mName.getText().toString());
        hrEmp.setPhone(mPhone.getText().toString());
        hrEmp.setMail(mMail.getText().toString());
        hrEmp.setMailDept(mailDept);
        hrEmp.setMaiDuty(mDanrenZhiwu.getText().toString());

        // Empty picker values do not overwrite the HrEmp's existing category, rank or status.
        if (lbStatusValue != null && !lbStatusValue.equals("")) {
            hrEmp.setJobCategory(lbStatusValue);
        }
        if (jbStatusValue != null && !jbStatusValue.equals("")) {
            hrEmp.setRank(jbStatusValue);
        }

        hrEmp.setJobNumber(mGonghao.getText().toString());
        // The entry date is written as the displayed text, either as setViewData formatted it or
        // as the date dialog returned it.
        hrEmp.setEntryDate(mRenzhiData.getText().toString());
        if (hrStatusValue != null && !hrStatusValue.equals("")) {
            hrEmp.setHrStatus(hrStatusValue);
        }
        return hrEmp;
    }


    @Override
    public void onClick(View v) {
        // Handles the two buttons of the unsaved-changes dialog: cancel discards the edits and
        // closes, finish runs the normal validation and submit.
        switch (v.getId()) {

            case R.id.cancle_tip://关闭对话框
                mQuitDialog.dismiss();
                finish();
                break;

            case R.id.finish_tip://提示点击完成
                mQuitDialog.dismiss();
                toSubmit();
                break;
        }
    }

    @Override
    public String[] getFinishDialogParams() {
        // Text for the unsaved-changes dialog: the question "save the edited content?" and the
        // button label "保存".
        String[] params = {"是否保存已编辑内容", "保存"};
        return params;
    }

    @Override
    public void leftFinish() {
        // The back arrow does not finish directly; toChackData decides whether to ask first.
        toChackData();
    }


    /**
     * 返回时判断内容是否已修改
     */
    public void toChackData() {

        // Reloads the rows because the adapter may have changed the local table since the form
        // opened.
        baseJianZhiDataListNew = baseJianZhiDataDao.loadAll();

        String entryData = ZSLDateUtil.style2Style2(hrEmp.getEntryDate());

        // All ten form values must equal the HrEmp's values for the form to count as unchanged;
        // any difference shows the save prompt.
        if (hrEmp.getName().equals(mName.getText().toString()) &&
                hrEmp.getPhone().equals(mPhone.getText().toString()) &&
                hrEmp.getMail().equals(mMail.getText().toString()) &&
                hrEmp.getMailDept().equals(mailDept) &&
                hrEmp.getMaiDuty().equals(mDanrenZhiwu.getText().toString()) &&
                hrEmp.getJobCategory().toString().equals(lbStatusValue) &&
                hrEmp.getRank().toString().equals(jbStatusValue) &&
                hrEmp.getJobNumber().equals(mGonghao.getText().toString()) &&
                entryData.equals(mRenzhiData.getText().toString()) &&
                hrEmp.getHrStatus().toString().equals(hrStatusValue)) {

            // Rows were added or removed, e.g. 2 rows at start and 3 now, so the prompt is shown
            // without comparing contents.
            if (baseJianZhiDataListOld.size() != baseJianZhiDataListNew.size()) {
                showFinishTipDialog();
            } else if (baseJianZhiDataListOld.size() > 0 && baseJianZhiDataListNew.size() > 0) {
                boolean isChanged = false;
                // Compares rows pairwise by position on date, department and duty; the first
                // mismatch stops the loop and shows the prompt.
                for (int i = 0; i < baseJianZhiDataListOld.size(); i++) {
                    BaseJianZhiData baseJianZhiDataold = baseJianZhiDataListOld.get(i);
                    BaseJianZhiData baseJianZhiDataNew = baseJianZhiDataListNew.get(i);
                    if (baseJianZhiDataold.getConcurrentDate().equals(baseJianZhiDataNew.getConcurrentDate()) &&
                            baseJianZhiDataold.getDeptId().equals(baseJianZhiDataNew.getDeptId()) &&
                            baseJianZhiDataold.getDuty().equals(baseJianZhiDataNew.getDuty())) {
                        continue;
                    } else {
                        isChanged = true;
                        break;
                    }
                }
                if (isChanged) {
                    showFinishTipDialog();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            showFinishTipDialog();
        }
    }


    /**
     * 完成跳转判断
     */
    public void toSubmit() {
        // Validates against the rows as they are now in the local table.
        baseJianZhiDataListNew = baseJianZhiDataDao.loadAll();
        // Checks run in screen order and the first failure shows its message and stops: name,
        // phone, department, duty, entry date, then personnel status.
        if (mName.getText().toString() != null && !mName.getText().toString().equals("")) {
            if (mPhone.getText().toString() != null && !mPhone.getText().toString().equals("")) {
                // The phone must be exactly 11 characters: "13800000000" passes, a 10-character
                // entry is rejected.
                if (mPhone.getText().toString().length() != 11) {
                    WZPSnackbarUtils.showSnackbar(mPhone, "请输入正确的手机号码！");
                } else {
                    if (mBumen.getText().toString() != null && !mBumen.getText().toString().equals("")) {
                        if (mDanrenZhiwu.getText().toString() != null && !mDanrenZhiwu.getText().toString().equals("")) {
                            if (mRenzhiData.getText().toString() != null && !mRenzhiData.getText().toString().equals("")) {
                                if (mRenshiZhuangtai.getText().toString() != null && !mRenshiZhuangtai.getText().toString().equals("")) {
                                    ///////////////////////兼职不为空判断//////////////////////////////////////////////////////
                                    if (mMail.getText().toString().length() > 0) {
                                        if (mMail.getText().toString().contains("@")) {
                                            if (baseJianZhiDataListNew.size() > 0) {
                                                boolean isTrue = false;
                                                // Each row needs a date, department and duty,
                                                // checked in that order; e.g. a second row with no
                                                // department shows "兼任职务(2)所在部门不能为空" and returns.
                                                for (int i = 0; i < baseJianZhiDataListNew.size(); i++) {
                                                    BaseJianZhiData baseJianZhiData = baseJianZhiDataListNew.get(i);
                                                    if (baseJianZhiData.getConcurrentDate() != null && !baseJianZhiData.getConcurrentDate().equals("")) {
                                                        if (baseJianZhiData.getDeptId() != null && !baseJianZhiData.getDeptId().equals("")) {
                                                            if (baseJianZhiData.getDuty() != null && !baseJianZhiData.getDuty().equals("")) {
                                                                isTrue = true;
                                                            } else {
                                                                WZPSnackbarUtils.showSnackbar(mName, "兼任职务(" + (i + 1) + ")担任职务不能为空");
                                                                return;
                                                            }
                                                        } else {
                                                            WZPSnackbarUtils.showSnackbar(mName, "兼任职务(" + (i + 1) + ")所在部门不能为空");
                                                            return;
                                                        }
                                                    } else {
                                                        WZPSnackbarUtils.showSnackbar(mName, "兼任职务(" + (i + 1) + ")兼任日期不能为空");
                                                        return;
                                                    }
                                                }
                                                // Any failing row has already returned, so with at
                                                // least one row isTrue is true here.
                                                if (isTrue) {
                                                    __postHrEmpData();
                                                }
                                            } else {//保存到服务器
                                                // No rows to check, so the data is posted straight
                                                // away.
                                                __postHrEmpData();
                                            }
                                        } else {
                                            WZPSnackbarUtils.showSnackbar(mName, "请输入正确的邮箱地址");
                                        }
                                    } else {
                                        // Same row checks as above, used when the mail field is
                                        // empty.
                                        if (baseJianZhiDataListNew.size() > 0) {
                                            boolean isTrue = false;
                                            for (int i = 0; i < baseJianZhiDataListNew.size(); i++) {
                                                BaseJianZhiData baseJianZhiData = baseJianZhiDataListNew.get(i);
                                                if (baseJianZhiData.getConcurrentDate() != null && !baseJianZhiData.getConcurrentDate().equals("")) {
                                                    if (baseJianZhiData.getDeptId() != null && !baseJianZhiData.getDeptId().equals("")) {
                                                        if (baseJianZhiData.getDuty() != null && !baseJianZhiData.getDuty().equals("")) {
                                                            isTrue = true;
                                                        } else {
                                                            WZPSnackbarUtils.showSnackbar(mName, "兼任职务(" + (i + 1) + ")担任职务不能为空");
                                                            return;
                                                        }
                                                    } else {
                                                        WZPSnackbarUtils.showSnackbar(mName, "兼任职务(" + (i + 1) + ")所在部门不能为空");
                                                        return;
                                                    }
                                                } else {
                                                    WZPSnackbarUtils.showSnackbar(mName, "兼任职务(" + (i + 1) + ")兼任日期不能为空");
                                                    return;
                                                }
                                            }
                                            if (isTrue) {
                                                __postHrEmpData();
                                            }
                                        } else {//保存到服务器
                                            __postHrEmpData();
                                        }
                                    }
                                } else {
                                    WZPSnackbarUtils.showSnackbar(mBumen, "人事状态不能为空");
                                }
                            } else {
                                WZPSnackbarUtils.showSnackbar(mBumen, "任职日期不能为空");
                            }
                        } else {
                            WZPSnackbarUtils.showSnackbar(mBumen, "担任职务不能为空");
                        }
                    } else {
                        WZPSnackbarUtils.showSnackbar(mBumen, "部门不能为空");
                    }
                }
            } else {
                WZPSnackbarUtils.showSnackbar(mPhone, "手机号码不能为空");
            }
        } else {
            WZPSnackbarUtils.showSnackbar(mPhone, "姓名不能不能为空");
        }
    }

    /**
     * 保存到服务器
     */
    private void __postHrEmpData() {
        List<Map<String, Object>> list = new ArrayList<>();
        // Snapshot taken before savePersonSqlite writes the form into this.hrEmp, so both failure
        // callbacks can put the earlier state back.
        final HrEmp hrEmpOld = this.hrEmp == null ? null : this.hrEmp.copy();
        HrEmp hrEmp = savePersonSqlite();
        hrEmp.setId(id);
        //获取兼职信息列表
        if (baseJianZhiDataListNew.size() > 0) {
            for (int i = 0; i < baseJianZhiDataListNew.size(); i++) {
                Map<String, Object> infomap = new HashMap<>();
                // A newID of 0 leaves out the "id" key; rows with a non-zero newID send it.
                if (baseJianZhiDataListNew.get(i).getNewID() != 0){
                    infomap.put("id",baseJianZhiDataListNew.get(i).getNewID());
                }
                infomap.put("deptId",baseJianZhiDataListNew.get(i).getDeptId());
                infomap.put("duty",baseJianZhiDataListNew.get(i).getDuty());
                infomap.put("concurrentDate",baseJianZhiDataListNew.get(i).getConcurrentDate());
                list.add(infomap);
            }
        }

        // Request body: the employee under "hrEmp" and the row maps under
        // "hrEmpConcurrentInfoList".
        HashMap<String, Object> map = new HashMap<>();
        map.put("hrEmp", hrEmp);
        map.put("hrEmpConcurrentInfoList", list);

        mNetworkService.saveHrEmp("updateBasicInformation", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse result) {
                // Only result code "0000" counts as success; the local row table is then emptied,
                // and RESULT_OK is returned before closing.
                if (result.getResult().equals("0000")) {
                    baseJianZhiDataDao.deleteAll();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A server-side rejection puts the snapshot back and shows the server's
                    // message if it has one.
                    SHBaseInformationActivity.this.hrEmp = hrEmpOld;
                    String msg = result.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mName, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode result) {
                // A transport or operation failure does the same, using the reason text.
                SHBaseInformationActivity.this.hrEmp = hrEmpOld;
                String msg = result.getReason();//错误信息
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mName, msg);
                }
            }
        });
    }

    /**
     * 设置兼职列表数据
     */
    private void __setRecyclerviewAdapter() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the DAO together with the row list, plus the status and mode strings
        // that setViewData and initData set.
        shBaseFormationAdapter = new SHBaseFormationAdapter(this, this, baseJianZhiDataListNew, R.layout.item_jianzhi, baseJianZhiDataDao, hrStatusValue, strType);
        mRecyclerview.setAdapter(shBaseFormationAdapter);
    }


    /**
     * 添加兼职列表
     */
    public void addItems() {
        // The new row is numbered after the current count; with 2 rows it is titled "兼任职务(3)" and
        // inserted at position 2.
        int size = baseJianZhiDataListNew.size();
        BaseJianZhiData tld = new BaseJianZhiData();
        tld.setTopLeft("兼任职务(" + (size + 1) + ")");
        tld.setIsShowRight(true);
        baseJianZhiDataListNew.add(tld);
        shBaseFormationAdapter.setData(baseJianZhiDataListNew);
        shBaseFormationAdapter.notifyItemInserted(size);
        // The row is also inserted into the local table, which toChackData and toSubmit reload.
        baseJianZhiDataDao.insert(tld);

    }


    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.m_add_save:
                addItems();
                break;

            // Opens the group search with flag "Y"; on RESULT_OK the returned name and ID replace
            // the department text and mailDept.
            case R.id.m_bumen://选择部门
                intent = new Intent(this, SHSearchGroupNameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("flag", "Y");
                WZPResultBack mResultBack = new WZPResultBack(this);
                intent.putExtras(bundle);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            mBumen.setText(data.getStringExtra("groupName"));//部门名称
                            mailDept = data.getStringExtra("groupID");//部门ID
                        }
                    }
                });
                break;
            case R.id.m_zhiwu_type://职务类别
                // The picker opens only when the dictionary has top-level categories.
                if (z_leibie.size() > 0) {
                    __showDicts(z_leibie, "职务类别", (TextView) view, lbStatus);
                }
                break;
            case R.id.m_zhiwu_jibie://职务级别
                // Stays closed until a category with child ranks is set, either from the stored
                // data or from a picker selection.
                if (z_Jibie.size() > 0) {
                    __showDicts(z_Jibie, "职务级别", (TextView) view, jbStatus);
                }
                break;
            case R.id.m_renzhi_data://任职日期
                // Type 2 is passed through to the date dialog utility.
                __showSelectTimeDialog(mRenzhiData, 2, "任职日期");
                break;
            case R.id.m_renshi_zhuangtai://人事状态
                // Offers the status list without "外调".
                __showDicts(dataHrStatusNoWaiDiao, "人事状态", (TextView) view, hrStatus);
                break;

            case R.id.m_next://完成
                toSubmit();
                break;
        }
    }


    /**
     * 获取当前职务类别
     */
    public void getLieBieData() {

        List<HouseholdType> dat = mDictData.getJobCategory();
        if (dat.size() > 0) {
            for (int i = 0; i < dat.size(); i++) {
                // Only items with a null or empty parentId are top-level categories; the rest are
                // ranks under one of them.
                if (dat.get(i).getParentId() == null || dat.get(i).getParentId().equals("")) {
                    z_leibie.add(dat.get(i));
                }
            }
        }

    }

    /**
     * 职务级别集合
     */
    public List<HouseholdType> selectDictList(List<HouseholdType> dat0, String DicId) {
        List<HouseholdType> dat = new ArrayList<>();
        // Keeps items whose parentId equals DicId, in list order; an empty list results when
        // nothing matches.
        for (int i = 0; i < dat0.size(); i++) {
            if (DicId.equals(dat0.get(i).getParentId())) {
                dat.add(dat0.get(i));
            }
        }
        return dat;
    }


    /**
     * 根据Value查询Name
     */
    public String selectDictData(List<HouseholdType> dat0, String value) {
        // Returns the empty string when no item matches; if several items share the value, the
        // last one's name wins.
        String itemName = "";
        for (int i = 0; i < dat0.size(); i++) {
            if (value.equals(dat0.get(i).getItemValue())) {
                itemName = dat0.get(i).getItemName();
            }
        }
        return itemName;
    }


    /**
     * 底部字典数据选择对话框
     */
    private void __showDicts(final List<HouseholdType> datas, String title, final TextView tv, final int type) {
        // Each call builds a new bottom dialog; the callback updates both the tapped TextView and
        // the matching backing value.
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, this, R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(dialog, new SHDictSelectDialogUtil.LoopviewSelectedListener() {
            @Override
            public void selected(HouseholdType item) {
                if (type == hrStatus) {//人事状态
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    hrStatusValue = item.getItemValue();
                } else if (type == lbStatus) {//职务类别
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    lbStatusValue = item.getItemValue();
                    // Changing the category rebuilds the rank list from its children and clears
                    // the rank text and value, so a rank from the old category is not kept.
                    z_Jibie = selectDictList(mDictData.getJobCategory(), item.getDicId());
                    mZhiwuJibie.setText("");
                    jbStatusValue = "";
                } else if (type == jbStatus) {//职务级别
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    jbStatusValue = item.getItemValue();
                }
            }
        });
        mDictUtils.setData(datas, title, mSelectMZ);
    }


    /**
     * 底部选择时间对话框
     */
    private void __showSelectTimeDialog(final TextView view, int type, final String name) {
        // The dialog and its listener are made only once, so the listener keeps writing into the
        // view passed on the first call; every caller here passes mRenzhiData.
        if (mDateUtil == null) {
            SHBottomDialog timeDialog = new SHBottomDialog(R.layout.dialog_time_select_bottom, this, R.style.BottomDialogSyle);
            mDateUtil = new ZSLAnyDateDialogUtil(this, timeDialog, type, new ZSLAnyDateDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(int position, String date) {
                    view.setText(date);
                }
            });
        }

        String dateStr = view.getText().toString();
        // An empty field opens the dialog on today's date, formatted by format5Calendar.
        if (dateStr == null || dateStr.equals("")) {
            dateStr = ZSLTools.format5Calendar(new Date());
        }
        mDateUtil.initView(dateStr, 0, name);
    }


}
