/*
 * Lets the user pick a sex. Each tap on the men or women row saves at once to the server with "1"
 * or "0", sending the phone, duty and remark from the extras again. The check marks change only
 * after a "0000" reply. mCurrentSex holds the shown text "男" or "女" and goes back to the caller in
 * the "sex" extra with RESULT_OK. That happens whether the user leaves by the title bar's back
 * arrow, the "完成" button or system back.
 */
package com.torvotra.gwt3.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.UpdateUserInfo;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

public class SHSexActivity extends SHBaseActivity {

    TextView mSexMen;
    ImageView mSexOff;
    RelativeLayout mRelMen;
    TextView mSexWomen;
    ImageView mSexOff1;
    RelativeLayout mRelWomen;

    /**
     * Extras from the launching intent. They supply the starting sex and the profile fields that
     * each save sends again.
     */
    private Bundle mBundle;



    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"性别", "完成"});
        setContentView(R.layout.activity_sex);
    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            String sexName = mBundle.getString("sex");
            mCurrentSex = sexName;
            // Sets the starting check mark: "女" shows the women mark (mSexOff1), and any other
            // value, such as "男", shows the men mark (mSexOff).
            __updateViews(mCurrentSex, "女");
        }
    }


    /**
     * Display text returned to the caller. It starts as "" and stays "" if there are no extras and
     * no save succeeds.
     */
    private String mCurrentSex = "";


    /**
     * Shows mSexOff1 and hides mSexOff when tag equals regex, and the reverse otherwise. Callers
     * compare either the shown text against "女" or the server code against "0", so both forms pick
     * the same mark.
     */
    private void __updateViews(String tag, String regex) {
        if (tag.equals(regex)) {
            mSexOff.setVisibility(View.GONE);
            mSexOff1.setVisibility(View.VISIBLE);
        } else {
            mSexOff.setVisibility(View.VISIBLE);
            mSexOff1.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // "完成" leaves through onBackPressed, so the result is set the same way as for system back.
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_rel_men:
                // mCurrentSex is set only when the server accepts the save.
                updateUserInfo( "1");
                break;
            case R.id.m_rel_women:
                // The women row sends "0"; the men row above sends "1".
                updateUserInfo( "0");
                break;
        }
    }

    private void updateUserInfo(final String sex) {
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        updateUserInfo.setSex(sex);
        UpdateUserInfo.SysOrgUserXBean soux = new UpdateUserInfo.SysOrgUserXBean();
        if (mBundle != null) {
            // The other profile fields are sent again from the extras; without extras they are
            // left unset.
            soux.setPhone(mBundle.getString("tell"));
            soux.setDuty(mBundle.getString("profession"));
            soux.setRemark(mBundle.getString("remark"));
        }
        updateUserInfo.setSysOrgUserX(soux);
        mNetworkService.updateUserInfo("updateUser",
                updateUserInfo,
                SHResponse.class,
                new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) {
                            // For example, sex "0" shows the women mark and sets mCurrentSex to
                            // "女", while "1" shows the men mark and sets "男".
                            __updateViews(sex, "0");
                            mCurrentSex = sex.equals("0") ? "女" : "男";
                        } else {
                            String msg = shResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mSexMen, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mSexMen, msg);
                        }
                    }
                });
    }

    @Override
    public void leftFinish() {
        Intent intent = getIntent();
        // The reused launching intent carries the last saved sex text back to the caller.
        intent.putExtra("sex", mCurrentSex);
        setResult(RESULT_OK, intent);
        super.leftFinish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        // The same result as leftFinish, so back by any route reports the current choice.
        intent.putExtra("sex", mCurrentSex);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
