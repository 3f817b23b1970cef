/*
 * Shows and edits an employee's contract entries loaded from SHRSUtil, then validates them and
 * saves them through the network service. __initData copies each stored contract into two lists.
 * mContractList is what the adapter edits, and mPreContractList holds cloned snapshots that are
 * compared with it on back navigation to detect unsaved edits. addItems appends a blank entry to
 * both lists, and __toSubmit checks every entry before posting the list with empId. Back
 * navigation either finishes or opens the save dialog, whose buttons are handled in onClick.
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
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHHeTongInformationAdapter;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HrEmpContract;
import com.torvotra.gwt3.networkService.module.RSContractBean;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.TimeIntervalUtils;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTimeBetweenUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import butterknife.BindView;

public class SHHeTongInformationActivity extends SHBaseUnProcessV2BackActivity {
    @BindView(R.id.my_hetong_list)
    WZPWrapRecyclerView myHetongList;
    private SHHeTongInformationAdapter shHeTongInformationAdapter;


    /**
     * Live entries bound to the adapter; the adapter writes user edits into these beans.
     */
    private List<RSContractBean> mContractList = new ArrayList<>();
    /**
     * Clones taken when each entry is created, kept in the same order as mContractList so the two
     * lists can be compared element by element.
     */
    private List<RSContractBean> mPreContractList = new ArrayList<>();
    @BindView(R.id.m_add_save)
    TextView mAddSave;
    @BindView(R.id.m_next)
    RTextView mNext;
    /**
     * Read from the extras; the value "个人档案" switches the page to read-only mode.
     */
    private String strType;
    private long mEmpid;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"合同信息", ""});
        setContentView(R.layout.activity_hetong_information);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mEmpid = bundle.getLong("empId", 0);
            strType = bundle.getString("strType");
        }
        // __initData reads strType and fills both lists, so it must run after the extras are read
        // and before the adapter is built on mContractList.
        __initData();
        setNoEdit(strType);
        __setRecyclerviewAdapter();
    }

    ///如果是个人档案不让编辑
    public void setNoEdit(String strType) {
        if (strType.equals("个人档案")) {
            mAddSave.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
        }
    }

    private void __initData() {
        List<HrEmpContract> preList = SHRSUtil.getHrEmpContractList();
        if (preList != null && preList.size() > 0) {
            for (int i = 0; i < preList.size(); i++) {
                HrEmpContract empContract = preList.get(i);
                RSContractBean bean = new RSContractBean();
                // Titles are numbered from 1, so index 0 becomes "合同信息(1)".
                bean.setTopLeftStr("合同信息(" + (i + 1) + ")");

                if (!strType.equals("个人档案")) {
                    bean.setIsShowRight(true);
                }


                bean.setId(empContract.getId());
                bean.setContractNumber(empContract.getContractNumber());
                String st = empContract.getStartTime();
                bean.setStartTime(st);
                String et = empContract.getEndTime();
                bean.setEndTime(et);
                // Besides returning the display text, this stores the day count on the bean, so it
                // runs before the clone below and the snapshot carries the same contractPeriod.
                bean.setContractPeriodStr(__getContractPeriod(bean, st, et));
                try {
                    mPreContractList.add(bean.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                mContractList.add(bean);
            }
        }

    }

    /**
     * Parses both dates, stores their day difference as a string in contractPeriod, and builds
     * text from the first three interval entries, labelled 年, 月 and 天, skipping zero parts;
     * {1,0,5} gives "1年5天" and an all-zero interval gives an empty string.
     */
    private String __getContractPeriod(RSContractBean bean, String st, String et) {
        Date startDate = ZSLDateUtil.parse2Date2(st);
        Date endDate = ZSLDateUtil.parse2Date2(et);
        bean.setContractPeriod(ZSLTimeBetweenUtil.daysBetween(startDate, endDate) + "");
        int[] cp = TimeIntervalUtils.getTimeIntervalArray(endDate, startDate, "");
        StringBuilder contractPeriod = new StringBuilder();
        if (cp[0] != 0) {
            contractPeriod.append(cp[0] + "年");
        }
        if (cp[1] != 0) {
            contractPeriod.append(cp[1] + "月");
        }
        if (cp[2] != 0) {
            contractPeriod.append(cp[2] + "天");
        }
        return contractPeriod.toString();
    }

    private void __setRecyclerviewAdapter() {
        myHetongList.setLayoutManager(new LinearLayoutManager(this));
        shHeTongInformationAdapter = new SHHeTongInformationAdapter(this, mContractList, R.layout.item_hetong_information, myHetongList, strType);
        myHetongList.setAdapter(shHeTongInformationAdapter);
        // The adapter is given the snapshot list after construction so it holds both the live and
        // the original data.
        shHeTongInformationAdapter.refreshPreData(mPreContractList);//设置完数据后，再设置一下原先数据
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

    /**
     * Appends a blank entry at position size, e.g. with 2 entries the new one is "合同信息(3)" at
     * index 2. When the list grows from one entry to two, the first entry's right-side flag is
     * switched on and that row is redrawn.
     */
    public void addItems() {
        int size = mContractList.size();
        if (size == 1) {
            RSContractBean firstBean = mContractList.get(0);
            firstBean.setIsShowRight(true);
            shHeTongInformationAdapter.notifyItemChanged(0);
        }
        RSContractBean newBean = new RSContractBean();
        newBean.setTopLeftStr("合同信息(" + (size + 1) + ")");
        newBean.setIsShowRight(true);
        try {
            // The snapshot list receives a clone of the blank entry too, keeping both lists the
            // same length and in the same order.
            mPreContractList.add(newBean.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        mContractList.add(newBean);
        shHeTongInformationAdapter.notifyItemInserted(size);
        shHeTongInformationAdapter.refreshPreData(mPreContractList);
    }

    //页面返回弹出对话框的参数
    /**
     * @return 0 显示文字， 1 显示左右取消保存，不显示默认为””
     */
    @Override
    public String[] getFinishDialogParams() {
        // The first element is the prompt text and the second is the confirm button label.
        String[] params = {"是否保存已编辑内容？", "保存"};
        return params;
    }

    @Override
    public void leftFinish() {
        toCheckData();
    }

    /**
     * 判断是否有修改过数据
     */
    private void toCheckData() {
        // List.equals compares the lists element by element using RSContractBean.equals, so any
        // edited field or a different length shows the dialog.
        if (mContractList.equals(mPreContractList)) {
            finish();
        } else {
            showFinishTipDialog();
        }
    }

    /**
     * The * quantifier lets an empty string match. "AB12" passes and "AB-12" fails; __toSubmit
     * rejects empty numbers before calling this.
     */
    public static boolean isNumericOrABC(String str) {
        String regEx = "[a-zA-Z0-9]*";
        Pattern pattern = Pattern.compile(regEx);
        return pattern.matcher(str).matches();
    }

    /**
     * Checks entries in order and stops at the first failing field, naming that entry's title in
     * the snackbar. An empty list skips validation and is still submitted.
     */
    private void __toSubmit() {
        if (mContractList.size() > 0) {
            for (RSContractBean contractBean : mContractList) {
                String cn = contractBean.getContractNumber();
                String st = contractBean.getStartTime();
                String et = contractBean.getEndTime();
                String day = contractBean.getContractPeriod();


                if (TextUtils.isEmpty(cn)) {
                    String title = contractBean.getTopLeftStr();
                    WZPSnackbarUtils.showSnackbar(myHetongList, title + "的合同编号不能为空");
                    return;
                } else {
                    if (!isNumericOrABC(cn)) {
                        WZPSnackbarUtils.showSnackbar(myHetongList, "请输入正确的的合同编号");
                        return;
                    }
                }


                if (TextUtils.isEmpty(st)) {
                    String title = contractBean.getTopLeftStr();
                    WZPSnackbarUtils.showSnackbar(myHetongList, title + "的起始日不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et)) {
                    String title = contractBean.getTopLeftStr();
                    WZPSnackbarUtils.showSnackbar(myHetongList, title + "的到期日不能为空");
                    return;
                }
                if (TextUtils.isEmpty(day)) {
                    String title = contractBean.getTopLeftStr();
                    WZPSnackbarUtils.showSnackbar(myHetongList, title + "的合同期限不能为空");
                    return;
                }

            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("empId", mEmpid);
        map.put("list", mContractList);

        mNetworkService.saveOrUpdate("hrempcontract", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // Only the result code "0000" counts as saved; the caller receives RESULT_OK and
                // the page closes.
                if (shResponse.getResult().equals("0000")) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On any other result the page stays open and the server message is shown when
                    // it is not empty.
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myHetongList, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myHetongList, msg);
                }
            }
        });

    }


    /**
     * Handles the buttons of the unsaved-changes dialog. Cancel discards the edits and closes the
     * page. Save submits, so the page closes only after a successful response.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_tip:
                mQuitDialog.dismiss();
                finish();
                break;
            case R.id.finish_tip:
                mQuitDialog.dismiss();
                __toSubmit();
                break;
        }
    }
}
