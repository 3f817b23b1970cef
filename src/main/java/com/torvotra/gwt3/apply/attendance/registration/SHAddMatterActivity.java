/*
 * Runs a form activity for registering a matter, with four fixed pickers (source, category,
 * urgency, secrecy), free-text fields and a province/city/county address picker. On start,
 * initData loads the first row of the local NewAddDuty table as a draft. setViewData fills the
 * widgets from it, turning stored integer codes back into labels and splitting the stored region
 * back into names and code prefixes. Pressing the title-bar back button writes the current form
 * into that draft (insert or update) before leaving. The next button checks every field in screen
 * order, posts the form as an insert or update request, and on result "0000" clears all drafts and
 * returns RESULT_OK.
 */
package com.torvotra.gwt3.apply.attendance.registration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.WZPAddressSelectorDB;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.WZPBottomDialogDB;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.WZPOnAddressSelectorListenerDB;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.LocationAddressSelect;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.manager.AddressDictManager;
import com.torvotra.gwt3.apply.view.SHDictSelectDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.gwtSqliteDB.NewAddDutyDao;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.NewAddDuty;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 加入事项
 */

public class SHAddMatterActivity extends SHBaseUnProcessBackActivity implements WZPOnAddressSelectorListenerDB,WZPAddressSelectorDB.OnDialogCloseListener{

    /**
     * Label of the chosen source; the numeric code behind it is kept separately in m_source, and
     * the other three picker labels below work the same way with their own code fields.
     */
    @BindView(R.id.m_matter_laiyuan)
    TextView mMatterLaiyuan;
    @BindView(R.id.m_matter_liebie)
    TextView mMatterLiebie;
    @BindView(R.id.m_jinji_chengdu)
    TextView mJinjiChengdu;
    @BindView(R.id.m_shemi_chengdu)
    TextView mShemiChengdu;
    /**
     * Free-text inputs; saveDutySqlite and __postDutyData copy their current text as is, even when
     * empty.
     */
    @BindView(R.id.m_danwei)
    EditText mDanwei;
    @BindView(R.id.m_name)
    EditText mName;
    @BindView(R.id.m_tell)
    EditText mTell;
    @BindView(R.id.m_tittle)
    EditText mTittle;
    /**
     * Shows the province, city and county names joined with no separator; __postDutyData only
     * checks that this text is non-empty, not the stored codes.
     */
    @BindView(R.id.m_address)
    TextView mAddress;
    @BindView(R.id.m_detail_address)
    EditText mDetailAddress;
    @BindView(R.id.m_content)
    EditText mContent;
    /**
     * Rebuilt each time a picker opens, so it only ever refers to the most recent bottom dialog.
     */
    private SHDictSelectDialogUtil mDictUtils;
    /**
     * Last item chosen in any of the four pickers; it is passed as the preselection of whichever
     * picker opens next, even if it comes from another dictionary.
     */
    private HouseholdType mSelectMZ;
    /**
     * Intent extras; "dutyType" is read in initData and "dutyID" is read at submit time when
     * editing.
     */
    private Bundle bundle;
    private String dutyType;
    /**
     * True means the draft must be inserted rather than updated; only saveDutySqlite sets it to
     * true, when it had no loaded draft to write into.
     */
    boolean isAddOrEdit=false;


    private DaoSession daoSession;
    private NewAddDutyDao newAddDutyDao;
    /**
     * The draft row loaded in initData, or null when the table was empty; saveDutySqlite writes
     * into this same object when it is not null.
     */
    private NewAddDuty newAddDuty;
    private List<NewAddDuty> newAddDutyList;
    private Intent intent;
    /**
     * Sets the title bar (type code, back icon, title text) and the form layout.
     */
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"事项登记", ""});
        setContentView(R.layout.activity_add_matter);
    }
    /**
     * Picker identifiers passed to __showDicts so its one shared callback knows which label and
     * code field to update.
     */
    private static final int matterLaiyuan = 0;
    private static final int matterLiebie = 1;
    private static final int jinjichengdu = 2;
    private static final int shemichengdu = 3;
    @Override
    protected void initData() {
       // Reads the edit/add mode, loads the draft and fills the form; the widgets must already be
       // bound because setViewData writes to them.
       intent = getIntent();
        bundle=intent.getExtras();
        if (bundle!=null){
            dutyType=bundle.getString("dutyType");
        }
        daoSession=((SHGWTApplication)getApplication()).getDaoSession();
        newAddDutyDao=daoSession.getNewAddDutyDao();
        // Only the first stored row is used as the draft; any further rows are ignored here.
        newAddDutyList=newAddDutyDao.loadAll();
        if (newAddDutyList.size()>0){
            newAddDuty=newAddDutyList.get(0);//  获取数据库事项信息
            isAddOrEdit=false;
        }
        // Safe with a null draft, which leaves every field blank and every code at -1.
        setViewData(newAddDuty);//  数据填充
        // Must run after setViewData, because it reads the address names and codes that
        // setViewData restores from the draft.
        __initDBManager();
    }

    /**
     * Left empty; the form's clicks are routed through onClickView instead.
     */
    @Override
    public void onClick(View v) {

    }
    /**
     * -1 means no choice yet; saveDutySqlite copies only non-negative codes, so an unchosen picker
     * never overwrites a code already stored in the draft.
     */
    private int m_source=-1;
    private int m_type=-1;
    private int m_emergencyLevel=-1;
    private int m_secretDegree=-1;
    /**
     * Scratch object reused by the four get*Data builders; every builder call leaves it pointing
     * at the last item it created.
     */
    private HouseholdType householdType=null;
    /**
     * For each stored code of zero or more, turns the code into a string and looks up its label,
     * e.g. emergency level 2 becomes "2", which matches "特急" in getEmergencyLevelData; the code is
     * also copied into the matching m_* field so that saving again keeps it.
     */
    public void setViewData(NewAddDuty newAddDuty){
        if (newAddDuty!=null){//  数据库存在，进行填充
            if (newAddDuty.getSource()>=0){
                String itemName=selectDictData(getSourceData(),newAddDuty.getSource()+"");
                mMatterLaiyuan.setText(itemName);
                m_source=newAddDuty.getSource();
            }
            if (newAddDuty.getType()>=0){
                String itemName=selectDictData(getTypeData(),newAddDuty.getType()+"");
                mMatterLiebie.setText(itemName);
                m_type=newAddDuty.getType();
            }
            if (newAddDuty.getEmergencyLevel()>=0){
                String itemName=selectDictData(getEmergencyLevelData(),newAddDuty.getEmergencyLevel()+"");
                mJinjiChengdu.setText(itemName);
                m_emergencyLevel=newAddDuty.getEmergencyLevel();
            }
            if (newAddDuty.getSecretDegree()>=0){
                String itemName=selectDictData(getSecretDegreeData(),newAddDuty.getSecretDegree()+"");
                mShemiChengdu.setText(itemName);
                m_secretDegree=newAddDuty.getSecretDegree();
            }
            mDanwei.setText(newAddDuty.getUnitName());
            mName.setText(newAddDuty.getUserName());
            mTell.setText(newAddDuty.getUserPhone());
            mTittle.setText(newAddDuty.getItemTitle());
            // The county code's leading characters are taken as the province and city codes, e.g.
            // "123456" gives province "12" and city "1234"; this assumes the stored code has at
            // least four characters.
            if (newAddDuty.getItemRegionCode()!=null&&!newAddDuty.getItemRegionCode().equals("")){
                mCountyCode=newAddDuty.getItemRegionCode();//  区编码
                mProvinceCode=mCountyCode.substring(0,2);//  取前两位
                mCityCode=mCountyCode.substring(0,4);//  取前四位

            }
            if (newAddDuty.getItemRegion()!=null&&!newAddDuty.getItemRegion().equals("")){
                // The limit of -1 keeps trailing empty parts, so "A/B/" still yields three parts
                // with an empty county; the stored text must hold at least two slashes, matching
                // the format that saveDutySqlite writes.
                String[] itemaddress=  newAddDuty.getItemRegion().split("/", -1);
                mProvinceName=itemaddress[0];
                mCityName=itemaddress[1];
                mCountyName=itemaddress[2];
                // Removes the slashes so the label looks the same as the one onAddressSelected
                // shows.
                mAddress.setText(newAddDuty.getItemRegion().replace("/",""));
            }
            mDetailAddress.setText(newAddDuty.getItemAddress());
            mContent.setText(newAddDuty.getItemContent());
        }
    }
//    直接返回的再次保存数据
    @Override
    public void leftFinish() {
        saveDutySqlite(newAddDuty);//  保存事项数据
        onBackPressed();
    }

    /**
     * 保存数据
     * @param newAddDuty
     */
    public void saveDutySqlite(NewAddDuty newAddDuty){
        if (newAddDuty==null){
            newAddDuty=new NewAddDuty();
            isAddOrEdit=true;
        }
        if (m_source>=0){
            newAddDuty.setSource(m_source);
        }
        if (m_type>=0){
            newAddDuty.setType(m_type);
        }
        if (m_emergencyLevel>=0){
            newAddDuty.setEmergencyLevel(m_emergencyLevel);
        }
        if (m_secretDegree>=0){
            newAddDuty.setSecretDegree(m_secretDegree);
        }
        newAddDuty.setUnitName(mDanwei.getText().toString());
        newAddDuty.setUserName(mName.getText().toString());
        newAddDuty.setUserPhone(mTell.getText().toString());
        newAddDuty.setItemTitle(mTittle.getText().toString());
        if (mProvinceName!=null&&mCityName!=null&&mCountyName!=null){
            String itemAddress=mProvinceName+"/"+mCityName+"/"+mCountyName;//  事项地点
            newAddDuty.setItemRegion(itemAddress);
            newAddDuty.setItemRegionCode(mCountyCode);
        }
        newAddDuty.setItemAddress(mDetailAddress.getText().toString());
        newAddDuty.setItemContent(mContent.getText().toString());
        // Insert for a newly created row, update for the row loaded in initData.
        if (isAddOrEdit){
            newAddDutyDao.insert(newAddDuty);
        }else {
            newAddDutyDao.update(newAddDuty);
        }
    }

    /**
     * Routes taps: the four labels open their dictionary pickers with their own list and title,
     * the next button submits, and the address label opens the region dialog.
     */
    @OnClick({R.id.m_matter_laiyuan, R.id.m_matter_liebie, R.id.m_jinji_chengdu, R.id.m_shemi_chengdu, R.id.m_next, R.id.m_address})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.m_matter_laiyuan://  事项来源
                __showDicts(getSourceData(), "事项来源", (TextView) view, matterLaiyuan);
                break;
            case R.id.m_matter_liebie://  事项类别
                __showDicts(getTypeData(), "事项类别", (TextView) view, matterLiebie);
                break;
            case R.id.m_jinji_chengdu://  紧急程度
                __showDicts(getEmergencyLevelData(), "紧急程度", (TextView) view, jinjichengdu);
                break;
            case R.id.m_shemi_chengdu://  涉密程度
                __showDicts(getSecretDegreeData(), "涉密程度", (TextView) view, shemichengdu);
                break;
            case R.id.m_next://  提交到服务器
              __postDutyData();
                break;
            case R.id.m_address://  选择三级地址
                showDialog();
                break;
        }
    }

    /**
     * 上传事项数据
     */
    private void __postDutyData() {
        if (mMatterLaiyuan.getText().toString()!=null&&!mMatterLaiyuan.getText().toString().equals("")){
            if (mMatterLiebie.getText().toString()!=null&&!mMatterLiebie.getText().toString().equals("")){
                if (mJinjiChengdu.getText().toString()!=null&&!mJinjiChengdu.getText().toString().equals("")){
                    if (mShemiChengdu.getText().toString()!=null&&!mShemiChengdu.getText().toString().equals("")){
                        if (mDanwei.getText().toString()!=null&&!mDanwei.getText().toString().equals("")){
                            if (mName.getText().toString()!=null&&!mName.getText().toString().equals("")){
                                if (mTell.getText().toString()!=null&&!mTell.getText().toString().equals("")){
                                    if (mTell.getText().toString().length()!=11){
                                        WZPSnackbarUtils.showSnackbar(mName,"请输入正确的手机号码！");
                                    }else if (mTittle.getText().toString()!=null&&!mTittle.getText().toString().equals("")){
                                        if (mAddress.getText().toString()!=null&&!mAddress.getText().toString().equals("")){
                                            if (mDetailAddress.getText().toString()!=null&&!mDetailAddress.getText().toString().equals("")){
                                                if (mContent.getText().toString()!=null&&!mContent.getText().toString().equals("")){
                                                    HashMap<String,Object> map=new HashMap<>();
                                                    String url="";

                                                    // A dutyType of "修改" sends the "dutyID" extra as id
                                                    // and calls "update"; any other value calls
                                                    // "insert". dutyType must be non-null by now, so the
                                                    // intent has to carry it.
                                                    if (dutyType.equals("修改")){
                                                        map.put("id", bundle.getString("dutyID"));
                                                        url="update";//   修改事项
                                                    }else {
                                                        url="insert";//  添加事项
                                                    }


                                                    // Codes are sent as integers; they are non-negative
                                                    // here because each picker label can only be
                                                    // non-empty after a choice or a restored code.
                                                    map.put("source",m_source);  //  来源
                                                    map.put("type", m_type);    //    类别
                                                    map.put("emergencyLevel", m_emergencyLevel);  //  紧急程度
                                                    map.put("secretDegree", m_secretDegree);    //  涉密程度
                                                    map.put("unitName", mDanwei.getText().toString());  //  单位
                                                    map.put("userName", mName.getText().toString());  //  姓名
                                                    map.put("userPhone", mTell.getText().toString());    //  手机号码
                                                    map.put("itemTitle", mTittle.getText().toString());    //  事项标题
                                                    // The county code is sent as the region number, and
                                                    // the region text uses the same slash-joined format
                                                    // as the saved draft.
                                                    map.put("regionCode",mCountyCode);//区域编号
                                                    String itemAddress=mProvinceName+"/"+mCityName+"/"+mCountyName;//  事项地点
                                                    map.put("itemRegion",itemAddress);   // 事项地点区域
                                                    map.put("itemAddress", mDetailAddress.getText().toString());    //  详细地点
                                                    map.put("itemContent", mContent.getText().toString());    //   事项内容
                                                    mNetworkService.getDutyItemList(url, map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                                                        @Override
                                                        public void success(Response<SHResponse> response, SHResponse shResponse) {
                                                            // "0000" is the only result treated as success.
                                                            if (shResponse.getResult().equals("0000")){
                                                                // Clears every local draft so the next registration
                                                                // starts blank, then hands RESULT_OK back with the
                                                                // original intent.
                                                                newAddDutyDao.deleteAll();
                                                                setResult(RESULT_OK,intent);
                                                                onBackPressed();
                                                            }else {
                                                                // On any other result, the server message is shown
                                                                // when present; otherwise nothing is shown and the
                                                                // form stays open.
                                                                String msg=shResponse.getMsg();
                                                                if (msg!=null&&!msg.equals("")){
                                                                    WZPSnackbarUtils.showSnackbar(mContent,msg);
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void falied(Response<SHResponse> response, SHOperationCode code) {
                                                            // Transport or operation failures show the reason
                                                            // from the operation code when present; the form and
                                                            // draft are left as they were.
                                                            String msg=code.getReason();
                                                            if (msg!=null&&!msg.equals("")){
                                                                WZPSnackbarUtils.showSnackbar(mContent,msg);
                                                            }
                                                        }
                                                    });
                                                }else {
                                                    WZPSnackbarUtils.showSnackbar(mName,"事项内容不能为空！");
                                                }
                                            }else {
                                                WZPSnackbarUtils.showSnackbar(mName,"详细地址不能为空！");
                                            }
                                        }else {
                                            WZPSnackbarUtils.showSnackbar(mName,"事项地点不能为空！");
                                        }
                                    }else {
                                        WZPSnackbarUtils.showSnackbar(mName,"事项标题不能为空！");
                                    }
                                }else {
                                    WZPSnackbarUtils.showSnackbar(mName,"手机号码不能为空！");
                                }
                            }else {
                                WZPSnackbarUtils.showSnackbar(mName,"姓名不能为空！");
                            }
                        }else {
                            WZPSnackbarUtils.showSnackbar(mName,"单位不能为空！");
                        }
                    }else {
                        WZPSnackbarUtils.showSnackbar(mName,"涉密程度不能为空！");
                    }
                }else {
                    WZPSnackbarUtils.showSnackbar(mName,"紧急程度不能为空！");
                }
            }else {
                WZPSnackbarUtils.showSnackbar(mName,"事项类别不能为空！");
            }
        }else {
            WZPSnackbarUtils.showSnackbar(mName,"事项来源不能为空！");
        }
    }

    /**
     * 匹配数据
     * @param data
     * @param dataNumber
     * @return
     */
    public String selectDictData(List<HouseholdType> data,String dataNumber){
        String str="";
        for (int i=0;i<data.size();i++){
            if (dataNumber.equals(data.get(i).getItemValue())){
                str=data.get(i).getItemName();
            }
        }
        return str;
    }

    /**
     * 从底部显示 选择框
     *
     * @param datas    弹出数据集合
     * @param s
     * @param tv       点击的TextView
     * @param dictType 判断类型
     */
    private void __showDicts(List<HouseholdType> datas, String s, TextView tv, int dictType) {
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, this, R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(dialog, new SHDictSelectDialogUtil.LoopviewSelectedListener() {
            @Override
            public void selected(HouseholdType item) {
                if (dictType==matterLaiyuan){
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    m_source=Integer.parseInt(item.getItemValue());
                }else if (dictType==matterLiebie){
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    m_type=Integer.parseInt(item.getItemValue());
                }else if (dictType==jinjichengdu){
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    m_emergencyLevel=Integer.parseInt(item.getItemValue());
                }else if (dictType==shemichengdu){
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    m_secretDegree=Integer.parseInt(item.getItemValue());
                }

            }
        });
        // Opens the picker with the given list and title, preselecting the last item chosen in any
        // picker.
        mDictUtils.setData(datas, s, mSelectMZ);
    }

//=============   三级联动address   ==========
    private WZPBottomDialogDB mAddressDialog;
    /**
     * Names start as null, meaning nothing chosen; after any selection they become strings,
     * possibly empty.
     */
    private String mProvinceName = null;
    private String mCityName = null;
    private String mCountyName = null;
    private String mStreetName = null;
    private String mProvinceCode;
    private String mCityCode;
    private String mCountyCode;
    private String mStreetCode;
    private AddressDictManager mAddressManager;
    /**
     * True when a restored draft had address names, telling the dialog to open with that
     * selection.
     */
    private boolean mHasSetting = false;
    /**
     * Lists for each address level and the index of the restored selection in each; an index stays
     * -1 when no match is found.
     */
    private List<LocationAddressSelect> sss = null;
    private List<LocationAddressSelect> cou = null;
    private List<LocationAddressSelect> city = null;
    private List<LocationAddressSelect> pro = null;
    private int streetIndex = -1;
    private int countyrIndex = -1;
    private int cityIndex = -1;
    private int proIndex = -1;

    /**
     * 初始化地址关系
     */
    private void __initDBManager() {
        mAddressManager = new AddressDictManager(this);
        if(mProvinceName == null && mCountyName == null && mCountyName == null){
            mHasSetting = false;
            return;
        }else {
            mHasSetting = true;
            if(!(mCityCode == null || mCityCode.equals("") || mCityCode.equals("null"))) {
                cou = mAddressManager.getCountyList(mCityCode);
                if (cou != null && cou.size() > 0)
                    countyrIndex = __indexof(cou,mCountyName,mCountyCode);
            }
            if(!(mProvinceCode == null || mProvinceCode.equals("") || mProvinceCode.equals("null"))) {
                city = mAddressManager.getCityList(mProvinceCode);
                if (city != null && city.size() > 0)
                    cityIndex = __indexof(city,mCityName,mCityCode);
            }
            if(!(mProvinceCode == null || mProvinceCode.equals("") || mProvinceCode.equals("null"))) {
                pro = mAddressManager.getProvinceList();
                if (pro != null && pro.size() > 0)
                    proIndex = __indexof(pro,mProvinceName,mProvinceCode);
            }
        }
    }
    /**
     * Returns the first position whose entry is non-null and whose name equals the given name, or
     * -1; entries are matched by name alone.
     */
    private int __indexof(List<LocationAddressSelect> sss, String name, String srid) {
        for (int i = 0; i < sss.size(); i++) {
            if(sss.get(i) != null &&sss.get(i).getName().equals(name) && srid.equals(srid)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds and styles the dialog on first use, restores any draft selection into it, and shows
     * it only if it is not already showing.
     */
    private void showDialog() {
        if (mAddressDialog == null) {
            mAddressDialog = new WZPBottomDialogDB(this,mHasSetting,mAddressManager);
            mAddressDialog.setOnAddressSelectedListener(this);
            mAddressDialog.setDialogDismisListener(this);
            mAddressDialog.setTextSize(14);
            mAddressDialog.setIndicatorBackgroundColor(R.color.colorAccent);

            mAddressDialog.setTextSelectedColor(R.color.color_ff6f00);
            mAddressDialog.setTextUnSelectedColor(R.color.color_757575);
            // Passes levels from street down to province, the reverse of the order that
            // onAddressSelected receives them in.
            if(mHasSetting) {
                mAddressDialog.setSelectedList(sss, cou, city, pro);
                mAddressDialog.setShowSelectedTitle(mStreetName, mCountyName, mCityName, mProvinceName);
                mAddressDialog.setSelectedItemIndex(streetIndex,countyrIndex,cityIndex,proIndex);
            }
        }
        if (mAddressDialog != null && !mAddressDialog.isShowing())
            mAddressDialog.show();
    }

    @Override
    public void dialogclose() {
        if (mAddressDialog != null) {
            mAddressDialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(LocationAddressSelect... locations) {
        mProvinceName = "";
        mCityName = "";
        mCountyName = "";
        mStreetName = "";

        mProvinceCode = "";
        mCityCode = "";
        mCountyCode = "";
        mStreetCode = "";

        if (locations.length > 0) {

            if (locations[0] != null) {
                LocationAddressSelect province = locations[0];
                mProvinceName = province.getName();
                mProvinceCode = province.getSrId();

            }
            if (locations[1] != null) {
                LocationAddressSelect city = locations[1];
                mCityName = city.getName();
                mCityCode = city.getSrId();
            }
            if (locations[2] != null) {
                LocationAddressSelect county = locations[2];
                mCountyName = county.getName();
                mCountyCode = county.getSrId();
            }
            if (locations[3] != null) {
                LocationAddressSelect street = locations[3];
                mStreetName = street.getName();
                mStreetCode = street.getSrId();
            }


            // Joins the names with no separator for display; the slash-joined form is built only
            // when saving or submitting.
            String s = (mProvinceName == null ? "" : mProvinceName)
                    + (mCityName == null ? "" : mCityName)
                    + (mCountyName == null ? "" : mCountyName);

            Log.i("address==>", mProvinceName+"--"+mProvinceCode+"城市"+mCityName+"--"+mCityCode+"区"+mCountyName+"--"+mCountyCode+"街道"+mStreetName+"--"+mStreetCode);
            // This label is what __postDutyData checks for the address, so a selection with all
            // names empty still fails validation.
            mAddress.setText(s);
            if (mAddressDialog != null) {
                mAddressDialog.dismiss();
            }

        }
    }

    /**
     * Builds a new list on every call; the list order is the display order, and the string values
     * "0" to "5" are parsed into m_source and matched by selectDictData.
     */
    public List<HouseholdType> getSourceData(){
        List<HouseholdType> data=new ArrayList<>();
        householdType=new HouseholdType();
        householdType.setItemName("电话");
        householdType.setItemValue("0");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("电报");
        householdType.setItemValue("1");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("传真");
        householdType.setItemValue("2");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("信函");
        householdType.setItemValue("3");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("人员来访");
        householdType.setItemValue("4");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("领导安排");
        householdType.setItemValue("5");
        data.add(householdType);
        return data;
    }
    /**
     * Category choices with values "0" to "3", stored in m_type.
     */
    public List<HouseholdType> getTypeData(){
        List<HouseholdType> data=new ArrayList<>();
        householdType=new HouseholdType();
        householdType.setItemName("群众生活");
        householdType.setItemValue("0");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("安全生产");
        householdType.setItemValue("1");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("社会稳定");
        householdType.setItemValue("2");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("政务事务");
        householdType.setItemValue("3");
        data.add(householdType);
        return data;
    }
    /**
     * Urgency choices with values "0" to "2", stored in m_emergencyLevel.
     */
    public List<HouseholdType> getEmergencyLevelData(){
        List<HouseholdType> data=new ArrayList<>();
        householdType=new HouseholdType();
        householdType.setItemName("普通");
        householdType.setItemValue("0");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("紧急");
        householdType.setItemValue("1");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("特急");
        householdType.setItemValue("2");
        data.add(householdType);
        return data;
    }
    /**
     * Secrecy choices, where "0" is the secret option and "1" the non-secret one, stored in
     * m_secretDegree.
     */
    public List<HouseholdType> getSecretDegreeData(){
        List<HouseholdType> data=new ArrayList<>();
        householdType=new HouseholdType();
        householdType.setItemName("涉密");
        householdType.setItemValue("0");
        data.add(householdType);
        householdType=new HouseholdType();
        householdType.setItemName("非涉密");
        householdType.setItemValue("1");
        data.add(householdType);
        return data;
    }
}
