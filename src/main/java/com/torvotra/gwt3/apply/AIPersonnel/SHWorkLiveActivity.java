/*
 * Lets the user edit an employee's work-history entries and save them. The entries from
 * SHRSUtil.getHrEmpWorkHistoryList are loaded into two lists: a live list that the adapter edits
 * and a snapshot made of clones. Adding an entry appends to both lists. When the user leaves, the
 * two lists are compared. If they are equal the screen finishes. Otherwise a quit dialog appears,
 * whose cancel button finishes without saving and whose save button submits. Submitting checks
 * every entry, then sends the live list with the employee id and returns RESULT_OK when the server
 * answers "0000".
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHWorkLiveAdapter;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HrEmpWorkHistory;
import com.torvotra.gwt3.networkService.module.RSWorkliveBean;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHWorkLiveActivity extends SHBaseUnProcessV2BackActivity {


    /**
     * Package-private so the generated binding can assign these views.
     */
    WZPWrapRecyclerView mRecyclerview;
    TextView mAddSave;
    RTextView mNext;


    private SHWorkLiveAdapter mWorkLiveAdapter;
    /**
     * Live entries handed to the adapter. Edits made in the list change these beans.
     */
    private List<RSWorkliveBean> mWorkliveData = new ArrayList<>();
    /**
     * Snapshot of the entries. It is compared with the live list to decide whether leaving needs a
     * confirmation.
     */
    private List<RSWorkliveBean> mPreWorkliveData = new ArrayList<>();

    /**
     * Stays 0 when no extras are passed, and is then sent as empId 0.
     */
    private long mEmpid;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"工作经历", ""});
        setContentView(R.layout.activity_work_live);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mEmpid = extras.getLong("empId");
        }
        __setRecyclerviewAdapter();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        // These ids belong to the quit dialog buttons. Cancel leaves without saving, and finish
        // saves first, so the screen closes only after a successful reply.
        if (i == R.id.cancle_tip) {
            mQuitDialog.dismiss();
            finish();
        } else if (i == R.id.finish_tip) {
            mQuitDialog.dismiss();
            __toSubmit();
        }
    }

    /**
     * 设置recyclerview适配器
     */
    private void __setRecyclerviewAdapter() {
        // Must run before the adapter is built so that the adapter receives the loaded entries.
        __initData();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mWorkLiveAdapter = new SHWorkLiveAdapter(this, mWorkliveData, R.layout.item_work_live);
        mWorkLiveAdapter.setEducationInfoTool(mRecyclerview);

        mRecyclerview.setAdapter(mWorkLiveAdapter);


        /*
         初始化的时候存储第一份数据
          */
        mWorkLiveAdapter.refreshPreData(mPreWorkliveData);
    }

    private void __initData() {
        // A null or empty list leaves both lists empty, and the screen starts with no entries.
        List<HrEmpWorkHistory> preList = SHRSUtil.getHrEmpWorkHistoryList();
        if (preList != null && preList.size() > 0) {
            for (int i = 0; i < preList.size(); i++) {
                HrEmpWorkHistory hewh = preList.get(i);
                RSWorkliveBean bean = new RSWorkliveBean();
                // Titles count from 1, so index 0 becomes "工作经历(1)". Validation messages reuse
                // this title.
                bean.setTopLeft("工作经历(" + (i + 1) + ")");
                bean.setIsShowRight(true);
                bean.setId(hewh.getId());
                bean.setStartDate(hewh.getStartDate());
                bean.setEndDate(hewh.getEndDate());
                bean.setDuty(hewh.getDuty());
                bean.setOrgName(hewh.getOrgName());
                try {
                    // The snapshot gets the clone and the live list gets the bean itself. If
                    // cloning throws, the snapshot misses that entry, the list sizes differ, and
                    // leaving will always ask for confirmation.
                    mPreWorkliveData.add(bean.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                mWorkliveData.add(bean);
            }
        }


    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.m_add_save:
                addItems();
                break;
            case R.id.m_next:
                __toSubmit();
                break;
        }
    }

    public void addItems() {
        int size = mWorkliveData.size();
        // With exactly one entry, that entry gets isShowRight set and row 0 is redrawn before the
        // second entry is added. For example, size 1 updates entry 0 and then inserts entry "(2)"
        // at position 1.
        if (size == 1) {
            RSWorkliveBean tld = mWorkliveData.get(0);

            tld.setIsShowRight(true);
            mWorkLiveAdapter.notifyItemChanged(0);

        }
        RSWorkliveBean tld = new RSWorkliveBean();
        tld.setTopLeft("工作经历(" + (size + 1) + ")");
        try {
            mPreWorkliveData.add(tld.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        mWorkliveData.add(tld);
        // The new item's position equals the old size, because it was appended to the end.
        mWorkLiveAdapter.notifyItemInserted(size);
        // The adapter is refreshed so that its snapshot also contains the new blank entry.
        mWorkLiveAdapter.refreshPreData(mPreWorkliveData);

    }

    @Override
    public String[] getFinishDialogParams() {
        String[] params = new String[]{"是否保存已编辑内容？", "保存"};
        return params;
    }

    @Override
    public void leftFinish() {
        toCheckData();
    }

    private void toCheckData() {
        // Uses List.equals, which compares size and then each pair through RSWorkliveBean's
        // equals.
        if (mWorkliveData.equals(mPreWorkliveData)) {
            finish();

        } else {
            showFinishTipDialog();
        }
    }

    private void __toSubmit() {
        //提交数据

        if (mWorkliveData.size() > 0) {
            for (RSWorkliveBean workliveDatum : mWorkliveData) {
                String bt = workliveDatum.getStartDate();

                String et = workliveDatum.getEndDate();
                String on = workliveDatum.getOrgName();
                String duty = workliveDatum.getDuty();

                // Dates are checked only for null, while unit and duty must also be non-empty.
                // Checking stops at the first failing entry, in the field order start, end, unit,
                // duty.
                if (bt == null) {
                    String title = workliveDatum.getTopLeft();

                    WZPSnackbarUtils.showSnackbar(mRecyclerview, title + "的开始时间不能为空");

                    return;

                }
                if (et == null) {

                    String title = workliveDatum.getTopLeft();

                    WZPSnackbarUtils.showSnackbar(mRecyclerview, title + "的结束时间不能为空");

                    return;
                }
                if (TextUtils.isEmpty(on)) {
                    String title = workliveDatum.getTopLeft();

                    WZPSnackbarUtils.showSnackbar(mRecyclerview, title + "的工作单位不能为空");

                    return;
                }
                if (TextUtils.isEmpty(duty)) {
                    String title = workliveDatum.getTopLeft();

                    WZPSnackbarUtils.showSnackbar(mRecyclerview, title + "的担任职位不能为空");

                    return;
                }


            }
        }

        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("empId", mEmpid);
        // Sends the live beans themselves as the list payload.
        map.put("list", mWorkliveData);

        mNetworkService.saveOrUpdate("hrempworkhistory", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // Tells the calling screen that the save succeeded before closing.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A non-"0000" result keeps the screen open and shows the server message if
                    // there is one.
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }

                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode mSHOperationCode) {
                String reason = mSHOperationCode.getReason();
                if (reason != null && !reason.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, reason);

                }
            }
        });

    }
}
