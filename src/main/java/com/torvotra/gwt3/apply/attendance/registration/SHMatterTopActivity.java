/*
 * Reports one duty item to a leader with an optional remark, and returns RESULT_OK to the caller
 * once the server accepts it. The item id, leader id and leader name come from the launch extras,
 * and the name is shown in mTopLingdao. The bound next button, through the no-argument onClick,
 * and the quit dialog's confirm button both call toDutySubmit. It requires a non-empty leader name
 * before posting. Going back with a leader name or remark present asks first.
 */
package com.torvotra.gwt3.apply.attendance.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;

import java.util.HashMap;

public class SHMatterTopActivity extends SHBaseUnProcessV2BackActivity {

    TextView mTopLingdao;
    EditText mRemark;

    /**
     * Launch intent, kept so the success callback can hand it back through setResult.
     */
    private Intent intent;
    private Bundle bundle;
    private String dutyID;
    /**
     * Sent as "leaderId"; the submit check looks at the displayed name, not at this id.
     */
    private String leaderId;
    private String leaderName;

    public SHCenterDialog mQuitDialog;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"事项上报", ""});

        setContentView(R.layout.activity_matter_top);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle=intent.getExtras();
        // Without extras all three values stay null and the leader view keeps its layout text.
        if (bundle!=null){
            dutyID=bundle.getString("dutyID");
            leaderId=bundle.getString("leaderId");
            leaderName=bundle.getString("leaderName");
            // Because this fills the leader view, toChackData sees edited data whenever the extras
            // carry a non-empty name, so going back then always prompts.
            mTopLingdao.setText(leaderName);
        }
    }

    /**
     * Handles only the quit dialog's buttons: cancel finishes without posting, and confirm
     * dismisses the dialog and tries to submit.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_tip:
                mQuitDialog.dismiss();
                finish();
                break;
            case R.id.finish_tip:
                mQuitDialog.dismiss();
                toDutySubmit();
                break;
        }
    }

    /**
     * Target of the next button's binding. It takes no view, unlike onClick(View), which serves
     * the quit dialog.
     */
    public void onClick() {
        toDutySubmit();
    }

    @Override
    public void leftFinish() {
        toChackData();
    }

    public void toChackData(){
        // Either the leader name or the remark being non-empty triggers the prompt; if both are
        // empty, the screen finishes directly.
        if ((mTopLingdao.getText().toString()!=null&&!mTopLingdao.getText().toString().equals(""))||
                (mRemark.getText().toString()!=null&&!mRemark.getText().toString().equals(""))){
            showFinishTipDialog();
        }else {
            finish();
        }
    }

    @Override
    public String[] getFinishDialogParams() {
        // Index 0 is the prompt text and index 1 the confirm label, both read by position in
        // showFinishTipDialog.
        String[] contents = new String[]{"是否提交已编辑内容", "确定"};
        return contents;
    }

    public void toDutySubmit(){
        // Only the leader name is required; the remark may be empty.
        if (mTopLingdao.getText().toString()!=null&&!mTopLingdao.getText().toString().equals("")){
            __PostDutyBanli();
        }else {
            WZPSnackbarUtils.showSnackbar(mTopLingdao,"上报领导不能为空");
        }
    }

    private void __PostDutyBanli() {
        // Request body: the item id and leader id from the extras, plus the remark text.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("itemId", dutyID);
        stringObjectHashMap.put("leaderId", leaderId);
        stringObjectHashMap.put("remark", mRemark.getText().toString());
        mNetworkService.dutyitemreport("insert", stringObjectHashMap, SHResponse.class,
                true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse moduleObjectResult) {
                        // Only a result of "0000" counts as success; setResult runs before
                        // onBackPressed closes the screen. Other results show the server message
                        // if it is non-empty.
                        if (moduleObjectResult.getResult().equals("0000")) {
                            //通知调用方
                            setResult(RESULT_OK,intent);

                            onBackPressed();
                        } else {
                            String msg = moduleObjectResult.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mTopLingdao, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode operationCode) {
                        // On failure the reason is shown only if non-empty, and the screen stays
                        // open.
                        String msg = operationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mTopLingdao, msg);
                        }
                    }
                });
    }

    @Override
    public void showFinishTipDialog() {
        String[] contents = getFinishDialogParams();
        // Built and wired on the first call only; later calls reuse the same dialog.
        if (mQuitDialog == null) {
            mQuitDialog = new SHCenterDialog(R.layout.dialog_tip, SHMatterTopActivity.this);
            TextView cancle = mQuitDialog.findViewById(R.id.cancle_tip);
            TextView entify = mQuitDialog.findViewById(R.id.finish_tip);
            TextView tip = mQuitDialog.findViewById(R.id.edit_add_group_name);
            tip.setText(contents[0]);
            cancle.setOnClickListener(this);
            mQuitDialog.setCancelable(true);
            mQuitDialog.setCanceledOnTouchOutside(true);
            entify.setOnClickListener(this);
            entify.setText(contents[1]);
        }
        mQuitDialog.show();
    }
}
