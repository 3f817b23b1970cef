/*
 * Lets the user type in sign-up entries for a notice, and lists and deletes the entries that this
 * user created. initData reads the user id and the notice, forward and receiver ids, starts
 * loading the registration list, and limits what the four inputs accept. The add button validates
 * the form and posts one record through "batchSave". On success it broadcasts an event, clears the
 * form and reloads the list. Swiping a row shows a right-hand delete item, which opens a
 * confirmation dialog and then sends a "del" request. currentUserSignList is the list that the
 * adapter, the dialog's stored position and the delete path all work on.
 */
package com.torvotra.gwt3.message.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.torvotra.gwt3.message.adapters.SHSignUpAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SignUpDateRespone;
import com.torvotra.gwt3.networkService.module.SignUpInfoBean;
import com.torvotra.gwt3.networkService.module.SignUpResponse;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class SHHandAddActivity extends SHBaseActivity {

    /**
     * The views below are assigned by SHHandAddActivity_ViewBinding from the layout ids, not in
     * this class.
     */
    EditText mEtName;
    EditText mEtDepartment;
    EditText mEtProfession;
    EditText mEtNumber;
    RTextView mAdd;
    WZPSwipMenuRecyclerView mRecyclerview;
    /**
     * Filled from the intent extras in initData; any of these stays null when the extras are
     * missing, and the null is then sent as is in request maps.
     */
    private String mNoticeId;
    private String mForwardId;
    private String mReceid;
    /**
     * Id of the logged-in user, compared with each entry's creator to pick the rows shown.
     */
    private String mUserId;
    private SHSignUpAdapter mAdapter;
    /**
     * Only the rows created by mUserId, in display order; the delete dialog's position indexes
     * into this list, so it must match what the adapter shows.
     */
    List<SignUpInfoBean> currentUserSignList = new ArrayList<>();
    /**
     * Built lazily on the first delete and reused after that; mDeleteEntify is its confirm button.
     */
    private SHCenterDialog mDeleteDialog;
    private TextView mDeleteEntify;
    /**
     * The activity is pushed in initData and removed in onDestroy, so every push is paired with a
     * removal.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"手动添加", ""});
        setContentView(R.layout.activity_head_add);
    }

    @Override
    protected void initData() {
        LoginData ld = mSp.getUserInfo(this);
        // The user id must be set before the list request returns, because __setSwipRecyclerview
        // calls equals on it.
        mUserId = ld.getLoginInfo().getSysUser().getSysOrgUserX().getId();
        mActivityManager.pushOneActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mNoticeId = bundle.getString("noticeId");
            mForwardId = bundle.getString("forwardId");
            mReceid = bundle.getString("receId");
        }

        // The request is asynchronous, so the watchers below are installed before the list
        // arrives.
        getSignUpNotice();

        mEtName.addTextChangedListener(new TextWatcher() {//姓名
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims the text back to the limit and shows a notice, e.g. pasting 13 characters
                // keeps the first 10; the delete fires this callback again with length 10, which
                // does not recurse.
                if (s.length() > 10) {
                    WZPSnackbarUtils.showSnackbar(mEtName, "姓名不能超过10字！");
                    s.delete(10, s.length());
                }
            }
        });

        mEtDepartment.addTextChangedListener(new TextWatcher() {//部门
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming with a 30-character limit.
                if (s.length() > 30) {
                    WZPSnackbarUtils.showSnackbar(mEtDepartment, "部门不能超过30字！");
                    s.delete(30, s.length());
                }
            }
        });

        mEtProfession.addTextChangedListener(new TextWatcher() {//职务
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming with a 50-character limit.
                if (s.length() > 50) {
                    WZPSnackbarUtils.showSnackbar(mEtProfession, "职位不能超过50字！");
                    s.delete(50, s.length());
                }
            }
        });

        mEtNumber.addTextChangedListener(new TextWatcher() {//联系方式
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps contact input at 12 characters, so a longer number never reaches the length
                // check in processViewClicked.
                if (s.length() > 12) {
                    WZPSnackbarUtils.showSnackbar(mEtNumber, "联系方式不能超过12位！");
                    s.delete(12, s.length());
                }
            }
        });


        // setFilters replaces the whole filter array, so this space filter becomes the only
        // InputFilter on each field.
        setEditTextInhibitInputSpace(mEtName);
        setEditTextInhibitInputSpace(mEtDepartment);
        setEditTextInhibitInputSpace(mEtProfession);
        setEditTextInhibitInputSpace(mEtNumber);

    }


    /**
     * Validates the fields in order and stops at the first empty one, so only one message is shown
     * at a time.
     */
    public void processViewClicked() {

        String name = mEtName.getText().toString().trim();
        String department = mEtDepartment.getText().toString().trim();
        String profession = mEtProfession.getText().toString().trim();
        String phone = mEtNumber.getText().toString().trim();
        if (name == null || name.equals("")) {
            WZPSnackbarUtils.showSnackbar(mAdd, "请输入姓名");
            return;
        }
        if (department == null || department.equals("")) {
            WZPSnackbarUtils.showSnackbar(mAdd, "请输入所在部门");
            return;
        }
        if (profession == null || profession.equals("")) {
            WZPSnackbarUtils.showSnackbar(mAdd, "请输入职务");
            return;
        }
        if (phone == null || phone.equals("")) {
            WZPSnackbarUtils.showSnackbar(mAdd, "请输入联系方式");
            return;
        }

        // Only 11 or 12 characters pass; e.g. a 10-digit number is rejected here.
        if (phone.length() < 11 || phone.length() > 12) {
            WZPSnackbarUtils.showSnackbar(mAdd, "请输入正确的联系方式");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("duty", profession);
        map.put("telephone", phone);
        map.put("orgName", department);
        map.put("noticeId", mNoticeId);
        map.put("receId", mReceid);
        // forwardId is sent only when the intent supplied one.
        if (mForwardId != null) {
            map.put("forwardId", mForwardId);
        }

        List<HashMap<String, String>> requestList = new ArrayList<>();
        requestList.add(map);

        HashMap<String, Object> targetMap = new HashMap<>();

        // The single record is wrapped in a one-element list under "tbNoticeRegisters", the shape
        // "batchSave" takes.
        targetMap.put("tbNoticeRegisters", requestList);
        mNetworkService.SignUpNotice("batchSave", targetMap, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse data) {
                // Only the result "0000" counts as success; any other result shows the server
                // message, if there is one.
                if (data.getResult().equals("0000")) {
                    // The event is sent before the form is cleared and the list is reloaded, so
                    // listeners learn of the sign-up even if the reload fails.
                    signUpSuccess(SHAPPConstants.SIGN_UP_SUCCESS);
                    mEtName.setText("");
                    mEtDepartment.setText("");
                    mEtProfession.setText("");
                    mEtNumber.setText("");
                    getSignUpNotice();
                } else {
                    String msg = data.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mAdd, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                // Transport failures show their reason only when it is non-empty.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mAdd, msg);
                }
            }
        });
    }


    private boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }


    /**
     * Broadcasts an event carrying the given code over the event bus, with no payload.
     */
    private void signUpSuccess(int requestId) {//通知报名成功
        WZPEvent event = new WZPEvent(requestId);
        WZPEventBusUil.sendEvent(event);
    }


    /**
     * The confirm button's tag is rewritten on every call, so the reused dialog always deletes the
     * most recently swiped position.
     */
    private void __showDeleteDialog(int position) {
        if (mDeleteDialog == null) {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = (TextView) mDeleteDialog.findViewById(R.id.cancle_tip);
            mDeleteEntify = (TextView) mDeleteDialog.findViewById(R.id.finish_tip);
            TextView editAddGroupName = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            editAddGroupName.setText("确定删除报名人员？");
            // Both buttons route to this activity's onClick, which tells them apart by view id.
            cancle.setOnClickListener(this);
            mDeleteEntify.setOnClickListener(this);
            mDeleteEntify.setText("删除");
        }
        mDeleteEntify.setTag(position);
        mDeleteDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_tip:
                mDeleteDialog.dismiss();
                break;
            case R.id.finish_tip:
                // The tag set in __showDeleteDialog is the index into currentUserSignList; the
                // dialog closes right away while the request runs.
                int pos = (int) view.getTag();
                SignUpInfoBean willDeleteSign = currentUserSignList.get(pos);
                __toDelete(willDeleteSign);
                mDeleteDialog.dismiss();
                break;
        }
    }

    /**
     * Deletes one entry by its id; the local list, the stored selection and listeners are updated
     * only after the server returns "0000".
     */
    private void __toDelete(SignUpInfoBean willDeleteSign) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", willDeleteSign.getId());
        mNetworkService.SignUpNotice("del", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // Removes the entry by object rather than by position, so a shift in positions
                    // during the request does not remove the wrong row.
                    currentUserSignList.remove(willDeleteSign);
                    mAdapter.notifyDataSetChanged();
                    __removeSp(willDeleteSign);
                    WZPEvent event = new WZPEvent(SHAPPConstants.DELETE_SIGN_PERSON);
                    // The event carries the removed entry's user id as a string, the same key
                    // __removeSp uses.
                    event.setData(willDeleteSign.getUserId() + "");
                    WZPEventBusUil.sendEvent(event);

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
     * Reads the stored selected-person map, which is keyed by user id string, drops this entry's
     * key and writes the map back as JSON; if the key is absent, the map is written back
     * unchanged.
     */
    private void __removeSp(SignUpInfoBean id) {
        HashMap<String, SelectPersonDatas> signPerson = mSp.getSelectedSignPerson(this);
        signPerson.remove(id.getUserId() + "");
        String selectJson = SHNetworkUtils.toJson(signPerson);
        mSp.setSelectedSignPerson(selectJson, this);
    }

    @Override
    protected void onDestroy() {
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    /**
     * Asks for page 1 with a page size of 1000, with getAllFlag "N" and forwardId "0", so one
     * request is meant to return the whole list.
     */
    public void getSignUpNotice() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", mNoticeId);
        map.put("currentPage", 1);
        map.put("pageSize", 1000);
        map.put("getAllFlag", "N");
        map.put("forwardId", "0");
        mNetworkService.SignUpNotice("getRegiseterList", map, SignUpResponse.class, false, new SHNetworkService.NetworkServiceListener<SignUpResponse>() {
            @Override
            public void success(Response<SignUpResponse> response, SignUpResponse shResponse) {
                // A result other than "0000", a null page bean or a null data list leaves the
                // current rows untouched.
                if (shResponse.getResult().equals("0000")) {
                    SignUpDateRespone bean = shResponse.getData().getTbNoticeRegisterPageBean();
                    if (bean != null) {
                        List<SignUpInfoBean> signUpInfoBeanList = (ArrayList<SignUpInfoBean>) bean.getDatas();
                        if (signUpInfoBeanList != null) {
                            __setSwipRecyclerview(signUpInfoBeanList);
                        }
                    }
                }
            }

            @Override
            public void falied(Response<SignUpResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mEtName, msg);
                }
            }
        });
    }

    /**
     * Rebuilds currentUserSignList from scratch, keeping only the entries whose createUser equals
     * mUserId; an entry with a null creator is dropped because equals(null) is false.
     */
    private void __setSwipRecyclerview(List<SignUpInfoBean> hasSignList) {
        currentUserSignList.clear();
        for (SignUpInfoBean signUpInfoBean : hasSignList) {
            String createrUserId = signUpInfoBean.getCreateUser();
            if (mUserId.equals(createrUserId)) {
                currentUserSignList.add(signUpInfoBean);
            }
        }

        if (hasSignList != null) {
            // The first load creates the adapter and attaches the swipe menu and click listener;
            // later loads only hand over the rebuilt list and refresh.
            if (mAdapter == null) {
                mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
                mAdapter = new SHSignUpAdapter(this, currentUserSignList, R.layout.item_signup);
                mRecyclerview.setAdapter(mAdapter);
                mAdapter.setSwipeMenuCreator(swipeMenuCreator);
                mAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);
            } else {
                mAdapter.setData(currentUserSignList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The menu width is a fixed 120 passed straight to the swipe item.
            int width = 120;
            SHLogUtil.i("viewType", "===========" + viewType + "-------------2131427597");
            // Every row type except item_create_meeting gets a single red "删除" item in the
            // right-hand menu.
            if (viewType != R.layout.item_create_meeting) {
                SwipeMenuItem deleteItem =
                        new SwipeMenuItem(SHHandAddActivity.this).setText("删除")
                                .setTextColor(Color.WHITE)
                                .setBackgroundColor(ContextCompat.getColor(SHHandAddActivity.this, R.color.color_f25d46))
                                .setWidth(width)
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                swipeRightMenu.addMenuItem(deleteItem);

            }
        }
    };


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        /**
         * RecyclerView的Item的Menu点击监听。
         *
         * @param menuBridge 菜单。
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the dialog opens, so the row is not left swiped open
            // behind it.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // Subtracting the header count turns the adapter position into an index into
            // currentUserSignList.
            int adapterPosition = menuBridge.getAdapterPosition() - mRecyclerview.getHeadView(); // RecyclerView的Item的position。
            if (direction == -1) { // 右侧菜单
                __showDeleteDialog(adapterPosition);
            }
        }
    };

    /**
     * Installs a filter that rejects a typed space.
     */
    public void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only input that is exactly one space is dropped; pasted text that contains
                // spaces among other characters passes, because the whole source is compared.
                if (source.equals(" ")) {
                    return "";
                }
                // Returning null keeps the input unchanged, as the InputFilter contract defines.
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

}
