/*
 * Runs the new-person form: it restores any locally saved draft into the fields, fills birth date
 * and sex from a valid ID number, and lets the user pick department, entry date and HR status.
 * Pressing next checks every field in a fixed order, builds an HrEmp and posts it; a "0000" result
 * deletes the local drafts and opens a dialog that either returns to the caller or opens the new
 * person's record. Pressing back saves the current fields as a draft through NewAddPersonDao.
 * Chosen values are kept in fields (mailDept, sexStautsValue, hrStatusValue) because the TextViews
 * only show their display names.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.IdcardValidator;
import com.torvotra.gwt3.apply.view.SHDictSelectDialogUtil;
import com.torvotra.gwt3.apply.view.ZSLAnyDateDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.gwtSqliteDB.NewAddPersonDao;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AddPersonResponse;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.NewAddPerson;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHCenterDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 *新增人员界面
 */
public class SHAddPersonActivity extends SHBaseUnProcessBackActivity{
    /**
     * The ID field drives birth date and sex through the TextWatcher set up in initData.
     */
    @BindView(R.id.m_id)
    EditText mId;
    @BindView(R.id.m_tell)
    EditText mTell;
    @BindView(R.id.m_next)
    RTextView mNext;
    @BindView(R.id.m_data)
    TextView mData;
    @BindView(R.id.m_sex)
    TextView mSex;
    @BindView(R.id.m_bumen)
    TextView mBumen;
    @BindView(R.id.m_danren_zhiwu)
    EditText mDanrenZhiwu;
    @BindView(R.id.m_renzhi_data)
    TextView mRenzhiData;
    @BindView(R.id.m_renshi_zhuangtai)
    TextView mRenshiZhuangtai;
    //部门ID
    private long mailDept;

    //数据字典
    private DaoSession daoSession;
    /**
     * Dictionary row loaded with key 0, used for the sex and HR status name lookups.
     */
    private DictList mDictData;
    @BindView(R.id.m_name)
    EditText mName;

    private SHDictSelectDialogUtil mDictUtils;
    /**
     * Last picked HR status item, passed back to the picker as its current selection on the next
     * opening.
     */
    private HouseholdType mSelectMZ;
    private ZSLAnyDateDialogUtil mDateUtil = null;
    /**
     * Holds the launch intent, but the department branch of onClickView replaces it with the group
     * search intent; setResult in onClick returns whichever is current.
     */
    private Intent intent;

    /**
     * Type code passed to __showDicts; only type 0 writes the pick into hrStatusValue.
     */
    private static final int hrStatus = 0;//人事状态
    private String hrStatusValue = "";//人事状态 选择后value
    /**
     * Builds a new bottom dialog on each call; for type 0 the pick shows its name in tv and keeps
     * its value for posting and saving.
     */
    private void __showDicts(List<HouseholdType> datas, final String title, final TextView tv, final int type){   //公用弹屏
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict,this,R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(dialog, new SHDictSelectDialogUtil.LoopviewSelectedListener() {
            @Override
            public void selected(HouseholdType item) {
                if (type == 0) {
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    hrStatusValue = item.getItemValue();
                }
            }
        });
        mDictUtils.setData(datas, title, mSelectMZ);
    }
    /**
     * The date dialog is built once and reused, so its submit callback keeps writing to the view
     * passed on the first call; mRenzhiData is the only caller here.
     */
    private void __showSelectTimeDialog(final TextView view, int i, String str) { //公用时间
        if (mDateUtil == null) {
            SHBottomDialog timeDialog = new SHBottomDialog(R.layout.dialog_time_select_bottom, this, R.style.BottomDialogSyle);
            mDateUtil = new ZSLAnyDateDialogUtil(this, timeDialog, i, new ZSLAnyDateDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(int selectChoose, String value) {
                    view.setText(value);
                }
            });
        }
        String dateStr = view.getText().toString();
        // An empty field opens the picker on today's date instead of a blank one.
        if (dateStr == null || dateStr.equals("")) {
            dateStr = ZSLTools.format5Calendar(new Date());
        }
        mDateUtil.initView(dateStr, 0, str);
    }
    //弹屏end

    private Handler mHandler = new Handler(){//身份证号格式错误提示
        @Override
        public void handleMessage(Message msg) {
            WZPSnackbarUtils.showSnackbar(mId, "请输入正确的身份证号码！");
        }
    };
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"新增人员", ""});
        setContentView(R.layout.activity_add_person);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        daoSession = ((SHGWTApplication) getApplication()).getDaoSession();
        // Expects the dictionary row to exist, since getHrStatus and the name lookups use it
        // directly.
        mDictData = daoSession.load(DictList.class, 0L);

        //获取新增人员暂存的本地数据
        newAddPersonDao = daoSession.getNewAddPersonDao();
        // Any saved draft switches the form into update mode, and only the first stored row is
        // used.
        newAddPersonList = newAddPersonDao.loadAll();
        dataHrStatus = mDictData.getHrStatus();
        //筛选 获取 应用该种使用的状态值
        for (int i = 0; i < dataHrStatus.size(); i++){
            if (!dataHrStatus.get(i).getItemName().equals("外调")){
                dataHrStatusNoWaiDiao.add(dataHrStatus.get(i));
            }
        }
        if (newAddPersonList.size() > 0){
            newAddPerson = newAddPersonList.get(0);
            isAddOrEdit = false;
        }
        // The draft is bound before the watcher below is added, so restoring the ID does not clear
        // the restored birth date and sex.
        setViewData(newAddPerson);
        mId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit of the ID clears the derived birth date and sex until the text again
                // has a valid length.
                mData.setText("");
                mSex.setText("");
                sexStautsValue = "";
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only 15 and 18 character IDs are checked; for example an 18 character ID whose
                // sexCode is "F" sets "女" and sex value "2", any other code sets "男" and "1".
                if (s.length() == 15 || s.length() == 18){
                    boolean isId = IdcardValidator.isValidatedAllIdcard(mId.getText().toString());
                    if (isId == false){
                        mHandler.sendEmptyMessageDelayed(1518, 2000);
                    } else {
                        Map<String, String> map = new ArrayMap<>();
                        map = IdcardValidator.getBirAgeSex(mId.getText().toString());
                        String birthday = map.get("birthday");
                        String sexCode = map.get("sexCode");
                        if (birthday != null || !birthday.equals("")){
                            mData.setText(birthday);
                        }
                        if (sexCode != null || !sexCode.equals("")){
                            if (sexCode.equals("F")){
                                mSex.setText("女");
                                sexStautsValue = 2 + "";
                            } else {
                                mSex.setText("男");
                                sexStautsValue = 1 + "";
                            }
                        }
                    }
                } else if (s.length() > 15){
                    mHandler.removeMessages(1518);
                }
            }
        });

    }

    private NewAddPersonDao newAddPersonDao;//本地数据库
    private List<NewAddPerson> newAddPersonList;//本地暂存数据
    private NewAddPerson newAddPerson;//本地暂存数据
    /**
     * Set false in initData when a draft exists and true in savePersonSqlite when none was passed
     * in.
     */
    boolean isAddOrEdit = false;//true 插入新数据，false 更新暂存数据
    /**
     * Copies every field into the draft; sex and HR status are written only once chosen, so an
     * empty choice keeps the stored value. A null argument builds a new row and inserts it,
     * otherwise the given row is updated.
     */
    public void savePersonSqlite(NewAddPerson newAddPerson){
        if (newAddPerson == null){
            newAddPerson = new NewAddPerson();
            isAddOrEdit = true;
        }
        newAddPerson.setName(mName.getText().toString());
        newAddPerson.setIdCard(mId.getText().toString());
        newAddPerson.setBirth(mData.getText().toString());
        if (sexStautsValue != null && !sexStautsValue.equals("")){
            newAddPerson.setSex(Integer.parseInt(sexStautsValue));
        }
        newAddPerson.setPhone(mTell.getText().toString());
        newAddPerson.setMailDeptName(mBumen.getText().toString());
        newAddPerson.setMailDept(mailDept);
        newAddPerson.setMaiDuty(mDanrenZhiwu.getText().toString());
        newAddPerson.setEntryDate(mRenzhiData.getText().toString());
        if (hrStatusValue != null && !hrStatusValue.equals("")){
            newAddPerson.setHrStatus(Integer.parseInt(hrStatusValue));
            newAddPerson.setHrStatusValue(mRenshiZhuangtai.getText().toString());
        }

        if (isAddOrEdit){
            newAddPersonDao.insert(newAddPerson);
        } else {
            newAddPersonDao.update(newAddPerson);
        }
    }
    //根据value查找字典名称
    public String selectDictData(List<HouseholdType> datas, String value){
        String str = "";
        for (int i = 0; i < datas.size(); i++){
            if (value.equals(datas.get(i).getItemValue())){
                str = datas.get(i).getItemName();
            }
        }
        return str;
    }
    //获取的数据  Bind
    public void setViewData(NewAddPerson newAddPerson){
        if (newAddPerson != null){
            mName.setText(newAddPerson.getName());
            mId.setText(newAddPerson.getIdCard());
            mData.setText(newAddPerson.getBirth());
            if (newAddPerson.getSex() != 0){
                String getname = selectDictData(mDictData.getSex(), newAddPerson.getSex() + "");//数据字典
                mSex.setText(getname);
                sexStautsValue = newAddPerson.getSex() + "";
            }
            mTell.setText(newAddPerson.getPhone());
            mailDept = newAddPerson.getMailDept();
            mBumen.setText(newAddPerson.getMailDeptName());
            mDanrenZhiwu.setText(newAddPerson.getMaiDuty());
            mRenzhiData.setText(newAddPerson.getEntryDate());
            if (newAddPerson.getHrStatus() != 0){
                // The stored number is turned back into its name, for example 1 becomes "1" and is
                // looked up in the full HR status list, and the value is restored so a later save
                // or post keeps it.
                String getname = selectDictData(mDictData.getHrStatus(), newAddPerson.getHrStatus() + "");//数据字典
                mRenshiZhuangtai.setText(getname);
                newAddPerson.setHrStatusValue(getname);
                hrStatusValue = newAddPerson.getHrStatus() + "";
            }
        }
    }

    /**
     * Bound to the next, department, entry date and HR status views by the view binding class.
     */
    public void onClickView(View view) {
        final TextView editName;
        final String str;
        switch (view.getId()){
            case R.id.m_bumen:
                intent = new Intent(this, SHSearchGroupNameActivity.class);
                Bundle bundle = new Bundle();//设置传递的参数
                // The group search is opened with flag "Y" and must return groupName and a numeric
                // groupID string, which is parsed to a long.
                bundle.putString("flag", "Y");
                WZPResultBack mResultBack = new WZPResultBack(this);
                intent.putExtras(bundle);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK){
                            mBumen.setText(data.getStringExtra("groupName"));
                            mailDept = Long.parseLong(data.getStringExtra("groupID"));
                        }
                    }
                });
                break;
            case R.id.m_renzhi_data:
                editName = mRenzhiData;
                str = "任职日期";
                __showSelectTimeDialog(editName, 2, str);
                break;
            case R.id.m_renshi_zhuangtai:
                __showDicts(dataHrStatusNoWaiDiao, "人事状态", (TextView) view, hrStatus);
                break;
            case R.id.m_next:
                // Checks run in order and the first empty or wrong field shows its message and
                // stops; the phone must be exactly 11 characters long.
                if (mName.getText().toString() == null || mName.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mId, "姓名不能为空！");
                    break;
                } else if (mId.getText().toString() == null || mId.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mId, "身份证号不能为空！");
                    break;
                } else if (mData.getText().toString() == null || mData.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mId, "出生日期不能为空！");
                    break;
                } else if (mSex.getText().toString() == null || mSex.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mId, "性别不能为空！");
                    break;
                } else if (mTell.getText().toString() == null || mTell.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mId, "手机号码不能为空！");
                    break;
                } else if (mTell.getText().toString().length() != 11){
                    WZPSnackbarUtils.showSnackbar(mId, "请输入正确的手机号码！");
                    break;
                } else if (mBumen.getText().toString() == null || mBumen.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mId, "所在部门不能为空！");
                    break;
                } else if (mDanrenZhiwu.getText().toString() == null || mDanrenZhiwu.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mId, "担任职务不能为空！");
                    break;
                } else if (mRenzhiData.getText().toString() == null || mRenzhiData.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mId, "任职日期不能为空！");
                    break;
                } else if (mRenshiZhuangtai.getText().toString() == null || mRenshiZhuangtai.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mId, "人事状态不能为空！");
                    break;
                }

                HrEmp hrEmp = new HrEmp();
                hrEmp.setName(mName.getText().toString());
                hrEmp.setIdCard(mId.getText().toString());
                hrEmp.setBirth(mData.getText().toString());
                hrEmp.setSex(sexStautsValue);
                hrEmp.setPhone(mTell.getText().toString());
                hrEmp.setMailDept(mailDept + "");
                hrEmp.setMaiDuty(mDanrenZhiwu.getText().toString());
                // Entry date is converted from the shown format by ZSLDateUtil before it is
                // posted, while the draft keeps the shown text.
                String ent = ZSLDateUtil.style2Style1(mRenzhiData.getText().toString());
                hrEmp.setEntryDate(ent);
                hrEmp.setHrStatus(hrStatusValue);
                //postHrEmpData  新增人员创建档案
                __postHrEmpData(hrEmp);
                break;
            default:
        }
    }

    @Override
    public void leftFinish() {
        // Saves the fields as a draft before leaving so the form can be restored next time.
        savePersonSqlite(newAddPerson);
        onBackPressed();
    }

    private String sexStautsValue = "";//性别标志位
    /**
     * Id the server returns for the created person, passed to the record screen from the dialog.
     */
    private long id;//创建人员ID

    private List<HouseholdType> dataHrStatus;
    private List<HouseholdType> dataHrStatusNoWaiDiao = new ArrayList<>();
    /**
     * Wraps the HrEmp under the key "hrEmp"; result "0000" with an HrEmp in the data counts as
     * success, any other result shows the server message if it is not empty.
     */
    private void __postHrEmpData(HrEmp hrEmp) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("hrEmp", hrEmp);
        mNetworkService.saveHrEmp("saveHrEmp", map, AddPersonResponse.class, true, new SHNetworkService.NetworkServiceListener<AddPersonResponse>() {
            @Override
            public void success(Response<AddPersonResponse> response, AddPersonResponse mResult) {
                if (mResult.getResult().equals("0000")){
                    AddPersonResponse.DataResponse response1 = mResult.getData();
                    if (response1 != null){
                        HrEmp mHrEmp = response1.getHrEmp();
                        if (mHrEmp != null){
                            id = mHrEmp.getId();
                            // Drafts are deleted only after the server returns the created person,
                            // so a failed post keeps them.
                            newAddPersonDao.deleteAll();//本地暂存数据删除
                            setmQuitDialog();
                        }
                    }
                } else {
                    String msg = mResult.getMsg();
                    if (!(msg == null || msg.equals(""))){
                        WZPSnackbarUtils.showSnackbar(mId, msg);
                    }
                }
            }

            @Override
            public void falied(Response<AddPersonResponse> response, SHOperationCode error) {
                String msg = error.getReason();
                if (!(msg == null || msg.equals(""))){
                    WZPSnackbarUtils.showSnackbar(mId, msg);
                }
            }
        });
    }

    public SHCenterDialog mQuitDialog;
    /**
     * The dialog is built once and reused; both buttons route to this activity's onClick.
     */
    public void setmQuitDialog() {
        if (mQuitDialog == null) {
            mQuitDialog = new SHCenterDialog(R.layout.dialog_tip,this);
            final TextView cancle = (TextView) mQuitDialog.findViewById(R.id.cancle_tip);
            final TextView entify = (TextView) mQuitDialog.findViewById(R.id.finish_tip);
            TextView text = (TextView) mQuitDialog.findViewById(R.id.edit_add_group_name);
            text.setText("是否继续完善个人档案信息");
            cancle.setOnClickListener(this);
            mQuitDialog.setCancelable(true);
            mQuitDialog.setCanceledOnTouchOutside(true);
            entify.setOnClickListener(this);
            entify.setText("确定");
        }
        mQuitDialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.cancle_tip:
                mQuitDialog.dismiss();
                // Returns RESULT_OK to the caller along with the intent field before going back.
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
                break;
            case R.id.finish_tip:
                Bundle bundle1 = new Bundle();
                // Opens the personal record screen for the new id and finishes this form instead
                // of going back.
                bundle1.putLong("id", this.id);
                bundle1.putString("strType", "员工档案");
                enterActivity(bundle1, SHPersonalRecordActivity.class);
                mQuitDialog.dismiss();
                finish();
                break;
        }
    }
}
