/*
 * Records a shift handover. The current user is the person handing over, a successor and handover
 * items are picked in two result-returning screens, and an optional remark is typed in. initData
 * fills the handing-over name and userID from the stored login. The pickers set leaderId/leadName
 * and the slash-separated dutyItemId/dutyItemName. Tapping next, or choosing save in the exit
 * dialog, runs __postHrEmpData, which checks the required fields and sends an insert request; on
 * result "0000" it returns RESULT_OK and goes back.
 */
package com.torvotra.gwt3.apply.attendance.handover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.plan.SHAttendanceSelectPersonActivity;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AddPersonResponse;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;

/*交班添加界面*/
public class SHAddHandoverActivity extends SHBaseUnProcessV2BackActivity {
    @BindView(R.id.m_jiaoban_name)//交班人
    EditText mJiaobanName;
    @BindView(R.id.m_jieban_name)//接班人
    TextView mJiebanName;
    @BindView(R.id.m_jiaojie_shixiang)//交接事项
    TextView mJiaojieShixiang;
    @BindView(R.id.m_remark)//备注
    EditText mRemark;
    /**
     * Filled in initData from the logged-in user's org-user id and sent as fromUserid.
     */
    private String userID;//交班人id
    /**
     * leaderId and leadName stay null until the successor picker returns a selection; validation
     * checks the label text, not these fields.
     */
    private String leaderId;//接班人id
    private String leadName;//接班人Name
    /**
     * Slash-separated ids such as "12/34". The value starts empty and is passed to the item picker
     * as its dutyItemId extra.
     */
    private String dutyItemId = "";//交接事项id
    /**
     * Slash-separated names, shown in the label with each "/" replaced by "、".
     */
    private String dutyItemName = "";//交接事项name
    private Intent intent;
    private Bundle bundle;


    @Override
    protected void initViews() {//设置头部
        setActivityType(10003, R.mipmap.back, new String[]{"新增交班", ""});
        setContentView(R.layout.activity_add_handover);

    }

    @Override
    protected void initData() {
        LoginData ld = mSp.getUserInfo(this);
        String realName = ld.getLoginInfo().getSysUser().getRealName();
        // Each step of this chain must be non-null, so initData needs a stored login.
        userID = ld.getLoginInfo().getSysUser().getSysOrgUserX().getId();
        mJiaobanName.setText(realName);

    }

    //提示对话框
    @Override
    public String[] getFinishDialogParams() {
        String[] params = new String[]{"是否保存已编辑内容？", "保存"};
        return params;
    }

    //点击左键
    @Override
    public void leftFinish() {
        toCheckData();
    }

    //检测内容
    private void toCheckData() {
        // mJiaobanName is prefilled with the user's name, so this is true unless the user erased
        // it, and the back button normally shows the save dialog.
        if ((mJiaobanName.getText().toString() != null && !mJiaobanName.getText().toString().equals(""))
                || (mJiebanName.getText().toString() != null && !mJiebanName.getText().toString().equals(""))
                || (mJiaojieShixiang.getText().toString() != null && !mJiaojieShixiang.getText().toString().equals(""))
                || (mRemark.getText().toString() != null && !mRemark.getText().toString().equals(""))) {
            showFinishTipDialog();
        } else {
            finish();

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel throws away the input and closes without uploading.
            case R.id.cancle_tip://退出编辑
                mQuitDialog.dismiss();
                finish();
                break;
            // Save does not close the screen by itself; it closes only if the upload succeeds,
            // otherwise a snackbar explains why and the screen stays open.
            case R.id.finish_tip://提交（保存）
                mQuitDialog.dismiss();
                __postHrEmpData();
                break;
        }
    }


    /*
    添加上传
    * */
    private void __postHrEmpData() {
        // Checks run in order and only the first empty field's message is shown, always anchored
        // on mJiaobanName; the remark may be empty.
        if (mJiaobanName.getText().toString() == null || mJiaobanName.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mJiaobanName, "交接人不能为空！");
        } else if (mJiebanName.getText().toString() == null || mJiebanName.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mJiaobanName, "接班人不能为空！");
        } else if (mJiaojieShixiang.getText().toString() == null || mJiaojieShixiang.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mJiaobanName, "交接事项不能为空！");
        } else {


        HashMap<String, Object> map = new HashMap<>();
        map.put("fromUserid", userID);//交班人
        map.put("toUserid", leaderId);//接班人
        map.put("toUsername", leadName);//接班人名字
        map.put("remark", mRemark.getText().toString());//备注
        // For example, "12/34" becomes the array ["12", "34"], which is sent as dutyItemIdList.
        String[] dutyID = dutyItemId.split("/");
        map.put("dutyItemIdList", dutyID);

            mNetworkService.dutyhandover("insert", map, AddPersonResponse.class, true, new SHNetworkService.NetworkServiceListener<AddPersonResponse>() {
                @Override
                public void success(Response<AddPersonResponse> response, AddPersonResponse shResponse) {
                    // Only result "0000" counts as success. The intent returned is whichever
                    // picker intent was built last, or null if no picker was opened.
                    if (shResponse.getResult().equals("0000")) {//提交成功 关闭页面
                        setResult(RESULT_OK, intent);
                        onBackPressed();
                    } else {
                        // A null or empty server message leaves the screen silent.
                        String msg = shResponse.getMsg();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mJiaobanName, msg);
                        }
                    }
                }

                @Override
                public void falied(Response<AddPersonResponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mJiaobanName, msg);
                    }
                }
            });
        }

    }


    //接班人  交接事项  下一步
    @OnClick({R.id.m_jieban_name, R.id.m_next, R.id.m_jiaojie_shixiang})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.m_jieban_name:
//点击接班人
                intent = new Intent(this, SHAttendanceSelectPersonActivity.class);
                // This local bundle hides the field of the same name; only the item picker uses
                // the field.
                Bundle bundle = new Bundle();
                bundle.putString("fromTitle", "带班领导");
                intent.putExtras(bundle);
                WZPResultBack mPersonResultBack = new WZPResultBack(this);
                mPersonResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A cancelled picker or a missing selection leaves the previous successor
                        // unchanged.
                        if (resultCode == RESULT_OK) {
                            Bundle b = data.getExtras();
                            if (b != null) {
                                SelectPersonDatas selectData = b.getParcelable("selectPerson");
                                if (selectData != null) {
                                    leadName = selectData.getRealName();
                                    leaderId = selectData.getSysOrgUserX().getId();
                                    mJiebanName.setText(leadName);
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.m_next:

                __postHrEmpData();

                break;
            case R.id.m_jiaojie_shixiang:
                //交接事项
                intent = new Intent(SHAddHandoverActivity.this, SHHandoverItemActivity.class);
                this.bundle = new Bundle();
                // The current selection is sent along so the item picker receives the ids chosen
                // so far.
                this.bundle.putString("dutyItemId", dutyItemId);
                intent.putExtras(this.bundle);
                WZPResultBack mItemResultBack = new WZPResultBack(this);
                mItemResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            // The ids and names are overwritten on any OK result. If either is
                            // empty, the label is cleared.
                            dutyItemId = data.getStringExtra("dutyItemId");
                            dutyItemName = data.getStringExtra("dutyItemName");
                            if (dutyItemId.equals("") || dutyItemName.equals("")) {
                                mJiaojieShixiang.setText("");
                            } else {
                                // For example, "A/B" shows as "A、B". Clearing the label above
                                // makes the items count as missing again in validation.
                                mJiaojieShixiang.setText(dutyItemName.replace("/", "、"));
                            }
                        }

                    }
                });
                break;
        }
    }
}
