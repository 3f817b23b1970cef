/*
 * Lets a user write a notice, or reopen a stored one as a draft, change or cancel request, and
 * then save it as a draft or publish it after a password check. The mode lives in mMenuType, read
 * from the launch extras; when extras exist, the stored notice is fetched and its title, content,
 * recipients and attachment IDs are loaded into the form. Recipients are not kept in fields but in
 * the person and department selections reached through mSp, which this activity reads whenever it
 * needs recipient IDs or counts, and event-bus events refresh the counts shown. Publishing runs in
 * a fixed order: field checks, a range confirmation dialog, a password dialog, a server password
 * check, then the save call. Leaving with input that counts as unsaved offers a draft dialog, and
 * finish clears the stored selections.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHMeetingCreateAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AttachmentList;
import com.torvotra.gwt3.networkService.module.DraftsPageBeanData;
import com.torvotra.gwt3.networkService.module.FileOrImage;
import com.torvotra.gwt3.networkService.module.GetNoticeDraftData;
import com.torvotra.gwt3.networkService.module.GetNoticeDraftDetailResponse;
import com.torvotra.gwt3.networkService.module.PublicPermissionData;
import com.torvotra.gwt3.networkService.module.PublicPermissionResponse;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SelectedUser;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.UploadData;
import com.torvotra.gwt3.networkService.module.UploadPhotoResponse;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.fileselectlibrary.filepicker.FilePickerActivity;
import com.dalderio.fileselectlibrary.filepicker.model.FileEntity;
import com.dalderio.pictureselectlibrary.utils.ImageSelectorUtils;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 创建、变更通知及编辑通知草稿
 * */
public class SHNotifyCreateActivity extends SHBaseUnProcessBackActivity {

    private EditText mEtMeetingTitle;  //会议标题
    private EditText mEtMeetingAddress;   //会议地址

    private RelativeLayout mSelectDepartment;  //选择部门
    private View mSelectDepartmentLine;   //选择部门分隔线

    RTextView mJuqian;
    RTextView mQianshou;
    WZPSwipMenuRecyclerView mRecyclerview;

    //会议内容
    private EditText mTvMeetingContent;
    private TextView mTvMeetingTime;   //会议时间

    //两个标题
    private TextView mTvMeetingTitle;   // 修改界面的标题

    private CheckBox mEntifyChecbox;   //确认不含涉密信息
    private TextView mDeleteEntify;  //删除附件确认按钮
    private SHCenterDialog mDeleteDialog;  // 删除会议附件弹出框
    /**
     * Backing list for the adapter. Index 0 is always the add placeholder (setAdd(true)), so the
     * real attachments start at index 1 and the list size is one more than the attachment count.
     */
    List<FileOrImage> mAllSelectFiles = new ArrayList<>();    //全部选择的图片或文件
    /**
     * Only the batch picked in the latest picker round. uploadFiles sends just these paths, and
     * remove() takes just these back out of mAllSelectFiles when that upload fails.
     */
    private ArrayList<FileOrImage> mSelectFilesList = new ArrayList<>();  //选择上传的图片或文件
    /**
     * Attachment records returned by the server, whose IDs become attrArray. The code assumes
     * entry i here matches mAllSelectFiles entry i + 1, the offset of the placeholder, which is
     * why deletion removes pos - 1 from this list.
     */
    private List<AttachmentList> mHhasUploadResponseList = new ArrayList<>();   //上传成功之后的图片或文件
    private SHLoadingDialog mLoadingDialog;
    private SHCenterDialog mDialog;       //选择完成后的确定对话框
    private SHMeetingCreateAdapter mAdapter;
    private SHCenterDialog mToSaveDraftsDialog;   //保存草稿对话框
    /**
     * Mode of the screen. It defaults to "创建" when there are no extras, and otherwise holds the
     * "fromResourcc" extra; the code branches on "change", "cancel" and "drafts", and any other
     * value is handled like create in most places.
     */
    private String mMenuType = "创建";
    /**
     * Launch extras. When not null they also supply the noticeId used to load, save over or change
     * an existing notice.
     */
    private Bundle mBundle;
    private TextView mToCheckPwd;
    /**
     * Shared activity stack. The screen pushes itself in initData and removes itself in onDestroy,
     * and finishActivity is called with 1, 2 or 3 depending on the mode.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private REditText mEditGroupName;
    private TextView mHasSelectDepartmenetTv;     //选中的部门
    private TextView mHasSelectPersonTv;         //选中的人员
    LinearLayout mSignIn;          //是否签到
    /**
     * Snapshot of the loaded draft's values, built in __setData once the detail has arrived.
     * compareInputContent compares the current form against it to decide whether anything changed.
     */
    private HashMap<String, String> mInputParams = new HashMap<>();

    /**
     * The toolbar back button and the hardware back key share one rule: show the save-draft dialog
     * if compareInputContent reports input worth keeping, or close at once.
     */
    @Override
    public void leftFinish() {
        if (compareInputContent()) {
            __showDialog();
        } else {
            finish();
        }
    }

    /**
     * The back key is always consumed here (true is returned) so the default finish cannot skip
     * the draft prompt; every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (compareInputContent()) {
                __showDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 判断所有输入内容是否为空
     * */
    private boolean compareInputContent() {
        // In change mode the title is shown in the read-only mTvMeetingTitle instead of the edit
        // field, so the title must be read from whichever view is visible.
        String meetingTitle;
        if (mMenuType.equals("change")) {
            meetingTitle = mTvMeetingTitle.getText().toString();
        } else {
            meetingTitle = mEtMeetingTitle.getText().toString();   //议题
        }
        String meetingContent = mTvMeetingContent.getText().toString();  //内容
        String selectUser = __getSelectUser();   //选中的人
        String selectDepartmnt = __getSelectDepartmrnt();
        String picId = __getFilesList();   //文件ID
        // Create mode counts as unsaved if any one field has content. The recipient helpers return
        // null when nothing is picked, and __getFilesList returns "" when no file was uploaded, so
        // those are the empty tests.
        if (mMenuType.equals("创建")) {
            if ((meetingTitle != null && !meetingTitle.equals("")) ||
                    (meetingContent != null && !meetingContent.equals("")) ||
                    selectUser != null || selectDepartmnt != null || !picId.equals("")) {
                return true;
            } else {
                return false;
            }
        } else if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
            return true;
        } else {
            // Drafts mode, and any other mode value, prompts only when the form differs from the
            // snapshot taken on load. The null-to-"" mapping matches __setData, so an untouched
            // draft compares equal; if the detail never loaded the snapshot is empty and this
            // always differs.
            HashMap<String, String> map = new HashMap<>();
            map.put("noticeTitle", meetingTitle);
            map.put("noticeProfile", meetingContent == null ? "" : meetingContent);
            map.put("selectedUsers", selectUser == null ? "" : selectUser);
            map.put("orgArray", selectDepartmnt == null ? "" : selectDepartmnt);
            map.put("attrArray", picId);

            if (!map.equals(mInputParams)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /*
     * 是否要保存草稿选择对话框
     * */
    private void __showDialog() {
        // The dialog is built once and reused. Its wording is fixed by the mode at first display:
        // any mode but create turns the texts into the update-draft wording.
        if (mToSaveDraftsDialog == null) {
            mToSaveDraftsDialog = new SHCenterDialog(R.layout.dialog_save_drafts, this);

            TextView cancle = (TextView) mToSaveDraftsDialog.findViewById(R.id.cancle_to_save);
            TextView entify = (TextView) mToSaveDraftsDialog.findViewById(R.id.save_to_drafts);

            if (!mMenuType.equals("创建")) {
                TextView dialog_content = (TextView) mToSaveDraftsDialog.findViewById(R.id.edit_add_group_name);
                TextView dialog_tip = (TextView) mToSaveDraftsDialog.findViewById(R.id.tip);
                dialog_content.setText("是否更新草稿？");
                entify.setText("更新草稿");
                dialog_tip.setText("更新草稿");
            }
            // Both buttons route to onClick, cancle_to_save to leave without saving and
            // save_to_drafts to save first.
            cancle.setOnClickListener(this);
            entify.setOnClickListener(this);
        }
        mToSaveDraftsDialog.show();
    }

    /**
     * Adds a right-swipe delete action to every row except those whose view type equals the
     * item_create_meeting layout. The logged line prints both values so a mismatch can be seen in
     * the log.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SHLogUtil.i("viewType", "===========" + viewType + "-------------" + R.layout.item_create_meeting);
            // The delete button is 120 wide and fills the row height; the unit is whatever
            // SwipeMenuItem.setWidth takes.
            int width = 120;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (viewType != R.layout.item_create_meeting) {    //创建按钮
                SwipeMenuItem deleteItem = new SwipeMenuItem(SHNotifyCreateActivity.this)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setBackgroundColor(ContextCompat.getColor(SHNotifyCreateActivity.this, R.color.color_f25d46))
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"创建通知"});
        setContentView(R.layout.activity_create_meeting);
    }

    @Override
    protected void initData() {
        // This must run first, since it sets mMenuType and mBundle and starts the detail request.
        // That request's handler uses mAdapter and header views created further down in this
        // method, so it relies on the reply arriving after initData has finished.
        __initOldData();
        mActivityManager.pushOneActivity(SHNotifyCreateActivity.this);
        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        // Old selections from an earlier screen are dropped here, before the detail reply can
        // write the draft's stored recipients back.
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        mAllSelectFiles.clear();
        // Seeds the add placeholder at index 0; toSelectPic, toSelectFile and the swipe position
        // math all depend on it being there.
        FileOrImage ff = new FileOrImage();
        ff.setAdd(true);
        mAllSelectFiles.add(ff);
        mAdapter = new SHMeetingCreateAdapter(this, mAllSelectFiles);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setSwipeMenuCreator(swipeMenuCreator);
        mAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);

        // The form fields live in the RecyclerView's header and the confirm checkbox in its
        // footer, so they scroll with the attachment list. Their lookups must happen before any
        // code that uses these fields.
        View headerView = View.inflate(this, R.layout.layout_meeting_create_header, null);
        mRecyclerview.addHeaderView(headerView);
        headerView.findViewById(R.id.select_time_view).setOnClickListener(this);

        mHasSelectDepartmenetTv = (TextView) headerView.findViewById(R.id.tv_department);
        mHasSelectPersonTv = (TextView) headerView.findViewById(R.id.select_person);

        mHasSelectDepartmenetTv.setOnClickListener(this);
        mHasSelectPersonTv.setOnClickListener(this);

        mSelectDepartment = (RelativeLayout) headerView.findViewById(R.id.rl_select_department);
        mSelectDepartmentLine = headerView.findViewById(R.id.department_line);
        mEtMeetingTitle = (EditText) headerView.findViewById(R.id.edit_meeting_subject);
        mEtMeetingTitle.setHint("请输入通知主题（必填）");
        // Caps the title at 50 characters after each edit. For example, pasting 60 characters
        // makes s.delete(50, 60) leave the first 50 and shows a warning.
        mEtMeetingTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 50) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "标题不能超过50字！");
                    s.delete(50, s.length());
                }
            }
        });

        TextView textView = (TextView) headerView.findViewById(R.id.edit_meeting_tittle);
        textView.setText("通知内容");

        mTvMeetingTitle = (TextView) headerView.findViewById(R.id.tv_meeting_subject);
        mTvMeetingContent = (EditText) headerView.findViewById(R.id.edit_meeting_content);
        mTvMeetingContent.setHint("请输入通知内容......");
        mEtMeetingAddress = (EditText) headerView.findViewById(R.id.edit_meeting_address);

        //部门选择默认隐藏，有权限时再显示
        mSelectDepartment.setVisibility(View.GONE);
        mSelectDepartmentLine.setVisibility(View.GONE);
        // The shared meeting layout is reused for a notice, which has no address or time, so those
        // rows and their dividers are hidden; the save and publish calls send "" for time and
        // address to match.
        headerView.findViewById(R.id.lin_address).setVisibility(View.GONE);
        headerView.findViewById(R.id.addressLine).setVisibility(View.GONE);
        headerView.findViewById(R.id.rl_time).setVisibility(View.GONE);
        headerView.findViewById(R.id.line_time).setVisibility(View.GONE);
        headerView.findViewById(R.id.title_line).setVisibility(View.GONE);

        View footerView = View.inflate(this, R.layout.layout_meeting_create_footer, null);
        mRecyclerview.addFooterView(footerView);
        View space = footerView.findViewById(R.id.space);
        // Sets the footer spacer to 150dp tall, converted to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ZSLTools.dip2px(this, 150));
        space.setLayoutParams(params);

        mEntifyChecbox = (CheckBox) footerView.findViewById(R.id.forget);
        mEntifyChecbox.setOnClickListener(this);

        TextView entify = (TextView) footerView.findViewById(R.id.forget_coent);
        entify.setText("我已确认本通知不含任何涉密信息，否则自行承担后果。");

        // The department row stays hidden unless this check reports permission, so without it
        // recipients can only be picked as people.
        checkPermissionToDepartment();

        setAdapterListener();
    }

    /*
     *   检查是否有选择部门的权限
     * */
    private void checkPermissionToDepartment() {
        // Sends an empty parameter map; the server decides permission for the current user. A
        // "0000" result with isPermission true reveals the department row, any other result shows
        // the server message, and a non-empty failure reason is shown as a snackbar.
        HashMap<String, Object> ma = new HashMap<String, Object>();
        mNetworkService.tbNoticeMaintenance("checkPermission", ma, PublicPermissionResponse.class, true, new SHNetworkService.NetworkServiceListener<PublicPermissionResponse>() {
            @Override
            public void success(Response<PublicPermissionResponse> response, PublicPermissionResponse selectDepartmentReponse) {
                if (selectDepartmentReponse.getResult().equals("0000")) {
                    PublicPermissionData publicPermissionData = selectDepartmentReponse.getData();
                    if (publicPermissionData != null) {
                        boolean isPermission = publicPermissionData.isPermission();
                        if (isPermission) {
                            mSelectDepartment.setVisibility(View.VISIBLE);
                            mSelectDepartmentLine.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null) {
                        if (!msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                        }
                    }
                }
            }

            @Override
            public void falied(Response<PublicPermissionResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null) {
                    if (!msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // One listener for the dialogs and header views: password dialog (cancle, finish), delete
        // dialog (cancle_tip, finish_tip), save-draft dialog (cancle_to_save, save_to_drafts), the
        // confirm checkbox and the two recipient pickers.
        switch (v.getId()) {
            case R.id.cancle:
                mDialog.dismiss();
                break;

            case R.id.finish:
                __checkPwd(v);
                break;

            case R.id.cancle_tip:
                mDeleteDialog.dismiss();
                break;

            case R.id.finish_tip:
                // The tag is the list position set by __showDeleteDialog, already adjusted for the
                // header, so it indexes mAllSelectFiles with the placeholder at 0.
                int pos = (int) v.getTag();
                mAllSelectFiles.remove(pos);
                int length = mHhasUploadResponseList.size();
                if (length > 0) {
                    // Position pos maps to upload record pos - 1 because of the placeholder. For
                    // example, deleting the first real attachment (pos 1) removes upload record 0,
                    // and the bounds test skips the removal when no matching record exists.
                    if (pos - 1 < length) {
                        mHhasUploadResponseList.remove(pos - 1);
                    }
                }
                mAdapter.setData(mAllSelectFiles);
                mAdapter.notifyDataSetChanged();
                mDeleteDialog.dismiss();
                break;

            case R.id.forget:

                // By the time onClick runs the checkbox has already toggled, so this only swaps
                // the background to the image for the new state; publishing later reads isChecked.
                if (mEntifyChecbox.isChecked()) {
                    mEntifyChecbox.setChecked(true);
                    mEntifyChecbox.setBackgroundResource(R.mipmap.meeting_select_true);
                } else {
                    mEntifyChecbox.setChecked(false);
                    mEntifyChecbox.setBackgroundResource(R.mipmap.meeting_select_false);
                }

                break;


            case R.id.select_person:
                if (mMenuType != null && mMenuType.equals("change")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "不能更改人员");
                } else {
                    enterActivity(null, SHSelectPersonActivity.class);
                }

                break;
            // Leaving without saving closes a different number of stacked screens per mode: 3 for
            // change or cancel, 2 for drafts, and for create only this screen.
            case R.id.cancle_to_save:
                mToSaveDraftsDialog.dismiss();
                if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                    mActivityManager.finishActivity(3);
                } else if (mMenuType.equals("drafts")) {
                    mActivityManager.finishActivity(2);
                } else {
                    finish();
                }
                break;

            // The dialog is dismissed before the check, so when there is nothing to save the user
            // sees only the snackbar. The count argument follows the same mode mapping as leaving
            // without saving.
            case R.id.save_to_drafts:
                mToSaveDraftsDialog.dismiss();
                if (isCanSaveToDrafts()) {
                    if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                        __toSaveDrafts(3);
                    } else if (mMenuType.equals("drafts")) {
                        __toSaveDrafts(2);
                    } else {
                        __toSaveDrafts(1);
                    }
                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有可保存的内容");
                }


                break;

            // Despite the view ID, this row opens department selection, with receiveNoticeType
            // "2", the same value sent as noticeType for a notice. Change mode refuses to alter
            // the departments.
            case R.id.select_time_view:  //选择部门
                if (mMenuType != null && mMenuType.equals("change")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "不能更改部门");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("receiveNoticeType", "2");
                    enterActivity(bundle, SHSelectDeparetmentActivity.class);
                }
                break;


        }
    }

    /*
     * 判断是否可以保存到草稿箱
     * */
    private boolean isCanSaveToDrafts() {
        // Same test as the create branch of compareInputContent: any non-empty title or content,
        // any picked person or department, or any uploaded attachment makes the draft worth
        // saving.
        String meetingTitle;
        if (mMenuType.equals("change")) {
            meetingTitle = mTvMeetingTitle.getText().toString();
        } else {
            meetingTitle = mEtMeetingTitle.getText().toString();   //议题
        }

        String meetingContent = mTvMeetingContent.getText().toString();  //内容

        String selectUser = __getSelectUser();   //选中的人


        String selectDepartmnt = __getSelectDepartmrnt();

        String picId = __getFilesList();   //文件ID

        if ((meetingTitle != null && !meetingTitle.equals("")) ||
                (meetingContent != null && !meetingContent.equals("")) ||
                selectUser != null || selectDepartmnt != null || !picId.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * 保存草稿
     * */
    private void __toSaveDrafts(final int isFromDetail) {
        // The title is read from the visible view, as in compareInputContent. Time and address go
        // as empty strings, and the argument is passed on to finishActivity when the save
        // succeeds.
        String noticeTitle;
        if (mMenuType.equals("change")) {
            noticeTitle = mTvMeetingTitle.getText().toString();
        } else {
            noticeTitle = mEtMeetingTitle.getText().toString();   //议题
        }
        String noticeContent = mTvMeetingContent.getText().toString();  //内容
        String selectUser = __getSelectUser();   //选中的人
        String selectDepartmnt = __getSelectDepartmrnt();
        String picId = __getFilesList();   //文件ID

        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeTitle", noticeTitle);
        map.put("startTime", "");     //通知只有时间参数为空
        map.put("endTime", "");
        map.put("noticeAdress", "");  //通知只有地址参数为空
        map.put("noticeType", "2");
        map.put("selectedUsers", selectUser == null ? "" : selectUser);
        map.put("orgArray", selectDepartmnt == null ? "" : selectDepartmnt);
        map.put("attrArray", picId);
        map.put("noticeStatus", "1001");   //作为草稿
        map.put("noticeProfile", noticeContent == null ? "" : noticeContent);
        // change and cancel save a new draft; drafts updates the draft it was opened from.
        if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
            map.put("noticeId", "");
        }
        // Change and cancel add an empty noticeId, and drafts sends the ID of the draft it was
        // opened from; create adds no noticeId key at all.
        if (mBundle != null && mMenuType.equals("drafts")) {
            map.put("noticeId", mBundle.getString("noticeId"));
        }

        mNetworkService.tbNoticeDraft("save", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // After a successful save the drafts list is opened before the stacked screens are
                // closed.
                if (shResponse.getResult().equals("0000")) {
                    enterActivity(null, SHDraftsActivity.class);
                    // 1 create, 2 drafts, 3 change or cancel: the same mapping as leaving without saving.
                    mActivityManager.finishActivity(isFromDetail);
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                // Only the failure path dismisses mLoadingDialog; the success path leaves it
                // alone.
                String msg = code.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /**
     * Handler for the two bottom buttons: m_juqian saves a draft under the same rules as the
     * dialog's save button, and m_qianshou starts publishing.
     */
    public void onProcessViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_juqian:
                if (isCanSaveToDrafts()) {
                    if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                        __toSaveDrafts(3);
                    } else if (mMenuType.equals("drafts")) {
                        __toSaveDrafts(2);
                    } else {
                        __toSaveDrafts(1);
                    }
                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有可保存的内容");
                }
                break;

            case R.id.m_qianshou:
                String meetingTitle;
                if (mMenuType.equals("change")) {
                    meetingTitle = mTvMeetingTitle.getText().toString();
                } else {
                    meetingTitle = mEtMeetingTitle.getText().toString();   //议题
                }

                String selectUser = __getSelectUser();   //选中的人

                String selectDepartmnt = __getSelectDepartmrnt();
                // Publishing needs a title, at least one person or department, and the
                // confirmation checkbox, checked in that order so only the first missing item is
                // reported.
                if (meetingTitle == null || meetingTitle.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入标题");

                } else if (selectUser == null && selectDepartmnt == null) {  //选择人员或选择部门必选其一
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收人或接收部门");

                } else if (!mEntifyChecbox.isChecked()) {  //判断是否确认不含有涉密信息
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请您确认本通知不包含涉密信息");

                } else {
                    // Both count helpers also refresh the header labels before the dialog shows
                    // the range.
                    __showSelectOrgOrPropleDialog(getHasSelectedDepartment(), getHasSelectedPerson());
                }
                break;
        }

    }

    /*
     *   所有选择的人员 逗号分隔
     * */
    private String __getSelectUser() {
        // The stored selection is a map of org ID to a map of person ID to person data, and only
        // the person IDs are used. Null is returned both when nothing is stored and when the maps
        // are empty, which callers treat as no people picked.
        HashMap<String, HashMap<String, SelectPersonDatas>> hasSelectPersonDatas = mSp.getSelectedPerson(SHNotifyCreateActivity.this);
        if (hasSelectPersonDatas == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (HashMap.Entry<String, HashMap<String, SelectPersonDatas>> entry : hasSelectPersonDatas.entrySet()) {
            HashMap<String, SelectPersonDatas> se = entry.getValue();
            for (HashMap.Entry<String, SelectPersonDatas> entry2 : se.entrySet()) {
                SelectPersonDatas spd = entry2.getValue();
                SysOrgUserX sou = spd.getSysOrgUserX();
                String personId = sou.getId();
                sb.append(personId);
                sb.append(",");
            }
        }
        String result = sb.toString();
        String lastChar;
        if (result.length() == 0) {
            return null;
        } else {
            // Drops the trailing comma. For example, two people with IDs 12 and 34 build "12,34,"
            // and return "12,34"; iteration order follows the HashMaps, so the ID order is not
            // fixed.
            lastChar = result.substring(0, result.length() - 1);
        }
        return lastChar;
    }

    /*
     * 选择的部门，逗号分隔
     * */
    private String __getSelectDepartmrnt() {
        // Same join as __getSelectUser but over a single map keyed by department, using each
        // entry's orgId; it returns null when nothing is stored or the map is empty.
        HashMap<String, SelectDepartmentUnderGroup> departmentData = mSp.getNewSelectedDepartment(SHNotifyCreateActivity.this);
        if (departmentData == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (HashMap.Entry<String, SelectDepartmentUnderGroup> entry : departmentData.entrySet()) {
            SelectDepartmentUnderGroup spd = entry.getValue();
            String orgId = spd.getOrgId();
            sb.append(orgId);
            sb.append(",");
        }
        String result = sb.toString();
        String lastChar;
        if (result.length() == 0) {
            return null;
        } else {
            lastChar = result.substring(0, result.length() - 1);
        }
        return lastChar;
    }

    /*
     * 发布前输入密码对话框
     * */
    private void __showNewFolderDialog() {

        // Built once and reused, with a masked text field for the publish password. Both buttons
        // route to onClick, where finish triggers __checkPwd.
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_password, SHNotifyCreateActivity.this);
            TextView cancle = (TextView) mDialog.findViewById(R.id.cancle);
            mToCheckPwd = (TextView) mDialog.findViewById(R.id.finish);
            TextView dialog_content = (TextView) mDialog.findViewById(R.id.show_cent);
            TextView dialog_tip = (TextView) mDialog.findViewById(R.id.tip);
            dialog_tip.setText("请输入密码");
            String content = "发送后2分钟内可自行撤回，超过2分钟只能进行变更，若需撤销请联系省电子政务办。";

            dialog_content.setText(content);
            mEditGroupName = (REditText) mDialog.findViewById(R.id.edit_add_group_name);
            mEditGroupName.setHint("请输入密码");
            mEditGroupName.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mToCheckPwd.setText("确认");
            cancle.setOnClickListener(this);
            mToCheckPwd.setOnClickListener(this);
        }
        // __checkPwd disables the confirm button while the check runs and re-enables it only on
        // failure, so it is re-enabled each time the dialog opens.
        mToCheckPwd.setEnabled(true);
        mDialog.show();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // Person-related event codes refresh the person count; any other event refreshes the
        // department count, including events that have nothing to do with recipients.
        int code = event.getCode();
        if (code == SHAPPConstants.SELECT_PERSON || code == SHAPPConstants.MENU_CHOSEN_PERSON || code == SHAPPConstants.SELECT_FREQUENT_PERSON) {
            getHasSelectedPerson();
        } else {
            getHasSelectedDepartment();
        }
    }

    @Override
    public void finish() {
        // Clears the stored selections on every exit path that calls finish, so a later screen
        // does not start with this notice's recipients.
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        super.finish();
    }

    /*
     * 控件的点击监听
     * */
    private void setAdapterListener() {
        // The adapter's add row offers a picture or a file; each choice first asks for the
        // permissions it needs, and the annotated success methods open the pickers.
        mAdapter.setFujianListener(new SHMeetingCreateAdapter.FujianListener() {
            @Override
            public void setlectPic() {
                __applyToPic();
            }

            @Override
            public void selectFile() {
                __applyToFile();
            }
        });
    }

    /*
     * 申请拍照权限
     * */
    private void __applyToPic() {
        // Camera and storage are requested together under the CAMERA request code, which ties the
        // result to toSelectPic, readCallLogCancled and readCallLogDenied.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.CAMERA).requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }

    /*
     * 申请拍照权限成功
     * */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPic() {
        // Room left under a cap of 10 attachments, with the +1 cancelling the placeholder in the
        // size. For example, with 3 attachments the size is 4, so 10 - 4 + 1 = 7 more may be
        // picked. The 20 is a limit passed to the picker.
        int count = 10 - mAllSelectFiles.size() + 1;
        ImageSelectorUtils.openPhoto(SHNotifyCreateActivity.this, SHAPPConstants.SELECT_PIC, false, count, 20);
    }

    /*
     * 申请拍照权限被取消
     * */
    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了打开相机");
    }

    /*
     * 申请拍照权限被拒绝
     * */
    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogDenied(WZPDeniedBean bean) {
        if (bean == null) {
            return;
        }
        List<String> denyList = bean.getDenyList();
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(SHNotifyCreateActivity.this);
        // A denied camera shows its settings dialog and the loop goes on; a denied storage
        // permission shows its own dialog and stops the loop, so a second dialog can only come
        // from the camera entry coming first.
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                pu.showDialog("打开相机", getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                pu.showDialog("操作SD卡", getPackageName());
                return;
            }
        }
    }

    /*
     * 申请文件读取权限
     * */
    private void __applyToFile() {
        // Only storage is needed for the file picker; the SD_CARD code ties the result to
        // toSelectFile and the two handlers below it.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.SD_CARD).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }

    /*
     * 申请文件读取权限成功
     * */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void toSelectFile() {
        // The file picker's result is delivered to the callback below rather than to
        // onActivityResult. COUNT uses the same 10-attachment cap as toSelectPic.
        WZPResultBack mResultCallBack = new WZPResultBack(this);
        Intent intent = new Intent(SHNotifyCreateActivity.this, FilePickerActivity.class);
        Bundle bundle = new Bundle();
        int count = 10 - mAllSelectFiles.size() + 1;
        bundle.putInt("COUNT", count);
        bundle.putInt("limitSize", 20);
        intent.putExtras(bundle);
        mResultCallBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // The new batch is appended to the display list before uploading, and uploadFiles
                // takes it back out on failure; the adapter is refreshed only on a successful
                // upload.
                if (resultCode == RESULT_OK) {
                    mSelectFilesList.clear();
                    List<FileEntity> list = data.getParcelableArrayListExtra("selectFileResult");
                    for (FileEntity file : list) {
                        FileOrImage foi = new FileOrImage();
                        foi.setFilePath(file.getPath());
                        mSelectFilesList.add(foi);
                    }
                    mAllSelectFiles.addAll(mSelectFilesList);
                    uploadFiles();
                }
            }
        });
    }

    /*
     * 申请文件读取权限被取消
     * */
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了读取SD卡");
    }

    /*
     * 申请文件读取权限被拒绝
     * */
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean bean) {
        if (bean == null) {
            return;
        }
        // Unlike the camera handler, this shows the storage dialog without checking which
        // permission was denied.
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(SHNotifyCreateActivity.this);
        pu.showDialog("操作SD卡", getPackageName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Picture results arrive here under SELECT_PIC, while file results come through the
        // WZPResultBack callback. The batch flow is the same: replace mSelectFilesList, append it
        // to mAllSelectFiles, then upload.
        if (requestCode == SHAPPConstants.SELECT_PIC && resultCode == RESULT_OK && data != null) {
            mSelectFilesList.clear();
            ArrayList<String> pictureList = data.getStringArrayListExtra("select_result");
            for (String picPath : pictureList) {
                FileOrImage foi = new FileOrImage();
                foi.setFilePath(picPath);
                mSelectFilesList.add(foi);
            }
            mAllSelectFiles.addAll(mSelectFilesList);
            uploadFiles();
        }
    }

    /*
     *  点击列表item后，左滑事件
     * */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The adapter position counts the header rows, so the header count is subtracted to
            // get the index into mAllSelectFiles, where the placeholder is index 0; direction -1
            // is the right-hand menu, which holds the only item added.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition() - mRecyclerview.getHeadView(); // RecyclerView的Item的position。
            if (direction == -1) {  //右侧菜单
                __showDeleteDialog(adapterPosition);
            }
        }
    };

    /*
     * 删除附件文件对话框
     * */
    private void __showDeleteDialog(int position) {

        // Built once; the tag set on the delete button carries the row for each showing, which is
        // how the finish_tip case in onClick knows what to remove.
        if (mDeleteDialog == null) {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip, SHNotifyCreateActivity.this);
            TextView cancle = (TextView) mDeleteDialog.findViewById(R.id.cancle_tip);
            mDeleteEntify = (TextView) mDeleteDialog.findViewById(R.id.finish_tip);
            TextView dialog_content = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            String content = "确定删除附件？";
            dialog_content.setText(content);
            cancle.setOnClickListener(this);
            mDeleteEntify.setOnClickListener(this);
            mDeleteEntify.setText("删除");
        }
        mDeleteEntify.setTag(position);
        mDeleteDialog.show();
    }

    /*
     * 上传文件或图片
     * */
    private void uploadFiles() {
        // All files of the latest batch go in one request under the "file" key. The loading dialog
        // opened here is dismissed in both the success and the failure handler.
        mLoadingDialog.show();
        HashMap<String, List<File>> fileMap = new HashMap<>();
        List<File> files = new ArrayList<>();
        for (FileOrImage fileOrImage : mSelectFilesList) {
            files.add(new File(fileOrImage.getFilePath()));
        }
        fileMap.put("file", files);
        mNetworkService.gwtUploadFiles("upload", UploadPhotoResponse.class, null, fileMap, new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
            @Override
            public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse uploadPhotoResponse) {
                String status = uploadPhotoResponse.getResult();
                mLoadingDialog.dismiss();
                // On "0000" the returned records are appended to mHhasUploadResponseList in server
                // order, which the position mapping assumes matches the picked order. An empty or
                // missing list leaves the adapter unrefreshed.
                if (status.equals("0000")) {
                    UploadData uploadData = uploadPhotoResponse.getData();
                    List<AttachmentList> hasUploadResponseList = uploadData.getAttachmentList();
                    if (hasUploadResponseList != null) {
                        if (hasUploadResponseList.size() > 0) {
                            mHhasUploadResponseList.addAll(hasUploadResponseList);
                            mAdapter.setData(mAllSelectFiles);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    String msg = uploadPhotoResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                    // A rejected upload rolls the batch back out of the display list so no row is
                    // left without an uploaded ID.
                    remove();
                }
            }

            @Override
            public void currentProgress(Progress progress) {

            }

            @Override
            public void falied(Response<UploadPhotoResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                mLoadingDialog.dismiss();
                remove();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    private void remove() {
        // removeAll drops every element equal to one in the failed batch, using FileOrImage's
        // equals.
        if (mSelectFilesList != null) {
            if (mSelectFilesList.size() > 0) {
                mAllSelectFiles.removeAll(mSelectFilesList);
            }
        }
    }

    /*
     * 会议填写完成后，接收进行检查密码有效性
     * */
    private void __checkPwd(final View v) {
        // An empty password is refused locally. Otherwise the button is disabled for the request
        // so it cannot be sent twice, and it is re-enabled on any failure.
        final String pwd = mEditGroupName.getText().toString();
        if (pwd == null || pwd.equals("")) {
            WZPSnackbarUtils.showSnackbar(v, "请输入密码");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("password", pwd);
        v.setEnabled(false);
        mNetworkService.sysUserZone("judgePhone", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // A valid password closes its dialog, shows the loading dialog, and publishes with
                // the same password, which is sent again as publishPwd.
                if (shResponse.getResult().equals("0000")) {
                    mDialog.dismiss();
                    mLoadingDialog.show();
                    publishMeeting(pwd);
                } else {
                    v.setEnabled(true);
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(v, msg);
                    }
                    // The field is cleared only when the reply message mentions a wrong password,
                    // so other errors keep the typed text for a retry.
                    if (msg != null && msg.contains("密码错误")) {
                        mEditGroupName.setText("");
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                v.setEnabled(true);
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(v, msg);
                    if (msg.contains("密码错误")) {
                        mEditGroupName.setText("");
                    }
                }
            }
        });
    }

    /*
     *  会议发布
     * */
    private void publishMeeting(String pwd) {
        // The title and recipient checks are repeated here because this runs after the dialogs,
        // which the user reaches from m_qianshou; the confirmation checkbox is not checked again.
        String noticeTitle;
        if (mMenuType.equals("change")) {
            noticeTitle = mTvMeetingTitle.getText().toString();
        } else {
            noticeTitle = mEtMeetingTitle.getText().toString();   //议题
        }
        String noticeContent = mTvMeetingContent.getText().toString();  //内容
        String selectUser = __getSelectUser();   //选中的人
        String selectDepartmnt = __getSelectDepartmrnt();

        String picId = __getFilesList();   //文件ID

        if (noticeTitle == null || noticeTitle.equals("")) {
            //会议主题
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入标题");
        } else if (selectUser == null && selectDepartmnt == null) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收人或接收部门");
        } else { //内容
            HashMap<String, Object> map = new HashMap<>();
            map.put("noticeTitle", noticeTitle);
            map.put("startTime", ""); //通知只有时间参数为空
            map.put("noticeProfile", noticeContent == null ? "" : noticeContent);
            map.put("endTime", "");
            map.put("noticeAdress", "");   //通知只有地址参数为空
            map.put("noticeType", "2");
            map.put("selectedUsers", selectUser == null ? "" : selectUser);
            map.put("orgArray", selectDepartmnt == null ? "" : selectDepartmnt);
            map.put("attrArray", picId);
            // noticeId defaults to "" for a new notice. With launch extras, drafts publishes over
            // the stored draft's ID, while change and cancel send the mode as changeType and the
            // original ID as changeNoticeId.
            map.put("noticeId", "");

            if (mBundle != null) {
                if (!mMenuType.equals("drafts")) {
                    map.put("changeType", mMenuType);
                    map.put("changeNoticeId", mBundle.getString("noticeId"));
                } else {
                    map.put("noticeId", mBundle.getString("noticeId"));
                }
            }
            map.put("publishPwd", pwd);
            mNetworkService.getMsgInfo("save", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse selectDepartmentReponse) {
                    mLoadingDialog.dismiss();
                    // On success the sent-notices list is opened, then screens are closed with the
                    // same per-mode count used when leaving without saving.
                    if (selectDepartmentReponse.getResult().equals("0000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "已发通知");
                        enterActivity(bundle, SHHasTransmitOrSendNotifyActivity.class);
                        if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                            mActivityManager.finishActivity(3);
                        } else if (mMenuType.equals("drafts")) {
                            mActivityManager.finishActivity(2);
                        } else {
                            finish();
                        }
                    } else {
                        String msg = selectDepartmentReponse.getMsg();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                        }
                    }
                }

                @Override
                public void falied(Response<SHResponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    mLoadingDialog.dismiss();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            });
        }
    }

    /*
     *  上传文件后返回的附件ID列表，逗号分隔
     * */
    private String __getFilesList() {
        // Returns "" rather than null when no attachment exists; every caller compares it with ""
        // or sends it as attrArray.
        if (mHhasUploadResponseList.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (AttachmentList attachmentList : mHhasUploadResponseList) {
            sb.append(attachmentList.getId());
            sb.append(",");
        }
        String result = sb.toString();
        // Drops the trailing comma, so records with IDs 5 and 9 give "5,9".
        return result.substring(0, result.length() - 1);
    }

    /*
     * 获取不同需求的通知参数
     * */
    private void __initOldData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Any launch extras switch the screen out of create mode and trigger a load, so a
            // caller passing extras must also pass fromResourcc and noticeId.
            mMenuType = mBundle.getString("fromResourcc");
            __getNoticeDraftDetail();
        }
    }

    /*
     * 更加不同条件获取通知草稿或变更草稿等详情
     * */
    private void __getNoticeDraftDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", mBundle.getString("noticeId"));
        // Change and cancel ask for the detail with their mode as changeType, while drafts sends
        // only the noticeId.
        if (!mMenuType.equals("drafts")) {
            map.put("changeType", mMenuType);
        }
        mNetworkService.getMsgInfo("getNoticeDraftDetail", map, GetNoticeDraftDetailResponse.class, false, new SHNetworkService.NetworkServiceListener<GetNoticeDraftDetailResponse>() {
            @Override
            public void success(Response<GetNoticeDraftDetailResponse> response, GetNoticeDraftDetailResponse uploadPhotoResponse) {
                String status = uploadPhotoResponse.getResult();
                mLoadingDialog.dismiss();
                if (status.equals("0000")) {
                    GetNoticeDraftData getNoticeDraftData = uploadPhotoResponse.getData();

                    if (getNoticeDraftData != null) {
                        List<AttachmentList> hasUploadResponseList = getNoticeDraftData.getAttrIds();
                        if (hasUploadResponseList != null) {
                            if (hasUploadResponseList.size() > 0) {
                                // Server attachments replace local state: the upload records and
                                // the display list are rebuilt, with the placeholder put back
                                // first so positions stay offset by one.
                                mHhasUploadResponseList.clear();
                                mHhasUploadResponseList.addAll(hasUploadResponseList);
                                mAllSelectFiles.clear();
                                FileOrImage ff = new FileOrImage();
                                ff.setAdd(true);
                                mAllSelectFiles.add(ff);
                                for (AttachmentList mAttachmentList : mHhasUploadResponseList) {
                                    FileOrImage foi = new FileOrImage();
                                    String path = mNetworkService.pathImgUrl(mAttachmentList.getAttaPath());
                                    // The display path is the server URL for the attachment's
                                    // folder joined with its stored name.
                                    String mUrl = path + "/" + mAttachmentList.getStoreName();

                                    String fileSize = mAttachmentList.getAttaSize();
                                    // A missing size becomes "0" so Long.parseLong does not throw
                                    // on an empty string.
                                    if (fileSize == null || fileSize.equals("")) {
                                        fileSize = "0";
                                    }
                                    foi.setFileSize(Long.parseLong(fileSize));
                                    foi.setFilePath(mUrl);
                                    foi.setFileName(mAttachmentList.getOriginalName());
                                    mAllSelectFiles.add(foi);
                                }
                                mAdapter.setData(mAllSelectFiles);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        // People and departments are written to the stored selections before
                        // __setData runs, so the snapshot taken there sees them; the labels are
                        // set straight from the list sizes.
                        List<SelectedUser> slups = getNoticeDraftData.getSelectedUser();   //选中的人
                        if (slups != null && slups.size() > 0) {
                            mHasSelectPersonTv.setText("已选择" + slups.size() + "个人");
                            __createSelectUser(slups);
                        }

                        List<SelectDepartmentUnderGroup> slodg = getNoticeDraftData.getSelectedUsersOrg();   //选中的部门
                        if (slodg != null && slodg.size() > 0) {

                            mHasSelectDepartmenetTv.setText("已选择" + slodg.size() + "个部门");
                            __createSelectDepartment(slodg);
                        }
                        DraftsPageBeanData noticeDraft = getNoticeDraftData.getTbNotice();
                        if (noticeDraft != null) {
                            __setData(noticeDraft);
                        }
                    }
                } else {
                    String msg = uploadPhotoResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetNoticeDraftDetailResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /*
     * 接收获取的最新通知草稿等相关数据
     * */
    private void __setData(DraftsPageBeanData noticeDraft) {
        // Fills the form and then takes the mInputParams snapshot from what was loaded, including
        // the recipient and attachment IDs restored just before. The null-to-"" mapping matches
        // compareInputContent so an untouched draft compares equal.
        String content = noticeDraft.getNoticeProfile();
        mTvMeetingContent.setText(content);
        String title = noticeDraft.getNoticeTitle();
        // Change mode swaps the editable title for the read-only view, which every title read
        // checks by mode; other modes put the caret at the end of the loaded title.
        if (mMenuType.equals("change")) {
            mEtMeetingTitle.setVisibility(View.GONE);
            mTvMeetingTitle.setVisibility(View.VISIBLE);
            mTvMeetingTitle.setText(title == null ? "" : title);
        } else {
            mEtMeetingTitle.setText(title == null ? "" : title);
            mEtMeetingTitle.setSelection(title == null ? 0 : title.length());
        }
        //选中的人员
        String selectUser = __getSelectUser();   //选中的人
        //选中的部门
        String selectDepartmnt = __getSelectDepartmrnt();  //选中的部门
        //标题
        mInputParams.put("noticeTitle", title == null ? "" : title);
        //会议内容
        mInputParams.put("noticeProfile", content == null ? "" : content);
        //选中的人员
        mInputParams.put("selectedUsers", selectUser == null ? "" : selectUser);
        //选中的部门
        mInputParams.put("orgArray", selectDepartmnt == null ? "" : selectDepartmnt);
        //上传文件ID
        mInputParams.put("attrArray", __getFilesList());
    }

    /*
     * 把选中的数据保存到sp里面
     * */
    private void __createSelectUser(List<SelectedUser> slups) {
        // Rebuilds the org-to-people nested map that __getSelectUser reads, marking each person
        // selected, then stores it as JSON.
        HashMap<String, HashMap<String, SelectPersonDatas>> selectedList = new HashMap<>();
        SelectPersonDatas spd;
        HashMap<String, SelectPersonDatas> childMap = null;
        for (SelectedUser mSlup : slups) {
            spd = new SelectPersonDatas();
            // IDs are turned into strings by concatenation so they can be map keys. People sharing
            // an org ID go into the same inner map, and a repeated person ID keeps only the last
            // entry.
            String orgId = mSlup.getORG_ID() + "";
            if (selectedList.containsKey(orgId)) {
                childMap = selectedList.get(orgId);
            } else {
                childMap = new HashMap<>();
            }
            String id = mSlup.getID() + "";
            SysOrgUserX sx = new SysOrgUserX();
            sx.setId(id);
            sx.setOrgAllName(mSlup.getORG_ALL_NAME());
            spd.setRealName(mSlup.getREAL_NAME());
            spd.setSelect(true);
            spd.setSysOrgUserX(sx);

            childMap.put(id, spd);
            selectedList.put(orgId, childMap);
        }
        String selectJson = SHNetworkUtils.toJson(selectedList);
        mSp.setSelectedPerson(selectJson, SHNotifyCreateActivity.this);
    }

    /*
     * 选中的部门数据保存到sp里面保存
     * */
    private void __createSelectDepartment(List<SelectDepartmentUnderGroup> slugds) {

        // Keyed by orgId, so a department listed twice is stored once; each entry is marked
        // selected before the map is stored as JSON.
        HashMap<String, SelectDepartmentUnderGroup> selectedList = new HashMap<>();
        for (SelectDepartmentUnderGroup mSlup : slugds) {
            String orgId = mSlup.getOrgId();
            mSlup.setSelect(true);
            selectedList.put(orgId, mSlup);
        }
        String selectJson = SHNetworkUtils.toJson(selectedList);
        mSp.setSelectedDepartment(selectJson, SHNotifyCreateActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Removes this screen from the activity stack it joined in initData.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    private int getHasSelectedPerson() {
        // Sums the sizes of the per-org inner maps to count people. The label is updated only when
        // a selection is stored; otherwise it is left unchanged and 0 is returned.
        int num = 0;
        HashMap<String, HashMap<String, SelectPersonDatas>> hasSelectPersonDatas = mSp.getSelectedPerson(SHNotifyCreateActivity.this);
        if (hasSelectPersonDatas != null) {
            for (HashMap.Entry<String, HashMap<String, SelectPersonDatas>> entry : hasSelectPersonDatas.entrySet()) {
                HashMap<String, SelectPersonDatas> se = entry.getValue();
                if (se != null) {
                    num += se.size();
                }
            }
            if (num > 0) {
                mHasSelectPersonTv.setText("已选择" + num + "个人");
            } else {
                mHasSelectPersonTv.setText("已选择" + num + "个人");
            }
            return num;
        }
        return num;
    }

    private int getHasSelectedDepartment() {
        // Counts departments as the number of map entries and updates the label in every case,
        // showing 0 when nothing is stored.
        int num = 0;
        HashMap<String, SelectDepartmentUnderGroup> selectMap = mSp.getNewSelectedDepartment(SHNotifyCreateActivity.this);
        if (selectMap != null) {
            num = selectMap.size();
        }
        if (num > 0) {
            mHasSelectDepartmenetTv.setText("已选择" + num + "个部门");
        } else {
            mHasSelectDepartmenetTv.setText("已选择" + num + "个部门");
        }
        return num;
    }

    /*
     * 发送范围确认
     * */
    private SHCenterDialog mSelectOrgOrPeopleDialog;

    private void __showSelectOrgOrPropleDialog(int org, int people) {

        // Built once with its fixed warning text; the range text and both button listeners are set
        // again on every showing so they reflect the current counts.
        if (mSelectOrgOrPeopleDialog == null) {
            mSelectOrgOrPeopleDialog = new SHCenterDialog(R.layout.dialog_select_org_people, SHNotifyCreateActivity.this);
            TextView notify_txt = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.notify_txt);
            notify_txt.setText("    发送“通知”接收方无法报名，若需接收方报名，请务必发送会议！");
        }

        TextView select_cent = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_cent);
        // For example, org 2 and people 0 shows the department-only text. When there are no
        // departments the people text is used, even if people is 0.
        if (org > 0 && people > 0) {
            select_cent.setText("    本次发送范围：接收部门共" + org + "个" + "，接收人员共" + people + "个，请确认！");
        } else {
            if (org > 0) {
                select_cent.setText("    本次发送范围：接收部门共" + org + "个" + "，请确认！");
            } else {
                select_cent.setText("    本次发送范围：接收人员共" + people + "个，请确认！");
            }
        }
        TextView select_cancl = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_cancl);  //取消
        TextView select_ok = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_ok);    //确定

        select_cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectOrgOrPeopleDialog.dismiss();
            }
        });

        // Confirming the range closes this dialog and opens the password dialog, the next step
        // before publishing.
        select_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectOrgOrPeopleDialog.dismiss();
                __showNewFolderDialog();
            }
        });

        mSelectOrgOrPeopleDialog.show();
    }

}
