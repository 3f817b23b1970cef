/*
 * Lets the user forward a notice to chosen people and/or departments with an optional reason. The
 * choices are made on separate department and person picker screens and kept in `mSp` storage.
 * Event-bus events from those pickers make this screen re-read that storage and refresh its
 * "selected N" labels. The post button joins the stored ids into comma lists and sends a save
 * request, and on result "0000" opens the forwarded-list screen. Stored selections are cleared
 * both in `initData` and in `finish`, so each visit starts empty, and the activity is pushed to
 * the shared `SHActivityManager` on init and removed in `onDestroy`.
 */
package com.torvotra.gwt3.message.website.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.activity.SHSelectDeparetmentActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSelectPersonActivity;
import com.torvotra.gwt3.apply.webSite.SHWebsiteHasSendTransmitActivity;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class SHWebsiteForwardActivity extends SHBaseActivity {

    @BindView(R.id.my_number_group)
    TextView myNumberGroup;
    @BindView(R.id.my_number_user)
    TextView myNumberUser;
    @BindView(R.id.m_case)
    EditText mCase;
    @BindView(R.id.m_post)
    RTextView mPost;

    @BindView(R.id.lin_department)
    LinearLayout mLinDepartment;

    private String mNoticeId;// noticeId//通知ID
    private String mReceiveNoticeType;//receiveNoticeType，传给部门选择页

    /**
     * Copy of the "state" extra; after a successful save it decides whether another activity is
     * finished through the manager.
     */
    private String type = null;
    /**
     * Taken from the "parentId" extra and sent back unchanged under the same key.
     */
    private String forwordId;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"转发", ""});
        setContentView(R.layout.activity_forward);
    }

    @Override
    protected void initData() {
        // The department row is shown here, so recipients can be departments as well as people.
        mLinDepartment.setVisibility(View.VISIBLE);
        // Registers this screen with the shared manager; `onDestroy` removes it again, so the two
        // calls must stay paired.
        mActivityManager.pushOneActivity(this);
        // Drops selections left over from an earlier forward so they are not sent again; the count
        // labels only change once a selection event arrives.
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        // Without extras every field below stays null, and `noticeId` and `parentId` then go into
        // the request map as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mNoticeId = bundle.getString("noticeId");
            mReceiveNoticeType = bundle.getString("receiveNoticeType");
            type = bundle.getString("state");
            forwordId = bundle.getString("parentId");
        }
    }

    @Override
    public void onClick(View v) {
    }

    //通知转发保存
    private void tbNoticeForwardSave() {
        String forwardDesc = mCase.getText().toString();
        String selectedUsers = __getSelectUser();
        String selectDepartment = __getSelectDepartmrnt();
        // An empty string counts as "nothing selected", so the single check below covers null and
        // empty alike; for example, one person whose id is "" yields "," and then "" after
        // trimming.
        if (selectedUsers != null) {
            if (selectedUsers.equals("")) {
                selectedUsers = null;
            }
        }
        if (selectDepartment != null) {
            if (selectDepartment.equals("")) {
                selectDepartment = null;
            }
        }
        // At least one kind of recipient is required; people alone or departments alone are
        // enough.
        if (selectedUsers == null && selectDepartment == null) {
            WZPSnackbarUtils.showSnackbar(mPost, "请选择接收人或接收部门");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            // A missing side is sent as an empty string rather than left out of the map.
            map.put("selectedUsers", selectedUsers == null ? "" : selectedUsers);
            map.put("orgArray", selectDepartment == null ? "" : selectDepartment);
            map.put("forwardDesc", forwardDesc);
            map.put("noticeId", mNoticeId);
            map.put("parentId", forwordId);
            mNetworkService.mTbWebsiteForward("save", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse selectDepartmentReponse) {
                    // Only result "0000" counts as success; any other result falls to the message
                    // branch below.
                    if (selectDepartmentReponse.getResult().equals("0000")) {
                        // Only for these two state values does the manager finish another
                        // activity; in every success case the forwarded-list screen is opened
                        // next.
                        if ("网站信息".equals(type) || "通知签收".equals(type)) {
                            mActivityManager.finishActivity(2);//直接销毁了他

                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "已转发通知");
                        enterActivity(bundle, SHWebsiteHasSendTransmitActivity.class);//进入已转发给

                    } else {
                        // The server message is shown only when it is non-empty; otherwise the
                        // user sees nothing and stays on this screen.
                        String msg = selectDepartmentReponse.getMsg();
                        if (msg != null) {
                            if (!msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mPost, msg);
                            }
                        }
                    }
                }

                @Override
                public void falied(Response<SHResponse> response, SHOperationCode shOperationCode) {
                    // Failures follow the same rule: the operation code's reason is shown only if
                    // non-empty.
                    String msg = shOperationCode.getReason();
                    if (msg != null) {
                        if (!msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mPost, msg);
                        }
                    }
                }
            });
        }
    }

    //EventBus
    @Override
    protected boolean isRegisterEventBus() {
        // Returning true is what makes `receiveEvent` receive the picker events.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // A department event refreshes the department count, and all three person-related codes
        // refresh the person count; other codes are ignored.
        switch (event.getCode()) {
            case SHAPPConstants.SELECT_DEPARTMENT:
                getHasSelectedDepartment();
                break;
            case SHAPPConstants.SELECT_PERSON:
                getHasSelectedPerson();
                break;
            case SHAPPConstants.MENU_CHOSEN_PERSON:
                getHasSelectedPerson();
                break;
            case SHAPPConstants.SELECT_FREQUENT_PERSON:
                getHasSelectedPerson();
                break;
        }
    }

    //先处理再销毁
    @Override
    public void finish() {
        // Selections are cleared before `super.finish` so the next forward, or a picker opened
        // later, does not see this visit's choices.
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        super.finish();
    }

    @OnClick({R.id.my_number_group, R.id.my_number_user, R.id.m_post})
    public void onProcessViewClicked(View v) {
        switch (v.getId()) {
            // The department picker receives `receiveNoticeType`; the person picker is opened
            // without extras.
            case R.id.my_number_group://选择部门
                Bundle bundle = new Bundle();
                bundle.putString("receiveNoticeType", mReceiveNoticeType);
                enterActivity(bundle, SHSelectDeparetmentActivity.class);
                break;
            case R.id.my_number_user://选择人员
                enterActivity(null, SHSelectPersonActivity.class);
                break;
            case R.id.m_post://转发
                tbNoticeForwardSave();
                break;
        }
    }

    /**
     * Walks the group-to-person map and joins every person's `SysOrgUserX` id with commas, then
     * cuts the trailing comma. For example, ids "a" and "b" give "a,b," and then "a,b". It returns
     * null when nothing is stored or no person is found, and the order follows `HashMap`
     * iteration.
     */
    private String __getSelectUser() {
        HashMap<String, HashMap<String, SelectPersonDatas>> selectedPerson = mSp.getSelectedPerson(this);
        if (selectedPerson == null) return null;
        String str = null;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, HashMap<String, SelectPersonDatas>> entrySet : selectedPerson.entrySet()) {
            HashMap<String, SelectPersonDatas> se = entrySet.getValue();
            for (Map.Entry<String, SelectPersonDatas> dd : se.entrySet()) {
                SelectPersonDatas spd = dd.getValue();
                SysOrgUserX sou = spd.getSysOrgUserX();
                String personId = sou.getId();
                sb.append(personId);
                sb.append(",");
            }
        }
        String result = sb.toString();
        if (result.length() != 0) {
            str = result.substring(0, result.length() - 1);
        }
        return str;
    }

    /**
     * Same joining as for people, using each department's `orgId`; two departments "x" and "y"
     * give "x,y" in map order, and none gives null.
     */
    private String __getSelectDepartmrnt() {
        HashMap<String, SelectDepartmentUnderGroup> personSelectDepartment = mSp.getNewSelectedDepartment(this);
        if (personSelectDepartment == null) return null;
        String str = null;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, SelectDepartmentUnderGroup> di : personSelectDepartment.entrySet()) {
            SelectDepartmentUnderGroup spd = di.getValue();
            String orgId = spd.getOrgId();
            sb.append(orgId);
            sb.append(",");
        }
        String result = sb.toString();
        if (result.length() != 0) {
            str = result.substring(0, result.length() - 1);
        }
        return str;
    }

    /**
     * Sums the sizes of all non-null group maps and writes "已选择N个人". If nothing is stored, it
     * returns 0 without touching the label.
     */
    private int getHasSelectedPerson() {
        int num = 0;
        HashMap<String, HashMap<String, SelectPersonDatas>> selectedPerson = mSp.getSelectedPerson(this);
        if (selectedPerson == null) return num;
        for (Map.Entry<String, HashMap<String, SelectPersonDatas>> entrySet : selectedPerson.entrySet()) {
            HashMap<String, SelectPersonDatas> se = entrySet.getValue();
            if (se != null) {
                num += se.size();
            }
        }
        myNumberUser.setText("已选择" + num + "个人");
        return num;
    }

    /**
     * Unlike the person count, this one writes the label even when nothing is stored, showing 0
     * departments.
     */
    private int getHasSelectedDepartment() {
        int num = 0;
        HashMap<String, SelectDepartmentUnderGroup> selectDepartment = mSp.getNewSelectedDepartment(this);
        if (selectDepartment != null) {
            num = selectDepartment.size();
        }
        myNumberGroup.setText("已选择" + num + "个部门");
        return num;
    }

    @Override
    protected void onDestroy() {
        // Removes the entry pushed in `initData` before the base class tears down.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
