/*
 * Shows one contact's details: name, organization, avatar, level, duty and phone come from the
 * parcel passed in the intent, while the mobile number is fetched by id over the network and
 * filled in when the reply arrives. The fields are written inside initData, so the views must
 * already be bound by then. Two flags set during loading, a successful fetch and a changed-user
 * marker, decide whether closing the screen reports RESULT_OK to the caller. The right title-bar
 * text opens the add-contact screen to save this person as a frequent contact.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GetPersonDetailResponse;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;

public class SHContactPersonDetailActivity extends SHBaseUnProcessBackActivity {


    TextView mName;
    TextView mLevel;
    ImageView mPhoto;

    TextView mySex;
    TextView mPeofession;
    TextView myTellNumber;
    TextView mMobilePhoneNumber;
    private SelectPersonDatas mData;

    TextView mTvFlag;

    private WZPResultBack mResultBack;

    private boolean mIsGetDetail = false;//是否加载到手机号
    private boolean mIsChangeFlag = false;//是否有用户信息变更
    private boolean mIsFromFrequentPerson = false;//是否从常用联系人来

    @Override
    protected void initViews() {
        // The second title string is the right-side text whose tap reaches
        // processRightTextViewClick; the first one is empty.
        setActivityType(10003, R.mipmap.back, new String[]{"", "设为常用"});


        setContentView(R.layout.activity_contact_details);

    }

    @Override
    protected void initData() {
        // All loading depends on the extras; with none, nothing is shown, no request is sent and
        // closing never reports RESULT_OK.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mData = extras.getParcelable("personBean");

            int isDisable = extras.getInt("isDisable");

            // Only the value 1 marks the user as disabled; a missing key reads as 0.
            if (isDisable == 1) {
                mTvFlag.setVisibility(View.VISIBLE);
                mTvFlag.setText("该用户已停用");
            }

            // This check runs after the disabled one and writes the same label, so it wins: with
            // isDisable 1 and changeFlag "Y" the label shows the changed-info text. A null flag or
            // exactly "N" means unchanged.
            String changeFlag = extras.getString("changeFlag");
            if (null != changeFlag && !changeFlag.equals("N")) {
                mTvFlag.setVisibility(View.VISIBLE);
                mTvFlag.setText("该用户信息已变更");
                mIsChangeFlag = true;
            }

            mIsFromFrequentPerson = extras.getBoolean("isFromFrequent");

            String userDetailId = extras.getString("userDetailId");

            // A missing id is sent as an empty string rather than null.
            userDetailId = userDetailId == null ? "" : userDetailId;

            // mData must already be read here, because the request parameters include the id of
            // its SysOrgUserX.
            __getDetailToUpdate(userDetailId);//根据Id去请求数据，更新手机号

            if (mIsFromFrequentPerson) {
                updateAllTextView("");
            }


            if (null != mData) {

                String realName = mData.getRealName();
                mName.setText(realName);

                SysOrgUserX sox = mData.getSysOrgUserX();
                String orgAllName = sox.getOrgAllName();
                mLevel.setText(orgAllName);

                String avatorUrl = sox.getHeadAddress();
                // The stored head address goes through pathImgUrl before loading; the avatar is
                // drawn as a circle, and the error image also serves as the placeholder.
                String imageUrl = mNetworkService.pathImgUrl(avatorUrl);
                WZPImageLoaderOptions options =
                        new WZPImageLoaderOptions.Builder(mPhoto, imageUrl)
                                .isCircle()
                                .error(R.mipmap.error)
                                .placeholder(R.mipmap.error)
                                .build();
                mImageUtil.showImage(options);

                String level = sox.getUserLevelName();
                // The view named for sex receives the user level name.
                mySex.setText(level);

                String duty = sox.getDuty();
                mPeofession.setText(duty);

                String phone = sox.getPhone();
                // This view takes the phone from the passed parcel; the mobile view is filled only
                // by the network reply.
                myTellNumber.setText(phone);
            }
        }

    }


    /**
     * 根据上个页面传过来的用户Id(关联用户Id)去请求，然后更新手机号
     *
     * @param userId
     */
    private void __getDetailToUpdate(String userId) {
        String url = "getUserInfoByUserXId";
        HashMap<String, Object> params = new HashMap<>();
        params.put("userDetailId", userId);
        params.put("isCommonUser", mIsFromFrequentPerson);
        params.put("userId", mData.getSysOrgUserX().getId());
        params.put("isSelect", false);

        // The listener runs when the request completes, so the mobile number appears after the
        // other fields.
        mNetworkService.sysAddressBookUser(url, params, GetPersonDetailResponse.class,
                false, new SHNetworkService.NetworkServiceListener<GetPersonDetailResponse>() {
                    @Override
                    public void success(Response<GetPersonDetailResponse> response, GetPersonDetailResponse shResponse) {
                        String result = shResponse.getResult();
                        // Only result "0000" counts as success, and it sets mIsGetDetail even when
                        // data is null.
                        if (result.equals("0000")) {
                            mIsGetDetail = true;
                            GetPersonDetailResponse.DataBean data = shResponse.getData();
                            if (null != data) {
                                //更新手机号
                                GetPersonDetailResponse.DataBean.UserInfoBean userInfo = data.getUserInfo();
                                String mobilePhone = userInfo.getMobilePhone();
                                // A null mobile number is replaced by an empty string.
                                mMobilePhoneNumber.setText(mobilePhone == null ? "" : mobilePhone);
                            }
                        } else {
                            String msg = shResponse.getMsg();
                            // Null or empty server messages are dropped; otherwise the snackbar is
                            // anchored on the mobile number view.
                            if (null != msg && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mMobilePhoneNumber, msg);
                            }

                        }
                    }

                    @Override
                    public void falied(Response<GetPersonDetailResponse> response, SHOperationCode code) {
                        // Request failures show the operation code's reason in the same way as
                        // server errors.
                        String msg = code.getReason();
                        if (null != msg && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mMobilePhoneNumber, msg);
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void processRightTextViewClick(TextView rightTextView) {
        // The result helper is created on the first tap and reused on later taps.
        if (mResultBack == null) {
            mResultBack = new WZPResultBack(this);
        }
        Intent intent = new Intent(SHContactPersonDetailActivity.this, SHContactsAddActivity.class);
        Bundle extras = new Bundle();
        // The add screen receives groupType 1 and the contact parcel; only RESULT_OK from it shows
        // the success snackbar, and any other result is ignored.
        extras.putInt("groupType", 1);
        extras.putParcelable("contactData", mData);
        intent.putExtras(extras);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    WZPSnackbarUtils.showSnackbar(mPhoto, "添加常用联系人操作成功");

                }
            }
        });

    }

    @Override
    public void leftFinish() {
        // RESULT_OK is set only when the user was flagged as changed and the detail request
        // succeeded; otherwise the default result stays.
        if (mIsGetDetail && mIsChangeFlag) {
            setResult(RESULT_OK);
        }

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key applies the same result rule as leftFinish and returns true, so the base
        // class does not handle it too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsGetDetail && mIsChangeFlag) {
                setResult(RESULT_OK);
            }

            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
