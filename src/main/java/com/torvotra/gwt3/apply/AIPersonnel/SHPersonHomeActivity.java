/*
 * Shows one person's profile page. initData loads the dictionary row stored under key 0 from the
 * local DAO session and reads the "phone" and "strType" extras. It then requests the person's data
 * by phone. On success, setViewData fills the views and turns coded fields into display names
 * through selectDictData. setViewData also stores the employee id, which the click handlers pass
 * to the record screens. Those handlers therefore depend on a finished load, and `id` stays 0
 * until one succeeds. A RESULT_OK return from the personal record screen that carries a "phone"
 * extra reloads the page.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.PersonHomeBean;
import com.torvotra.gwt3.networkService.module.PersonHomeResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;
import java.util.List;

/**
 * <p>功能介绍：个人主页</p>
 */
public class SHPersonHomeActivity extends SHBaseActivity {
    /**
     * Holds the launching intent at first. onClickView replaces it with the intent for the record
     * screen, and leftFinish returns whichever value it holds at that point.
     */
    private Intent intent;
    private Bundle bundle;
    ImageView mState;
    TextView mName;
    TextView mGroup;
    TextView mBirthday;
    TextView mSex;
    TextView mMinzu;
    TextView mHujiLeixing;
    TextView mZhengzhiMianmao;
    TextView mHunyuZhuangkuang;
    TextView mWaidiaoNumber;
    TextView mDiaogangNumber;
    TextView mJianrenBiandong;
    TextView mGroupBumen;
    private String group;
    private String name;
    private String phone;
    /**
     * Employee id from the last successful load. It is 0 until setViewData runs.
     */
    private long id;
    private String strType;
    private String fullPath;
    private DaoSession daoSession;
    /**
     * Dictionary lists used to decode sex, nation, household type, political status and marital
     * status codes.
     */
    private DictList mDictData;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"个人主页", ""});
        setContentView(R.layout.activity_person_home);
    }

    @Override
    protected void initData() {
        daoSession = ((SHGWTApplication) getApplication()).getDaoSession();
        // The dictionary is read once per screen and is always looked up under key 0.
        mDictData = daoSession.load(DictList.class, 0L);
        intent = getIntent();
        bundle = intent.getExtras();
        // With no extras, no request is made and the views keep their layout defaults.
        if (bundle != null) {
            phone = bundle.getString("phone");
            strType = bundle.getString("strType");
            __getPersonHomeData(phone);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void leftFinish() {
        // Sends back RESULT_OK with the current `intent` field before closing.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    public void setViewData(PersonHomeBean mBean) {
        HrEmp hrEmp = mBean.getHrEmp();
        fullPath=mBean.getFullPath();
        // The relative image path is turned into a full URL and shown circular. The error image is
        // used both while loading and on failure.
        String header = mNetworkService.pathImgUrl(fullPath);
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mState, header).isCircle().imageRadiusDp(3).error(R.mipmap.error)
                .placeholder(R.mipmap.error).build();
        mImageUtil.showImage(options);
        name = hrEmp.getName();
        id = hrEmp.getId();
        mName.setText(name);
        String zhiwu = hrEmp.getMaiDuty();
        // Shows the duty followed by " - "; the organisation name goes into mGroupBumen, the view
        // beside it.
        group = zhiwu + " - ";
        mGroup.setText(group);
        mGroupBumen.setText(mBean.getOrgName());
        //中划线
        if (mBean.getAbnormal().contains("N")) {
            // The strike-through flag is set when the abnormal marker contains "N" and explicitly
            // cleared otherwise. A reload into the same views therefore does not keep a stale
            // strike-through.
            mGroupBumen.setPaintFlags(mGroupBumen.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mGroupBumen.setPaintFlags(mGroupBumen.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //生日
        if (hrEmp.getBirth() != null && !hrEmp.getBirth().equals("")) {
            // Keeps only the first ten characters, so "1990-05-12 00:00:00" shows as "1990-05-12".
            // The value must be at least ten characters long.
            mBirthday.setText(hrEmp.getBirth().substring(0, 10));
        }
        //性别
        if (hrEmp.getSex() != null && !hrEmp.getSex().equals("")) {
            // Each coded field is decoded only when it is non-empty. An empty or null code leaves
            // the view's previous text in place.
            String dataValue = selectDictData(mDictData.getSex(), hrEmp.getSex());
            mSex.setText(dataValue);
        }
        //民族
        if (hrEmp.getNation() != null && !hrEmp.getNation().equals("")) {
            String dataValue2 = selectDictData(mDictData.getNation(), hrEmp.getNation());
            mMinzu.setText(dataValue2);
        }
        //户籍类型
        if (hrEmp.getHouseholdType() != null && !hrEmp.getHouseholdType().equals("")) {
            String dataValue3 = selectDictData(mDictData.getHouseholdType(), hrEmp.getHouseholdType());
            mHujiLeixing.setText(dataValue3);
        }
        //政治面貌
        if (hrEmp.getPoliticalStatus() != null && !hrEmp.getPoliticalStatus().equals("")) {
            String dataValue4 = selectDictData(mDictData.getPoliticalStatus(), hrEmp.getPoliticalStatus());
            mZhengzhiMianmao.setText(dataValue4);
        }
        //婚姻状况
        if (hrEmp.getMaritalStatus() != null && !hrEmp.getMaritalStatus().equals("")) {
            String dataValue5 = selectDictData(mDictData.getMaritalStatus(), hrEmp.getMaritalStatus());
            mHunyuZhuangkuang.setText(dataValue5);
        }
        // The three change counts are passed straight to setText with no null check.
        mWaidiaoNumber.setText(mBean.getTransferToPostCount());
        mDiaogangNumber.setText(mBean.getDeptChange());
        mJianrenBiandong.setText(mBean.getPluralismCount());
    }

    /**
     * Scans the whole list with no early exit, so the last item whose itemValue equals the code
     * wins. It returns "" when nothing matches. Example: with items ("1","A") and ("2","B"), code
     * "2" gives "B" and code "3" gives "". The list and itemValue must be non-null.
     */
    public String selectDictData(List<HouseholdType> list, String itemValue) {
        String data = "";
        for (int i = 0; i < list.size(); i++) {
            if (itemValue.equals(list.get(i).getItemValue())) {
                data = list.get(i).getItemName();
            }
        }
        return data;
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            //个人档案
            case R.id.m_person_dangan:
                // Reassigns the `intent` field rather than a local, which changes what leftFinish
                // later returns.
                intent = new Intent(this, SHPersonalRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("id", id);
                bundle.putString("strType", strType);
                WZPResultBack activityResult = new WZPResultBack(this);
                intent.putExtras(bundle);
                // When the record screen finishes with RESULT_OK, its "phone" extra is used to
                // fetch and redraw this page.
                activityResult.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            String phone1 = data.getStringExtra("phone");
                            __getPersonHomeData(phone1);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Each branch opens a record list screen with only the employee id from the last load.
     */
    public void onClickview1(View view) {
        switch (view.getId()) {
            //外调信息
            case R.id.m_waidiao_xinxi:
                Bundle bundle = new Bundle();
                bundle.putLong("id", id);
                enterActivity(bundle, SHWaiDiaoRecordActivity.class);
                break;
            //调岗信息
            case R.id.m_diaogang_msg:
                Bundle bundle1 = new Bundle();
                bundle1.putLong("id", id);
                enterActivity(bundle1, SHDiaoGangRecordActivity.class);
                break;
            //兼任变动
            case R.id.m_jianren_msg:
                Bundle bundle2 = new Bundle();
                bundle2.putLong("id", id);
                enterActivity(bundle2, SHJianRenRecordActivity.class);
                break;
        }

    }

    /**
     * Sends the phone number under the "changeOfPersonnel" operation. success redraws only when
     * both the data wrapper and the bean are non-null; otherwise the screen is left unchanged.
     */
    private void __getPersonHomeData(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        mNetworkService.saveHrEmp("changeOfPersonnel", params, PersonHomeResponse.class, true, new SHNetworkService.NetworkServiceListener<PersonHomeResponse>() {
            @Override
            public void success(Response<PersonHomeResponse> response, PersonHomeResponse responseData) {
                PersonHomeResponse.PersonHomeData mData = responseData.getData();
                if (mData != null) {
                    PersonHomeBean mBean = mData.getChangeOfPersonnel();
                    if (mBean != null) {
                        setViewData(mBean);
                    }
                }
            }

            @Override
            public void falied(Response<PersonHomeResponse> response, SHOperationCode operationCode) {
                // A failure shows its reason in a snackbar anchored to the avatar view, and only
                // when the reason is non-empty.
                String msg = operationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mState, msg);
                }
            }
        });
    }
}
