/*
 * Collects a job-adjustment entry for one employee and posts it to the server. initData takes the
 * employee name and id from the launching extras. The department row opens
 * SHSearchGroupNameActivity for a result that fills both the department text and mailDept, and the
 * start-time row opens a shared bottom date dialog. toSubmit checks the required fields in order
 * and only then calls __postHrEmpData, which sends them through mNetworkService and closes the
 * screen with RESULT_OK on result "0000". leftFinish goes through toChackData, which either
 * finishes at once or shows the quit dialog whose buttons onClick handles.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.view.ZSLAnyDateDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;

import java.util.Date;
import java.util.HashMap;

public class SHDiaoGangActivity extends SHBaseUnProcessV2BackActivity {

    @BindView(R.id.m_waidiao_name)
    TextView mWaidiaoName;
    @BindView(R.id.m_start_time)
    TextView mStartTime;
    @BindView(R.id.m_waidiao_shiyou)
    EditText mWaidiaoShiyou;
    @BindView(R.id.m_next)
    RTextView mNext;
    @BindView(R.id.m_diaoru_bumen)
    TextView mDiaoruBumen;
    @BindView(R.id.m_diaoru_zhiwu)
    EditText mDiaoruZhiwu;
    /**
     * Built on the first date pick and reused afterwards; its listener stays bound to the view
     * passed on that first call.
     */
    private ZSLAnyDateDialogUtil mDateUtil = null;
    /**
     * Starts as the launching intent, but is replaced by the picker intent when the department row
     * is tapped, so setResult on success passes whichever one is current.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Employee id from the extras, sent as empId; stays 0 if no extras were supplied.
     */
    private long id;
    /**
     * Department id parsed from the picker's groupID and sent as inDept; it stays 0 until a
     * department is picked, and toSubmit only checks the department text that is set alongside it.
     */
    private long mailDept;
    private String name;

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"调岗",""});
        setContentView(R.layout.activity_diaogang);

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();

        if (bundle != null) {
            name = bundle.getString("name");
            id = bundle.getLong("id");
            // Only the name is shown; without extras the name row stays empty and toSubmit stops
            // at its first check.
            mWaidiaoName.setText(name);
        }
    }



    @Override
    public String[] getFinishDialogParams() {
        return new String[]{"是否保存已编辑内容","保存"};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Discards the edits: closes the dialog and the screen without posting.
            case R.id.cancle_tip:
                mQuitDialog.dismiss();
                finish();
                break;
            case R.id.finish_tip:
                //调用保存的接口完成数据的保存功能
                mQuitDialog.dismiss();
                // Saving runs the same validation as the next button, so with a field missing the
                // dialog is gone but the screen stays open with a snackbar.
                toSubmit();
                break;
        }
    }


    @Override
    public void leftFinish() {
        // Back from the title bar does not finish directly; it first checks whether anything was
        // entered.
        toChackData();
    }


    /**
     * 检测数据
     */
    public void toChackData(){
        // Only the four user-filled fields are checked, not the name from the extras, so an
        // untouched screen closes without asking.
        if((mDiaoruBumen.getText().toString() == null || mDiaoruBumen.getText().toString().equals("")) &&
                (mDiaoruZhiwu.getText().toString() == null || mDiaoruZhiwu.getText().toString().equals("")) &&
                (mStartTime.getText().toString() == null || mStartTime.getText().toString().equals("")) &&
               ( mWaidiaoShiyou.getText().toString() == null || mWaidiaoShiyou.getText().toString().equals(""))){
            finish();
        }else {
            showFinishTipDialog();
        }
    }


    /**
     * 提交
     */
    public void toSubmit(){
        // Checks stop at the first empty field, in the order name, department, duty, start time;
        // the reason is optional and may be sent empty. Every message is anchored on mWaidiaoName.
        if(mWaidiaoName.getText().toString() == null || mWaidiaoName.getText().toString().equals("")){
            WZPSnackbarUtils.showSnackbar(mWaidiaoName,"外调人员不能为空");
        }else if(mDiaoruBumen.getText().toString() == null || mDiaoruBumen.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mWaidiaoName,"调入部门不能为空");
        }else  if(mDiaoruZhiwu.getText().toString() == null || mDiaoruZhiwu.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mWaidiaoName,"调入职务不能为空");
        } else if (mStartTime.getText().toString() == null || mStartTime.getText().toString().equals("")){
            WZPSnackbarUtils.showSnackbar(mWaidiaoName,"开始时间不能为空");
        }else {
            __postHrEmpData();
        }
    }

    private void __postHrEmpData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("empId",id);
        map.put("inDept",mailDept);
        String bd = mStartTime.getText().toString();
        // The displayed start time is passed through ZSLDateUtil.style2Style1 rather than sent as
        // shown.
        map.put("outDate", ZSLDateUtil.style2Style1(bd));
        map.put("duty",mDiaoruZhiwu.getText().toString());
        map.put("reason",mWaidiaoShiyou.getText().toString());
        mNetworkService.hrempadjustpost("saveHrEmpAdjustPost", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // Only result "0000" counts as saved; any other result keeps the screen open and
                // shows the server msg if it has one.
                if (shResponse.getResult().equals("0000")) {
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mWaidiaoName, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode opera) {
                // On failure the reason is shown when it is non-empty, and the form stays as it
                // is.
                String msg = opera.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mWaidiaoName, msg);
                }
            }

        });
    }

    @OnClick({R.id.m_diaoru_bumen,R.id.m_start_time,R.id.m_next})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.m_diaoru_bumen:   //调入部门
                intent = new Intent(this,SHSearchGroupNameActivity.class);
                Bundle bundle = new Bundle();
                // Passes flag "Y" to the group picker; the reply carries groupName and groupID as
                // string extras.
                bundle.putString("flag","Y");
                WZPResultBack mResultBack = new WZPResultBack(SHDiaoGangActivity.this);
                intent.putExtras(bundle);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A cancelled pick leaves the previous department text and id in place.
                        if (resultCode == RESULT_OK ) {
                            mDiaoruBumen.setText(data.getStringExtra("groupName"));
                            // Long.parseLong throws NumberFormatException if groupID is missing or
                            // not numeric.
                            mailDept = Long.parseLong(data.getStringExtra("groupID"));
                        }
                    }
                });
                break;
            case R.id.m_start_time:
                // Status 2 only takes effect on the first pick, when the dialog helper is built.
                __showSelectTimeDialog(mStartTime, 2,"开始时间");
                break;
            case R.id.m_next:
                toSubmit();
                break;

        }
    }

    /**
     * 选择时间
     */
    private void __showSelectTimeDialog(final TextView view, int status, String title) {
        // Created once; later calls reuse it, so the status and target view from the first call
        // stay in effect.
        if (mDateUtil == null) {
            SHBottomDialog timeDialog = new SHBottomDialog(R.layout.dialog_time_select_bottom, SHDiaoGangActivity.this, R.style.BottomDialogSyle);
            mDateUtil = new ZSLAnyDateDialogUtil(SHDiaoGangActivity.this, timeDialog, status,new ZSLAnyDateDialogUtil.IDialogClickListener(){
                @Override
                public void onSubmit(int position, String string) {
                    view.setText(string);
                }
            });
        }
        String str = view.getText().toString();
        // With nothing chosen yet the dialog opens on today, formatted by
        // ZSLTools.format5Calendar; otherwise it opens on the current text.
        if(str == null || str.equals("")){
            str = ZSLTools.format5Calendar(new Date());
        }
        mDateUtil.initView(str, 0, title);
    }
}
