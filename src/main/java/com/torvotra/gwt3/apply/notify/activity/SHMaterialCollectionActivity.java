/*
 * Composes, saves and publishes a material-collection notice, sent with noticeType "3", on a
 * reused meeting-creation layout. The layout is a recycler list: its header holds title, content
 * and deadline fields, its rows are attachments behind a leading "add" entry, and its footer holds
 * a confirmation checkbox. Picked photos or files are appended to mAllSelectFiles and uploaded as
 * one batch, and the server's attachment records collect in mHhasUploadResponseList, whose ids
 * become attrArray. Recipients are read from the mSp store, which the person and department
 * pickers fill and this screen clears when it starts and when it finishes. Sending runs
 * getCurrentTime(1) for the deadline, recipient and checkbox checks, then a scope dialog, then a
 * password dialog whose success calls publishMeeting; when extras are present, mMenuType selects
 * drafts, change or cancel mode and the stored notice is loaded and snapshot for the exit check.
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
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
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
 * 创建材料征集
 */
public class SHMaterialCollectionActivity extends SHBaseUnProcessBackActivity {

    /**
     * List that shows the header, the attachment rows and the footer; it is also the anchor view
     * for most snackbar messages on this screen.
     */
    WZPWrapRecyclerView mRecyclerview;
    RTextView mJuqian;
    RTextView mQianshou;
    LinearLayout mSignIn;
    /**
     * 当前已选择的部门数
     */
    private TextView mHasSelectDepartmenetTv;
    /**
     * Department row, hidden in initData and made visible only when checkPermissionToDepartment
     * gets "0000" with isPermission true.
     */
    private RelativeLayout mSelectDepartment;
    private View mSelectDepartmentLine;
    /**
     * 当前已选择的人员数
     */
    private TextView mHasSelectPersonTv;

    //请输入会议主题
    private EditText mEtMeetingTitle;
    //显示会议主题
    private TextView mTvMeetingTitle;
    /**
     * Notice body text, sent as noticeProfile when publishing or saving a draft.
     */
    private EditText mTvMeetingContent;

    /**
     * 会议地点
     */
    private EditText mEtMeetingAddress;

    /**
     * 请选择会议时间
     */
    private TextView mMeetingTime;
    /**
     * Password dialog, built once on first use in __showNewFolderDialog and reused after that.
     */
    private SHCenterDialog mDialog;
    /**
     * 去验证密码主键
     */
    private TextView mToCheckPwd;
    /**
     * 编辑框
     */
    private REditText mEditGroupName;
    /**
     * Shown while an upload runs and after the password is accepted; the network callbacks dismiss
     * it.
     */
    private SHLoadingDialog mLoadingDialog;

    /**
     * Backing list of the adapter. Index 0 is always the "add" placeholder (setAdd(true)), and
     * attachments follow it, so the attachment at list index p pairs with upload record p - 1.
     */
    List<FileOrImage> mAllSelectFiles = new ArrayList<>();

    /**
     * Only the most recent batch from one picker result: uploadFiles sends just these files, and
     * remove() drops just these entries from mAllSelectFiles when that upload fails.
     */
    private ArrayList<FileOrImage> mSelectFilesList = new ArrayList<>();
    /**
     * Server attachment records in the order they were added; __getFilesList joins their ids into
     * attrArray, and deletion removes by index, so their order must match the attachment order in
     * mAllSelectFiles.
     */
    private List<AttachmentList> mHhasUploadResponseList = new ArrayList<>();
    private TextView mDeleteEntify;
    private SHCenterDialog mDeleteDialog;
    /**
     * Day and month of the date tapped in the calendar dialog. The month is 1-based here, which is
     * why __compareTime subtracts one before building a java.util.Calendar.
     */
    private int mCurrentSelectDay;
    private int mCurrentSelectMonth;
    private CalendarView mCalendarView;
    private TextView mShowTime;
    /**
     * 当前选中的时间
     */
    private String mCurrentTime;
    /**
     * Date and time dialog, built once in __showSelectTimeDialog; its buttons report to onClick.
     */
    private SHCenterDialog mTimeSelectDialog;
    private TextView mTvCurrentTime;
    /**
     * Today's day and month, refreshed each time the date dialog opens; mMinMonth blocks stepping
     * to the previous month while the selected month equals it.
     */
    private int mMinDay;
    private int mMinMonth;
    private int mCurrentSelectYear;
    /**
     * Screen mode. "创建" means a new notice; when extras are present it is replaced by the
     * "fromResourcc" value ("drafts", "change" or "cancel"), and that value picks the title field,
     * the request fields and how the screen closes.
     */
    private String mMenuType = "创建";
    /**
     * Shared activity stack: this screen pushes itself in initData and removes itself in
     * onDestroy, and after saving or publishing it calls finishActivity with 3 for change or
     * cancel and 2 for drafts.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Exit prompt offering to save or update a draft, built once in __showDialog.
     */
    private SHCenterDialog mToSaveDraftsDialog;
    /**
     * Launch extras; null for a new notice, otherwise the source of the mode and of "noticeId".
     */
    private Bundle mBundle;
    /**
     * Snapshot of the loaded notice, built in __setData with the same keys and formatting that
     * compareInputContent uses, so an untouched draft compares equal and leaving it shows no
     * prompt.
     */
    private HashMap<String, String> mInputParams = new HashMap<>();
    /**
     * 检查是否可以发送会议消息
     */
    private CheckBox mEntifyChecbox;

    private SHMeetingCreateAdapter mAdapter;
    /**
     * 当前时间
     */
    private long mCurrentMill;
    /**
     * Scope confirmation dialog shown before the password dialog, built once and refilled with the
     * counts on every show.
     */
    private SHCenterDialog mSelectOrgOrPeopleDialog;

    /**
     * 侧滑菜单定义
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Width of the delete button passed to SwipeMenuItem; the height uses MATCH_PARENT so
            // the button is as tall as the row.
            int width = 120;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            //这个viewtype与在adpater中的onCreateViewHolder中保持一致最好
            SHLogUtil.i("viewType","==========="+viewType+"-------------"+R.layout.item_create_meeting);
            // Rows whose view type equals the item_create_meeting layout id return before any item
            // is added, so they get no swipe menu; every other row type gets a single delete
            // button on the right.
            if (viewType == R.layout.item_create_meeting) {
                return;
            }


            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(SHMaterialCollectionActivity.this)
                    .setText("删除").setTextColor(Color.WHITE)
                    .setBackgroundColor(ContextCompat.getColor(SHMaterialCollectionActivity.this,
                            R.color.color_f25d46))
                    .setWidth( width)
                    .setHeight( height);
            swipeRightMenu.addMenuItem(deleteItem);// 各种文字和图标属性设置。
        }
    };

    /**
     * 菜单点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped row first, so it is not left open behind the confirmation dialog.
            menuBridge.closeMenu();

            // 左侧还是右侧菜单。
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Position：
            int position = menuBridge.getAdapterPosition()-mRecyclerview.getHeadView();

            // -1 表示右侧菜单
            if (direction == -1) {
                // Only the right-side menu holds the delete item; the position is carried on the
                // dialog's confirm button and consumed by the finish_tip case in onClick.
                __showDeleteDialog(position);
            }
        }
    };


    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, "创建材料征集");
        // The meeting-creation layout is reused; initData relabels and hides parts of its header
        // and footer to suit a material collection.
        setContentView(R.layout.activity_create_meeting);
    }


    @Override
    protected void initData() {
        // Must run first: it sets mMenuType and mBundle, which the click handlers and the exit
        // logic read, and it starts the request that loads an existing notice.
        __initOldData();
        mActivityManager.pushOneActivity(this);
        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        //获取部门
        mSp.removeSelectedDepartment(this);
        //获取人员
        mSp.removeSelectedPerson(this);
        // Resets the list to the single "add" placeholder, so the first picked attachment lands at
        // index 1.
        mAllSelectFiles.clear();
        FileOrImage ff = new FileOrImage();
        ff.setAdd(true);
        mAllSelectFiles.add(ff);
        // The adapter is given mAllSelectFiles, and later changes are pushed through setData
        // followed by notifyDataSetChanged.
        mAdapter = new SHMeetingCreateAdapter(this, mAllSelectFiles);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        // Attaches the swipe delete menu and its click handler declared above.
        mAdapter.setSwipeMenuCreator(swipeMenuCreator);
        mAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);
        View headerView = View.inflate(this, R.layout.layout_meeting_create_header,null);
        mRecyclerview.addHeaderView(headerView);
        //设置centerView不可见
        headerView.findViewById(R.id.lin_address).setVisibility(View.GONE);
        headerView.findViewById(R.id.addressLine).setVisibility(View.GONE);
        TextView e = (TextView) headerView.findViewById(R.id.left_rb);
        // Relabels the meeting-time row as the collection deadline.
        e.setText("截止时间：");

        // Holds the deadline as "yyyy/MM/dd HH:mm", written by getCurrentTime(0) or by __setData;
        // saving and publishing append ":00" to it.
        mMeetingTime = (TextView) headerView.findViewById(R.id.meeting_time);
        mMeetingTime.setOnClickListener(this);
        mMeetingTime.setHint("请选择截止时间");
        mTvMeetingTitle = (TextView) headerView.findViewById(R.id.tv_meeting_subject);
        mHasSelectDepartmenetTv = (TextView) headerView.findViewById(R.id.tv_department);
        mHasSelectPersonTv = (TextView) headerView.findViewById(R.id.select_person);
        mHasSelectDepartmenetTv.setOnClickListener(this);
        // Tapping this row opens department selection, as handled by the select_time_view case in
        // onClick.
        headerView.findViewById(R.id.select_time_view).setOnClickListener(this);
        mHasSelectPersonTv.setOnClickListener(this);

        mSelectDepartment = (RelativeLayout) headerView.findViewById(R.id.rl_select_department);
        mSelectDepartmentLine = headerView.findViewById(R.id.department_line);
        mEtMeetingTitle = (EditText) headerView.findViewById(R.id.edit_meeting_subject);
        mEtMeetingTitle.setHint("请输入材料征集主题（必填）");
        TextView titleC = (TextView) headerView.findViewById(R.id.edit_meeting_tittle);
        titleC.setText("材料征集内容");

        // Caps the title at 50 characters.
        mEtMeetingTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the excess fires the watcher again at length 50, which does nothing, so
                // there is no loop. Pasting 60 characters, for example, removes 10 and leaves 50.
                if (s.length() > 50) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "标题不能超过50字！");
                    s.delete(50, s.length());
                }
            }
        });

        mTvMeetingContent = (EditText) headerView.findViewById(R.id.edit_meeting_content);
        mTvMeetingContent.setHint("请输入材料征集内容......");

        mEtMeetingAddress = (EditText) headerView.findViewById(R.id.edit_meeting_address);
        // Hidden until the permission request reports that department selection is allowed.
        mSelectDepartment.setVisibility(View.GONE);
        mSelectDepartmentLine.setVisibility(View.GONE);

        View footerView = View.inflate(this, R.layout.layout_meeting_create_footer,null);
        mRecyclerview.addFooterView(footerView);

        View spaceView = footerView.findViewById(R.id.space);
        // Sets a fixed 150 dp spacer in the footer, converted to pixels by ZSLTools.dip2px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ZSLTools.dip2px(this,150));
        spaceView.setLayoutParams(params);
        // This checkbox is the "no classified content" confirmation; getCurrentTime(1) refuses to
        // continue while it is unchecked.
        mEntifyChecbox = (CheckBox) footerView.findViewById(R.id.forget);
        mEntifyChecbox.setOnClickListener(this);
        TextView f = (TextView) footerView.findViewById(R.id.forget_coent);
        f.setText("我已确认本材料征集不含任何涉密信息，否则自行承担后果。");
        // Asynchronous permission request that may reveal the department row.
        checkPermissionToDepartment();
        // Routes the adapter's add-picture and add-file actions to the permission requests below.
        setAdapterListener();
    }


    @Override
    public void onClick(View v) {
        // Handles clicks from the header, the footer and each lazily built dialog, all of which
        // register this activity as their listener, so an id here may belong to a dialog.
        switch (v.getId()) {
            case R.id.cancle:
                mDialog.dismiss();
                break;
            case R.id.cancle_tip:
                mDeleteDialog.dismiss();
                break;
            // Leaves without saving and closes the screen the same way a successful save or
            // publish would for the current mode.
            case R.id.cancle_to_save:
                mToSaveDraftsDialog.dismiss();
                if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                    mActivityManager.finishActivity(3);
                } else if (mMenuType.equals("drafts")){
                    mActivityManager.finishActivity(2);
                } else {
                    finish();
                }

                break;
            // Confirm button of the password dialog.
            case R.id.finish:
                //去密码验证
                __checkPwd(v);
                break;
            //删除这个附件
            case R.id.finish_tip:
                // The tag is the list position stored by __showDeleteDialog. Unboxing it to int
                // makes remove() act on an index and not on an element.
                int pos = (int) v.getTag();
                mAllSelectFiles.remove(pos);
                int length = mHhasUploadResponseList.size();
                // Index 0 of mAllSelectFiles is the placeholder, so list position 2 (the second
                // attachment) pairs with record 1; the check skips the record removal when no
                // record sits at that index.
                if (length > 0 && (pos - 1) < length) {
                    //在删除文件的时候也要删除已上传的文件ID
                    mHhasUploadResponseList.remove(pos - 1);
                }
                mAdapter.setData(mAllSelectFiles);
                mAdapter.notifyDataSetChanged();
                mDeleteDialog.dismiss();
                break;
            case R.id.forget:
                // The checkbox has already toggled itself when the click arrives; this branch
                // keeps that state and swaps its background image to match.
                if (mEntifyChecbox.isChecked()) {
                    mEntifyChecbox.setChecked(true);
                    mEntifyChecbox.setBackgroundResource(R.mipmap.meeting_select_true);
                } else {
                    mEntifyChecbox.setChecked(false);
                    mEntifyChecbox.setBackgroundResource(R.mipmap.meeting_select_false);
                }
                break;
            //下一月
            case R.id.iv_time_behinde:
                mCalendarView.scrollToNext();
                break;
            //上一月
            case R.id.iv_time_fore:
                // Month numbers are compared on their own: stepping back is refused while the
                // selected month equals the current month.
                if (mCurrentSelectMonth == mMinMonth) {
                    WZPSnackbarUtils.showSnackbar(v,"截止日期不能早于今天");
                } else {
                    mCalendarView.scrollToPre();
                }
                break;
            //会议时间
            case R.id.meeting_time:
                __showSelectTimeDialog();
                break;
            //保存为草稿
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
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,"没有可保存的内容");
                }

                break;
            case R.id.time_cancle:
                mTimeSelectDialog.dismiss();
                break;
            // Confirming a date first fetches the server time, so the 10-minute rule is checked
            // against it before the deadline label changes.
            case R.id.time_entify:
                getCurrentTime(0,v);
                break;
            case R.id.select_meeting_time:
                SHCenterDialog eeialog = new SHCenterDialog(R.layout.dialog_time_select,this);
                ZSLDateDialogUtil u = new ZSLDateDialogUtil(this,eeialog);
                // Builds "yyyy/MM/dd HH:mm" from the selected date with zero-padded month and day
                // (month 3 and day 7 become "03" and "07") and the time label, then opens the time
                // picker at that value.
                StringBuilder sb = new StringBuilder();
                sb.append(mCurrentSelectYear);
                sb.append("/"+((mCurrentSelectMonth < 10) ? "0"+mCurrentSelectMonth:mCurrentSelectMonth));
                sb.append("/"+((mCurrentSelectDay < 10) ? "0"+mCurrentSelectDay:mCurrentSelectDay));
                sb.append(" ");
                mCurrentTime = mTvCurrentTime.getText().toString();
                sb.append(mCurrentTime);

                u.initView(sb.toString(), this, new ZSLDateDialogUtil.IDialogClickListener() {
                    @Override
                    public void onSubmit(String date) {
                        // The picked time replaces mCurrentTime; __compareTime later splits it on
                        // ":" and reads the first two parts as hour and minute.
                        mCurrentTime = date;
                        mTvCurrentTime.setText(date);
                    }
                });
                eeialog.show();
                break;
            case R.id.select_person:
                // In change mode the recipients of the original notice are fixed, so the picker is
                // not opened.
                if (mMenuType != null && mMenuType.equals("change" )) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "不能更改人员");
                } else {
                    enterActivity(null, SHSelectPersonActivity.class);
                }
                break;
            case R.id.select_time_view:
                if (mMenuType != null && mMenuType.equals("change")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "不能更改部门");
                } else {
                    Bundle bundle = new Bundle();
                    // Tells the department picker that this is notice type 3.
                    bundle.putString("receiveNoticeType", "3");
                    enterActivity(bundle, SHSelectDeparetmentActivity.class);
                }
                break;
        }
    }

    /**
     * True when any of title, deadline, content, persons, departments or attachments has a value.
     * The selection helpers return null when nothing is stored, so a non-null result means at
     * least one is selected.
     */
    private boolean isCanSaveToDrafts() {
        String title;
        // In change mode the title is shown in a read-only TextView, so it is read from there and
        // not from the hidden EditText.
        if (mMenuType.equals("change")) {
            title = mTvMeetingTitle.getText().toString();
        } else {
            title = mEtMeetingTitle.getText().toString();
        }
        String time = mMeetingTime.getText().toString();
        String content = mTvMeetingContent.getText().toString();

        String persons = __getSelectUser();
        String department = __getSelectDepartmrnt();
        String picId = __getFilesList();

        return ((title != null && !title.equals(""))
                || (time != null && !time.equals(""))
                || (content != null && !content.equals(""))
                || (persons != null)
                || (department != null)
                || (!picId.equals("")));
    }

    /**
     * Handles the bottom buttons: m_juqian saves a draft and m_qianshou sends.
     */
    public void onProcessViewClicked(View view) {
        switch (view.getId()) {
            //保存	草稿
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
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,"没有可保存的内容");
                }

                break;
            //发送
            case R.id.m_qianshou:
                // Only title and deadline are checked locally; recipients, the deadline margin and
                // the checkbox are checked after the server time arrives in getCurrentTime(1).
                String title;
                if (mMenuType.equals("change")) {
                    title = mTvMeetingTitle.getText().toString();
                } else {
                    title = mEtMeetingTitle.getText().toString();
                }
                String time = mMeetingTime.getText().toString();
                if (title == null || title.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入标题");
                } else if (time == null || time.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择截止时间");
                } else {
                    getCurrentTime(1, mRecyclerview);
                }
                    break;
        }
    }



    /**
     * 检查是否有部门选择的权限
     */
    private void checkPermissionToDepartment() {
        // The request carries no parameters; the department row stays hidden on any outcome other
        // than "0000" with isPermission true.
        HashMap<String, Object> ma = new HashMap<>();
        mNetworkService.tbNoticeMaintenance("checkPermission", ma, PublicPermissionResponse.class, true, new SHNetworkService.NetworkServiceListener<PublicPermissionResponse>() {
            @Override
            public void success(Response<PublicPermissionResponse> response, PublicPermissionResponse selectDepartmentReponse) {
                if (selectDepartmentReponse.getResult().equals("0000")) {
                    PublicPermissionData data = selectDepartmentReponse.getData();
                    if (data != null) {
                        boolean isPermission = data.isPermission();
                        //true 表示有权限，  false 表示没有权限
                        if (isPermission) {
                            mSelectDepartment.setVisibility(View.VISIBLE);
                            mSelectDepartmentLine.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<PublicPermissionResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /**
     * 创建会议
     * endTime//截止时间
     * noticeTitle//标题
     * noticeProfile	//内容
     * noticeAdress//会议地点
     * selectedUsers//人员
     * orgArray//部门
     * noticeType//通知类型 （其中2会议、3材料征集、4调查投票、5其他）
     * attrArray  //上传文档文档id
     */
    private void publishMeeting(String pwd) {
        // Runs after the password is accepted and checks title, deadline and recipients again
        // before building the request.
        String title;
        if (mMenuType.equals("change")) {
            title = mTvMeetingTitle.getText().toString();
        } else {
            title = mEtMeetingTitle.getText().toString();
        }
        String time = mMeetingTime.getText().toString();
        String content = mTvMeetingContent.getText().toString();
        //地点
        String address = mEtMeetingAddress.getText().toString();

        String persons = __getSelectUser();
        String department = __getSelectDepartmrnt();

        if (title == null || title.equals("")) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入标题");
        } else if (time == null || time.equals("")){
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择截止时间");
        } else if (persons == null && department == null) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收人或接收部门");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("noticeTitle", title);
            map.put("startTime", "");
            map.put("noticeProfile", content == null ? "" : content);
            // The label holds minutes only, so seconds are appended: "HH:mm" becomes "HH:mm:00".
            map.put("endTime", time + ":00");
            map.put("noticeAdress", address);
            map.put("noticeType", "3");
            map.put("selectedUsers", persons == null ? "" : persons);
            map.put("orgArray", department == null ? "" : department);
            map.put("attrArray", __getFilesList());
            // Empty for a new notice or a change; only drafts mode overwrites it with the draft id
            // below.
            map.put("noticeId", "");
            // With extras, drafts mode publishes the stored draft by its id, while change and
            // cancel send the mode as changeType and the original notice id as changeNoticeId.
            if (mBundle != null) {
                if (!mMenuType.equals("drafts")) {
                    map.put("changeType", mMenuType);
                    map.put("changeNoticeId", mBundle.getString("noticeId"));
                } else {
                    map.put("noticeId", mBundle.getString("noticeId"));
                }
            }
            // The accepted password is sent again with the publish request.
            map.put("publishPwd", pwd);
            mNetworkService.getMsgInfo("save", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse selectDepartmentReponse) {
                    mLoadingDialog.dismiss();
                    // On success the sent-notices screen opens with type "已发通知", and this screen
                    // then closes in the way that matches its mode.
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

    /**
     * 初始化发送通知密码输入框
     */
    private void __showNewFolderDialog() {
        // Built once: its cancel and confirm buttons report to onClick (ids cancle and finish),
        // and the input is masked as a password.
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_password, this);
            TextView cancle = (TextView) mDialog.findViewById(R.id.cancle);
            mToCheckPwd = (TextView) mDialog.findViewById(R.id.finish);
            TextView m = (TextView) mDialog.findViewById(R.id.show_cent);
            m.setText("发送后2分钟内可自行撤回，超过2分钟只能进行变更，若需撤销请联系省电子政务办。");
            TextView title = (TextView) mDialog.findViewById(R.id.tip);
            title.setText("请输入密码");
            mEditGroupName = (REditText) mDialog.findViewById(R.id.edit_add_group_name);
            mEditGroupName.setHint("请输入密码");
            mEditGroupName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mToCheckPwd.setText("确认");
            cancle.setOnClickListener(this);
            mToCheckPwd.setOnClickListener(this);
        }
        // __checkPwd disables the confirm button while its request runs, so each show enables it
        // again.
        mToCheckPwd.setEnabled(true);
        //显示密码输入框
        mDialog.show();
    }


    /**
     * 拿到所有附件的id
     */
    private String __getFilesList() {
        // Joins the upload record ids with commas and returns an empty string when there are none;
        // ids 11 and 12, for example, build "11,12," and the last comma is cut off to give
        // "11,12".
        if (mHhasUploadResponseList.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (AttachmentList attachmentList : mHhasUploadResponseList) {
            sb.append(attachmentList.getId());
            sb.append(",");
        }
        String result = sb.toString();
        return result.substring(0, result.length() - 1);
    }

    /**
     * 密码检验
     */
    private void __checkPwd(final View v) {
        // Disabling v blocks a second request while this one is pending; every failure path
        // enables it again.
        final String pwd = mEditGroupName.getText().toString();
        if (pwd == null || pwd.equals("")) {
            WZPSnackbarUtils.showSnackbar(v, "请输入密码");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("password", pwd);
            v.setEnabled(false);
            mNetworkService.sysUserZone("judgePhone", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse shResponse) {
                    // The same password is passed on to publishMeeting, which sends it as
                    // publishPwd.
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
                public void falied(Response<SHResponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(v, msg);
                    }
                    v.setEnabled(true);
                    // A reason containing "密码错误" also clears the field so the password can be
                    // typed again.
                    if (msg != null && msg.contains("密码错误")) {
                        mEditGroupName.setText("");
                    }
                }
            });
        }
    }

    /**
     * 获取选择的人员
     *
     * @return
     */
    private String __getSelectUser() {
        //获取人员
        HashMap<String, HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(this);
        // Stored selections map an org id to a map of user id to person. All user ids are
        // flattened into one comma-joined string, in HashMap order; null stands for no persons,
        // either when nothing is stored or when every inner map is empty.
        if (selected == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, HashMap<String, SelectPersonDatas>> entry : selected.entrySet()) {
            HashMap<String, SelectPersonDatas> se = entry.getValue();
            for (Map.Entry<String, SelectPersonDatas> entry1 : se.entrySet()) {
                SelectPersonDatas spd = entry1.getValue();
                SysOrgUserX sou = spd.getSysOrgUserX();
                String personId = sou.getId();
                sb.append(personId);
                sb.append(",");
            }

        }
        String result = sb.toString();
        return result.length() == 0 ? null : result.substring(0, result.length() - 1);
    }

    /**
     * 拿到选择的所有部门
     *
     * @return
     */
    private String __getSelectDepartmrnt() {
        // Stored departments are keyed by org id and joined the same way; null when nothing is
        // stored or the map is empty.
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);
        if (selected == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, SelectDepartmentUnderGroup> entry : selected.entrySet()) {
            SelectDepartmentUnderGroup spd = entry.getValue();
            String orgId = spd.getOrgId();
            sb.append(orgId);
            sb.append(",");
        }

        String result = sb.toString();
        return result.length() == 0 ? null : result.substring(0, result.length() - 1);
    }


    /**
     * Built once. The time label starts at the current hour and minute, zero-padded, so 9:05 shows
     * as "09:05".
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
            mCurrentTime = ((hour < 10) ? "0" + hour : hour) + ":" + ((minute < 10) ? "0" + minute : minute);
            mTvCurrentTime.setText(mCurrentTime);
            mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {
                    WZPSnackbarUtils.showSnackbar(mCalendarView, "开始日期不能早于今天");
                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    //获得当前选择的年份
                    mCurrentSelectYear = calendar.getYear();
                    //获得当前选中时间的月份
                    mCurrentSelectMonth = calendar.getMonth();
                    //获取当前选择的天
                    mCurrentSelectDay = calendar.getDay();
                    mShowTime.setText(mCurrentSelectMonth + "月 " + calendar.getYear());
                }
            });
        }
        // On every show, today's date is read from the calendar view and the selectable range runs
        // from today to the last day of 3000, so earlier days report onCalendarOutOfRange.
        int currentMonth = mCalendarView.getCurMonth();
        int currentYear = mCalendarView.getCurYear();
        int currentDay = mCalendarView.getCurDay();

        mMinMonth = currentMonth;
        mMinDay = currentDay;

        mShowTime.setText(currentMonth + "月 " + currentYear);
        mCalendarView.setRange(currentYear, mMinMonth, mMinDay, 3000, 12, 31);
        mTimeSelectDialog.show();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // The three person-related event codes refresh the person count; any other event code is
        // treated as a department change.
        int code = event.getCode();
        if (code == SHAPPConstants.SELECT_PERSON || code == SHAPPConstants.MENU_CHOSEN_PERSON || code == SHAPPConstants.SELECT_FREQUENT_PERSON) {
            //人员参会
            getHasSelectedPerson();
        } else {
            //部门选择
            getHasSelectedDepartment();
        }
    }


    @Override
    public void finish() {
        // Clears the stored selections so the next screen that reads mSp does not inherit them;
        // every exit path that calls finish() goes through here.
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        super.finish();
    }

    private void setAdapterListener() {
        // The adapter's add row calls these to start the picture or file flow.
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
     * 添加图片
     */
    private void __applyToPic() {
        // Camera and storage are requested together; the outcome arrives in the methods annotated
        // with request code CAMERA.
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.CAMERA)
                .requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPic() {
        //除去添加照片的图标还能选几张
        int count = 10 - mAllSelectFiles.size() + 1;
        ImageSelectorUtils.openPhoto(this, SHAPPConstants.SELECT_PIC, false, count, 20);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了打开相机");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogDenied(WZPDeniedBean bean) {
        if (bean == null) {
            return;
        }
        // Camera denial shows its dialog and the loop goes on; storage denial shows its dialog and
        // returns.
        List<String> denyList = bean.getDenyList();
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                pu.showDialog("打开相机", getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                pu.showDialog("操作SD卡", getPackageName());
                return;
            }
        }

    }

    /**
     * 添加附件
     */
    private void __applyToFile() {
        // Storage permission only; the outcome arrives in the methods annotated with request code
        // SD_CARD.
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.SD_CARD)
                .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();

    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void toSelectFile() {
        // WZPResultBack delivers the picker result to the callback below and not to
        // onActivityResult.
        WZPResultBack mResultCallBack = new WZPResultBack(this);
        Intent intent = new Intent(this, FilePickerActivity.class);
        Bundle bundle = new Bundle();
        // Uses the same remaining-slot formula as the photo picker, so photos and files share the
        // limit of 10.
        int count = 10 - mAllSelectFiles.size() + 1;
        bundle.putInt("COUNT", count);
        bundle.putInt("limitSize", 20);
        intent.putExtras(bundle);
        mResultCallBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    // The new picks become the current batch, are appended after the existing
                    // attachments, and are uploaded; on failure remove() takes them out again.
                    mSelectFilesList.clear();
                    ArrayList<FileEntity> list = data.getParcelableArrayListExtra("selectFileResult");
                    for (FileEntity file : list) {
                        FileOrImage foi = new FileOrImage();
                        foi.setFilePath(file.getPath());
                        mSelectFilesList.add(foi);
                    }
                    mAllSelectFiles.addAll(mSelectFilesList);
                    //上传文件
                    uploadFiles();
                }
            }
        });
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了读取SD卡");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean bean) {
        if (bean == null) {
            return;
        }
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", getPackageName());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the photo picker opened in toSelectPic; the paths come in "select_result" and
        // follow the same batch-and-upload path as picked files.
        if (requestCode == SHAPPConstants.SELECT_PIC && resultCode == RESULT_OK) {
            if (data != null) {
                mSelectFilesList.clear();
                ArrayList<String> pictureList = data.getStringArrayListExtra("select_result");
                for (String picPath : pictureList) {
                    FileOrImage foi = new FileOrImage();
                    foi.setFilePath(picPath);
                    mSelectFilesList.add(foi);
                }
                mAllSelectFiles.addAll(mSelectFilesList);
                //上传文件
                uploadFiles();
            }
        }
    }

    /**
     * 删除文件的dialog
     */
    private void __showDeleteDialog(int position) {
        // Built once; the position is stored on the confirm button's tag each time, so the same
        // dialog serves any row.
        if (mDeleteDialog == null) {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = (TextView) mDeleteDialog.findViewById(R.id.cancle_tip);
            mDeleteEntify = (TextView) mDeleteDialog.findViewById(R.id.finish_tip);
            //设置内容
            TextView title = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            title.setText("确定删除附件？");
            cancle.setOnClickListener(this);
            mDeleteEntify.setOnClickListener(this);
            mDeleteEntify.setText("删除");
        }
        mDeleteEntify.setTag(position);
        mDeleteDialog.show();
    }


    /**
     * Uploads only the current batch, under the part name "file". The batch is already in
     * mAllSelectFiles, but the adapter is refreshed only after a successful upload.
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
                if (status.equals("0000")) {
                    UploadData data = uploadPhotoResponse.getData();
                    List<AttachmentList> hasUploadResponseList = data.getAttachmentList();
                    // New records are appended after the existing ones; an empty or null list adds
                    // no records and skips the refresh.
                    if (hasUploadResponseList != null && hasUploadResponseList.size() > 0) {
                        mHhasUploadResponseList.addAll(hasUploadResponseList);
                        //成功后才添加进去
                        mAdapter.setData(mAllSelectFiles);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {

                    String msg = uploadPhotoResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                    //失败了从列表中移除
                    remove();
                }
            }

            @Override
            public void falied(Response<UploadPhotoResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
                //失败了从列表中移除
                remove();
            }
        });
    }

    /**
     * Removes every entry of the last batch from the full list; the placeholder is never in a
     * batch, so it stays.
     */
    private void remove() {
        if (mSelectFilesList != null && mSelectFilesList.size() > 0) {
            mAllSelectFiles.removeAll(mSelectFilesList);
        }
    }

    /**
     * 接收台传过来的数据
     */
    private void __initOldData() {
        // Extras mean the screen opened on an existing notice: "fromResourcc" gives the mode and
        // "noticeId" the notice to load.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            //【creat（创建）、drafts（草稿箱）、change（变更）、    cancel（撤销）   cancel和change都需从已发通知进入】
            mMenuType = mBundle.getString("fromResourcc");
            __getNoticeDraftDetail();
        }
    }

    private void __getNoticeDraftDetail() {
        HashMap<String, Object> map = new HashMap<>();
        //Id(通知ID)也是草稿箱的ID
        map.put("noticeId", mBundle.getString("noticeId"));
        // Drafts are fetched by id alone; change and cancel also send the mode as changeType.
        if (!mMenuType.equals("drafts")) {
            //changeType(变更类型：change/cancel)
            map.put("changeType", mMenuType);
        }
        mNetworkService.getMsgInfo("getNoticeDraftDetail", map, GetNoticeDraftDetailResponse.class, false, new SHNetworkService.NetworkServiceListener<GetNoticeDraftDetailResponse>() {
            @Override
            public void success(Response<GetNoticeDraftDetailResponse> response, GetNoticeDraftDetailResponse uploadPhotoResponse) {
                String status = uploadPhotoResponse.getResult();
                mLoadingDialog.dismiss();
                if (status.equals("0000")) {
                    GetNoticeDraftData data = uploadPhotoResponse.getData();
                    if (data != null) {
                        //设置附件
                        List<AttachmentList> hasUploadResponseList = data.getAttrIds();
                        if (hasUploadResponseList != null && hasUploadResponseList.size() > 0) {
                            mHhasUploadResponseList.clear();
                            mHhasUploadResponseList.addAll(hasUploadResponseList);
                            // Rebuilds the list as placeholder plus one entry per stored
                            // attachment, so the entries line up with mHhasUploadResponseList at
                            // offset one.
                            mAllSelectFiles.clear();
                            FileOrImage ff = new FileOrImage();
                            ff.setAdd(true);
                            mAllSelectFiles.add(ff);
                            for (AttachmentList attachmentList : mHhasUploadResponseList) {
                                FileOrImage foi = new FileOrImage();
                                // The display path is pathImgUrl(attaPath) joined to storeName
                                // with "/".
                                String imageUrl = mNetworkService.pathImgUrl(attachmentList.getAttaPath()) + "/" + attachmentList.getStoreName();
                                String fileSize = attachmentList.getAttaSize();
                                // A null or empty size becomes 0; "2048" becomes 2048.
                                foi.setFileSize(Long.parseLong(fileSize == null || fileSize.equals("") ? "0" : fileSize));
                                foi.setFilePath(imageUrl);
                                foi.setFileName(attachmentList.getOriginalName());
                                mAllSelectFiles.add(foi);
                            }
                            mAdapter.setData(mAllSelectFiles);
                            mAdapter.notifyDataSetChanged();
                        }
                        //选择人员
                        List<SelectedUser> selectedUsers = data.getSelectedUser();
                        if (selectedUsers != null && selectedUsers.size() > 0) {
                            mHasSelectPersonTv.setText("已选择" + selectedUsers.size() + "个人");
                            // Writes the loaded recipients into the mSp store, in the shape
                            // __getSelectUser and the pickers read.
                            __createSelectUser(selectedUsers);
                        }
                        //选择部门
                        List<SelectDepartmentUnderGroup> departments = data.getSelectedUsersOrg();
                        if (departments != null && departments.size() > 0) {
                            mHasSelectDepartmenetTv.setText("已选择" + departments.size() + "个部门");
                            __createSelectDepartment(departments);
                        }
                        //设置其他信息
                        DraftsPageBeanData dpb = data.getTbNotice();
                        // Runs after the attachments and selections are stored because __setData
                        // reads them back to build the mInputParams snapshot.
                        if (dpb != null) {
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
            public void falied(Response<GetNoticeDraftDetailResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }

            }
        });
    }

    /**
     * Copies the stored deadline, title and content into the header and records them in
     * mInputParams, using the same keys and formatting as compareInputContent.
     */
    private void __setData(DraftsPageBeanData dpb) {
        String time = dpb.getEndTime();
        String content = dpb.getNoticeProfile();
        if (time.equals("")) {
            mMeetingTime.setText("");
            mInputParams.put("endTime", "");
        } else {
            // The last three characters are cut off, so a stored time ending "09:30:00" shows as
            // "09:30", matching the minute-only label to which saving appends ":00".
            mInputParams.put("endTime", time.substring(0, time.length() - 3));
            mMeetingTime.setText(time.substring(0, time.length() - 3));
        }
        mTvMeetingContent.setText(content);
        String title = dpb.getNoticeTitle();
        // Change mode shows the title read-only: the EditText is hidden and the TextView shows it
        // instead.
        if (mMenuType.equals("change")) {
            mEtMeetingTitle.setVisibility(View.GONE);
            mTvMeetingTitle.setVisibility(View.VISIBLE);
            mTvMeetingTitle.setText(title == null ? "" : title);
        } else {
            mEtMeetingTitle.setText(title == null ? "" : title);
            // Puts the cursor at the end of the loaded title.
            mEtMeetingTitle.setSelection(mEtMeetingTitle.getText().length());
        }
        String persons = __getSelectUser();
        String department = __getSelectDepartmrnt();
        mInputParams.put("noticeTitle", title == null ? "" : title);
        mInputParams.put("noticeProfile", content == null ? "" : content);
        mInputParams.put("selectedUsers", persons == null ? "" : persons);
        mInputParams.put("orgArray", department == null ? "" : department);
        mInputParams.put("attrArray", __getFilesList());
    }


    /**
     * 保存人员
     */
    private void __createSelectUser(List<SelectedUser> selectedUsers) {
        // Builds org id to (user id to person) with each person marked selected, the same shape
        // __getSelectUser reads. Users of one org share one inner map, and a repeated user id
        // within an org keeps the last entry.
        HashMap<String, HashMap<String, SelectPersonDatas>> selectedList = new HashMap<>();
        HashMap<String, SelectPersonDatas> childMap;
        for (SelectedUser selectedUser : selectedUsers) {
            SelectPersonDatas personDatas = new SelectPersonDatas();
            String orgId = selectedUser.getORG_ID() + "";
            //如果有，可以会有用户编号
            if (selectedList.containsKey(orgId)) {
                childMap = selectedList.get(orgId);
            } else {
                childMap = new HashMap<>();
            }
            String id = selectedUser.getID() + "";
            SysOrgUserX sx = new SysOrgUserX();
            sx.setId(id);
            sx.setOrgAllName(selectedUser.getORG_ALL_NAME());
            personDatas.setRealName(selectedUser.getREAL_NAME());
            personDatas.setSelect(true);
            personDatas.setSysOrgUserX(sx);
            childMap.put(id, personDatas);
            selectedList.put(orgId, childMap);
        }
        // Serialized with SHNetworkUtils.toJson and stored through mSp so the person picker and
        // __getSelectUser see the loaded recipients.
        String selectJson = SHNetworkUtils.toJson(selectedList);
        mSp.setSelectedPerson(selectJson, this);
    }

    /**
     * Keys each department by org id and marks it selected before storing it; a repeated org id
     * keeps the last entry.
     */
    private void __createSelectDepartment(List<SelectDepartmentUnderGroup> selectedUsers) {
        HashMap<String, SelectDepartmentUnderGroup> selectedList = new HashMap<>();
        for (SelectDepartmentUnderGroup selectedUser : selectedUsers) {
            String orgId = selectedUser.getOrgId();
            selectedUser.setSelect(true);
            selectedList.put(orgId, selectedUser);
        }
        String selectJson = SHNetworkUtils.toJson(selectedList);
        mSp.setSelectedDepartment(selectJson, this);
    }


    @Override
    public void leftFinish() {
        // The toolbar back button and the hardware back key share this check: prompt to save when
        // something changed, otherwise close.
        if (compareInputContent()) {
            __showDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (compareInputContent()) {
                __showDialog();
            } else {
                finish();
            }
            // Returning true consumes the back key so the default handling does not close the
            // screen as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * true 表示内容有改动，需要提示保存草稿； false 表示可以直接退出
     */
    private boolean compareInputContent() {
        String title;
        if (mMenuType.equals("change")) {
            title = mTvMeetingTitle.getText().toString();
        } else {
            title = mEtMeetingTitle.getText().toString();
        }
        String time = mMeetingTime.getText().toString();
        String content = mTvMeetingContent.getText().toString();
        String persons = __getSelectUser();
        String department = __getSelectDepartmrnt();
        String picId = __getFilesList();
        // A new notice prompts when any field has a value. Change and cancel always prompt. Drafts
        // compare the current values with the snapshot, so editing a loaded draft's title makes
        // the maps differ and the prompt appears.
        if (mMenuType.equals("创建")) {
            return ((title != null && !title.equals(""))
                    || (time != null && !time.equals(""))
                    || (content != null && !content.equals(""))
                    || (persons != null)
                    || (department != null)
                    || (!picId.equals("")));
        } else if (mMenuType.equals("change") || mMenuType.equals("cancel")){
            return true;
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("noticeTitle", title);
            map.put("endTime", time);
            map.put("noticeProfile", content == null ? "" : content);
            map.put("selectedUsers", persons == null ? "" : persons);
            map.put("orgArray", department == null ? "" : department);
            map.put("attrArray", picId);
            // HashMap.equals compares every key and value, so any one differing field counts as a
            // change.
            return !map.equals(mInputParams);
        }
    }


    private void __showDialog() {
        if (mToSaveDraftsDialog == null) {
            mToSaveDraftsDialog = new SHCenterDialog(R.layout.dialog_save_drafts, this);
            TextView cancle = (TextView) mToSaveDraftsDialog.findViewById(R.id.cancle_to_save);
            TextView entify = (TextView) mToSaveDraftsDialog.findViewById(R.id.save_to_drafts);
            cancle.setOnClickListener(this);
            entify.setOnClickListener(this);
            // Outside new mode the texts become "update draft". The dialog is built once, and the
            // mode does not change after __initOldData.
            if (!mMenuType.equals("创建")) {
                TextView dialog_content = (TextView) mToSaveDraftsDialog.findViewById(R.id.edit_add_group_name);
                TextView dialog_tip = (TextView) mToSaveDraftsDialog.findViewById(R.id.tip);
                dialog_content.setText("是否更新草稿？");
                entify.setText("更新草稿");
                dialog_tip.setText("更新草稿");
            }
        }
        mToSaveDraftsDialog.show();
    }

    /**
     * 显示选择部门或人员弹窗
     */
    private void __showSelectOrgOrPropleDialog(int org, int people) {
        if (mSelectOrgOrPeopleDialog == null) {
            mSelectOrgOrPeopleDialog = new SHCenterDialog(R.layout.dialog_select_org_people,this);
            TextView notify_txt = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.notify_txt);
            notify_txt.setText("    发送“材料征集”接收方无法报名，若需接收方报名，请务必发送会议！");
        }
        TextView select_cent = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_cent);
        // Picks the wording from the counts: org 2 and people 0, for example, gives only the
        // department sentence. The last branch also covers both being zero, though
        // getCurrentTime(1) does not reach here without a recipient.
        if (org > 0 && people > 0) {
            select_cent.setText("    本次发送范围：接收部门共"+org+"个，接收人员共"+people+"个，请确认！");
        } else if (org > 0) {
            select_cent.setText("    本次发送范围：接收部门共"+org+"个，请确认！");
        } else {
            select_cent.setText("    本次发送范围：接收人员共"+people+"个，请确认！");
        }
        TextView select_cancl = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_cancl);
        TextView select_ok = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_ok);
        // Listeners are set again on every show; OK closes this dialog and opens the password
        // dialog.
        select_cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectOrgOrPeopleDialog.dismiss();
            }
        });

        select_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectOrgOrPeopleDialog.dismiss();
                __showNewFolderDialog();
            }
        });

        mSelectOrgOrPeopleDialog.show();
    }

    /**
     * Sends the same fields as publishMeeting plus noticeStatus "1001" and no password.
     * isFromDetail is the count later passed to finishActivity: 1 for new, 2 for drafts, 3 for
     * change or cancel.
     */
    private void __toSaveDrafts(int isFromDetail) {
        String title;
        if (mMenuType.equals("change")) {
            title = mTvMeetingTitle.getText().toString();
        } else {
            title = mEtMeetingTitle.getText().toString();
        }
        String time = mMeetingTime.getText().toString();
        String content = mTvMeetingContent.getText().toString();
        String address = mEtMeetingAddress.getText().toString();
        String persons = __getSelectUser();
        String department = __getSelectDepartmrnt();

        String picId = __getFilesList();
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeTitle", title);
        map.put("startTime", "");
        // An empty deadline stays empty; otherwise ":00" is appended as when publishing.
        map.put("endTime", time.equals("") ? "" : time + ":00");
        map.put("noticeAdress", address);
        map.put("noticeType", "3");
        map.put("selectedUsers", persons == null ? "" : persons);
        map.put("orgArray", department == null ? "" : department);
        map.put("attrArray", picId);
        //草稿
        map.put("noticeStatus", "1001");
        map.put("noticeProfile", content);
        // Change and cancel save a new draft with an empty noticeId, while drafts mode saves under
        // the existing draft id so that draft is updated.
        if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
            map.put("noticeId", "");
        }
        if (mBundle!=null && mMenuType.equals("drafts")) {
            //Id(草稿箱的ID)
            map.put("noticeId", mBundle.getString("noticeId"));
        }
        mNetworkService.tbNoticeDraft("save", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // On success the drafts list opens and this screen closes according to
                    // isFromDetail.
                    enterActivity(null,SHDraftsActivity.class);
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
                String msg = code.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Takes this screen off the shared stack it joined in initData.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }


    /**
     * 拿到已选的人员个数
     */
    private int getHasSelectedPerson() {
        //接收人员
        int num = 0;
        //获取人员
        HashMap<String, HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(this);
        // Sums the users across all orgs, so orgs with 2 and 3 users give 5. The label is updated
        // only when something is stored; otherwise 0 is returned and the label is left as it was.
        if (selected != null) {
            for (Map.Entry<String, HashMap<String, SelectPersonDatas>> entry : selected.entrySet()) {
                HashMap<String, SelectPersonDatas> se = entry.getValue();
                if (se != null) {
                    num +=  se.size();
                }
            }
            mHasSelectPersonTv.setText("已选择" + num + "个人");
        }
        return num;
    }

    /**
     * 拿到已选的部门个数
     */
    private int getHasSelectedDepartment() {
        //接收部门
        int num = 0;
        // The label is always updated, and shows zero when nothing is stored.
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);
        if (selected != null) {
            num = selected.size();
        }
        mHasSelectDepartmenetTv.setText("已选择" + num + "个部门");
        return num;
    }

    /**
     * @param type 等于0表示 选择截止时间时判断 等于1表示发送前判断
     */
    private void getCurrentTime(int type,View v) {
        // Fetches the server time before checking the deadline. Type 0 validates a date picked in
        // the dialog; type 1 runs the checks that come before sending.
        mNetworkService.getMsgInfo("getCurrentDate", null, GetCurrentDateResponse.class, false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    GetCurrentDateResponse.DataBean data = shResponse.getData();
                    if (data == null) {
                        //如果没有拿到后台的时间，那就以本地的时间来判断把
                        mCurrentMill = System.currentTimeMillis();
                    } else {
                        // Uses the server's time in milliseconds when present and falls back to
                        // the device clock when data is missing or the string is empty.
                        String millStr = data.getCurrentDate();
                        //判断时间判断的同时，拿到现在的时间戳
                        mCurrentMill = (millStr == null || millStr.equals("")) ?   System.currentTimeMillis() : Long.parseLong(millStr);
                    }
                    // The checks update views and show dialogs, so they run on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (type == 0) {
                                if (__compareTime(v)) {
                                    // Writes the deadline label as "yyyy/MM/dd HH:mm" with
                                    // zero-padded month and day, and only if the picked moment is
                                    // at least 10 minutes ahead.
                                    String month = (mCurrentSelectMonth < 10 ? "0" + mCurrentSelectMonth : mCurrentSelectMonth) + "";
                                    String day = ((mCurrentSelectDay < 10 ? "0" + mCurrentSelectDay : mCurrentSelectDay) + "");
                                    mMeetingTime.setText(mCurrentSelectYear + "/" + month + "/" + day + " " + mCurrentTime);
                                    mTimeSelectDialog.dismiss();
                                }
                            } else {
                                String persons = __getSelectUser();
                                String department = __getSelectDepartmrnt();
                                String startTime = mMeetingTime.getText().toString();
                                // Checks run in order, showing only the first failure: deadline at
                                // least 10 minutes ahead, then at least one recipient, then the
                                // confirmation checkbox. The counts passed to the scope dialog
                                // also refresh the header labels.
                                if (!__compareTotalTime(startTime)) {
                                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "截止时间不能小于当前时间后10分钟");
                                } else if (persons == null && department == null) {
                                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收人或接收部门");
                                } else if (!mEntifyChecbox.isChecked()){
                                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请您确认本通知不包含涉密信息");
                                } else {
                                    __showSelectOrgOrPropleDialog(getHasSelectedDepartment(),getHasSelectedPerson());
                                }
                            }
                        }
                    });
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetCurrentDateResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }


    /**
     * true 表示选择的时间大于当前时间
     * false 表示选择的时间小于当前时间
     */
    private boolean __compareTotalTime(String startTime) {
        // Dashes are turned into slashes so a dash-separated date is parsed the same way as the
        // slash form the picker writes.
        startTime = startTime.replace("-","/");
        java.util.Calendar c = ZSLTools.parseString2Calendar(startTime);
        long millis = c.getTimeInMillis();
        long milldp = millis - mCurrentMill;
        // 10 * 60 * 1000 is 600000 ms. A deadline 11 minutes after mCurrentMill passes, and one 6
        // minutes after it fails.
        if (milldp >= 10 * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * true 表示选择的时间大于当前时间
     * false 表示选择的时间小于当前时间
     */
    private boolean __compareTime(View v) {
        // clear() zeroes every field, including milliseconds, so only the set date, hour and
        // minute count in the comparison.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        //拿到日历对象
        //清空之前的date
        calendar.clear();
        String h = mCurrentTime.split(":")[0];
        String m = mCurrentTime.split(":")[1];
        // java.util.Calendar months start at 0, so month 3 is set as 2. The moment is built in the
        // device's default time zone.
        calendar.set(mCurrentSelectYear, mCurrentSelectMonth - 1, mCurrentSelectDay, Integer.parseInt(h), Integer.parseInt(m), 0);
        long millis = calendar.getTimeInMillis();
        long milldp = millis - mCurrentMill;
        // Picked moments less than 600000 ms (10 minutes) after the server time are refused with a
        // message, and the dialog stays open.
        if (milldp < 10 * 60 * 1000) {
            WZPSnackbarUtils.showSnackbar(v,"开始时间不能小于当前时间后10分钟");
            return false;
        }
        return true;
    }
}
