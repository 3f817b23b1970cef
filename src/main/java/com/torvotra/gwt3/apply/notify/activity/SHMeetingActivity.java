/*
 * Lets the user compose a meeting notice (title, start time, content, address, recipients and
 * attachments), then either save it as a draft or publish it. Chosen people and departments live
 * in the shared store `mSp` rather than in fields: picker screens write them, event-bus events
 * refresh the counts here, and every request reads them back through `__getSelectUser` and
 * `__getSelectDepartmrnt`. Attachments are uploaded as soon as they are picked. Their rows sit in
 * `mAllSelectFiles` behind an "add" placeholder at index 0, and their server records sit in
 * `mHhasUploadResponseList`. Publishing runs a fixed chain: local checks, a server-time check, a
 * scope confirmation dialog, a password check, and finally the save request. When opened with
 * extras, the screen loads an existing notice (draft, change or cancel mode), fills the form from
 * it, and records a snapshot that the back handling compares against.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.Manifest;
import android.content.Intent;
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

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHMeetingCreateAdapter;
import com.torvotra.gwt3.apply.view.ZSLDateDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AttachmentList;
import com.torvotra.gwt3.networkService.module.DraftsPageBeanData;
import com.torvotra.gwt3.networkService.module.FileOrImage;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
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
import java.util.Map;

/**
 * 关于会议的创建
 */

public class SHMeetingActivity extends SHBaseUnProcessBackActivity {
    /**
     * List showing the form header, one row per attachment, and the footer. Its adapter positions
     * include the header, so the swipe listener subtracts `getHeadView()` to get an index into
     * `mAllSelectFiles`.
     */
    WZPSwipMenuRecyclerView mRecyclerview;
    RTextView mJuqian;
    RTextView mQianshou;
    LinearLayout mSignIn;

    /**
     * 会议时间
     */
    private TextView mMeetingTime;
    /**
     * Adapter over the same `mAllSelectFiles` list object, so rows added or removed in the
     * activity appear after `setData` and `notifyDataSetChanged`.
     */
    private SHMeetingCreateAdapter mAdapter;

    /**
     * 已选择的部门
     */
    private TextView mHasSelectDepartmenetTv;

    /**
     * 已选择的人员
     */
    private TextView mHasSelectPersonTv;

    /**
     * 部门选择的父容器
     */
    private RelativeLayout mSelectDepartment;

    /**
     * 部门的下划线
     */
    private View mSelectDepartmentLine;

    /**
     * 会议主题 （头文件的实例）
     */
    private EditText mEtMeetingTitle;
    /**
     * 头文件中的会议主题的替代TextView
     */
    private TextView mTvMeetingTitle;

    /**
     * Looks up the same id, `R.id.meeting_time`, as `mMeetingTime`, so both fields point at one
     * view. Reading this field returns the "yyyy/MM/dd HH:mm" text written when a date is
     * confirmed.
     */
    private TextView mTvMeetingTime;

    /**
     * 会议内容
     */
    private EditText mTvMeetingContent;

    /**
     * 会议地址
     */
    private EditText mEtMeetingAddress;

    /**
     * 会议时间选择的Dialog
     */
    private SHCenterDialog mTimeSelectDialog;

    /**
     * 日历相关
     */
    private CalendarView mCalendarView;

    /**
     * Month-and-year caption of the calendar dialog, e.g. month 3 of year Y is shown as "3月 Y".
     */
    private TextView mShowTime;

    /**
     * 当前选择的年、月和日
     */
    private int mCurrentSelectYear;
    /**
     * Month as reported by the calendar library, 1-based. `__compareTime` subtracts one before
     * passing it to `java.util.Calendar`.
     */
    private int mCurrentSelectMonth;
    private int mCurrentSelectDay;

    /**
     * Month of today when the date dialog was last opened. The previous-month arrow is refused
     * while the shown month equals it.
     */
    private int mMinMonth;
    /**
     * Today's day of the month, used as the lower bound passed to `setRange` so earlier days
     * cannot be picked.
     */
    private int mMinDay;
    /**
     * 当前的时间
     */
    private String mCurrentTime;
    /**
     * Hour-minute label inside the date dialog. Tapping it opens the time picker, and its text is
     * copied into `mCurrentTime`.
     */
    private TextView mTvCurrentTime;

    /**
     * 底部的涉密确认框
     */
    private CheckBox mEntifyChecbox;


    /**
     * 输入密码的dialog
     */
    private SHCenterDialog mDialog;


    /**
     * 删除附件的dialog
     */
    private SHCenterDialog mDeleteDialog;

    /**
     * 选择机构或者组织弹框
     */
    private SHCenterDialog mSelectOrgOrPeopleDialog;


    /**
     * 输入密码的editext
     */
    private REditText mEditGroupName;
    /**
     * 删除附件
     */
    private TextView mDeleteEntify;
    /**
     * 确认密码的按钮
     */
    private TextView mToCheckPwd;
    /**
     * 存草稿的dialog
     */
    private SHCenterDialog mToSaveDraftsDialog;
    /**
     * 卡住流程的dialog
     */
    private SHLoadingDialog mLoadingDialog;

    /**
     * Backing list of the attachment rows. Index 0 is always the placeholder with `setAdd(true)`
     * that offers picking new files. Index i ≥ 1 pairs with entry i-1 of
     * `mHhasUploadResponseList`.
     */
    List<FileOrImage> mAllSelectFiles = new ArrayList<>();
    /**
     * 选择文件的集合
     */
    private ArrayList<FileOrImage> mSelectFilesList = new ArrayList<>();

    /**
     * 从服务器返回的附件集合
     */
    private List<AttachmentList> mHhasUploadResponseList = new ArrayList<>();


    /**
     * 相应的菜单状态
     */
    private String mMenuType = "创建";

    /**
     * Activity栈管理类
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    /**
     * 用户判断当前页面的字段是否发生变化
     */
    private HashMap<String, String> mInputParams = new HashMap<>();


    /**
     * 当前的时间
     */
    private long mCurrentMill;

    /**
     * 跳转传递过来的值
     */
    private Bundle mBundle;


    /**
     * Called by the base class to configure the title bar and inflate the layout before `initData`
     * builds the rest of the screen.
     */
    @Override
    protected void initViews() {
        // Title-bar mode 10003 with the back icon and a single title string; the meaning of the
        // mode number is defined by the base activity.
        setActivityType(10003, R.mipmap.back, new String[]{"创建会议"});
        setContentView(R.layout.activity_create_meeting);
    }

    /**
     * Builds the whole form. Old data is read first, so `mMenuType` and `mBundle` are known before
     * any click can reach the handlers. The detail request's callback fills header views that are
     * created further down in this method.
     */
    @Override
    protected void initData() {
        // Reads the extras and, in draft/change/cancel mode, starts loading the existing notice.
        __initOldData();

        // Registers this screen in the shared activity stack, so later `finishActivity(n)` calls
        // can close it together with the screens below it.
        mActivityManager.pushOneActivity(this);

        // Loading dialog shown during uploads and publishing and dismissed in every network
        // callback that ends those flows.
        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);

        // Clears any recipient selection left in the store by an earlier screen, so counts and
        // requests start empty unless a loaded notice writes its own.
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);

        // The list is reset and re-seeded with exactly one placeholder. Everything that indexes
        // the attachments relies on it being at position 0.
        mAllSelectFiles.clear();
        //首先添加一个增加的model类
        FileOrImage ff = new FileOrImage();
        ff.setAdd(true);
        mAllSelectFiles.add(ff);

        mAdapter = new SHMeetingCreateAdapter(this, mAllSelectFiles);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        // Swipe menus are created per view type and their clicks go to `mMenuItemClickListener`,
        // which opens the delete confirmation.
        mAdapter.setSwipeMenuCreator(swipeMenuCreator);
        mAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);


        //添加头文件。
        View headerView = View.inflate(this, R.layout.layout_meeting_create_header, null);
        // The header holds all text inputs, so the whole form scrolls with the attachment list.
        mRecyclerview.addHeaderView(headerView);

        mMeetingTime = (TextView) headerView.findViewById(R.id.meeting_time);
        // Tapping the time field opens the calendar dialog through `onClick`.
        mMeetingTime.setOnClickListener(this);

        mHasSelectDepartmenetTv = (TextView) headerView.findViewById(R.id.tv_department);
        mHasSelectPersonTv = (TextView) headerView.findViewById(R.id.select_person);

        // Both labels and the `select_time_view` row go to `onClick`. There, `select_person` opens
        // the person picker and `select_time_view` opens the department picker.
        mHasSelectDepartmenetTv.setOnClickListener(this);
        headerView.findViewById(R.id.select_time_view).setOnClickListener(this);
        mHasSelectPersonTv.setOnClickListener(this);

        mSelectDepartment = (RelativeLayout) headerView.findViewById(R.id.rl_select_department);
        mSelectDepartmentLine = headerView.findViewById(R.id.department_line);

        mEtMeetingTitle = (EditText) headerView.findViewById(R.id.edit_meeting_subject);
        // Hint marks the title as required. `publishMeeting` and the publish button reject an
        // empty title.
        mEtMeetingTitle.setHint("请输入会议主题(必填)");

        mTvMeetingTitle = (TextView) headerView.findViewById(R.id.tv_meeting_subject);
        // This header label is reused as the caption above the content field.
        TextView meetingComeView = (TextView) headerView.findViewById(R.id.edit_meeting_tittle);
        meetingComeView.setText("会议内容");


        //输入监听，并做相应的处理
        mEtMeetingTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Truncates anything past 50 characters. `delete` fires `afterTextChanged` again,
                // but the second pass sees exactly 50 and does nothing. For example, pasting 60
                // characters keeps the first 50 and shows one warning.
                if (editable.length() > 50) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "标题不能超过50字！");
                    editable.delete(50, editable.length());
                }
            }
        });


        // Same view as `mMeetingTime`, kept under a second name for reading the chosen time.
        mTvMeetingTime = (TextView) headerView.findViewById(R.id.meeting_time);
        mTvMeetingContent = (EditText) headerView.findViewById(R.id.edit_meeting_content);
        mTvMeetingContent.setHint("请输入会议内容......");

        mEtMeetingAddress = (EditText) headerView.findViewById(R.id.edit_meeting_address);


        // Same 50-character cap as the title, applied to the address field.
        mEtMeetingAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 50) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "会议地址不能超过50字！");
                    editable.delete(50, editable.length());
                }
            }
        });


        // The department row starts hidden. `checkPermissionToDepartment` shows it only when the
        // server grants permission.
        mSelectDepartment.setVisibility(View.GONE);
        mSelectDepartmentLine.setVisibility(View.GONE);


        //添加尾部
        View footerView = View.inflate(this, R.layout.layout_meeting_create_footer, null);
        mRecyclerview.addFooterView(footerView);

        //添加list编辑的高度适配
        View spaceview = footerView.findViewById(R.id.space);
        // Fixed bottom spacer of 150dp, converted to pixels for the layout params. On a screen
        // with density 2 that is about 300 px.
        ViewGroup.LayoutParams spaceLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ZSLTools.dip2px(this, 150.0F));
        spaceview.setLayoutParams(spaceLayoutParams);
        //底部中间的设置
        mEntifyChecbox = (CheckBox) footerView.findViewById(R.id.forget);
        // Clicks on the confirmation checkbox go to `onClick`, which swaps its background image to
        // match its state.
        mEntifyChecbox.setOnClickListener(this);
        TextView forgetTip = (TextView) footerView.findViewById(R.id.forget_coent);
        forgetTip.setText("我已确认本会议不含任何涉密信息，否则自行承担后果。");

        // Starts the permission request that may reveal the department row.
        checkPermissionToDepartment();
        // Routes the adapter's "pick image" and "pick file" actions to the permission requests.
        setAdapterListener();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.forget:
                // The system has already toggled the box when this runs. The branch re-applies the
                // same state and sets the matching background image.
                if (mEntifyChecbox.isChecked()) {
                    //设置checkbox为选中状态
                    mEntifyChecbox.setChecked(true);
                    mEntifyChecbox.setBackgroundResource(R.mipmap.meeting_select_true);
                } else {
                    //设置checkbox为未选中状态
                    mEntifyChecbox.setChecked(false);
                    mEntifyChecbox.setBackgroundResource(R.mipmap.meeting_select_false);
                }
                break;
            case R.id.cancle:
                mDialog.dismiss();
                break;
            case R.id.finish:
                __checkPwd(v);
                break;
            case R.id.select_person:
                // In change mode the recipients of the original notice are fixed, so both the
                // person and department pickers are refused.
                if (mMenuType != null && mMenuType.equals("change")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "不能更改人员");
                } else {
                    enterActivity(null, SHSelectPersonActivity.class);
                }
                break;
            case R.id.select_time_view:
                if (mMenuType != null && mMenuType.equals("change")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "不能更改部门");
                } else {
                    // The department picker is opened with `receiveNoticeType` "1". Results come
                    // back through the store and a `SELECT_DEPARTMENT`-type event.
                    Bundle bundle = new Bundle();
                    bundle.putString("receiveNoticeType", "1");
                    enterActivity(bundle, SHSelectDeparetmentActivity.class);
                }
                break;
            case R.id.finish_tip:
                // Position stored on the delete button by `__showDeleteDialog`, already adjusted
                // for the header, so it indexes `mAllSelectFiles`. Because of the placeholder, the
                // uploaded record sits one lower. Position 3 removes file row 3 and record 2, and
                // the bounds check skips the second removal when no such record exists.
                int position = (int) v.getTag();
                mAllSelectFiles.remove(position);

                int allHasUpload = mHhasUploadResponseList.size();
                if (allHasUpload > 0 && (position - 1) < allHasUpload) {
                    mHhasUploadResponseList.remove(position - 1);
                }
                mAdapter.setData(mAllSelectFiles);
                mAdapter.notifyDataSetChanged();
                mDeleteDialog.dismiss();
                break;
            case R.id.meeting_time:
                __showSelectTimeDialog();
                break;
            case R.id.iv_time_fore:
                // Going back is blocked only by comparing month numbers with today's month. Days
                // before today inside the current month are already excluded by `setRange`.
                if (mCurrentSelectMonth == mMinMonth) {
                    WZPSnackbarUtils.showSnackbar(v, "开始日期不能早于今天");
                } else {
                    mCalendarView.scrollToPre();
                }
                break;
            case R.id.iv_time_behinde:
                mCalendarView.scrollToNext();
                break;
            case R.id.time_cancle:
                mTimeSelectDialog.dismiss();
                break;
            case R.id.time_entify:
                // Confirming the date first fetches the server time (mode 0), and only a start at
                // least 10 minutes after that time is accepted.
                getCurrentTime(0, v); //必须获取服务器的时间，进行更加精确的判断
                break;
            case R.id.select_meeting_time:
                //设置时间的时分秒
                SHCenterDialog timeDialog = new SHCenterDialog(R.layout.dialog_time_select, this);
                ZSLDateDialogUtil dateDialogUtil = new ZSLDateDialogUtil(this, timeDialog);

                // Builds "yyyy/MM/dd HH:mm" with zero padding. Month 3, day 7 and label "09:05"
                // give "Y/03/07 09:05". The assignment inside the expression also syncs
                // `mCurrentTime` with the label before the picker opens.
                String currentTime = mCurrentSelectYear + "/" + (mCurrentSelectMonth < 10 ? ("0" + mCurrentSelectMonth) : mCurrentSelectMonth) + "/" +
                        (mCurrentSelectDay < 10 ? ("0" + mCurrentSelectDay) : mCurrentSelectDay) + " " + (mCurrentTime = mTvCurrentTime.getText().toString());
                dateDialogUtil.initView(currentTime, this, new ZSLDateDialogUtil.IDialogClickListener() {
                    @Override
                    public void onSubmit(String timeStr) {
                        // The picked time updates both the field used by `__compareTime` and the
                        // visible label.
                        mCurrentTime = timeStr;
                        mTvCurrentTime.setText(timeStr);
                    }
                });

                timeDialog.show();
                break;
            case R.id.save_to_drafts:
                // Answer "save" in the leave dialog. The number passed to `__toSaveDrafts` is
                // later given to `mActivityManager.finishActivity` after a successful save: 3 for
                // change or cancel, 2 for drafts, 1 for a new meeting.
                mToSaveDraftsDialog.dismiss();
                if (isCanSaveToDrafts()) {
                    if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                        __toSaveDrafts(3);
                    } else if(mMenuType.equals("drafts")){
                        __toSaveDrafts(2);
                    }else {
                        __toSaveDrafts(1);
                    }
                } else {
                    // Shown when every field is empty and nothing is selected or attached, per
                    // `isCanSaveToDrafts`.
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有可保存的内容");
                }
                break;
            case R.id.cancle_to_save:
                mToSaveDraftsDialog.dismiss();
                //Activity栈管理
                if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                    // Answer "leave without saving". Change and cancel modes close through the
                    // stack manager with the stack size minus one; other modes simply finish.
                    mActivityManager.finishActivity(mActivityManager.getStackSize() - 1);
                } else {
                    finish();
                }
                break;
            case R.id.cancle_tip:
                // Cancels deletion. The row and its uploaded record stay in place.
                mDeleteDialog.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 由于底部的自定义的两个按钮的点击事件
     *
     * @param view
     */
    public void onProcessViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_qianshou:
                String qianshouTitle = "";
                if (mMenuType.equals("change")) {
                    qianshouTitle = mTvMeetingTitle.getText().toString();//任务标题
                } else {
                    qianshouTitle = mEtMeetingTitle.getText().toString();//任务标题
                }
                String qianshouTime = mTvMeetingTime.getText().toString();
                // Only title and time are checked here. Recipients and the confidentiality
                // checkbox are checked after the server time arrives, inside `getCurrentTime`.
                if (qianshouTitle == null || qianshouTitle.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入标题");
                } else if (qianshouTime == null || qianshouTime.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择会议时间");
                } else {
                    // Mode 1 continues from the server-time check to the recipient checks and the
                    // scope dialog.
                    getCurrentTime(1, mRecyclerview);
                }
                break;
            case R.id.m_juqian:
                // Same routing as the dialog's save button, with the same 3/2/1 argument per mode.
                if (isCanSaveToDrafts()) {
                    if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                        __toSaveDrafts(3);
                    } else if(mMenuType.equals("drafts")){
                        __toSaveDrafts(2);
                    }else {
                        __toSaveDrafts(1);
                    }
                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有可保存的内容");
                }
                break;
        }
    }

    /**
     * 此检查该用户是否可以发送部门选择
     */
    private void checkPermissionToDepartment() {
        HashMap<String, Object> map = new HashMap<>();
        // The boolean argument and the empty parameter map are passed as the network service
        // expects for this call.
        mNetworkService.tbNoticeMaintenance("checkPermission", map, PublicPermissionResponse.class, true, new SHNetworkService.NetworkServiceListener<PublicPermissionResponse>() {
            @Override
            public void success(Response<PublicPermissionResponse> response, PublicPermissionResponse selectDepartmentReponse) {
                String status = selectDepartmentReponse.getResult();
                // "0000" is the success result checked by every response handler here. A null
                // `data` is treated as no permission.
                if (status.equals("0000")) {
                    PublicPermissionData data = selectDepartmentReponse.getData();
                    if (data != null) {
                        boolean isPermission = data.isPermission();
                        if (isPermission) {
                            mSelectDepartment.setVisibility(View.VISIBLE);
                            mSelectDepartmentLine.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Non-success results show the server message only when it is non-empty.
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }

                }
            }

            @Override
            public void falied(Response<PublicPermissionResponse> response, SHOperationCode error) {
                String msg = error.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }


    /**
     * 发布通知的消息
     */
    private void publishMeeting(final String pwd) {
        String huiyituTitle = "";
        // In change mode the title comes from the read-only `TextView`, because the `EditText` is
        // hidden by `__setData`.
        if (mMenuType.equals("change")) {
            huiyituTitle = mTvMeetingTitle.getText().toString();//会议主题
        } else {
            huiyituTitle = mEtMeetingTitle.getText().toString();//会议主题
        }
        String huiyiTime = mTvMeetingTime.getText().toString(); //会议时间
        String huiyiContent = mTvMeetingContent.getText().toString(); //会议内容
        String huiyiAddress = mEtMeetingAddress.getText().toString();

        String selectUser = __getSelectUser();
        String selectDepartment = __getSelectDepartmrnt();

        // If these checks fail here, the loading dialog shown by `__checkPwd` stays visible,
        // because only the network callbacks dismiss it.
        if (huiyituTitle == null || huiyituTitle.equals("")) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入标题");
        } else if (huiyiTime == null || huiyiTime.equals("")) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入会议时间");
        } else if (selectUser == null && selectDepartment == null) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收人或接收部门");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("noticeTitle", huiyituTitle); //标题
            // Appends seconds to the "yyyy/MM/dd HH:mm" field text, so "Y/03/07 09:05" is sent as
            // "Y/03/07 09:05:00".
            map.put("startTime", huiyiTime + ":00"); //开始时间
            map.put("noticeProfile", huiyiContent == null ? "" : huiyiContent); //内容
            map.put("endTime", "");
            map.put("noticeAdress", huiyiAddress); //地址
            map.put("noticeType", "1"); //通知类型
            map.put("selectedUsers", selectUser == null ? "" : selectUser); //接收人
            // Comma-separated ids are sent, with empty strings standing for "none".
            map.put("orgArray", selectDepartment == null ? "" : selectDepartment);
            // Ids of every successfully uploaded attachment, joined with commas.
            String picFileId = __getFilesList();
            map.put("attrArray", picFileId);//相关附件id
            map.put("noticeId", "");
            // With extras, draft mode publishes the existing draft under its own `noticeId`.
            // Change and cancel modes keep `noticeId` empty and send the mode as `changeType` plus
            // the original id as `changeNoticeId`.
            if (mBundle != null) {
                if (!mMenuType.equals("drafts")) {
                    map.put("changeType", mMenuType);
                    map.put("changeNoticeId", mBundle.getString("noticeId"));
                } else {
                    map.put("noticeId", mBundle.getString("noticeId"));
                }
            }
            // The password verified by `__checkPwd` is sent again with the request.
            map.put("publishPwd", pwd);//发布密码
            mNetworkService.getMsgInfo("save", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse selectDepartmentReponse) {
                    // Dismissed first, so it closes whatever the result.
                    mLoadingDialog.dismiss();
                    String status = selectDepartmentReponse.getResult();
                    if (status.equals("0000")) {
                        //获取已发起的界面
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "已发通知");
                        enterActivity(bundle, SHHasTransmitOrSendNotifyActivity.class);
                        if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                            // Change and cancel modes close screens through the stack manager with
                            // argument 3; other modes only finish this screen.
                            mActivityManager.finishActivity(3);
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
                public void falied(Response<SHResponse> response, SHOperationCode error) {
                    String msg = error.getReason();
                    // A failed request hides the loading dialog and keeps the form, so the user
                    // can retry.
                    mLoadingDialog.dismiss();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            });
        }
    }

    /**
     * 附件的id的集合
     *
     * @return
     */
    private String __getFilesList() {
        if (mHhasUploadResponseList.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (AttachmentList picResponse : mHhasUploadResponseList) {
            sb.append(picResponse.getId()).append(",");
        }
        String result = sb.toString();

        // Removes the trailing comma: ids 11 and 12 build "11,12," and return "11,12".
        return result.substring(0, result.length() - 1);
    }


    /**
     * 检查密码
     *
     * @param v
     */
    private void __checkPwd(final View v) {
        final String pwd = mEditGroupName.getText().toString();
        if (pwd == null || pwd.equals("")) {
            WZPSnackbarUtils.showSnackbar(v, "请输入密码");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("password", pwd);
            // Disables the confirm button so repeated taps cannot send parallel checks. Failure
            // paths re-enable it here, and `__showNewFolderDialog` re-enables it on the next open.
            v.setEnabled(false);
            mNetworkService.sysUserZone("judgePhone", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse shResponse) {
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
                    }
                }

                @Override
                public void falied(Response<SHResponse> response, SHOperationCode error) {
                    String msg = error.getReason();
                    v.setEnabled(true);
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(v, msg);
                        //密码错误，清空控件
                        if (msg.contains("密码错误")) {
                            mEditGroupName.setText("");
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取选中的用户
     */
    private String __getSelectUser() {
        HashMap<String, HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(this);
        if (selected == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Iteration follows `HashMap` order, so the id order in the string is not fixed. The
        // snapshot comparison in `compareInputContent` compares these strings exactly.
        for (Map.Entry<String, HashMap<String, SelectPersonDatas>> entry : selected.entrySet()) {
            HashMap<String, SelectPersonDatas> se = entry.getValue();
            for (Map.Entry<String, SelectPersonDatas> entry2 : se.entrySet()) {
                SelectPersonDatas spd = entry2.getValue();
                SysOrgUserX sou = spd.getSysOrgUserX();
                String personId = sou.getId();
                sb.append(personId).append(",");
            }
        }
        String result = sb.toString();
        // Null means "no recipients" to every caller. Users 5 and 8 give "5,8".
        return result.length() == 0 ? null : result.substring(0, result.length() - 1);
    }


    /**
     * 获取选中的部门
     */
    private String __getSelectDepartmrnt() {
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);
        if (selected == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, SelectDepartmentUnderGroup> entry : selected.entrySet()) {
            SelectDepartmentUnderGroup spd = entry.getValue();
            String orgId = spd.getOrgId();
            sb.append(orgId).append(",");
        }
        String result = sb.toString();
        return result.length() == 0 ? null : result.substring(0, result.length() - 1);
    }


    /**
     * 输入密码的dialog
     */
    private void __showNewFolderDialog() {
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_password, this);
            TextView cancle = (TextView) mDialog.findViewById(R.id.cancle);
            mToCheckPwd = (TextView) mDialog.findViewById(R.id.finish);
            TextView tipHint = (TextView) mDialog.findViewById(R.id.show_cent);
            tipHint.setText("发送后2分钟内可自行撤回，超过2分钟只能进行变更，若需撤销请联系省电子政务办。");
            TextView dialogTyle = (TextView) mDialog.findViewById(R.id.tip);
            dialogTyle.setText("请输入密码");

            mEditGroupName = (REditText) mDialog.findViewById(R.id.edit_add_group_name);
            mEditGroupName.setHint("请输入密码");
            mEditGroupName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mToCheckPwd.setText("确认");
            cancle.setOnClickListener(this);
            mToCheckPwd.setOnClickListener(this);
        }
        // Re-enables the confirm button in case a previous `__checkPwd` left it disabled after
        // success.
        mToCheckPwd.setEnabled(true);
        mDialog.show();
    }

    /**
     * 选择时间Dialog
     */
    private void __showSelectTimeDialog() {
        if (mTimeSelectDialog == null) {
            mTimeSelectDialog = new SHCenterDialog(R.layout.dialog_select_time, this);
            mCalendarView = (CalendarView) mTimeSelectDialog.findViewById(R.id.calendarView);
            mShowTime = (TextView) mTimeSelectDialog.findViewById(R.id.show_time);
            mTimeSelectDialog.findViewById(R.id.iv_time_fore).setOnClickListener(this);
            mTimeSelectDialog.findViewById(R.id.iv_time_behinde).setOnClickListener(this);
            mTimeSelectDialog.findViewById(R.id.time_cancle).setOnClickListener(this);
            mTimeSelectDialog.findViewById(R.id.time_entify).setOnClickListener(this);

            int hour = ZSLTools.getCurrentHour();
            int minute = ZSLTools.getCurrentMinute();

            mTvCurrentTime = (TextView) mTimeSelectDialog.findViewById(R.id.select_meeting_time);
            mTvCurrentTime.setOnClickListener(this);

            // Zero-pads both parts: hour 9 and minute 5 give "09:05". `__compareTime` later splits
            // this on ':'.
            mCurrentTime = (hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute);
            mTvCurrentTime.setText(mCurrentTime);

            // Only `onCalendarSelect` changes the selected year, month and day. Out-of-range taps
            // just show a warning.
            mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {
                    WZPSnackbarUtils.showSnackbar(mCalendarView, "开始日期不能早于今天");
                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    mCurrentSelectYear = calendar.getYear();
                    mCurrentSelectMonth = calendar.getMonth();
                    mCurrentSelectDay = calendar.getDay();
                    mShowTime.setText(mCurrentSelectMonth + "月 " + calendar.getYear());
                }
            });
        }
        // Today according to the calendar view, read on every open so a dialog kept across
        // midnight still blocks yesterday.
        final int currentMonth = mCalendarView.getCurMonth();
        final int currentYear = mCalendarView.getCurYear();
        final int currentDay = mCalendarView.getCurDay();
        mMinMonth = currentMonth;
        mMinDay = currentDay;
        mShowTime.setText(currentMonth + "月 " + currentYear);
        // Selectable range runs from today up to the end of month 12 of year 3000. Days before the
        // lower bound trigger `onCalendarOutOfRange`.
        mCalendarView.setRange(currentYear, mMinMonth, mMinDay, 3000, 12, 31);
        mTimeSelectDialog.show();
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // Picker screens save their result in the store and post one of these codes. This screen
        // only re-reads the store to refresh the count labels.
        int eventTag = event.getCode();
        switch (eventTag) {
            case SHAPPConstants.SELECT_PERSON:
            case SHAPPConstants.MENU_CHOSEN_PERSON:
            case SHAPPConstants.SELECT_FREQUENT_PERSON://选择人员，显示选择结果。
                getHasSelectedPerson();
                break;
            case SHAPPConstants.SELECT_DEPARTMENT:
            case SHAPPConstants.MENU_CHOSEN_DEPARTMENY:
                getHasSelectedDepartment();
                break;
        }
    }


    @Override
    public void finish() {
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        super.finish();
    }

    /**
     * The adapter's attachment callbacks start permission requests. The actual pickers open in the
     * annotated success methods.
     */
    private void setAdapterListener() {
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

    /**
     * Requests camera and storage access under request code `CAMERA`. The helper then calls the
     * method annotated for success, cancel or denial with that code.
     */
    private void __applyToPic() {
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.CAMERA)
                .requestPermission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPic() {
        // The placeholder counts in the list size, so 11 minus size is the number of files still
        // allowed under a cap of 10. With 3 attachments the size is 4 and 7 more may be picked.
        int maxCount = 10 - mAllSelectFiles.size() + 1;
        ImageSelectorUtils.openPhoto(this, SHAPPConstants.SELECT_PIC,
                false, maxCount, 20);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了打开相机");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogDenied(WZPDeniedBean denyBean) {
        // Denials come with the list of refused permissions. A null bean is ignored.
        if (denyBean == null) {
            return;
        }
        List<String> list = denyBean.getDenyList();
        ZSLProcessPermissionUtil processUtil = new ZSLProcessPermissionUtil(this);
        // Shows a settings prompt per denied permission. Once the storage permission is met the
        // loop stops, so at most one storage prompt appears.
        for (int i = 0; i < list.size(); i++) {
            if (Manifest.permission.CAMERA.equals(list.get(i))) {
                processUtil.showDialog("打开相机", getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(list.get(i))) {
                processUtil.showDialog("操作SD卡", getPackageName());
                break;
            }
        }
    }

    /**
     * Requests storage access under request code `SD_CARD`. Success opens the file picker.
     */
    private void __applyToFile() {
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.SD_CARD)
                .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void toSelectFile() {
        // Result helper that delivers the picker's result to the callback below instead of to
        // `onActivityResult`.
        WZPResultBack mResultCallBack = new WZPResultBack(this);
        Intent intent1 = new Intent(this, FilePickerActivity.class);
        Bundle bundle = new Bundle();
        //最多传递
        int count = 10 - mAllSelectFiles.size() + 1;
        bundle.putInt("COUNT", count);
        bundle.putInt("limitSize", 20);
        intent1.putExtras(bundle);
        mResultCallBack.startForResult(intent1, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // Picking is cancelled unless the result is `RESULT_OK`.
                if (resultCode != RESULT_OK) {
                    return;
                }
                // `mSelectFilesList` holds only the current batch, so `uploadFiles` sends just the
                // new files and `remove` can undo exactly them.
                mSelectFilesList.clear();
                List<FileEntity> list1 = data.getParcelableArrayListExtra("selectFileResult");
                for (FileEntity file : list1) {
                    FileOrImage foi = new FileOrImage();
                    foi.setFilePath(file.getPath());
                    mSelectFilesList.add(foi);
                }
                // Rows are added before the upload. A failed upload takes them out again through
                // `remove`.
                mAllSelectFiles.addAll(mSelectFilesList);
                uploadFiles();
            }
        });
    }


    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了读取SD卡");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean denyBean) {
        if (denyBean == null) {
            return;
        }
        ZSLProcessPermissionUtil processUtil = new ZSLProcessPermissionUtil(this);
        processUtil.showDialog("操作SD卡", getPackageName());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择图片
        if (requestCode == SHAPPConstants.SELECT_PIC && resultCode == RESULT_OK && data != null) {
            mSelectFilesList.clear();
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            for (String path : pathList) {
                FileOrImage foi = new FileOrImage();
                foi.setFilePath(path);
                mSelectFilesList.add(foi);
            }
            mAllSelectFiles.addAll(mSelectFilesList);
            uploadFiles();
        }
    }


    /**
     * 删除附件的Dialog
     */
    private void __showDeleteDialog(int position) {
        if (mDeleteDialog == null) {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = (TextView) mDeleteDialog.findViewById(R.id.cancle_tip);
            mDeleteEntify = (TextView) mDeleteDialog.findViewById(R.id.finish_tip);
            TextView dialogTle = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            dialogTle.setText("确定删除附件？");
            cancle.setOnClickListener(this);
            mDeleteEntify.setOnClickListener(this);
            mDeleteEntify.setText("删除");
        }
        // Tagged with the header-adjusted row index that `onClick` removes.
        mDeleteEntify.setTag(position);
        mDeleteDialog.show();
    }


    /**
     * Uploads the current batch as one multipart request under the key "file". On success the
     * returned attachment records are appended to `mHhasUploadResponseList` and the list redraws.
     * Any failure removes the batch rows again.
     */
    private void uploadFiles() {
        mLoadingDialog.show();
        HashMap<String, List<File>> fileMap = new HashMap<>();
        List<File> files = new ArrayList<>();
        for (FileOrImage fileOrImage : mSelectFilesList) {
            files.add(new File(fileOrImage.getFilePath()));
        }
        fileMap.put("file", files);
        mNetworkService.gwtUploadFiles("upload", UploadPhotoResponse.class, null, fileMap, new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
            @Override
            public void currentProgress(Progress progress) {

            }

            @Override
            public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse uploadPhotoResponse) {
                String status = uploadPhotoResponse.getResult();
                mLoadingDialog.dismiss();
                // Records are appended in response order after the existing ones. That keeps the
                // rule that file row i pairs with record i-1, as long as the server returns them
                // in batch order.
                if (status.equals("0000")) {
                    UploadData data = uploadPhotoResponse.getData();
                    List<AttachmentList> hasUploadResponseList = data.getAttachmentList();
                    // When the response holds no records, nothing is appended and no redraw is
                    // triggered here.
                    if (hasUploadResponseList != null && hasUploadResponseList.size() > 0) {
                        mHhasUploadResponseList.addAll(hasUploadResponseList);

                        mAdapter.setData(mAllSelectFiles);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    String msg = uploadPhotoResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                    //上传失败。移除所有的mSelectFilesList
                    remove();
                }
            }

            @Override
            public void falied(Response<UploadPhotoResponse> response, SHOperationCode error) {
                String msg = error.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
                // Same rollback as a non-success result: the rows of the failed batch are dropped
                // from `mAllSelectFiles`.
                remove();
            }
        });
    }

    /**
     * 上传失败移除文件集合
     */
    private void remove() {
        // `removeAll` drops every row equal to one of the batch entries. A redraw happens only
        // with the next `setData` and `notifyDataSetChanged`.
        if (mSelectFilesList != null && mSelectFilesList.size() > 0) {
            mAllSelectFiles.removeAll(mSelectFilesList);
        }
    }

    /**
     * 对当前传递过来的值进行初始化
     */
    private void __initOldData() {
        // Without extras, the screen stays in create mode ("创建") and loads nothing.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Mode comes from the "fromResourcc" extra. The code compares it with "change",
            // "cancel" and "drafts".
            mMenuType = mBundle.getString("fromResourcc");
            // Starts loading the notice named by the `noticeId` extra.
            __getNoticeDraftDetail();
        }
    }

    /**
     * 对草稿箱的传递过来的值以及变更得来的值进行请求处理.
     */
    private void __getNoticeDraftDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", mBundle.getString("noticeId"));
        // Draft mode sends only the id. Other modes also send `changeType`.
        if (!mMenuType.equals("drafts")) {
            map.put("changeType", mMenuType);
        }
        mNetworkService.getMsgInfo("getNoticeDraftDetail", map, GetNoticeDraftDetailResponse.class, false, new SHNetworkService.NetworkServiceListener<GetNoticeDraftDetailResponse>() {
            @Override
            public void success(Response<GetNoticeDraftDetailResponse> response, GetNoticeDraftDetailResponse uploadPhotoResponse) {
                String status = uploadPhotoResponse.getResult();
                mLoadingDialog.dismiss();
                if (status.equals("0000")) {
                    //数据请求成功
                    GetNoticeDraftData data = uploadPhotoResponse.getData();
                    if (data != null) {
                        List<AttachmentList> hasUploadResponseList = data.getAttrIds();
                        if (hasUploadResponseList != null && hasUploadResponseList.size() > 0) {
                            // Both attachment lists are rebuilt from scratch: placeholder first,
                            // then one row per server record in the same order, keeping the
                            // one-position offset between them.
                            mHhasUploadResponseList.clear();
                            mHhasUploadResponseList.addAll(hasUploadResponseList);
                            mAllSelectFiles.clear();
                            //首先添加一个增加的model类
                            FileOrImage ff = new FileOrImage();
                            ff.setAdd(true);
                            mAllSelectFiles.add(ff);

                            for (AttachmentList attachmentList : mHhasUploadResponseList) {
                                FileOrImage foi = new FileOrImage();
                                // Row path is the URL from `pathImgUrl` for the record's path,
                                // followed by "/" and the stored file name.
                                String url = mNetworkService.pathImgUrl(attachmentList.getAttaPath()) + "/" + attachmentList.getStoreName();
                                String fileSize = attachmentList.getAttaSize();
                                // A missing or empty size becomes "0", so `Long.parseLong`
                                // receives a number.
                                if (fileSize == null || fileSize.equals("")) {
                                    fileSize = "0";
                                }
                                foi.setFileSize(Long.parseLong(fileSize));
                                foi.setFilePath(url);
                                foi.setFileName(attachmentList.getOriginalName());
                                mAllSelectFiles.add(foi);

                            }
                            mAdapter.setData(mAllSelectFiles);
                            mAdapter.notifyDataSetChanged();
                        }

                        List<SelectedUser> selectedUsers = data.getSelectedUser();
                        if (selectedUsers != null && selectedUsers.size() > 0) {
                            mHasSelectPersonTv.setText("已选择" + selectedUsers.size() + "个人");
                            // Writes the loaded people into the store in the picker's format, so
                            // `__getSelectUser` and later picker visits see them as already
                            // selected.
                            __createSelectUser(selectedUsers);
                        }

                        List<SelectDepartmentUnderGroup> departments = data.getSelectedUsersOrg();
                        if (departments != null && departments.size() > 0) {
                            mHasSelectDepartmenetTv.setText("已选择" + departments.size() + "个部门");
                            // Same for departments, using the store key that
                            // `__getSelectDepartmrnt` reads.
                            __createSelectDepartment(departments);
                        }

                        DraftsPageBeanData dpb = data.getTbNotice();
                        if (dpb != null) {
                            // Runs after recipients and attachments are stored, so the snapshot it
                            // records includes them.
                            __setData(dpb);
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
            public void falied(Response<GetNoticeDraftDetailResponse> response, SHOperationCode error) {
                String msg = error.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });

    }


    /**
     * 设置相关的数据
     *
     * @param dpb
     */
    private void __setData(DraftsPageBeanData dpb) {

        String startTime = dpb.getStartTime();
        String huiyiContent = dpb.getNoticeProfile();
        String huiyiAddress = dpb.getNoticeAdress();
        mEtMeetingAddress.setText(huiyiAddress);
        // A non-empty time has its last three characters, the ":ss" part, removed: "Y/03/07
        // 09:05:00" becomes "Y/03/07 09:05", the form that saving re-extends with ":00".
        if (startTime.equals("")) {
            mMeetingTime.setText("");
            mInputParams.put("startTime", "");
        } else {
            mMeetingTime.setText(startTime.substring(0, startTime.length() - 3));
            mInputParams.put("startTime", startTime.substring(0, startTime.length() - 3));
        }
        mTvMeetingContent.setText(huiyiContent);

        String huiyituTitle = dpb.getNoticeTitle();
        // Change mode swaps in the read-only title view. Every reader of the title checks
        // `mMenuType` to pick the matching view.
        if (mMenuType.equals("change")) {
            mEtMeetingTitle.setVisibility(View.GONE);
            mTvMeetingTitle.setVisibility(View.VISIBLE);
            mTvMeetingTitle.setText(huiyituTitle == null ? "" : huiyituTitle);

        } else {
            mEtMeetingTitle.setText(huiyituTitle == null ? "" : huiyituTitle);
            mEtMeetingTitle.setSelection(huiyituTitle == null ? 0 : huiyituTitle.length());
        }

        // Read back from the store just written, so the snapshot holds the strings the later
        // comparison will produce.
        String selectUser = __getSelectUser();
        String selectDepartment = __getSelectDepartmrnt();
        mInputParams.put("noticeTitle", huiyituTitle == null ? "" : huiyituTitle);
        mInputParams.put("noticeProfile", huiyiContent == null ? "" : huiyiContent);
        mInputParams.put("noticeAdress", huiyiAddress);
        mInputParams.put("selectedUsers", selectUser == null ? "" : selectUser);
        mInputParams.put("orgArray", selectDepartment == null ? "" : selectDepartment);
        mInputParams.put("attrArray", __getFilesList());
    }


    /**
     * 显示选择人员的逻辑
     *
     * @param selectedUsers
     */
    private void __createSelectUser(List<SelectedUser> selectedUsers) {

        HashMap<String, HashMap<String, SelectPersonDatas>> selectedList = new HashMap<String, HashMap<String, SelectPersonDatas>>();
        for (SelectedUser selectedUser : selectedUsers) {
            SelectPersonDatas personDatas = new SelectPersonDatas();
            // Concatenating with "" turns the ids into strings, which serve as map keys and as the
            // ids sent back to the server.
            String orgId = selectedUser.getORG_ID() + "";
            HashMap<String, SelectPersonDatas> childMap;
            if (selectedList.containsKey(orgId)) {
                childMap = selectedList.get(orgId);
            } else {
                childMap = new HashMap<String, SelectPersonDatas>();
            }
            String id = selectedUser.getID() + "";
            SysOrgUserX sx = new SysOrgUserX();
            sx.setId(id);
            sx.setOrgAllName(selectedUser.getORG_ALL_NAME());
            personDatas.setRealName(selectedUser.getREAL_NAME());
            // Marked as selected, as the picker does for chosen entries.
            personDatas.setSelect(true);
            personDatas.setSysOrgUserX(sx);
            childMap.put(id, personDatas);
            selectedList.put(orgId, childMap);
        }
        String selectJson = SHNetworkUtils.toJson(selectedList);
        mSp.setSelectedPerson(selectJson, this);
    }


    /**
     * 显示选择部门的逻辑
     *
     * @param selectedUsers
     */
    private void __createSelectDepartment(List<SelectDepartmentUnderGroup> selectedUsers) {
        HashMap<String, SelectDepartmentUnderGroup> selectedList = new HashMap<String, SelectDepartmentUnderGroup>();
        for (SelectDepartmentUnderGroup selectedUser : selectedUsers) {
            String orgId = selectedUser.getOrgId();
            selectedUser.setSelect(true);
            selectedList.put(orgId, selectedUser);
        }
        String selectJson = SHNetworkUtils.toJson(selectedList);
        mSp.setSelectedDepartment(selectJson, this);
    }


    /**
     * 响应返回键
     */
    @Override
    public void leftFinish() {
        //比较相关的数据，进行处理。
        if (compareInputContent()) {
            // Any unsaved change opens the save-draft dialog. Otherwise the screen closes and
            // clears its stored selections.
            __showDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back follows the same rule as the toolbar back. Returning true consumes the key
        // so the default finish does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //比较相关的数据，进行处理
            if (compareInputContent()) {
                __showDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 输入内容是否发生变化
     */
    private boolean compareInputContent() {
        //比较相关的数据，进行处理
        String huiyituTitle = "";
        if (mMenuType.equals("change")) {
            huiyituTitle = mTvMeetingTitle.getText().toString();//会议主题
        } else {
            huiyituTitle = mEtMeetingTitle.getText().toString();//会议主题
        }
        String huiyiTime = mTvMeetingTime.getText().toString(); //会议时间
        String huiyiContent = mTvMeetingContent.getText().toString(); //会议内容
        String huiyiAddress = mEtMeetingAddress.getText().toString();

        String selectUser = __getSelectUser();
        String selectDepartment = __getSelectDepartmrnt();
        String picFileId = __getFilesList();
        if (mMenuType.equals("创建")) {
            //判断相关的每个编辑框是否为null
            if (!((huiyituTitle == null || huiyituTitle.equals("")) && (huiyiTime == null || huiyiTime.equals(""))
                    && (huiyiContent == null || huiyiContent.equals("")) && (huiyiAddress == null || huiyiAddress.equals(""))
                    && selectUser == null && selectDepartment == null && picFileId.equals(""))) {
                return true;
            }
        } else if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
            return true;
        } else {
            // Built with the same keys and null-to-"" rules as the snapshot in `__setData`.
            // `HashMap.equals` compares every key and value, so editing only the address already
            // makes the result true.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("noticeTitle", huiyituTitle);
            map.put("startTime", huiyiTime);
            map.put("noticeProfile", huiyiContent == null ? "" : huiyiContent);
            map.put("noticeAdress", huiyiAddress);
            map.put("selectedUsers", selectUser == null ? "" : selectUser);
            map.put("orgArray", selectDepartment == null ? "" : selectDepartment);
            map.put("attrArray", picFileId);
            //相关数据的比较
            if (!map.equals(mInputParams)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否可以保存到草稿箱
     *
     * @return
     */
    private boolean isCanSaveToDrafts() {
        //比较相关的数据，进行处理
        String huiyituTitle = "";
        if (mMenuType.equals("change")) {
            huiyituTitle = mTvMeetingTitle.getText().toString();//会议主题
        } else {
            huiyituTitle = mEtMeetingTitle.getText().toString();//会议主题
        }
        String huiyiTime = mTvMeetingTime.getText().toString(); //会议时间
        String huiyiContent = mTvMeetingContent.getText().toString(); //会议内容
        String huiyiAddress = mEtMeetingAddress.getText().toString();

        String selectUser = __getSelectUser();
        String selectDepartment = __getSelectDepartmrnt();
        String picFileId = __getFilesList();

        if (!((huiyituTitle == null || huiyituTitle.equals("")) && (huiyiTime == null || huiyiTime.equals(""))
                && (huiyiContent == null || huiyiContent.equals("")) && (huiyiAddress == null || huiyiAddress.equals(""))
                && selectUser == null && selectDepartment == null && picFileId.equals(""))) {
            return true;
        }
        return false;
    }


    /**
     * 显示页面对应的Diaolog
     */
    private void __showDialog() {
        // Built once. Outside create mode its texts switch to "update draft", reflecting the mode
        // when it was first built. Both buttons route through `onClick`.
        if (mToSaveDraftsDialog == null) {
            mToSaveDraftsDialog = new SHCenterDialog(R.layout.dialog_save_drafts, this);
            TextView cancle = (TextView) mToSaveDraftsDialog.findViewById(R.id.cancle_to_save);
            TextView entify = (TextView) mToSaveDraftsDialog.findViewById(R.id.save_to_drafts);
            if (!mMenuType.equals("创建")) {
                TextView dialogContent = (TextView) mToSaveDraftsDialog.findViewById(R.id.edit_add_group_name);
                TextView dialogTip = (TextView) mToSaveDraftsDialog.findViewById(R.id.tip);
                dialogContent.setText("是否更新草稿？");
                entify.setText("更新草稿");
                dialogTip.setText("更新草稿");

            }
            cancle.setOnClickListener(this);
            entify.setOnClickListener(this);
        }
        mToSaveDraftsDialog.show();
    }

    /**
     * 存为草稿箱。
     *
     * @param IsFromDetail
     */
    private void __toSaveDrafts(final int IsFromDetail) {
        String huiyituTitle = "";
        if (mMenuType.equals("change")) {
            huiyituTitle = mTvMeetingTitle.getText().toString();//会议主题
        } else {
            huiyituTitle = mEtMeetingTitle.getText().toString();//会议主题
        }
        String huiyiTime = mTvMeetingTime.getText().toString(); //会议时间
        String huiyiContent = mTvMeetingContent.getText().toString(); //会议内容
        String huiyiAddress = mEtMeetingAddress.getText().toString();

        String selectUser = __getSelectUser();
        String selectDepartment = __getSelectDepartmrnt();
        String picFileId = __getFilesList();

        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeTitle", huiyituTitle); //标题
        // Seconds are added only to a real time, so an empty time stays empty instead of becoming
        // ":00".
        map.put("startTime", huiyiTime.equals("") ? "" : huiyiTime + ":00"); //开始时间
        map.put("endTime", "");
        map.put("noticeAdress", huiyiAddress); //地址
        map.put("noticeType", "1"); //通知类型
        map.put("selectedUsers", selectUser == null ? "" : selectUser); //接收人
        map.put("orgArray", selectDepartment == null ? "" : selectDepartment);
        map.put("attrArray", picFileId);//相关附件id
        map.put("noticeStatus", "1001");//草稿箱
        map.put("noticeProfile", huiyiContent); //内容

        // Change and cancel modes store a new draft with an empty id. Draft mode sends its own id,
        // so the existing draft is updated.
        if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
            map.put("noticeId", "");//会议Id
        }
        if (mBundle != null && mMenuType.equals("drafts")) {
            map.put("noticeId", mBundle.getString("noticeId"));//会议Id
        }

        mNetworkService.tbNoticeDraft("save", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse selectDepartmentReponse) {
                String status = selectDepartmentReponse.getResult();
                if (status.equals("0000")) {
                    //跳转页面到草稿箱
                    enterActivity(null, SHDraftsActivity.class);
                    // Closes screens through the stack manager with the number chosen by the
                    // caller: 3, 2 or 1 depending on the mode.
                    mActivityManager.finishActivity(IsFromDetail);
                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode error) {
                String msg = error.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the activity stack and clears the stored selections, whichever way the
        // screen was closed.
        mActivityManager.removeOneActivity(this);
        mSp.removeSelectedPerson(this);
        mSp.removeSelectedDepartment(this);
        super.onDestroy();
    }

    /**
     * 获取选择人员的个数
     *
     * @return
     */
    private int getHasSelectedPerson() {
        int num = 0;
        HashMap<String, HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(this);
        if (selected != null) {
            for (Map.Entry<String, HashMap<String, SelectPersonDatas>> entry : selected.entrySet()) {
                HashMap<String, SelectPersonDatas> se = entry.getValue();
                if (se != null) {
                    num += se.size();
                }
            }
            mHasSelectPersonTv.setText("已选择" + num + "个人");
            return num;
        }
        return num;
    }

    /**
     * 显示已选择的部门的个数。
     */
    private int getHasSelectedDepartment() {
        int num = 0;
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);
        if (selected != null) {
            num = selected.size();
        }
        mHasSelectDepartmenetTv.setText("已选择" + num + "个部门");
        return num;
    }

    /**
     * 由于时间的问题，再次进行请求
     *
     * @param type 1请求成功之后提交， 0只是单独进行时间的请求
     * @param v    用于显示snackbar
     */
    private void getCurrentTime(final int type, final View v) {
        mNetworkService.getMsgInfo("getCurrentDate", null, GetCurrentDateResponse.class, false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    GetCurrentDateResponse.DataBean data = shResponse.getData();
                    if (data == null) {
                        // Without a data block or a date string, the device clock is used instead.
                        mCurrentMill = System.currentTimeMillis();
                    } else {
                        String millStr = data.getCurrentDate();
                        // The date string is parsed as epoch milliseconds.
                        mCurrentMill = millStr == null || millStr.equals("") ? System.currentTimeMillis() : Long.parseLong(millStr);
                    }

                    //主线程进行
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (type == 0) {
                                // On failure `__compareTime` has already shown the warning, and
                                // the dialog stays open for another choice.
                                if (__compareTime(v)) {
                                    String tempText = "";
                                    if (mCurrentSelectMonth < 10) {
                                        tempText = "0" + mCurrentSelectMonth;
                                        tempText = tempText + "";
                                    } else {
                                        tempText = mCurrentSelectMonth + "";
                                    }
                                    String tempText2 = "";
                                    if (mCurrentSelectDay < 10) {
                                        tempText2 = "0" + mCurrentSelectDay;
                                        tempText2 = tempText2 + "";
                                    } else {
                                        tempText2 = mCurrentSelectDay + "";
                                    }
                                    // Writes "yyyy/MM/dd HH:mm" into the time field, e.g. month 3,
                                    // day 7 and "09:05" give "Y/03/07 09:05".
                                    mMeetingTime.setText(mCurrentSelectYear + "/" + tempText + "/" + tempText2 + " " + mCurrentTime);
                                    mTimeSelectDialog.dismiss();
                                }
                            } else {
                                // Mode 1 checks in order: start at least 10 minutes after server
                                // time, at least one recipient, confidentiality box ticked. Only
                                // then does it show the scope dialog with the current counts.
                                String selectUser = __getSelectUser();
                                String selectDepartment = __getSelectDepartmrnt();
                                String startTime = mTvMeetingTime.getText().toString();

                                //用户进行提交，服务器返回当前的时间，进行请求。
                                if (!__compareTotalTime(startTime)) {
                                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "开始时间不能小于当前时间后10分钟");
                                } else {
                                    if (selectUser == null && selectDepartment == null) {
                                        WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收人或接收部门");
                                    } else if (!mEntifyChecbox.isChecked()) {
                                        WZPSnackbarUtils.showSnackbar(mRecyclerview, "请您确认本通知不包含涉密信息");
                                    } else {
                                        //发布之前选择发布的范围
                                        __showSelectOrgOrPropleDialog(getHasSelectedDepartment(), getHasSelectedPerson());
                                    }
                                }
                            }
                        }
                    });


                } else {
                    // A non-success result stops the chain with the server message, and no time is
                    // updated.
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetCurrentDateResponse> response, SHOperationCode error) {
                String msg = error.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }


    /**
     * Adds a red "删除" item of width 120 and full row height to the right menu for every view type
     * except `R.layout.item_create_meeting`. Rows of that type cannot be swiped.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            SHLogUtil.i("viewType", "===========" + viewType + "-------------" + R.layout.item_create_meeting);

            int width = 0;
            width = 120;

            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            if (viewType != R.layout.item_create_meeting) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(SHMeetingActivity.this).setText("删除")
                        .setTextColor(0xffffffff)
                        .setBackgroundColor(ContextCompat.getColor(SHMeetingActivity.this, R.color.color_f25d46))
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };

    /**
     * Handles swipe-menu taps. The menu is closed first, then a tap on the right menu (direction
     * -1) asks for delete confirmation.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // Subtracting the header count turns an adapter position into an index of
            // `mAllSelectFiles`. With one header, adapter position 2 becomes row 1, the first real
            // attachment.
            int adapterPosition = menuBridge.getAdapterPosition() - mRecyclerview.getHeadView(); // RecyclerView的Item的position。

            //直接进行删除操作
            if (direction == -1) {
                //右侧菜单
                //显示确定删除的dialog
                __showDeleteDialog(adapterPosition);
            }
        }
    };

    /**
     * 选中的日期时间是否晚于服务器当前时间10分钟以上.
     *
     * @param v 用于显示snackbar
     */
    private boolean __compareTime(View v) {
        // `clear` zeroes every field, milliseconds included, so the built moment is exactly the
        // chosen minute. The month is reduced by one because `java.util.Calendar` counts months
        // from 0.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        String h = mCurrentTime.split(":")[0];
        String m = mCurrentTime.split(":")[1];
        calendar.set(mCurrentSelectYear, mCurrentSelectMonth - 1, mCurrentSelectDay, Integer.parseInt(h), Integer.parseInt(m), 0);
        long a = calendar.getTimeInMillis();
        // Picked 14:30 against a server time of 14:25 gives 300000 ms, below the 600000 ms (10
        // minutes) limit, so the choice is refused.
        long m2 = (a - mCurrentMill);
        if (m2 < (10 * 60 * 1000)) {
            WZPSnackbarUtils.showSnackbar(v, "开始时间不能小于当前时间后10分钟");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 开始时间是否晚于服务器当前时间10分钟以上.
     */
    private boolean __compareTotalTime(String startTime) {
        // Dashes are turned into slashes before parsing, so both "yyyy-MM-dd" and "yyyy/MM/dd"
        // style texts are read the same way.
        java.util.Calendar calendar1 = ZSLTools.parseString2Calendar(startTime.replace("-", "/"));
        long alarmMills = calendar1.getTimeInMillis(); //本地的时间
        long m2 = (alarmMills - mCurrentMill); //之差
        // Accepts exactly 10 minutes or more: a gap of 600000 ms passes, 599999 ms fails.
        if (m2 >= (10 * 60 * 1000)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 选择机构或者人员
     */
    private void __showSelectOrgOrPropleDialog(int department, int selectPepole) {

        // Built once, but its text and button listeners are set again on every call, so the counts
        // shown are always current.
        if (mSelectOrgOrPeopleDialog == null) {
            mSelectOrgOrPeopleDialog = new SHCenterDialog(R.layout.dialog_select_org_people, this);
        }

        TextView selectCent = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_cent);
        // Mentions only the non-zero parts. The last branch covers the people-only case, since
        // earlier checks require at least one recipient.
        if (department > 0 && selectPepole > 0) {
            selectCent.setText("    本次发送范围：接收部门共" + department + "个，接收人员共" + selectPepole + "个，请确认！");
        } else if (department > 0) {
            selectCent.setText("    本次发送范围：接收部门共" + department + "个，请确认！");
        } else {
            selectCent.setText("    本次发送范围：接收人员共" + selectPepole + "个，请确认！");
        }

        TextView selectCancel = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_cancl);
        TextView selectOk = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_ok);

        selectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectOrgOrPeopleDialog.dismiss();
            }
        });

        selectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming the scope moves on to the password dialog, whose confirm button runs
                // `__checkPwd`.
                mSelectOrgOrPeopleDialog.dismiss();
                //选择密码，并进行发送
                __showNewFolderDialog();
            }
        });

        mSelectOrgOrPeopleDialog.show();
    }

}
