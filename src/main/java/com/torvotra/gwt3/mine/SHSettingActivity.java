/*
 * Settings screen that opens the password, mobile and phone-update screens and handles logout.
 * Logout first asks for confirmation in a dialog built on first use, whose buttons route back into
 * onClick. Confirming deletes all NewAddPerson rows, removes the stored password and user through
 * mSp, finishes every activity held by SHActivityManager and opens SHLoginActivity. initData gets
 * the DAO that logout needs from the application's DaoSession.
 */
package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.gwtSqliteDB.NewAddPersonDao;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.personInfo.SHLoginActivity;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.view.SHCenterDialog;

public class SHSettingActivity extends SHBaseActivity {


    LinearLayout mLoginPs;
    LinearLayout mMoble;
    RelativeLayout mOut;

    LinearLayout mUpdatePhone;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    private SHCenterDialog mQuitDialog;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"设置"});
        setContentView(R.layout.activity_setting);
        // The screen is added to the shared manager here and removed in onDestroy, so
        // finishAllActivity on logout includes it.
        mActivityManager.pushOneActivity(this);
    }

    @Override
    protected void initData() {
        // Must run before a logout confirmation, because the finish_tip branch uses
        // newAddPersonDao.
        daoSession = ((SHGWTApplication) getApplication()).getDaoSession();
        newAddPersonDao = daoSession.getNewAddPersonDao();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_login_ps:
                enterActivity(null, SHUpdateLoginPSActivity.class);
                break;
            case R.id.m_moble:
                enterActivity(null, SHMobleActivity.class);
                break;
            case R.id.m_out:
                // The dialog is created on the first logout tap and reused on later taps.
                if (mQuitDialog == null) {
                    mQuitDialog = new SHCenterDialog(R.layout.dialog_tip, this);
                    TextView cancle = (TextView) mQuitDialog.findViewById(R.id.cancle_tip);
                    TextView entify = (TextView) mQuitDialog.findViewById(R.id.finish_tip);
                    TextView mContent = (TextView) mQuitDialog.findViewById(R.id.edit_add_group_name);
                    mContent.setText("确定要退出登录吗？");
                    cancle.setOnClickListener(this);
                    entify.setOnClickListener(this);
                    entify.setText("确定");
                }
                mQuitDialog.show();
                break;
            case R.id.cancle_tip:
                // Cancel only hides the dialog; nothing is cleared.
                mQuitDialog.dismiss();
                break;
            case R.id.finish_tip:
                //清除数据库
                newAddPersonDao.deleteAll();
                // Local contacts and saved credentials are removed before the screens are closed
                // and the login screen opens, so the next login starts from empty local data.
                mSp.removePwd(this);
                mSp.removeUser(this);
                //退出所有的 Activity
                mActivityManager.finishAllActivity();
                //跳转到登录Activity
                enterActivityWithAnim(null, SHLoginActivity.class);
                mQuitDialog.dismiss();
                break;
            case R.id.m_update_phone:
                enterActivity(null, SHInputLoginPSActivity.class);
                break;
        }
    }

    // 退出 activity
    @Override
    protected void onDestroy() {
        // Removes this screen from the shared manager again.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    //通讯录
    private NewAddPersonDao newAddPersonDao;
    //数据库用
    private DaoSession daoSession;

}
