/*
 * Edits an employee's personal record and posts it to the server. initData loads a code dictionary
 * and the foreign-language rows from the local DAO, then fills the form from the HrEmp passed in
 * the intent extras. Dictionary-backed fields are chosen in a bottom dialog: the visible TextView
 * gets the item name, and the matching *Value field keeps the item code. Language rows live in a
 * local table that the adapter and addItems both write to. Leaving the screen compares the form
 * with the loaded record, and submitting validates fields in a fixed order before sending.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHPersonalFormationAdapter;
import com.torvotra.gwt3.apply.AIPersonnel.util.IdcardValidator;
import com.torvotra.gwt3.apply.view.SHDictSelectDialogUtil;
import com.torvotra.gwt3.apply.view.ZSLAnyDateDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.gwtSqliteDB.LanguageDataDao;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.LanguageData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

public class SHPersonalInformationActivity extends SHBaseUnProcessV2BackActivity {

    private SHDictSelectDialogUtil mDictUtils;
    private HouseholdType mSelectMZ;

    /**
     * Type tags passed to __showDicts; the selection callback uses them to decide which *Value
     * field receives the picked code.
     */
    private static final int nationStauts =0;
    private static final int politicalStatus=1;
    private static final int householdTypeStatus=2;
    private static final int maritalStatus =3;
    private static final int heathStatus = 4;
    private static final int sexStauts = 5;

    private DaoSession daoSession;
    private LanguageDataDao languageDataDao;
    private DictList mDictData;
    /**
     * The six *Value fields hold dictionary codes, not display text; savePersonSqlite sends them
     * and toChackData compares them with the record, so each must change together with its
     * TextView.
     */
    private String sexStautsValue="";
    private String nationStautsValue="";
    private String politicalStatusValue="";
    private String householdTypeStatusValue="";
    private String maritalStatusValue="";
    private String heathStatusValue="";
    private ZSLAnyDateDialogUtil mDateUtil = null;
    private Intent intent;
    private long id;
    private Bundle bundle;
    private HrEmp hrEmp;
    /**
     * Both lists start from separate loadAll calls; languageDataOld stays as the snapshot taken on
     * entry, while languageDataNew is reloaded before checking or submitting.
     */
    private List<LanguageData> languageDataNew = new ArrayList<LanguageData>();
    private List<LanguageData> languageDataOld = new ArrayList<LanguageData>();
    private SHPersonalFormationAdapter shPersonalFormationAdapter;
    private String strType;

    @BindView(R.id.m_name)
    EditText mName;
    @BindView(R.id.m_id)
    EditText mId;
    @BindView(R.id.m_data)
    TextView mData;
    @BindView(R.id.m_sex)
    TextView mSex;
    @BindView(R.id.m_minzu)
    TextView mMinzu;
    @BindView(R.id.m_jiguan)
    EditText mJiguan;
    @BindView(R.id.m_address)
    EditText mAddress;
    @BindView(R.id.m_zzmm)
    TextView mZzmm;
    @BindView(R.id.m_huji_leixing)
    TextView mHujiLeixing;
    @BindView(R.id.m_hunyu_qiangkuang)
    TextView mHunyuQiangkuang;
    @BindView(R.id.m_jiankang_zk)
    TextView mJiankangZk;
    @BindView(R.id.m_shebaozhanghao)
    EditText mShebaozhanghao;
    @BindView(R.id.m_gongjijinzhanghao)
    EditText mGongjijinzhanghao;
    @BindView(R.id.m_add_save)
    TextView mAddSave;
    @BindView(R.id.m_myWaiyu_list)
    WZPWrapRecyclerView myWaiyuList;
    @BindView(R.id.m_next)
    RTextView mNext;


    @Override
    protected void initViews() {
        setActivityType(10003,
                R.mipmap.back,
                new String[]{"个人信息", ""});
        setContentView(R.layout.activity_personal_information);
    }

    @Override
    protected void initData() {
        // The dictionary must be loaded before setViewData and the adapter, because both read
        // mDictData.
        daoSession = ((SHGWTApplication) getApplication()).getDaoSession();
        mDictData = daoSession.load(DictList.class,0L);
        languageDataDao = daoSession.getLanguageDataDao();
        languageDataNew = languageDataDao.loadAll();
        languageDataOld = languageDataDao.loadAll();
        intent = getIntent();
        bundle = intent.getExtras();
       if (bundle!=null){
           id = bundle.getLong("empId");
           hrEmp = bundle.getParcelable("hrEmp");
           strType = bundle.getString("strType");
       }
        // setViewData runs before the TextWatcher is attached, so putting the stored ID number
        // into mId does not clear the birth date and sex just filled in.
        setViewData(hrEmp);
        setNoEdit(strType);
       //设置适配器
        __setRecyclerviewAdapter();

        // Any edit to the ID number clears the derived birth date and sex; they are refilled only
        // when the text reaches a length that validates.
        mId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mData.setText("");
                mSex.setText("");
                sexStautsValue="";
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mData.setText("");
                mSex.setText("");
                sexStautsValue="";
            }

            @Override
            public void afterTextChanged(Editable s) {
               // Only 15 or 18 characters are checked. An invalid number queues message 1518 to
               // show an error after 2000 ms. A valid one fills the date and sex from
               // IdcardValidator.getBirAgeSex.
               if (s.length()==15 || s.length()==18){
                  boolean isId = IdcardValidator.isValidatedAllIdcard(mId.getText().toString());
                   if (!isId){
                       mHandler.sendEmptyMessageDelayed(1518,2000);
                   }else{
                       Map<String, Object> stringMap = new ArrayMap<>();
                       Map<String, String> birAgeSex = IdcardValidator.getBirAgeSex(mId.getText().toString());
                       String birthday = birAgeSex.get("birthday");
                       String sexCode = birAgeSex.get("sexCode");
                       if (birthday!=null || !birthday.equals("")){
                           mData.setText(birthday);
                       }
                        if (sexCode!=null || !sexCode.equals("")){
                            // Sex code "F" maps to code "2", and any other value maps to "1"; the
                            // display text and sexStautsValue are set together.
                            if (sexCode.equals("F")){
                                mSex.setText("女");
                                sexStautsValue = "2";
                            }else{
                                mSex.setText("男");
                                sexStautsValue = "1";
                            }
                        }
                   }
               }else if (s.length()>15){
                   mHandler.removeMessages(1518);
               }
            }
        });
    }
    /**
     * Shows the ID-number error for any message it receives; in this class only message 1518 is
     * sent to it.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            WZPSnackbarUtils.showSnackbar(mId,"请输入正确的身份证号码！");
        }
    };

    //设置页面文本可编辑状态
    public void setNoEdit(String strType){
       // Only when strType equals "个人档案" are the name and ID fields locked. Any other value, or
       // null, leaves them editable.
       if ("个人档案".equals(strType)){
           mName.setEnabled(false);
           mId.setEnabled(false);
       }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Confirm button of the quit dialog: it runs the full submit path, so a failed
            // validation leaves the screen open with a snackbar.
            case R.id.finish_tip:
                mQuitDialog.dismiss();
                toSubmit();
                break;
            // Cancel button of the quit dialog: it closes without saving, and the local language
            // rows are left in the table.
            case R.id.cancle_tip:
                mQuitDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public String[] getFinishDialogParams() {
        // The prompt text and the confirm label are returned as a two-element array in that order.
        String [] params = {"是否保存已编辑内容","保存"};
        return params;
    }

    @Override
    public void leftFinish() {
        // The back action does not finish directly; toChackData decides whether to close or to ask
        // about saving.
        toChackData();
    }

    public void toChackData(){
        // The list is reloaded from the DAO so that rows added or edited through the adapter since
        // entry are seen.
        languageDataNew = languageDataDao.loadAll();
        // Each form value must equal the record field, and coded fields are compared by code. If
        // hrEmp is null the condition fails and the save prompt is always shown.
        if (hrEmp != null && hrEmp.getName().equals(mName.getText().toString()) &&
                hrEmp.getIdCard().equals(mId.getText().toString()) &&
                hrEmp.getBirth().equals(mData.getText().toString()) &&
                hrEmp.getSex().equals(sexStautsValue) &&
                hrEmp.getNation().equals(nationStautsValue) &&
                hrEmp.getNativePlace().equals(mJiguan.getText().toString()) &&
                hrEmp.getAddress().equals(mAddress.getText().toString()) &&
                hrEmp.getPoliticalStatus().equals(politicalStatusValue) &&
                hrEmp.getHouseholdType().equals(householdTypeStatusValue) &&
                hrEmp.getMaritalStatus().equals(maritalStatusValue) &&
                hrEmp.getHeathStatus().equals(heathStatusValue) &&
                hrEmp.getSocialAccount().equals(mShebaozhanghao.getText().toString()) &&
                hrEmp.getProvideAccoun().equals(mGongjijinzhanghao.getText().toString())){
            // Language rows are compared by position. For example, 2 rows on entry and 3 after
            // addItems gives different sizes and shows the prompt. With equal sizes, the first row
            // whose language or grade differs shows it.
            if (languageDataOld.size()!=languageDataNew.size()){
                showFinishTipDialog();
            }else{
                if (languageDataOld.size()>0 && languageDataNew.size()>0){
                    for (int i = 0; i < languageDataOld.size(); i++) {
                        LanguageData languageOld = languageDataOld.get(i);
                        LanguageData languageNew = languageDataNew.get(i);
                        if (!(languageOld.getLanguage().equals(languageNew.getLanguage()) &&
                                languageOld.getGrade().equals(languageNew.getGrade()))){
                            showFinishTipDialog();
                            return;
                        }
                    }
                    finish();
                }else{
                    finish();
                }
            }
        }else{
            showFinishTipDialog();
        }
    }

    //提交数据
    public void toSubmit(){
        languageDataNew = languageDataDao.loadAll();
        if (mName.getText().toString()==null||mName.getText().toString().equals("")){
            WZPSnackbarUtils.showSnackbar(mName,"姓名不能不能为空");
        }else{
            if (mId.getText().toString()==null||mId.getText().toString().equals("")){
                WZPSnackbarUtils.showSnackbar(mName,"身份证号不能为空");
            }else{
                if (mData.getText().toString()==null||mData.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mName,"出生日期不能为空");
                }else{
                    if (mSex.getText().toString()==null||mSex.getText().toString().equals("")){
                        WZPSnackbarUtils.showSnackbar(mName,"性别不能为空");
                    }else{
                        if (mMinzu.getText().toString()==null||mMinzu.getText().toString().equals("")){
                            WZPSnackbarUtils.showSnackbar(mName,"民族不能为空");
                        }else{
                            if (mJiguan.getText().toString()==null||mJiguan.getText().toString().equals("")){
                                WZPSnackbarUtils.showSnackbar(mName,"籍贯不能为空");
                            }else{
                                if (mZzmm.getText().toString()==null||mZzmm.getText().toString().equals("")){
                                    WZPSnackbarUtils.showSnackbar(mName,"政治面貌不能为空");
                                }else{
                                    if (mHujiLeixing.getText().toString()==null||mHujiLeixing.getText().toString().equals("")){
                                        WZPSnackbarUtils.showSnackbar(mName,"户籍类型不能为空");
                                    }else{
                                        if (mHunyuQiangkuang.getText().toString()==null||mHunyuQiangkuang.getText().toString().equals("")){
                                            WZPSnackbarUtils.showSnackbar(mName,"婚育情况不能为空");
                                        }else{
                                            if (mJiankangZk.getText().toString()==null||mJiankangZk.getText().toString().equals("")){
                                                WZPSnackbarUtils.showSnackbar(mName,"健康状况不能为空");
                                            }else{
                                                // The social account is optional. When it is given,
                                                // it must be 6 to 18 characters and letters or
                                                // digits only.
                                                if (mShebaozhanghao.getText().toString().length()>0){
                                                    if (mShebaozhanghao.getText().toString().length()<6 || mShebaozhanghao.getText().toString().length()>18){
                                                        WZPSnackbarUtils.showSnackbar(mName,"请输入6到18位社保账号");
                                                    }else{
                                                       if (isNumericOrABC(mShebaozhanghao.getText().toString())){
                                                           boolean isTrue = false;
                                                           // Every language row needs both a language and a
                                                           // grade. The first failing row is reported by its
                                                           // 1-based position: an empty grade in the second row
                                                           // reports "外语信息(2)". A failure returns, so isTrue is
                                                           // set only after all rows pass.
                                                           if (languageDataNew.size()>0){
                                                               for (int i = 0; i < languageDataNew.size(); i++) {
                                                                   LanguageData baseJianZhiData = languageDataNew.get(i);
                                                                   if (baseJianZhiData.getLanguage()==null || baseJianZhiData.getLanguage().equals("")){
                                                                       WZPSnackbarUtils.showSnackbar(mName,"外语信息("+(i+1)+")外语选择不能为空");
                                                                       return;
                                                                   }else{
                                                                       if (baseJianZhiData.getGrade()==null || baseJianZhiData.getGrade().equals("")){
                                                                           WZPSnackbarUtils.showSnackbar(mName,"外语信息("+(i+1)+")外语水平不能为空");
                                                                           return;
                                                                       }else{
                                                                           isTrue=true;
                                                                       }
                                                                   }
                                                               }
                                                               if (isTrue){
                                                                   __postHrEmpData();
                                                               }
                                                           }else{
                                                               __postHrEmpData();
                                                           }
                                                       }else{
                                                           WZPSnackbarUtils.showSnackbar(mName,"请输入6到18位社保账号");
                                                       }
                                                    }
                                                }else{
                                                    // Same language-row check as above, used when no
                                                    // social account was entered.
                                                    boolean isTrue = false;
                                                    if (languageDataNew.size()>0){
                                                        for (int i = 0; i < languageDataNew.size(); i++) {
                                                            LanguageData baseJianZhiData = languageDataNew.get(i);
                                                            if (baseJianZhiData.getLanguage()==null || baseJianZhiData.getLanguage().equals("")){
                                                                WZPSnackbarUtils.showSnackbar(mName,"外语信息("+(i+1)+")外语选择不能为空");
                                                                return;
                                                            }else{
                                                                if (baseJianZhiData.getGrade()==null || baseJianZhiData.getGrade().equals("")){
                                                                    WZPSnackbarUtils.showSnackbar(mName,"外语信息("+(i+1)+")外语水平不能为空");
                                                                    return;
                                                                }else{
                                                                    isTrue=true;
                                                                }
                                                            }
                                                        }
                                                        if (isTrue){
                                                            __postHrEmpData();
                                                        }
                                                    }else{
                                                        __postHrEmpData();
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 判断一个字符串是否只含字母和数字
    public static boolean isNumericOrABC(String str) {
        String regEx="[a-zA-Z0-9]*";
        Pattern pattern = Pattern.compile(regEx);
        return  pattern.matcher(str).matches();
    }



    //提交
    private void __postHrEmpData(){
        // The request body has two entries: "hrEmp", the form data on a copy of the record, and
        // "hrEmpLanguageList", one map per local language row.
        List<Map<String, Object>> list = new ArrayList<>();
        HrEmp hrEmpPost = savePersonSqlite();
        // id comes from the "empId" extra. It stays 0 if no extras were present.
        hrEmpPost.setId(id);
        if (languageDataNew.size()>0){
            for (int i = 0; i <languageDataNew.size() ; i++) {
                Map<String, Object> infomap = new HashMap<String, Object>();
                // A row's id and empId are sent only when it has a non-empty newID. A row created
                // by addItems has none, so only its grade and language are sent.
                if (languageDataNew.get(i).getNewID()!=null && !languageDataNew.get(i).getNewID().equals("")){
                    infomap.put("id", languageDataNew.get(i).getNewID());
                    infomap.put("empId", id);
                }
                infomap.put("grade",languageDataNew.get(i).getGrade());
                infomap.put("language",languageDataNew.get(i).getLanguage());
                list.add(infomap);
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("hrEmp",hrEmpPost);
        map.put("hrEmpLanguageList",list);
        mNetworkService.saveHrEmp("updateHrPersonnelInfo",map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse date) {
                // Only the result "0000" counts as success. The local language table is then
                // emptied, so the next visit starts from whatever the DAO holds afterwards, and
                // RESULT_OK is returned with the incoming intent.
                if (date.getResult().equals("0000")){
                    languageDataDao.deleteAll();
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    // For any other result, the server message is shown if it is non-empty, and
                    // the screen stays open for another try.
                    String msg = date.getMsg();
                    if (msg!=null && !msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mName,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode ecode) {
                // On a network failure, the reason from the operation code is shown when present.
                String msg = ecode.getReason();
                if (msg!=null && !msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mName,msg);
                }
            }
        });
    }

    /**
     *方法描述：
     *传入的参数为List<HouseholdType>，默认值，最终返回对应项的描述
     */
    public  String selectDictData(List<HouseholdType> mList, String mValue) {
        String item_name = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mValue.equals(mList.get(i).getItemValue())) {
                item_name = mList.get(i).getItemName();
            }

        }
        return item_name;
    }


    /**
     * Fills the form from the record. Coded fields show the dictionary name while their *Value
     * field keeps the raw code, so the later comparison and submit work on codes.
     */
    public void setViewData(HrEmp hrEmp){
        if (hrEmp!=null){
            mName.setText(hrEmp.getName());
            mId.setText(hrEmp.getIdCard());
            if (!hrEmp.getBirth().equals("") && hrEmp.getBirth()!=null){
                // Keeps the first 10 characters of the birth value. The trimmed value is also
                // written back into hrEmp, so toChackData compares like with like against mData.
                String data = hrEmp.getBirth().substring(0,10);
                mData.setText(data);
                hrEmp.setBirth(data);
            }
            if (!hrEmp.getSex().equals("") && hrEmp.getSex()!=null){
               String item_name =  selectDictData(mDictData.getSex(),hrEmp.getSex());
               mSex.setText(item_name);
               // The sex field stops accepting taps once the record supplies a value, and the ID
               // watcher can still overwrite it.
               mSex.setEnabled(false);
               sexStautsValue = hrEmp.getSex();
           }
            if (!hrEmp.getNation().equals("") && hrEmp.getNation()!=null){
                String item_name =  selectDictData(mDictData.getNation(),hrEmp.getNation());
                mMinzu.setText(item_name);
                nationStautsValue = hrEmp.getNation();
            }
            mJiguan.setText(hrEmp.getNativePlace());
            mAddress.setText(hrEmp.getAddress());
            if (!hrEmp.getPoliticalStatus().equals("") && hrEmp.getPoliticalStatus()!=null){
                String item_name =  selectDictData(mDictData.getPoliticalStatus(),hrEmp.getPoliticalStatus());
                mZzmm.setText(item_name);
                politicalStatusValue = hrEmp.getPoliticalStatus();
            }
            if (!hrEmp.getHouseholdType().equals("") && hrEmp.getHouseholdType()!=null){
                String item_name =  selectDictData(mDictData.getHouseholdType(),hrEmp.getHouseholdType());
                mHujiLeixing.setText(item_name);
                householdTypeStatusValue = hrEmp.getHouseholdType();
            }
            if (!hrEmp.getMaritalStatus().equals("") && hrEmp.getMaritalStatus()!=null){
                String item_name =  selectDictData(mDictData.getMaritalStatus(),hrEmp.getMaritalStatus());
                mHunyuQiangkuang.setText(item_name);
                maritalStatusValue = hrEmp.getMaritalStatus();
            }
            if (!hrEmp.getHeathStatus().equals("") && hrEmp.getHeathStatus()!=null){
                String item_name =  selectDictData(mDictData.getHeathStatus(),hrEmp.getHeathStatus());
                mJiankangZk.setText(item_name);
                heathStatusValue = hrEmp.getHeathStatus();
            }
            mShebaozhanghao.setText(hrEmp.getSocialAccount());
            mGongjijinzhanghao.setText(hrEmp.getProvideAccoun());

        }
    }

    //将界面数据写入hrEmp的副本
    public HrEmp savePersonSqlite(){
        // Writes onto the result of copy(), or onto a new HrEmp, instead of onto this.hrEmp, which
        // toChackData uses as the reference for unsaved changes.
        HrEmp hrEmp = this.hrEmp == null ? new HrEmp() : this.hrEmp.copy();
        hrEmp.setName(mName.getText().toString());
        hrEmp.setIdCard(mId.getText().toString());
        hrEmp.setBirth(mData.getText().toString());
        // A coded field is overwritten only when a non-empty code was chosen, so an empty *Value
        // keeps whatever code the copied record already had.
        if (sexStautsValue!=null && !sexStautsValue.equals("")){
            hrEmp.setSex(sexStautsValue);
        }
        if (nationStautsValue!=null && !nationStautsValue.equals("")){
            hrEmp.setNation(nationStautsValue);
        }
        hrEmp.setNativePlace(mJiguan.getText().toString());
        hrEmp.setAddress(mAddress.getText().toString());
        if (politicalStatusValue!=null && !politicalStatusValue.equals("")){
            hrEmp.setPoliticalStatus(politicalStatusValue);
        }
        if (householdTypeStatusValue!=null && !householdTypeStatusValue.equals("")){
            hrEmp.setHouseholdType(householdTypeStatusValue);
        }
        if (maritalStatusValue!=null && !maritalStatusValue.equals("")){
            hrEmp.setMaritalStatus(maritalStatusValue);
        }
        if (heathStatusValue!=null && !heathStatusValue.equals("")){
            hrEmp.setHeathStatus(heathStatusValue);
        }
        // Plain text fields are always copied from the form, even when empty.
        hrEmp.setSocialAccount(mShebaozhanghao.getText().toString());
        hrEmp.setProvideAccoun(mGongjijinzhanghao.getText().toString());
        return hrEmp;
    }


    /**
     * Each dictionary field opens the chooser with its own list, title and type tag. The add
     * button appends a language row, and next runs the same submit as the quit dialog.
     */
    @OnClick({R.id.m_sex, R.id.m_minzu, R.id.m_zzmm, R.id.m_huji_leixing, R.id.m_hunyu_qiangkuang,R.id.m_jiankang_zk, R.id.m_add_save, R.id.m_next})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.m_sex:
                List<HouseholdType> sex = mDictData.getSex();
                __showDicts(sex, "性别", (TextView) view,sexStauts);
                break;
                case R.id.m_minzu:
                List<HouseholdType> minzu = mDictData.getNation();
                __showDicts(minzu, "民族", (TextView) view,nationStauts);
                break;
                case R.id.m_zzmm:
                List<HouseholdType> zzmm = mDictData.getPoliticalStatus();
                __showDicts(zzmm, "政治面貌", (TextView) view,politicalStatus);
                break;
                case R.id.m_huji_leixing:
                List<HouseholdType> huji_leixing = mDictData.getHouseholdType();
                __showDicts(huji_leixing, "户籍类型", (TextView) view,householdTypeStatus);
                break;
                case R.id.m_hunyu_qiangkuang:
                List<HouseholdType> hunyu_qiangkuang = mDictData.getMaritalStatus();
                __showDicts(hunyu_qiangkuang, "婚育情况", (TextView) view,maritalStatus);
                break;
                case R.id.m_jiankang_zk:
                List<HouseholdType> jiankang_zk = mDictData.getHeathStatus();
                __showDicts(jiankang_zk, "健康状况", (TextView) view,heathStatus);
                break;
                case R.id.m_add_save:
                   addItems();
                break;
                case R.id.m_next:
                   toSubmit();
                break;

        }
    }

    private void __setRecyclerviewAdapter() {
        myWaiyuList.setLayoutManager(new LinearLayoutManager(SHPersonalInformationActivity.this));
        // The adapter gets the current list, the DAO and the dictionary. It shares the list object
        // that languageDataNew referred to at this point.
        shPersonalFormationAdapter = new SHPersonalFormationAdapter(SHPersonalInformationActivity.this, languageDataNew, R.layout.item_waiyu,languageDataDao,mDictData);
        myWaiyuList.setAdapter(shPersonalFormationAdapter);
    }

    /**
     * Appends an empty language row to both the in-memory list and the local table, so a reload in
     * toChackData or toSubmit sees it. With 2 rows, the new one is labelled "外语信息(3)" and
     * notifyItemInserted gets index 2, the old size.
     */
    public void addItems(){
       int size = languageDataNew.size();
        LanguageData tld = new LanguageData();
        tld.setTopLeft("外语信息("+(size+1)+")");
        languageDataNew.add(tld);
        tld.setIsShowRight(true);
        languageDataDao.insert(tld);
        shPersonalFormationAdapter.setData(languageDataNew);
        shPersonalFormationAdapter.notifyItemInserted(size);
    }


    /**
     *方法描述：弹出字典选择框
     *穿的参数为，数据源，标题，自身textview，返回当前选中的值
     */
    private void __showDicts(List<HouseholdType> datas, String title, final TextView tv, final int type) {
        // A new dialog and a new util are built on every tap. The callback writes the picked
        // item's name into the tapped TextView and its code into the field selected by the type
        // tag.
        SHBottomDialog scdialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, SHPersonalInformationActivity.this, R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(scdialog,
                new SHDictSelectDialogUtil.LoopviewSelectedListener() {
                    @Override
                    public void selected(HouseholdType item) {
                        if (type==nationStauts) {
                            mSelectMZ = item;
                            tv.setText(item.getItemName());
                            nationStautsValue = item.getItemValue();
                        } else if (type==politicalStatus) {
                            mSelectMZ = item;
                            tv.setText(item.getItemName());
                            politicalStatusValue = item.getItemValue();
                        } else if (type==householdTypeStatus) {
                            mSelectMZ = item;
                            tv.setText(item.getItemName());
                            householdTypeStatusValue = item.getItemValue();
                        } else if (type==maritalStatus) {
                            mSelectMZ = item;
                            tv.setText(item.getItemName());
                            maritalStatusValue = item.getItemValue();
                        } else if (type==heathStatus) {
                            mSelectMZ = item;
                            tv.setText(item.getItemName());
                            heathStatusValue = item.getItemValue();
                        } else if (type==sexStauts) {
                            mSelectMZ = item;
                            tv.setText(item.getItemName());
                            sexStautsValue = item.getItemValue();
                        }


                    }
                });
        // mSelectMZ holds the last item picked in any of these dialogs and is passed as the
        // current selection, whichever list is being shown.
        mDictUtils.setData(datas, title, mSelectMZ);
    }
}
