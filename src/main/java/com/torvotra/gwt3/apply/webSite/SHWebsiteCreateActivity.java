/*
 * Runs the screen for composing a notice of type "7" with a deadline, a content text, receiving
 * departments and uploaded attachments, and for reopening an existing draft or notice through the
 * intent extras. initData builds a RecyclerView whose header holds the form, whose rows are the
 * attachments and whose footer holds a confirmation checkbox. Picked files are uploaded at once,
 * and the ids that come back are kept in mHhasUploadResponseList, in step with the rows in
 * mAllSelectFiles. Sending fetches the server time, then checks the deadline, the departments and
 * the checkbox, then shows a scope dialog and a password check before the save request. Leaving
 * the screen compares the input and may offer to save it as a draft; mMenuType picks the branch
 * everywhere.
 */
package com.torvotra.gwt3.apply.webSite;

import android.Manifest;
import android.app.Activity;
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
import com.torvotra.gwt3.apply.notify.activity.SHSelectDeparetmentActivity;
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
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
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
 * 创建、审核不通过后的修改时间通知创建界面
 *
 */
public class SHWebsiteCreateActivity extends SHBaseUnProcessBackActivity {

    /**
     * Adapter over mAllSelectFiles. It is created in initData, so any callback that calls setData
     * or notifyDataSetChanged needs initData to have run first.
     */
    private SHMeetingCreateAdapter mAdapter;
    /**
     * Attachment rows shown by the adapter. Index 0 is the placeholder marked with setAdd(true),
     * and each later index i is the file whose upload record sits at mHhasUploadResponseList index
     * i - 1.
     */
    List<FileOrImage> mAllSelectFiles = new ArrayList<>();
    /**
     * Only the most recent batch of picked files. uploadFiles sends just this batch, and remove()
     * takes just this batch back out of mAllSelectFiles when the upload fails.
     */
    private ArrayList<FileOrImage> mSelectFilesList = new ArrayList<>();
    /**
     * Attachment records returned by the server, in upload order. __getFilesList joins their ids
     * for the attrArray parameter, and deleting a row removes the matching entry here.
     */
    private List<AttachmentList> mHhasUploadResponseList = new ArrayList<>();

    WZPWrapRecyclerView mRecyclerview;
    LinearLayout mSignIn;
    private TextView mHasSelectDepartmenetTv;
    /**
     * Source of the screen. It keeps this default when the intent has no extras; otherwise
     * __initOldData replaces it with the "fromResourcc" extra, which the branches compare with
     * "change", "cancel" and "drafts".
     */
    private String mMenuType = "创建";
    private SHCenterDialog mDeleteDialog;
    private TextView mDeleteEntify;
    private Bundle mBundle;
    private SHLoadingDialog mLoadingDialog;
    private SHCenterDialog mDialog;
    private REditText mEditGroupName;
    private TextView mHasSelectPersonTv;
    private SHCenterDialog mToSaveDraftsDialog;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Snapshot of a loaded record (title, end time, content, departments, attachment ids), filled
     * by __setData so that compareInputContent can tell whether a reopened draft was edited.
     */
    private HashMap<String, String> mInputParams = new HashMap<>();
    private SHCenterDialog mSelectOrgOrPeopleDialog;
    private SHCenterDialog mTimeSelectDialog;
    private CalendarView mCalendarView;
    private TextView mShowTime;
    /**
     * Date picked in the calendar dialog, in the calendar library's 1-based months, plus the
     * picked day on the field below. They are written by onCalendarSelect and read when the time
     * is confirmed.
     */
    private int mCurrentSelectYear;     //当前选中的年月
    private int mCurrentSelectMonth;
    private int mCurrentSelectDay;      //选中的日
    /**
     * Today's day and month, reset each time the date dialog opens; mMinMonth is what blocks
     * scrolling back to an earlier month.
     */
    private int mMinDay;
    private int mMinMonth;
    /**
     * Time of day as "HH:mm", first the current time and then the value chosen in
     * ZSLDateDialogUtil. __compareTime splits it on ':' to get hour and minute.
     */
    private String mCurrentTime;        //当前选中的时间
    /**
     * Server time in milliseconds from getCurrentTime, falling back to the device clock. Both
     * 10-minute deadline checks measure against it.
     */
    private long mCurrentMill;
    private TextView mTvCurrentTime;
    private CheckBox mEntifyChecbox;
    private RelativeLayout mSelectDepartment;
    private TextView mToCheckPwd;
    private EditText mEtMeetingTitle;
    private TextView mTvMeetingTitle;
    private EditText mTvMeetingContent;
    private EditText mEtMeetingAddress;
    private TextView mMeetingTime;
    RTextView mJuqian;
    RTextView mQianshou;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"创建通知"});
        setContentView(R.layout.activity_create_meeting);
    }

    /**
     * Builds the whole form. __initOldData must come after mLoadingDialog exists because it shows
     * that dialog; its request's callback later uses mAdapter and the header views assigned
     * further down in this method.
     */
    @Override
    protected void initData() {
        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        __initOldData();
        mActivityManager.pushOneActivity(SHWebsiteCreateActivity.this);
        // Clears the stored department and person selections at entry. When a record is being
        // reopened, the detail response later writes its departments back through
        // __createSelectDepartment.
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        //处理数据
        mAllSelectFiles.clear();
        // The first row is a placeholder flagged with setAdd(true). Because of this row,
        // attachment positions in mAllSelectFiles are shifted by one from mHhasUploadResponseList,
        // and the pick limits compute 10 - size + 1.
        FileOrImage ff = new FileOrImage();
        ff.setAdd(true);
        mAllSelectFiles.add(ff);
        mAdapter = new SHMeetingCreateAdapter(this, mAllSelectFiles);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        /**
         * 添加侧滑菜单设置
         */
        mAdapter.setSwipeMenuCreator(swipeMenuCreator);
        //设置完成添加删除回调
        mAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);
        //添加头部
        View headerView = View.inflate(this, R.layout.layout_meeting_create_header, null);
        // One shared header layout serves this notice form: the lines below hide the address,
        // department divider and person rows, and relabel the time field as the deadline.
        mRecyclerview.addHeaderView(headerView);
        ((TextView) headerView.findViewById(R.id.title)).setText("创建通知");
        //隐藏会议地址
        headerView.findViewById(R.id.lin_address).setVisibility(View.GONE);
        headerView.findViewById(R.id.addressLine).setVisibility(View.GONE);
        //添加截止时间
        ((TextView) headerView.findViewById(R.id.left_rb)).setText("截止时间：");
        mMeetingTime = ((TextView) headerView.findViewById(R.id.meeting_time));
        //设置点击事件
        mMeetingTime.setOnClickListener(this);
        mMeetingTime.setHint("请选择截止时间");
        //隐藏选择人员
        View selectPerson = headerView.findViewById(R.id.rl_select_person);
        selectPerson.setVisibility(View.GONE);
        //选择标题和部门
        mTvMeetingTitle = (TextView) headerView.findViewById(R.id.tv_meeting_subject);
        mHasSelectDepartmenetTv = (TextView) headerView.findViewById(R.id.tv_department);
        mHasSelectPersonTv = (TextView) headerView.findViewById(R.id.select_person);
        mHasSelectDepartmenetTv.setOnClickListener(this);
        // Clicks on the department row, the person text and the deadline field are all routed to
        // this activity's onClick switch by view id.
        headerView.findViewById(R.id.select_time_view).setOnClickListener(this);
        mHasSelectPersonTv.setOnClickListener(this);
        mSelectDepartment = (RelativeLayout) headerView.findViewById(R.id.rl_select_department);
        View mSelectDepartmentLine = headerView.findViewById(R.id.department_line);
        mSelectDepartmentLine.setVisibility(View.GONE);

        mEtMeetingTitle = (EditText) headerView.findViewById(R.id.edit_meeting_subject);
        mEtMeetingTitle.setHint("请输入通知主题(必填)");
        ((TextView) headerView.findViewById(R.id.edit_meeting_tittle)).setText("通知内容");
        // Caps the title at 50 characters. Deleting inside afterTextChanged fires the watcher
        // again, but the length is then 50, so it stops; pasting 60 characters deletes indexes 50
        // to 60 and shows the warning once.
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
                    //超过字数进行截取
                    s.delete(50, s.length());
                }
            }
        });
        //通知内容
        mTvMeetingContent = ((EditText) headerView.findViewById(R.id.edit_meeting_content));
        // The address field is fetched even though its row is hidden, because publishMeeting and
        // __toSaveDrafts still read it and send it as noticeAdress.
        mTvMeetingContent.setHint("请输入通知内容......");
        //会议地址
        mEtMeetingAddress = (EditText) headerView.findViewById(R.id.edit_meeting_address);

        //添加尾部视图
        View footerView = View.inflate(this, R.layout.layout_meeting_create_footer, null);
        // The footer gets a 150 dp blank space, converted with dip2px, so that the last rows can
        // scroll clear of the bottom buttons; its checkbox is the confirmation that the notice
        // holds no classified content.
        mRecyclerview.addFooterView(footerView);
        //尾部留白高度
        footerView.findViewById(R.id.space).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ZSLTools.dip2px(this, 150)));
        mEntifyChecbox = (CheckBox) footerView.findViewById(R.id.forget);
        mEntifyChecbox.setOnClickListener(this);
        //点击事件
        setAdapterListener();
    }

    /**
     * item的单击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // One dispatcher for the dialogs, the header and the footer, keyed by view id; the dialogs
        // it dismisses are built lazily by their __show methods before their buttons can be
        // clicked.
        switch (v.getId()) {
            case R.id.iv_time_fore://即：返回上一个月
                // Going back is refused when the shown month equals today's month, so the calendar
                // cannot move before the current month. Only the month numbers are compared.
                if (mCurrentSelectMonth == mMinMonth) {
                    WZPSnackbarUtils.showSnackbar(v, "截止日期不能早于今天");
                    return;
                }
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_time_behinde://到下一个月
                mCalendarView.scrollToNext();
                break;
            case R.id.cancle: //对话框取消按钮
                mDialog.dismiss();
                break;
            case R.id.cancle_tip: //对话框取消按钮
                mDeleteDialog.dismiss();
                break;
            case R.id.cancle_to_save: //取消按钮
                // Closing the save-draft dialog without saving still leaves the screen: change and
                // cancel sources pass 3 to finishActivity, drafts pass 2, and a new notice only
                // finishes this activity.
                mToSaveDraftsDialog.dismiss();
                //根据来源判断行为           1.通知——————2.草稿—————3.修改、取消
                if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                    mActivityManager.finishActivity(3);
                } else if (mMenuType.equals("drafts")) {
                    mActivityManager.finishActivity(2);
                } else {
                    finish();
                }

                break;
            case R.id.finish_tip: //删除
                // The row position was stored in the button's tag by __showDeleteDialog. Row pos
                // maps to upload record pos - 1 because of the placeholder at index 0, so deleting
                // row 2 removes upload record 1; the guard skips the record when no such index
                // exists.
                int pos = (int) v.getTag();
                mAllSelectFiles.remove(pos);
                int length = mHhasUploadResponseList.size();
                if (length > 0 && (pos - 1 < length)) {
                    mHhasUploadResponseList.remove(pos - 1);
                }
                //更新UI
                mAdapter.setData(mAllSelectFiles);
                mAdapter.notifyDataSetChanged();
                mDeleteDialog.dismiss();
                break;
            case R.id.save_to_drafts: //保存草稿
                mToSaveDraftsDialog.dismiss();
                // Saving is refused when every field is empty. Otherwise the source chooses the
                // value handed to __toSaveDrafts, which passes it on to finishActivity after a
                // successful save.
                if (!isCanSaveToDrafts()) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有可保存的内容");
                    return;
                }
                //根据来源判断行为           1.通知――――2.草稿――――3.修改、取消
                if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                    __toSaveDrafts(3);
                } else if (mMenuType.equals("drafts")) {
                    __toSaveDrafts(2);
                } else {
                    __toSaveDrafts(1);
                }
                break;
            case R.id.time_cancle:
                mTimeSelectDialog.dismiss();
                break;
            case R.id.time_entify:
                // Type 0 means the request comes from the date dialog's confirm button: after the
                // server time arrives, the picked date and time must be at least 10 minutes ahead
                // before the deadline field is filled.
                getCurrentTime(0, v);
                break;
            case R.id.meeting_time:
                __showSelectTimeDialog();
                break;
            case R.id.select_meeting_time:
                SHCenterDialog eeialog = new SHCenterDialog(R.layout.dialog_time_select, this);
                ZSLDateDialogUtil dateDialogUtil = new ZSLDateDialogUtil(this, eeialog);
                // Builds a "year/MM/dd HH:mm" string to start the time picker from, padding month
                // and day to two digits, so month 3 and day 7 give "/03/07". It re-reads
                // mCurrentTime from the label first.
                StringBuilder sb = new StringBuilder();
                sb.append(mCurrentSelectYear);
                sb.append("/" + (mCurrentSelectMonth < 10 ? ("0" + mCurrentSelectMonth) : mCurrentSelectMonth));
                sb.append("/" + (mCurrentSelectDay < 10 ? ("0" + mCurrentSelectDay) : mCurrentSelectDay));
                sb.append(" ");
                mCurrentTime = mTvCurrentTime.getText().toString();
                sb.append(mCurrentTime);
                dateDialogUtil.initView(sb.toString(), this, new ZSLDateDialogUtil.IDialogClickListener() {
                    @Override
                    public void onSubmit(String date) {
                        mCurrentTime = date;
                        mTvCurrentTime.setText(date);
                    }
                });
                eeialog.show();
                break;
            case R.id.forget: //确认不包含涉密信息
                // Keeps the checkbox background image in line with its checked state.
                // getCurrentTime later reads isChecked to let a send go ahead.
                if (mEntifyChecbox.isChecked()) {
                    mEntifyChecbox.setChecked(true);
                    mEntifyChecbox.setBackgroundResource(R.mipmap.meeting_select_true);
                } else {
                    mEntifyChecbox.setChecked(false);
                    mEntifyChecbox.setBackgroundResource(R.mipmap.meeting_select_false);
                }
                break;
            case R.id.select_time_view:
                // Departments cannot be changed for a notice opened as "change". For the other
                // sources the department picker opens with receiveNoticeType "7", the same type
                // that publish and draft requests send.
                if (mMenuType!=null&&mMenuType.equals("change")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "不能更改部门");
                    return;
                }
                Bundle b = new Bundle();
                b.putString("receiveNoticeType", "7");
                enterActivity(b, SHSelectDeparetmentActivity.class);
                break;
            case R.id.finish://确认
                // The password dialog's confirm button has the id finish, so this branch verifies
                // the password before anything is published.
                __checkPwd(v);
                break;
        }
    }

    /**
     * Returns false only when title, deadline and content are all empty, no department is stored
     * and no attachment id exists. In "change" mode the title comes from the read-only TextView,
     * because __setData hides the EditText there.
     */
    private boolean isCanSaveToDrafts() {
        String title;
        if (mMenuType.equals("change")) {
            title = mTvMeetingTitle.getText().toString();
        } else {
            title = mEtMeetingTitle.getText().toString();
        }
        String time = mMeetingTime.getText().toString();
        String content = mTvMeetingContent.getText().toString();
        String department = __getSelectDepartmrnt();
        String attrIds = __getFilesList();
        //判断是否全部为空，全部为空时不需要保存
        boolean isEE = title == null || title.equals("");
        boolean isTime = time == null || time.equals("");
        boolean isContent = content == null || content.equals("");
        if (isEE && isTime && isContent && department == null && (attrIds.equals(""))) {
            return false;
        }else {
            return true;
        }
    }

    //点击右下角按钮
    public void onProcessViewClicked(View view) {
        // Handles the two bottom buttons: m_juqian saves a draft under the same source mapping as
        // the dialog, and m_qianshou runs the send checks.
        switch (view.getId()) {
            case R.id.m_juqian:
                if (isCanSaveToDrafts()) {
                    //根据来源判断行为           1.通知――――2.草稿――――3.修改、取消
                    if (mMenuType.equals("change") || mMenuType.equals("cancel")) {
                        __toSaveDrafts(3);
                    } else if (mMenuType.equals("drafts")) {
                        __toSaveDrafts(2);
                    } else {
                        __toSaveDrafts(1);
                    }
                }else
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有可保存的内容");
                break;
            case R.id.m_qianshou:
                String title;
                if (mMenuType.equals("change")) {
                    title = mTvMeetingTitle.getText().toString();
                } else {
                    title = mEtMeetingTitle.getText().toString();
                }
                String startTime = mMeetingTime.getText().toString();
                // Only title and deadline are checked here. The department, the 10-minute margin
                // and the confirmation checkbox are checked later in getCurrentTime's type 1
                // branch, once the server time is known.
                if (title==null||title.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入标题");
                }else if(startTime==null||startTime.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择截止时间");
                }else {
                    // Type 1 sends a copy of mRecyclerview only as the snackbar anchor; the
                    // reply's UI-thread step then runs the send checks and opens the scope dialog.
                    getCurrentTime(1, mRecyclerview);
                }
                break;
        }
    }

    /**
     * publishMeeting     发布通知
     */
    private void publishMeeting(String pwd) {
        // Runs after the password is accepted and mLoadingDialog is showing. Both network
        // callbacks dismiss it, and on success the same source mapping as the draft dialog decides
        // how far to close the screens.
        String meetingTitle;
        if (mMenuType.equals("change")) {
            meetingTitle = mTvMeetingTitle.getText().toString();
        } else {
            meetingTitle = mEtMeetingTitle.getText().toString();
        }
        String s = mMeetingTime.getText().toString();
        String meetingContent = mTvMeetingContent.getText().toString();
        String meetingAddress = mEtMeetingAddress.getText().toString();
        String mSelectDepartmrnt = __getSelectDepartmrnt();
        if (meetingTitle == null || meetingTitle.equals("")) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入标题");
        } else if (s == null || s.equals("")) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择截止时间");
        } else if (mSelectDepartmrnt == null) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收部门");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("noticeTitle", meetingTitle);
            map.put("startTime", "");
            map.put("noticeProfile", (meetingContent == null ? "" : meetingContent));
            // The deadline field holds minutes only, so ":00" is appended for seconds: a field
            // ending "18:30" is sent as "18:30:00". __setData strips the same three characters
            // when loading.
            map.put("endTime", s+":00");
            map.put("noticeAdress", meetingAddress);
            map.put("noticeType", "7");//通知
            map.put("orgArray", (mSelectDepartmrnt == null ? "" : mSelectDepartmrnt));
            map.put("attrArray", __getFilesList());
            map.put("noticeId", "");
            // With intent extras, a draft is saved under its own noticeId, while change and cancel
            // keep noticeId empty and send changeType plus the original id as changeNoticeId.
            if (mBundle != null) {
                if (!mMenuType.equals("drafts")) {
                    map.put("changeType", mMenuType);                 //修改、取消不需要noticeId，草稿需要noticeId
                    map.put("changeNoticeId", mBundle.getString("noticeId"));
                } else {
                    map.put("noticeId", mBundle.getString("noticeId"));
                }
            }
            map.put("publishPwd", pwd);
            // The result string "0000" counts as success. The app then opens
            // SHWebsiteHasSendActivity with type "已发通知" before closing this flow; any other result
            // only shows the server message.
            mNetworkService.mTbWedsite("save", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse selectDepartmentReponse) {
                    mLoadingDialog.dismiss();
                    if (selectDepartmentReponse.getResult().equals("0000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "已发通知");
                        enterActivity(bundle, SHWebsiteHasSendActivity.class);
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
                public void falied(Response<SHResponse> response, SHOperationCode errorCode) {
                    String msg = errorCode.getReason();
                    mLoadingDialog.dismiss();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            });
        }
    }

    /**
     * Builds the password dialog once and reuses it. The confirm button is enabled again on each
     * show because __checkPwd disables it while a check is running and leaves it disabled after
     * success.
     */
    private void __showNewFolderDialog() {
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_password, this);
            TextView cancle = ((TextView) mDialog.findViewById(R.id.cancle));
            mToCheckPwd = ((TextView) mDialog.findViewById(R.id.finish));
            TextView content = (TextView) mDialog.findViewById(R.id.show_cent);
            content.setText("发送后2分钟内可自行撤回，超过2分钟只能进行变更，若需撤销请联系省电子政务办。");
            TextView tip = (TextView) mDialog.findViewById(R.id.tip);
            tip.setText("请输入密码");
            mEditGroupName = ((REditText) mDialog.findViewById(R.id.edit_add_group_name));
            mEditGroupName.setHint("请输入密码");
            // Masks the password field; the same text becomes publishPwd in publishMeeting after
            // the server accepts it.
            mEditGroupName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mToCheckPwd.setText("确认");
            cancle.setOnClickListener(this);
            mToCheckPwd.setOnClickListener(this);
        }
        mToCheckPwd.setEnabled(true);
        mDialog.show();
    }

    /**
     * Joins the uploaded attachment ids with commas and drops the trailing comma, so ids 12 and 34
     * give "12,34". With no uploads it returns "", which the empty-content checks compare against.
     */
    private String __getFilesList() {
        if (mHhasUploadResponseList.size() == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (AttachmentList attachmentList : mHhasUploadResponseList) {
            sb.append(attachmentList.getId());
            sb.append(",");
        }
        String values = sb.toString();
        return values.substring(0, values.length() - 1);
    }

    /**
     * Verifies the password through the "judgePhone" action before publishing. The button stays
     * disabled while the request runs, so repeated taps cannot start a second check.
     */
    private void __checkPwd(View v) {
        String pwd = mEditGroupName.getText().toString();
        if (pwd != null && !pwd.equals("")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("password", pwd);
            v.setEnabled(false);
            mNetworkService.sysUserZone("judgePhone", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse shResponse) {
                    // On success the password dialog closes and the loading dialog appears before
                    // publishMeeting, whose callbacks are the ones that dismiss it.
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
                public void falied(Response<SHResponse> response, SHOperationCode errorCode) {
                    String msg = errorCode.getReason();
                    v.setEnabled(true);
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(v, msg);
                    }
                    // A failure whose reason contains "密码错误" also empties the password field, so
                    // the user types it again.
                    if (msg != null && msg.contains("密码错误")) {
                        mEditGroupName.setText("");
                    }
                }
            });
        } else {
            WZPSnackbarUtils.showSnackbar(v, "请输入密码");
        }
    }

    /**
     * Reads the stored department map and joins each entry's orgId with commas. HashMap order
     * decides the order of ids, and an absent or empty map returns null.
     */
    private String __getSelectDepartmrnt() {
        HashMap<String, SelectDepartmentUnderGroup> selectedDepartment = mSp.getNewSelectedDepartment(this);
        if (selectedDepartment == null) return null;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, SelectDepartmentUnderGroup> entry : selectedDepartment.entrySet()) {
            SelectDepartmentUnderGroup spd = entry.getValue();
            String s = spd.getOrgId();
            sb.append(s);
            sb.append(",");
        }
        String values = sb.toString();
        return values.length() == 0 ? null : values.substring(0, values.length() - 1);
    }

    /**
     * Builds the date dialog once: the listeners, the time label and the calendar callbacks are
     * set up a single time, while the code after the if block runs on every show.
     */
    private void __showSelectTimeDialog() {
        if (mTimeSelectDialog == null) {
            mTimeSelectDialog = new SHCenterDialog(R.layout.dialog_select_time, this);
            mCalendarView = (CalendarView) mTimeSelectDialog.findViewById(R.id.calendarView);
            mShowTime = (TextView) mTimeSelectDialog.findViewById(R.id.show_time);
            View iv_time_fore = mTimeSelectDialog.findViewById(R.id.iv_time_fore);
            View iv_time_behinde = mTimeSelectDialog.findViewById(R.id.iv_time_behinde);
            iv_time_fore.setOnClickListener(this);
            iv_time_behinde.setOnClickListener(this);
            mTimeSelectDialog.findViewById(R.id.time_cancle).setOnClickListener(this);
            mTimeSelectDialog.findViewById(R.id.time_entify).setOnClickListener(this);

            int currentHour = ZSLTools.getCurrentHour();
            int currentMinute = ZSLTools.getCurrentMinute();
            mTvCurrentTime = (TextView) mTimeSelectDialog.findViewById(R.id.select_meeting_time);
            mTvCurrentTime.setOnClickListener(this);
            // Starts the time label at the device's current hour and minute, zero-padded, so 9 and
            // 5 give "09:05", the "HH:mm" form that __compareTime splits.
            mCurrentTime = ((currentHour < 10 ? ("0" + currentHour) : currentHour) + ":" + (currentMinute < 10 ? ("0" + currentMinute) : currentMinute));
            mTvCurrentTime.setText(mCurrentTime);

            // Each calendar selection stores year, month and day in the fields and updates the
            // month title. Out-of-range taps only show a message, because setRange below starts at
            // today.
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
        // Each show resets the minimum to the calendar's current day and limits selection to dates
        // from today up to the end of the year 3000, the range that onCalendarOutOfRange reports
        // against.
        int curMonth = mCalendarView.getCurMonth();
        int curYear = mCalendarView.getCurYear();
        int curDay = mCalendarView.getCurDay();
        mMinMonth = curMonth;
        mMinDay = curDay;
        mShowTime.setText(mMinMonth + "月 " + curYear);
        mCalendarView.setRange(curYear, mMinMonth, mMinDay, 3000, 12, 31);
        mTimeSelectDialog.show();
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // Person-selection events refresh the person count; every other event code is treated as a
        // department change and refreshes the department count.
        int code = event.getCode();
        if (code == SHAPPConstants.SELECT_PERSON || code == SHAPPConstants.MENU_CHOSEN_PERSON || code == SHAPPConstants.SELECT_FREQUENT_PERSON) {
            getHasSelectedPerson();
        } else {
            getHasSelectedDepartment();
        }
    }

    @Override
    public void finish() {
        // Clears the stored selections on every finish path, just as initData does on entry, so
        // they do not carry over to the next time the screen opens.
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        super.finish();
    }

    /**
     * 普通适配器中的xx点击事件
     */
    private void setAdapterListener() {
        // Routes the adapter's placeholder-row actions into permission requests; picking only
        // starts from the matching @WZPPermissionSuccess callback.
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
     * 调用相片的权限
     */
    private void __applyToPic() {
        // 使用WZPPermissionHelper 新建一个权限申请器
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.CAMERA)
                .requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * 获取相片权限后的回调
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPic() {
        //打开照片
        int maxNumber = 10 - mAllSelectFiles.size() + 1;
        // The placeholder row is counted, so the limit is 10 - size + 1: with only the placeholder
        // (size 1) up to 10 images may be picked, with three attachments (size 4) up to 7. The
        // last argument, 20, is passed unexplained.
        ImageSelectorUtils.openPhoto(this, SHAPPConstants.SELECT_PIC, false, maxNumber, 20);
    }

    /**
     * 取消获取相机权限
     */
    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogCancled() {
        // Runs when the camera permission request is cancelled and only shows a message; no picker
        // opens.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了打开相机");
    }

    /**
     * 申请相机权限失败
     */
    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogDenied(WZPDeniedBean denyBean) {
        if (denyBean == null) return;
        List<String> denyList = denyBean.getDenyList();
        ZSLProcessPermissionUtil permissionUtil = new ZSLProcessPermissionUtil(this);
        // Walks the denied permissions: a denied camera shows its settings dialog and keeps
        // looping, while a denied storage shows its dialog and returns, so at most two dialogs
        // appear.
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                permissionUtil.showDialog("打开相机", getPackageName());
            } else
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                    permissionUtil.showDialog("操作SD卡", getPackageName());
                    return;
                }
        }
    }

    /***
     * 申请读取sd中的文件权限
     */
    private void __applyToFile() {
        // 使用WZPPermissionHelper 新建一个权限申请器
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.SD_CARD)
                .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * 申请读取sd成功后在执行
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void toSelectFile() {
        WZPResultBack mResultCallBack = new WZPResultBack(this);
        Intent intent9 = new Intent(this, FilePickerActivity.class);
        Bundle bundle = new Bundle();
        // Uses the same 10 - size + 1 limit as the image picker, passed as COUNT, together with
        // limitSize 20 in the picker's extras.
        int maxNumber = 10 - mAllSelectFiles.size() + 1;
        bundle.putInt("COUNT", maxNumber);
        bundle.putInt("limitSize", 20);
        intent9.putExtras(bundle);
        mResultCallBack.startForResult(intent9, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                switch (resultCode) {
                    case RESULT_OK:
                        // Only RESULT_OK is handled. The batch list is rebuilt from the returned
                        // paths so that uploadFiles and remove() act on just these new files.
                        mSelectFilesList.clear();
                        List<FileEntity> list9 = data.getParcelableArrayListExtra("selectFileResult");
                        for (FileEntity file : list9) {
                            FileOrImage foi = new FileOrImage();
                            foi.setFilePath(file.getPath());
                            mSelectFilesList.add(foi);
                        }
                        // Rows are added before the upload finishes; on failure remove() takes
                        // them out again, which keeps rows and upload records aligned.
                        mAllSelectFiles.addAll(mSelectFilesList);
                        uploadFiles();
                        break;
                }
            }
        });
    }

    /**
     * 取消读取sd卡
     */
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了读取SD卡");
    }

    /**
     * 申请读取sd卡权限失败
     */
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean denyBean) {
        // A denied storage permission shows a single settings dialog; unlike the camera handler,
        // the deny list is not examined.
        if (denyBean == null) return;
        ZSLProcessPermissionUtil permissionUtil = new ZSLProcessPermissionUtil(this);
        permissionUtil.showDialog("操作SD卡", getPackageName());
    }

    /**
     * 检测返回的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SHAPPConstants.SELECT_PIC:
                // Handles only the image picker's request code and needs both RESULT_OK and
                // non-null data; the selected paths are in the "select_result" string list.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    //将已选中的图片添加到mAdapter中
                    mSelectFilesList.clear();
                    ArrayList<String> imagePathList = data.getStringArrayListExtra("select_result");
                    for (String picPath : imagePathList) {
                        FileOrImage foi = new FileOrImage();
                        foi.setFilePath(picPath);
                        mSelectFilesList.add(foi);
                    }
                    mAllSelectFiles.addAll(mSelectFilesList);
                    uploadFiles();
                }
                break;
        }
    }

    /**
     * 右滑删除前的item菜单设置
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SHLogUtil.i("viewType", "===========" + viewType + "-------------2131427597");
            // Every view type except the item_create_meeting layout gets a red "删除" item on the
            // right; rows of that layout get no swipe menu. The height -1 equals
            // ViewGroup.LayoutParams.MATCH_PARENT.
            if (viewType != R.layout.item_create_meeting) {
                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                SwipeMenuItem deleteItem = new SwipeMenuItem(SHWebsiteCreateActivity.this).setText("删除")
                        .setTextColor(Color.WHITE)
                        .setBackgroundColor(ContextCompat.getColor(SHWebsiteCreateActivity.this, R.color.color_f25d46))
                        .setWidth(120).setHeight(-1);
                swipeRightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单
            }
        }
    };
    /**
     * 右滑删除附件的响应回调
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();  // 菜单所在的方向
            // The menu is closed first. The adapter position is then offset by
            // mRecyclerview.getHeadView() before being used as an index into mAllSelectFiles by
            // the delete branch of onClick.
            int position = menuBridge.getAdapterPosition() - mRecyclerview.getHeadView();  // 菜单在RecyclerView的Item中的Position。
            if (direction == -1) {    //点击了右边的删除按钮
                //删除Recyclerview中的某一条数据
                __showDeleteDialog(position);
            }
        }
    };

    /**
     * 右滑删除展示对话框
     */
    private void __showDeleteDialog(int position) {
        // Builds the delete confirmation once. Each call stores the current row in the button tag,
        // so the finish_tip branch of onClick removes the row that was swiped last.
        if (mDeleteDialog == null) {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip, SHWebsiteCreateActivity.this);
            TextView cancle = ((TextView) mDeleteDialog.findViewById(R.id.cancle_tip));
            mDeleteEntify = ((TextView) mDeleteDialog.findViewById(R.id.finish_tip));
            TextView content = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            content.setText("确定删除附件？");
            cancle.setOnClickListener(this);
            mDeleteEntify.setOnClickListener(this);
            mDeleteEntify.setText("删除");
        }
        mDeleteEntify.setTag(position);
        mDeleteDialog.show();
    }

    /****
     * 上传文件到服务器
     */
    private void uploadFiles() {
        // Uploads only the newest batch from mSelectFilesList, all under the "file" key, and keeps
        // the loading dialog up until either callback dismisses it.
        mLoadingDialog.show();
        HashMap<String, List<File>> fileMap = new HashMap<>();
        //将文件转换成List<File>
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
                // On "0000" the returned records are appended to mHhasUploadResponseList in the
                // order they arrive, and the adapter is refreshed only when that list is
                // non-empty; other results show the message and drop the batch rows.
                if (status.equals("0000")) {
                    UploadData data = uploadPhotoResponse.getData();
                    List<AttachmentList> hasUploadResponseList = data.getAttachmentList();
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
                    remove();
                }
            }

            @Override
            public void currentProgress(Progress progress) {

            }

            @Override
            public void falied(Response<UploadPhotoResponse> response, SHOperationCode errorCode) {
                String msg = errorCode.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
                // Network failure also calls remove(), so rows whose upload failed never stay
                // without an upload record.
                remove();
            }
        });
    }

    /***
     * 移除失败的附件
     */
    private void remove() {
        // Removes the rows of the latest batch from mAllSelectFiles; mHhasUploadResponseList is
        // left alone because nothing from this batch was added to it.
        if (mSelectFilesList != null && mSelectFilesList.size() > 0) {
            mAllSelectFiles.removeAll(mSelectFilesList);
        }
    }


    private void __initOldData() {
        //处理传过来的数据
        mBundle = getIntent().getExtras();
        // Extras mean an existing record is being opened: mMenuType takes the "fromResourcc"
        // value, and the loading dialog stays up until the detail request answers.
        if (mBundle != null) {
            mMenuType = mBundle.getString("fromResourcc");
            mLoadingDialog.show();
            __getNoticeDraftDetail();
        }
    }


    /**
     * 草稿详情获取和审核不通过的详情
     */
    private void __getNoticeDraftDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", mBundle.getString("noticeId"));
        // Drafts are loaded by noticeId alone; the other sources also send their mMenuType as
        // changeType to the "getWebsiteDraftDetail" action.
        if (!mMenuType.equals("drafts")) {
            map.put("changeType", mMenuType);
        }
        mNetworkService.mTbWedsite("getWebsiteDraftDetail", map, GetNoticeDraftDetailResponse.class, false, new SHNetworkService.NetworkServiceListener<GetNoticeDraftDetailResponse>() {
            @Override
            public void success(Response<GetNoticeDraftDetailResponse> response, GetNoticeDraftDetailResponse uploadPhotoResponse) {
                String status = uploadPhotoResponse.getResult();
                mLoadingDialog.dismiss();
                if (status.equals("0000")) {
                    GetNoticeDraftData data = uploadPhotoResponse.getData();
                    if (data != null) {
                        List<AttachmentList> hasUploadResponseList = data.getAttrIds();
                        // When the record has attachments, both lists are rebuilt from the records
                        // with the placeholder first, so that index i of mAllSelectFiles again
                        // matches record i - 1.
                        if (hasUploadResponseList != null && hasUploadResponseList.size() > 0) {
                            mHhasUploadResponseList.clear();
                            mHhasUploadResponseList.addAll(hasUploadResponseList);
                            mAllSelectFiles.clear();
                            FileOrImage ff = new FileOrImage();
                            ff.setAdd(true);
                            mAllSelectFiles.add(ff);
                            for (AttachmentList attachmentList : mHhasUploadResponseList) {
                                FileOrImage foi = new FileOrImage();
                                //文件路径拼接
                                String url = mNetworkService.pathImgUrl(attachmentList.getAttaPath()) + "/" + attachmentList.getStoreName();
                                String fileSize = attachmentList.getAttaSize();
                                // Builds each row's path from pathImgUrl(attaPath) plus "/" and
                                // storeName. An empty or missing size becomes 0 before
                                // Long.parseLong.
                                foi.setFileSize(Long.parseLong(fileSize == null || fileSize.equals("") ? "0" : fileSize));
                                foi.setFilePath(url);
                                foi.setFileName(attachmentList.getOriginalName());
                                mAllSelectFiles.add(foi);
                            }
                            mAdapter.setData(mAllSelectFiles);
                            mAdapter.notifyDataSetChanged();
                        }
                        //选取的部门
                        List<SelectDepartmentUnderGroup> selectedUsersOrg = data.getSelectedUsersOrg();
                        // Shows the department count and writes the departments into the stored
                        // selection, so that __getSelectDepartmrnt and later checks see them as
                        // already chosen.
                        if (selectedUsersOrg != null && selectedUsersOrg.size() > 0) {
                            mHasSelectDepartmenetTv.setText("已选择" + selectedUsersOrg.size() + "个部门");
                            __createSelectDepartment(selectedUsersOrg);
                        }
                        //设置数据
                        DraftsPageBeanData dpb = data.getTbNotice();
                        // __setData must run after __createSelectDepartment and the attachment
                        // rebuild, because its snapshot reads both the stored departments and the
                        // attachment ids.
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
            public void falied(Response<GetNoticeDraftDetailResponse> response, SHOperationCode errorCode) {
                String msg = errorCode.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /**
     * 设置基本数据
     *
     * @param dpb
     */
    private void __setData(DraftsPageBeanData dpb) {
        // Fills the form from the loaded record and records the same values in mInputParams, in
        // the form compareInputContent will later rebuild from the views.
        String endTime = dpb.getEndTime();
        String meetingContent = dpb.getNoticeProfile();
        // A non-empty end time loses its last three characters, so a value ending "10:30:00" is
        // shown and stored as "10:30", the minute form the deadline field and the ":00" suffix
        // expect.
        if (endTime.equals("")) {
            mMeetingTime.setText("");
            mInputParams.put("endTime", "");
        } else {
            endTime = endTime.substring(0, endTime.length() - 3);
            mInputParams.put("endTime", endTime);
            mMeetingTime.setText(endTime);
        }
        mTvMeetingContent.setText(meetingContent);
        //通知标题设置
        String meetingTitle = dpb.getNoticeTitle();
        // In "change" mode the editable title is hidden and the title appears in the TextView,
        // which is why every reader of the title branches on "change".
        if (mMenuType.equals("change")) {
            mEtMeetingTitle.setVisibility(View.GONE);
            mTvMeetingTitle.setVisibility(View.VISIBLE);
            mTvMeetingTitle.setText(meetingTitle == null ? "" : meetingTitle);
        } else {
            mEtMeetingTitle.setText(meetingTitle == null ? "" : meetingTitle);
            mEtMeetingTitle.setSelection(meetingTitle == null ? 0 : meetingTitle.length());
        }
        //记录初始数据，用于返回时比较
        String selectDepartment = __getSelectDepartmrnt();

        // Snapshot values use "" for null, the same way compareInputContent builds its map, so a
        // draft that is reopened and left unedited compares equal.
        mInputParams.put("noticeTitle", meetingTitle == null ? "" : meetingTitle);
        mInputParams.put("noticeProfile", meetingContent == null ? "" : meetingContent);
        mInputParams.put("orgArray", selectDepartment != null ? selectDepartment : "");
        mInputParams.put("attrArray", __getFilesList());
    }

    /**
     * 将已选择的部门保存到本地存储
     */
    private void __createSelectDepartment(List<SelectDepartmentUnderGroup> selectedUsersOrg) {
        // Marks each department as selected and keys it by orgId, so that duplicate orgIds
        // collapse into one entry, then stores the map as JSON through mSp.setSelectedDepartment.
        HashMap<String, SelectDepartmentUnderGroup> selectedList = new HashMap<>();
        for (SelectDepartmentUnderGroup selectDepartmentUnderGroup : selectedUsersOrg) {
            String orgId = selectDepartmentUnderGroup.getOrgId();
            selectDepartmentUnderGroup.setSelect(true);
            selectedList.put(orgId, selectDepartmentUnderGroup);
        }
        String json = SHNetworkUtils.toJson(selectedList);
        mSp.setSelectedDepartment(json, this);
    }

    @Override
    public void leftFinish() {
        // The toolbar back action follows the same rule as the hardware back key: it asks about
        // saving a draft when compareInputContent reports changes, and otherwise simply finishes.
        if (compareInputContent()) {
            //提示是否保存为草稿
            __showDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (compareInputContent()) {
                //提示是否保存为草稿
                __showDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides whether leaving needs the save prompt. A new notice needs it when any field is
     * filled, "change" and "cancel" always need it, and any other source compares the current
     * input with the mInputParams snapshot.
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
        String department = __getSelectDepartmrnt();
        String attrIds = __getFilesList();
        if (mMenuType.equals("创建")) {
            //判断是否全部为空，全部为空时不需要保存
            boolean isEE = title == null || title.equals("");
            boolean isTime = time == null || time.equals("");
            boolean isContent = content == null || content.equals("");
            if (isEE && isTime && isContent && department == null && (attrIds.equals(""))) {
                return false;
            } else {
                return true;
            }
        } else if (mMenuType.equals("change")) {
            return true;
        } else if (mMenuType.equals("cancel")) {
            return true;
        } else {
            //与草稿的初始数据作比较
            HashMap<String, String> map = new HashMap<>();
            // Builds the map with the same five keys and formats as __setData's snapshot. Any
            // difference, even in department order, makes HashMap.equals false and triggers the
            // prompt.
            map.put("noticeTitle", title);
            map.put("endTime", time);
            map.put("noticeProfile", content == null ? "" : content);
            map.put("orgArray", department != null ? department : "");
            map.put("attrArray", attrIds);
            return !map.equals(mInputParams);
        }
    }

    /**
     * 对话框
     */
    private void __showDialog() {
        // Built once per activity. Since mMenuType is fixed at entry, the switch to "update draft"
        // wording for every source except a new notice is applied only once.
        if (mToSaveDraftsDialog == null) {
            mToSaveDraftsDialog = new SHCenterDialog(R.layout.dialog_save_drafts, this);
            TextView cancle = ((TextView) mToSaveDraftsDialog.findViewById(R.id.cancle_to_save));
            TextView entify = ((TextView) mToSaveDraftsDialog.findViewById(R.id.save_to_drafts));
            cancle.setOnClickListener(this);
            entify.setOnClickListener(this);
            if (!mMenuType.equals("创建")) {
                TextView dialog_content = (TextView) mToSaveDraftsDialog.findViewById(R.id.edit_add_group_name);
                TextView dialog_tip = (TextView) mToSaveDraftsDialog.findViewById(R.id.tip);
                dialog_content.setText("是否更新草稿？");
                entify.setText("更新草稿");
                dialog_tip.setText("更新草稿");
            }
        }
        mToSaveDraftsDialog.show(); //显示对话框
    }

    /**
     * 保存草稿
     */
    private void __toSaveDrafts(int isFromDetail) {
        // Collects the form into a save request that is sent whatever is filled, with noticeStatus
        // "1001". isFromDetail is passed to finishActivity after a successful save.
        String meetingTitle;
        if (mMenuType.equals("change")) {
            meetingTitle = mTvMeetingTitle.getText().toString();
        } else {
            meetingTitle = mEtMeetingTitle.getText().toString();
        }
        String beginTime = mMeetingTime.getText().toString();
        String meetingContent = mTvMeetingContent.getText().toString();
        String meetingAddress = mEtMeetingAddress.getText().toString();
        String mSelectDepartmrnt = __getSelectDepartmrnt();
        String filesList = __getFilesList();
        //得到输入内容
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeTitle", meetingTitle);
        map.put("startTime", "");
        // An empty deadline stays "", while a filled one gets ":00" appended, like in
        // publishMeeting.
        map.put("endTime", beginTime.equals("") ? "" : beginTime+":00");
        map.put("noticeAdress", meetingAddress);
        map.put("noticeType", "7");
        map.put("orgArray", (mSelectDepartmrnt == null ? "" : mSelectDepartmrnt));
        map.put("attrArray", filesList);
        map.put("noticeStatus", "1001");             //作为草稿
        map.put("noticeProfile", meetingContent);
        // Change and cancel sources save with an empty noticeId, while a reopened draft sends its
        // own noticeId from the extras; a new notice puts no noticeId at all.
        if (mMenuType.equals("change") || mMenuType.equals("cancel")) {    //审核不通过和修改的保存
            map.put("noticeId", "");
        }
        //草稿的保存
        if (mBundle != null && mMenuType.equals("drafts")) {
            map.put("noticeId", mBundle.getString("noticeId"));
        }

        mNetworkService.tbWebsiteDraft("save", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // On "0000" the drafts list opens and the flow closes with the value chosen by
                    // the caller; other results only show the server message.
                    enterActivity(null, SHWebsiteDraftsActivity.class);
                    //退出当前页面
                    mActivityManager.finishActivity(isFromDetail);
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode errorCode) {
                String msg = errorCode.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Takes this activity off the manager's list, matching pushOneActivity in initData, so
        // finishActivity calls do not reach a destroyed screen.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    /**
     * Counts all persons across the nested selection map, so groups holding 3 and 2 persons give
     * "已选择5个人". The label changes only when the stored map exists, and 0 is returned otherwise.
     */
    private int getHasSelectedPerson() {
        HashMap<String, HashMap<String, SelectPersonDatas>> selectedPerson = mSp.getSelectedPerson(this);
        int size = 0;
        if (selectedPerson != null) {
            for (Map.Entry<String, HashMap<String, SelectPersonDatas>> entry : selectedPerson.entrySet()) {
                HashMap<String, SelectPersonDatas> se = entry.getValue();
                if (se != null) {
                    size += se.size();
                }
            }
            mHasSelectPersonTv.setText("已选择" + size + "个人");
            return size;
        }
        return size;
    }

    /**
     * Updates the department label on every call, to 0 when nothing is stored, and returns the
     * count used by the scope dialog.
     */
    private int getHasSelectedDepartment() {
        HashMap<String, SelectDepartmentUnderGroup> selectedDepartment = mSp.getNewSelectedDepartment(this);
        int i = 0;
        if (selectedDepartment != null) {
            i = selectedDepartment.size();
        }
        mHasSelectDepartmenetTv.setText("已选择" + i + "个部门");
        return i;
    }

    /**
     * 获取系统当前时间
     */
    private void getCurrentTime(int type, View v) {
        // Gets the server time before the deadline checks. The result is the millisecond string
        // currentDate, and the device clock is used when the data or the string is missing.
        mNetworkService.getMsgInfo("getCurrentDate", null, GetCurrentDateResponse.class, false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    //获取系统时间
                    GetCurrentDateResponse.DataBean data = shResponse.getData();
                    if (data == null) {
                        mCurrentMill = System.currentTimeMillis();
                    } else {
                        String millStr = data.getCurrentDate();
                        mCurrentMill = (millStr == null || millStr.equals("")) ? System.currentTimeMillis() : Long.parseLong(millStr);
                    }
                    //时间处理
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Type 0 confirms the date dialog: if the picked date and time pass
                            // __compareTime, the deadline field becomes "year/MM/dd HH:mm" and the
                            // dialog closes.
                            if (type == 0) {
                                if (__compareTime(v)) {
                                    String month = "" + (mCurrentSelectMonth < 10 ? ("0" + mCurrentSelectMonth) : mCurrentSelectMonth);
                                    String day = "" + (mCurrentSelectDay < 10 ? ("0" + mCurrentSelectDay) : mCurrentSelectDay);
                                    mMeetingTime.setText(mCurrentSelectYear + "/" + month + "/" + day + " " + mCurrentTime);
                                    mTimeSelectDialog.dismiss();
                                }
                            } else {
                                // Type 1 continues sending. The checks run in order: the 10-minute
                                // deadline margin, then the departments, then the confirmation
                                // checkbox; only after all three does the scope dialog open.
                                String mSelectDepartmrnt = __getSelectDepartmrnt();
                                //比较
                                String mTimeText = mMeetingTime.getText().toString();
                                if (!__compareTotalTime(mTimeText)) {
                                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "截止时间不能小于当前时间后10分钟");
                                    return;
                                }
                                if (mSelectDepartmrnt == null) {
                                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收部门");
                                } else {
                                    if (!mEntifyChecbox.isChecked()) {
                                        WZPSnackbarUtils.showSnackbar(mRecyclerview, "请您确认本通知不包含涉密信息");
                                        return;
                                    }
                                    // getHasSelectedDepartment and getHasSelectedPerson also
                                    // refresh their labels as a side effect while supplying the
                                    // counts.
                                    __showSelectOrgOrPropleDialog(getHasSelectedDepartment(), getHasSelectedPerson());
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
            public void falied(Response<GetCurrentDateResponse> response, SHOperationCode errorCode) {
                String msg = errorCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /**
     * 选择部门或者人员的最后对话框
     */
    private void __showSelectOrgOrPropleDialog(int selectOrgCount, int selectPersonCount) {
        // Built once, but the scope text and both listeners are set again on each show, so the
        // counts always match the current selection.
        if (mSelectOrgOrPeopleDialog == null) {
            mSelectOrgOrPeopleDialog = new SHCenterDialog(R.layout.dialog_select_org_people, this);
            TextView notifyTxt = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.notify_txt);
            notifyTxt.setText("    发送“通知”接收方无法报名，若需接收方报名，请务必发送会议！");
        }
        TextView select_cent = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_cent);
        // Chooses the wording by count: 4 departments and 0 persons give the department-only text,
        // and when neither count is positive the person-only text is used with 0.
        if (selectOrgCount > 0 && selectPersonCount > 0) {
            select_cent.setText("    本次发送范围：接收部门共" + selectOrgCount + "个，接收人员共" + selectPersonCount + "个，请确认！");
        } else if (selectOrgCount > 0) {
            select_cent.setText("    本次发送范围：接收部门共" + selectOrgCount + "个，请确认！");
        } else {
            select_cent.setText("    本次发送范围：接收人员共" + selectPersonCount + "个，请确认！");
        }
        TextView select_cancl = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_cancl);
        TextView select_ok = (TextView) mSelectOrgOrPeopleDialog.findViewById(R.id.select_ok);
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
                // Confirming the scope opens the password dialog, whose confirm button leads
                // through __checkPwd to publishMeeting.
                __showNewFolderDialog();
            }
        });
        mSelectOrgOrPeopleDialog.show();
    }

    /**
     * 比较截止时间，与当前时间间隔不能小于10分钟
     */
    private boolean __compareTotalTime(String beginTime) {
        // Dashes become slashes before the deadline text is parsed, and the result is measured
        // against mCurrentMill.
        java.util.Calendar calendar = ZSLTools.parseString2Calendar(beginTime.replace("-", "/"));
        long time = calendar.getTimeInMillis();
        long dp = time - mCurrentMill;
        // The margin is 600,000 ms: with a server time of 9:00, a deadline of 9:05 (300,000 ms)
        // fails and 9:10 (exactly 600,000 ms) passes.
        if (dp < 10 * 60 * 1000) {
            return false;
        }
        return true;
    }

    /**
     * 比较选中的时间
     */

    private boolean __compareTime(View v) {
        // Builds the picked moment from the calendar fields and mCurrentTime; clear() resets all
        // fields first, so seconds and milliseconds are zero.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        String hour = mCurrentTime.split(":")[0];
        String minute = mCurrentTime.split(":")[1];
        // The calendar library's months are 1-based and java.util.Calendar's are 0-based, hence
        // mCurrentSelectMonth - 1; a picked month of 3 is set as 2.
        calendar.set(mCurrentSelectYear, mCurrentSelectMonth - 1, mCurrentSelectDay, Integer.parseInt(hour), Integer.parseInt(minute), 0);
        long time = calendar.getTimeInMillis();
        long dp = time - mCurrentMill;
        // Same 600,000 ms margin as __compareTotalTime, but failing here shows a message anchored
        // on the confirm button and leaves the date dialog open.
        if (dp < 10 * 60 * 1000) {
            WZPSnackbarUtils.showSnackbar(v, "开始时间不能小于当前时间后10分钟");
            return false;
        }
        return true;
    }
}
