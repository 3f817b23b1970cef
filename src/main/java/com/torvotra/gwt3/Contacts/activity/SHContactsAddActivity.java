/*
 * Lets the user pick a frequent-contact group or a frequent-department group and add to it the
 * person or department passed in the intent. initData reads groupType and the matching contactData
 * extra, then loads the groups of that type. Tapping a row posts an add request and finishes with
 * RESULT_OK on success. onViewClicked opens a dialog, built lazily, whose finish button creates a
 * group and then reloads the list. The group load and the group creation share mLoadingDialog.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.main.adapter.SHContactsAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AddFrequentResponse;
import com.torvotra.gwt3.networkService.module.FrequentContactGroupData;
import com.torvotra.gwt3.networkService.module.FrequentContactPersonResponse;
import com.torvotra.gwt3.networkService.module.FrequentContactsGroupDataBean;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.HashMap;
import java.util.List;

/**
 * 添加常用联系人、联系人部门组
 */
public class SHContactsAddActivity extends SHBaseActivity {

    LinearLayout mLinAdd;
    TextView mTvCreateGroup;
    WZPWrapRecyclerView mRecyclerview;
    private REditText mEditGroupName;
    private SHCenterDialog mDialog;
    /**
     * Stays 1 only when there are no extras; when extras exist but lack groupType, Bundle.getInt
     * returns 0 and the department branch runs.
     */
    private int mGroupType = 1;//默认为常用联系人
    private SelectPersonDatas mPersonData;
    private SHLoadingDialog mLoadingDialog;
    private List<FrequentContactsGroupDataBean> mGroupList;
    private SHContactsAdapter mAdapter;
    private String mDepartmentOrgId;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"请选择常用联系人组", "取消"});
        setContentView(R.layout.activity_contact_add_group);
        changBackToGone();
    }

    @Override
    protected void initData() {
        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        Bundle mBundle = getIntent().getExtras();
        // Without extras nothing is loaded and the list stays empty.
        if (mBundle != null) {
            mGroupType = mBundle.getInt("groupType");
            // For type 1 contactData is a parcelable person; for any other type the same key holds
            // a department org id string.
            if (mGroupType == 1) {
                mPersonData = mBundle.getParcelable("contactData");
            } else {
                mDepartmentOrgId = mBundle.getString("contactData");
                changeTitle("请选择常用联系部门组");
                mTvCreateGroup.setText("新建常用联系部门组");
            }
            // false makes the load show the loading dialog itself.
            getFrequentContactsPerson(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the dialog's buttons use this listener; onViewClicked registers the activity on
        // them.
        switch (v.getId()) {
            case R.id.cancle:
                mDialog.dismiss();
                break;
            case R.id.finish:
                // An empty name is rejected with a snackbar on the tapped button; otherwise the
                // name is sent as a new group.
                String groupName = mEditGroupName.getText().toString();
                if (groupName == null || groupName.equals("")) {
                    WZPSnackbarUtils.showSnackbar(v, "请输入组名");
                } else {
                    addFrequentContactsPerson(groupName, v);
                }
                break;
        }
    }

    /**
     * Builds the dialog on the first call and reuses it afterwards. mEditGroupName is non-null
     * only after that first call, and onClick's finish branch reads it.
     */
    public void onViewClicked() {
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_contact_add_group, SHContactsAddActivity.this);
            TextView cancle = (TextView) mDialog.findViewById(R.id.cancle);
            TextView finish = (TextView) mDialog.findViewById(R.id.finish);
            mEditGroupName = (REditText) mDialog.findViewById(R.id.edit_add_group_name);
            mEditGroupName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Caps the name at 10 characters: pasting 12 keeps the first 10. The delete
                    // fires afterTextChanged again, which then sees length 10 and stops.
                    if (s.length() > 10) {
                        WZPSnackbarUtils.showSnackbar(mEditGroupName, "分组名称不能超过10个字！");
                        s.delete(10, s.length());
                    }
                }
            });
            cancle.setOnClickListener(this);
            finish.setOnClickListener(this);
            // For department groups the title and hint are relabelled; this runs only once, when
            // the dialog is built.
            if (mGroupType == 2) {
                ((TextView)mDialog.findViewById(R.id.tip)).setText("新建常用联系部门组");
                mEditGroupName.setHint("请输入常用联系部门组名");
            }
        }
        // The field is cleared on every show so that a previous name does not remain.
        mEditGroupName.setText("");
        mDialog.show();
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // The right-hand text closes the screen without setting a result.
        finish();
    }


    /**
     * 展示常用联系组列表
     */
    private void getFrequentContactsPerson(boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        // groupType is sent as a string, e.g. "1".
        map.put("groupType", "" + mGroupType);
        // A refresh does not show the dialog, because addFrequentContactsPerson has already shown
        // it and left it up; both callbacks below dismiss it either way.
        if (!isRefresh)
            mLoadingDialog.show();
        mNetworkService.sysAddressBookGroup("getSysAddressBookGroup", map, FrequentContactPersonResponse.class, false, new SHNetworkService.NetworkServiceListener<FrequentContactPersonResponse>() {
            @Override
            public void success(Response<FrequentContactPersonResponse> response, FrequentContactPersonResponse shResponse) {
                mLoadingDialog.dismiss();
                if (shResponse.getResult().equals("0000")) {
                    final FrequentContactGroupData data = shResponse.getData();
                    if (data == null)  return;
                    mGroupList = data.getSysAddressBookGroupPageBean();
                    // A null or empty group list returns early and leaves any rows already shown.
                    if (mGroupList == null || mGroupList.size() <= 0) return;
                    __initRecyclerview();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<FrequentContactPersonResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    private void __initRecyclerview() {
        // The first load creates the adapter and its click listener; later loads only pass the new
        // list to setData.
        if (mAdapter == null) {
            mAdapter = new SHContactsAdapter(this, mGroupList, R.layout.item_contact_mian,3);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(final int position) {
                    // Reads the field, which each load reassigns, so positions match the list last
                    // given to the adapter.
                    String groupId = mGroupList.get(position).getGroupId();
                    // Type 1 adds the held person; any other type adds the held department.
                    if (mGroupType == 1) {
                        addToFrequentPerson(groupId);
                    } else {
                        addToFrequentDepartment(groupId);
                    }
                }
            });
        } else {
            mAdapter.setData(mGroupList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 创建常用联系人、常用联系部门组组
     */
    private void addFrequentContactsPerson(String groupName, final View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupType", "" + mGroupType);//常用组
        map.put("groupName", groupName);
        // This dialog stays up through a successful create until the silent reload that follows
        // dismisses it.
        mLoadingDialog.show();
        mNetworkService.sysAddressBookGroup("addGroup", map, AddFrequentResponse.class, false, new SHNetworkService.NetworkServiceListener<AddFrequentResponse>() {
            @Override
            public void success(Response<AddFrequentResponse> response, AddFrequentResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // On success the name dialog closes and the group list reloads without showing
                    // the loading dialog again.
                    mDialog.dismiss();
                    getFrequentContactsPerson(true);
                } else {
                    // A rejected name keeps the name dialog open so it can be edited, and shows
                    // the server's message on the tapped button.
                    mLoadingDialog.dismiss();
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(v, msg);
                    }
                }
            }

            @Override
            public void falied(Response<AddFrequentResponse> response, SHOperationCode code) {
                // A transport failure closes both dialogs.
                mDialog.dismiss();
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(v, msg);
                }
            }
        });

    }

    /**
     * 加入到常用联系人组
     */
    private void addToFrequentPerson(String groupId) {
        String userId = "";
        // This always holds here, because __initRecyclerview calls this method only for group type
        // 1.
        if (mGroupType == 1) {
            userId = mPersonData.getSysOrgUserX().getId();
        }
        HashMap<String, Object> map = new HashMap<>();
        // userIds carries the single id of the person passed in.
        map.put("userIds", userId);
        map.put("groupId", groupId);
        mNetworkService.sysAddressBookUser("addUser", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "添加联系人组成功");
                    // RESULT_OK tells the caller the person was added; the screen then closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /**
     * 可将当前选择部门加入到常用部门组中
     */
    private void addToFrequentDepartment(String groupId) {
        HashMap<String, Object> map = new HashMap<>();
        // orgIds carries the single department id read from contactData.
        map.put("orgIds", mDepartmentOrgId);
        map.put("groupId", groupId);
        mNetworkService.sysAddressBookOrg("addBookOrgGroup", map, SHResponse.class, true,
                new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "添加联系部门组成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }
            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }
}
