/*
 * Collects a handling decision for one duty item (a way, a department and an optional opinion),
 * posts it, and returns RESULT_OK on success. The item id comes from the launch extras under
 * "dutyID". The way is picked from a two-entry bottom dialog and the department from a search
 * activity started for a result. The next button and the quit dialog's confirm button both go
 * through toDutySubmit, which checks way and department before posting. Going back with any field
 * filled opens the quit dialog instead of finishing.
 */
package com.torvotra.gwt3.apply.attendance.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.SHSearchGroupNameActivity;
import com.torvotra.gwt3.apply.view.SHDictSelectDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHCenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHMatterBanliActivity extends SHBaseUnProcessV2BackActivity {

    TextView mBanliFangshi;
    TextView mBanliBumen;
    EditText mChuliFangfa;
    RTextView mNext;

    /**
     * Id of the chosen department, parsed from the search result's "groupID"; stays 0 until a
     * department is picked.
     */
    private long mailDept;
    /**
     * Type tag passed to __showDicts so its callback knows the selection belongs to the way field.
     */
    private static final int modeStatus = 0;

    /**
     * Numeric way sent as "way". It is -1 until a dict item is chosen, then that item's value, 0
     * or 1.
     */
    private int m_mode = -1;
    private Intent intent;
    private String dutyID;
    /**
     * Scratch holder that getModeData reassigns for each entry it builds.
     */
    private HouseholdType householdType=null;

    private SHDictSelectDialogUtil mDictUtils;

    /**
     * Last chosen way item, passed back into the dict dialog so it opens on the earlier choice.
     */
    private HouseholdType mSelectMZ;

    private Bundle bundle;
    /**
     * Created lazily by showFinishTipDialog and reused on later back presses.
     */
    public SHCenterDialog mQuitDialog;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"事项办理",""});

        setContentView(R.layout.activity_matter_banli);
    }

    @Override
    protected void initData() {
        // The launch intent is stored because the success callback passes the intent field to
        // setResult.
        intent = getIntent();
        bundle=intent.getExtras();
        if (bundle!=null){
            dutyID=bundle.getString("dutyID");
        }
    }

    /**
     * Handles only the quit dialog's two buttons: cancel discards edits and finishes, and confirm
     * tries to submit instead of leaving.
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
                // If validation fails, the dialog is gone, the activity stays open and a snackbar
                // explains the missing field.
                toDutySubmit();
                break;
        }
    }

    @Override
    public void leftFinish() {
        // The header's back action goes through the unsaved-data check instead of finishing
        // directly.
        toChackData();
    }

    public void toChackData(){
        // One non-empty field among way, department and opinion is enough to ask before leaving;
        // if all three are empty, the screen finishes at once.
        if ((mBanliFangshi.getText().toString()!=null&&!mBanliFangshi.getText().toString().equals(""))||
                (mBanliBumen.getText().toString()!=null&&!mBanliBumen.getText().toString().equals(""))||
                (mChuliFangfa.getText().toString()!=null&&!mChuliFangfa.getText().toString().equals(""))){
            showFinishTipDialog();
        }else {
            finish();
        }
    }

    @Override
    public String[] getFinishDialogParams() {
        // Index 0 is the prompt text and index 1 the confirm label; showFinishTipDialog reads them
        // by position.
        String[] contents = new String[]{"是否提交已编辑内容", "确定"};
        return contents;
    }

    @Override
    public void showFinishTipDialog() {
        String[] contents = getFinishDialogParams();
        // The dialog and its listeners are built only on the first call; later calls just show it
        // again.
        if (mQuitDialog == null) {
            mQuitDialog = new SHCenterDialog(R.layout.dialog_tip, SHMatterBanliActivity.this);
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

    /**
     * Builds a fresh two-entry list on each call. The values "0" and "1" become m_mode through
     * Integer.parseInt in __showDicts.
     */
    public List<HouseholdType> getModeData(){
        List<HouseholdType> mModeData=new ArrayList<>();

        householdType=new HouseholdType();
        householdType.setItemName("分流转办");
        householdType.setItemValue("0");
        mModeData.add(householdType);

        householdType=new HouseholdType();
        householdType.setItemName("现场办理");
        householdType.setItemValue("1");
        mModeData.add(householdType);

        return mModeData;
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.m_banli_bumen:
                intent=new Intent(this,SHSearchGroupNameActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("flag","N");
                WZPResultBack mResultBack=new WZPResultBack(this);
                intent.putExtras(bundle);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Only an OK result updates the department, so a cancelled search keeps
                        // the earlier choice. Long.parseLong throws NumberFormatException if
                        // "groupID" is not a decimal number.
                        if (resultCode == RESULT_OK) {
                            mBanliBumen.setText(data.getStringExtra("groupName"));
                            mailDept=Long.parseLong(data.getStringExtra("groupID"));
                        }
                    }
                });
                break;
            case R.id.m_banli_fangshi:
                // The clicked view is passed so the dialog callback can write the chosen name
                // straight into it.
                __showDicts(getModeData(), "办理方式", (TextView) view, modeStatus);
                break;
            case R.id.m_next:
                toDutySubmit();
                break;
        }
    }

    public void toDutySubmit(){
        // The way is checked before the department, so with both empty only the way message
        // appears.
        if (mBanliFangshi.getText().toString()!=null&&!mBanliFangshi.getText().toString().equals("")){
            if (mBanliBumen.getText().toString()!=null&&!mBanliBumen.getText().toString().equals("")){
                __PostDutyBanli();
            }else {
                WZPSnackbarUtils.showSnackbar(mBanliFangshi,"办理部门不能为空");
            }
        }else {
            WZPSnackbarUtils.showSnackbar(mBanliFangshi,"办理方式不能为空");
        }
    }

    private void __PostDutyBanli() {
        // Request body: the item id from the extras, m_mode, mailDept, and the opinion text, which
        // may be empty.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("itemId", dutyID);
        stringObjectHashMap.put("way", m_mode);
        stringObjectHashMap.put("orgId", mailDept);
        stringObjectHashMap.put("opinion", mChuliFangfa.getText().toString());
        mNetworkService.dutyitemhandle("insert", stringObjectHashMap, SHResponse.class,
                true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse moduleObjectResult) {
                        // Only a result of "0000" counts as success; then the result is set and
                        // onBackPressed closes the screen. Any other result shows the server
                        // message if it is non-empty, otherwise nothing.
                        if (moduleObjectResult.getResult().equals("0000")) {
                            //通知调用方
                            setResult(RESULT_OK,intent);

                            onBackPressed();
                        } else {
                            String msg = moduleObjectResult.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mBanliFangshi, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode operationCode) {
                        // On failure the reason is shown only if non-empty, and the fields stay as
                        // entered so the user can submit again.
                        String msg = operationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mBanliFangshi, msg);
                        }
                    }
                });
    }

    /**
     * Builds a new bottom dialog on every call and hands it to SHDictSelectDialogUtil with the
     * list, the title and the current choice.
     */
    private void __showDicts(List<HouseholdType> datas, String title, final TextView tv, final int type) {

        SHBottomDialog mNoticeSetDialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, this, R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(mNoticeSetDialog, new SHDictSelectDialogUtil.LoopviewSelectedListener() {
            @Override
            public void selected(HouseholdType item) {
                // Only the way type is handled; a selection for any other type is ignored.
                if (type == modeStatus) {
                    mSelectMZ = item;
                    tv.setText(mSelectMZ.getItemName());
                    m_mode=Integer.parseInt(mSelectMZ.getItemValue());
                }
            }
        });
        mDictUtils.setData(datas, title, mSelectMZ);
    }
}
