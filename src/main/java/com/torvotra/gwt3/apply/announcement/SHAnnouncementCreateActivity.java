/*
 * Builds the screen for composing and publishing an announcement, with a title, body text,
 * receiving departments and attachments. Pictures or files the user picks are uploaded right away,
 * after a permission check. The attachment records the server returns are kept so their ids can be
 * sent with the announcement. Department choices are stored through the mSp helper, which is
 * cleared on entry and in finish(), and are re-read when an event bus event arrives. Three lists
 * work together: the list the adapter displays, the batch being uploaded, and the uploaded
 * records, which deletion removes by matching position.
 */
package com.torvotra.gwt3.apply.announcement;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHMeetingCreateAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AttachmentList;
import com.torvotra.gwt3.networkService.module.FileOrImage;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.UploadData;
import com.torvotra.gwt3.networkService.module.UploadPhotoResponse;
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
 * 发公告界面
 */
public class SHAnnouncementCreateActivity extends SHBaseActivity {

    /**
     * Shows the header view and the attachment rows. The header count is subtracted from adapter
     * positions before they are used to index the display list.
     */
    WZPWrapRecyclerView mRecyclerview;

    /**
     * Index 0 always holds the "add" placeholder inserted in initData, so real attachments start
     * at index 1. Its size, placeholder included, sets how many more items the pickers may return.
     */
    List<FileOrImage> mAllSelectFiles = new ArrayList<>();//选择的所有文件或图片 用来展示
    /**
     * Holds only the most recent batch from a picker. It is cleared before each pick, sent by
     * uploadFiles(), and removed again from the display list if that upload does not succeed.
     */
    private ArrayList<FileOrImage> mSelectFilesList = new ArrayList<>();//选择的文件或者是图片 用来加载和上传的
    /**
     * Receives the server's attachment records after each successful upload. Record i is treated
     * as matching display entry i + 1, because the placeholder sits at index 0.
     */
    private List<AttachmentList> mHhasUploadResponseList = new ArrayList<>();//上传成功后返回的数据
    private SHMeetingCreateAdapter mAdapter;
    private TextView mHasSelectDepartmenetTv;
    /**
     * Compared with "change" when picking departments and when reading the title. No code here
     * assigns it, so it keeps its initial value and the editable title field is used.
     */
    private String mMenuType = "创建";//菜单的类型改变时是否可以改变
    private EditText mEtMeetingTitle;
    private EditText mTvMeetingContent;
    private Bundle mBundle;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private TextView mTvMeetingTitle;
    private RelativeLayout mSelectDepartment;
    private REditText mEditGroupName;
    private TextView mDeleteEntify;
    private TextView mShowTime;
    private CalendarView mCalendarView;
    private TextView mTvCurrentTime;
    private SHCenterDialog mDialog;
    private SHCenterDialog mDeleteDialog;
    private String mCurrentTime;
    private int mCurrentSelectYear;
    private int mCurrentSelectMonth;
    private int mCurrentSelectDay;
    private SHCenterDialog mTimeSelectDialog;
    private int mMinMonth;
    private int mMinDay;
    private long mCurrentMill;
    private SHCenterDialog mToSaveDraftsDialog;
    private SHLoadingDialog mLoadingDialog;
    private HashMap<String, String> mInputParams = new HashMap<>();
    RTextView mJuqian;
    LinearLayout mSignIn;
    RTextView mQianshou;
    /**
     * Adds a right-side "删除" item, 120 wide and full row height, to every row whose view type is
     * not the item_create_meeting layout. Rows of that layout get no swipe menu.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            SHLogUtil.i("viewType", "===========" + viewType + "-------------" + R.layout.item_create_meeting);
            if (viewType != R.layout.item_create_meeting) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(SHAnnouncementCreateActivity.this)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setBackgroundColor(ContextCompat.getColor(SHAnnouncementCreateActivity.this, R.color.color_f25d46))
                        .setWidth(120)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };

    @Override
    protected void initViews() {
        // Sets the "发布公告" title with the back icon before the content layout is inflated.
        setActivityType(10003, R.mipmap.back, new String[]{"发布公告"});
        setContentView(R.layout.activity_create_meeting);
    }

    @Override
    protected void initData() {
        // Hides this button; publishing is started from the m_qianshou view through
        // onProcessViewClicked.
        mJuqian.setVisibility(View.GONE);
        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        mActivityManager.pushOneActivity(this);
        // Clears any department or person selection left over in storage, so the department count
        // starts from nothing.
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        mAllSelectFiles.clear();
        // The placeholder row lets the adapter offer the picture and file pickers through
        // FujianListener.
        FileOrImage ff = new FileOrImage();
        ff.setAdd(true);
        mAllSelectFiles.add(ff);
        mAdapter = new SHMeetingCreateAdapter(this, mAllSelectFiles);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setSwipeMenuCreator(swipeMenuCreator);
        mAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);
        //会议主题
        final View headerView = View.inflate(this, R.layout.layout_meeting_create_header, null);
        mRecyclerview.addHeaderView(headerView);
        headerView.findViewById(R.id.lin_address).setVisibility(View.GONE);
        headerView.findViewById(R.id.addressLine).setVisibility(View.GONE);
        headerView.findViewById(R.id.rl_time).setVisibility(View.GONE);
        headerView.findViewById(R.id.line_time).setVisibility(View.GONE);
        headerView.findViewById(R.id.title_line).setVisibility(View.GONE);
        headerView.findViewById(R.id.rl_select_person).setVisibility(View.GONE);
        mTvMeetingTitle = (TextView) headerView.findViewById(R.id.tv_meeting_subject);
        mHasSelectDepartmenetTv = (TextView) headerView.findViewById(R.id.tv_department);

        // Clicks here reach onClick, where this id opens the department picker.
        headerView.findViewById(R.id.select_time_view).setOnClickListener(this);
        mHasSelectDepartmenetTv.setOnClickListener(this);
        mSelectDepartment = (RelativeLayout) headerView.findViewById(R.id.rl_select_department);
        headerView.findViewById(R.id.department_line).setVisibility(View.GONE);
        mEtMeetingTitle = (EditText) headerView.findViewById(R.id.edit_meeting_subject);
        // Caps the title at 30 characters as it is typed.
        mEtMeetingTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mEtMeetingTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text goes past 50 characters, it shows a notice and deletes everything
                // after character 50. That delete fires the watcher again, but then the length is
                // 50 and nothing further happens.
                if (s.length() > 50) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "标题不能超过50字！");
                    s.delete(50, s.length()
                    );
                }
            }
        });
        mTvMeetingContent = (EditText) headerView.findViewById(R.id.edit_meeting_content);
        // Caps the announcement body at 5000 characters.
        mTvMeetingContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});
        setAdapterListener();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.cancle_tip:
                mDeleteDialog.dismiss();
                break;
            case R.id.finish_tip:
                // The tag was set by __showDeleteDialog and is already a display-list index, with
                // header rows excluded. Example: with the placeholder at 0 and uploads at 1 and 2,
                // deleting pos 2 removes display entry 2 and uploaded record 1.
                int pos = (int) v.getTag();
                mAllSelectFiles.remove(pos);
                int length = mHhasUploadResponseList.size();
                if (length > 0) {
                    // Skips the record list when it has no entry at pos - 1, for example when the
                    // row being deleted has no uploaded record.
                    if ((pos - 1) < length) {
                        mHhasUploadResponseList.remove(pos - 1);
                    }
                }
                mAdapter.setData(mAllSelectFiles);
                mAdapter.notifyDataSetChanged();
                mDeleteDialog.dismiss();
                break;
            case R.id.select_time_view:
                // Department selection is refused only when mMenuType is "change".
                if ((mMenuType != null) && (mMenuType.equals("change"))) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "不能更改部门");
                } else {
                    //选择部门
                    Bundle bundle = new Bundle();
                    // The picker gets an empty bundle. Its choice comes back through storage and
                    // an event bus event, which receiveEvent uses to refresh the count label.
                    enterActivity(bundle, SHSelectDepartmentActivity.class);
                }
                break;

        }
    }

    /**
     * 点击方法
     *
     * @param view
     */
    public void onProcessViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId) {
            // Only the m_qianshou view is handled; other ids are ignored.
            case R.id.m_qianshou:
                publishMeeting();
                break;
        }
    }

    /**
     * 点击发布
     */
    private void publishMeeting() {
        String noticeTitle = "";//标题
        String noticeProfile = "";
        String selectDepartment = "";//选择的部门
        // The title comes from the read-only TextView when mMenuType is "change", otherwise from
        // the editable field.
        if (mMenuType.equals("change")) {//从草稿箱跳转过来
            noticeTitle = mTvMeetingTitle.getText().toString();
        } else {//从发布会议跳转过来
            noticeTitle = mEtMeetingTitle.getText().toString();
        }
        noticeProfile = mTvMeetingContent.getText().toString();
        // Returns null when no department is stored or the stored map is empty. The null check
        // below relies on this.
        selectDepartment = __getSelectDepartmrnt();

        // Checks run in order (title, then content, then departments) and stop at the first
        // missing value with a snackbar.
        if (noticeTitle == null || noticeTitle.equals("")) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入标题");
            return;
        }
        if (noticeProfile == null || noticeProfile.equals("")) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请输入公告内容");
            return;
        }

        if (selectDepartment == null) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收部门");
            return;
        }

        // Departments and attachments are sent as comma-joined id strings under "orgArray" and
        // "attrArray".
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", noticeTitle);
        map.put("content", noticeProfile==null?"":noticeProfile);
        map.put("orgArray", (selectDepartment==null)?"":selectDepartment);
        map.put("attrArray", __getFilesList());
        // Calls the "save" action. The reply is parsed as SHResponse and handled in the listener
        // below.
        mNetworkService.tbAnnouncement("save", map,
                SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse selectDepartmentReponse) {
                        // The loading dialog is dismissed in both callbacks, whatever the outcome.
                        mLoadingDialog.dismiss();
                        String status = selectDepartmentReponse.getResult();
                        // A result of "0000" counts as success. The activity returns RESULT_OK and
                        // closes; the overridden finish() clears the stored selections.
                        if (status.equals("0000")) {
                            setResult(RESULT_OK);
                            finish();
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

    /**
     * 获取选择的文件的id
     *
     * @return
     */
    private String __getFilesList() {
        // With no uploaded records this returns "", so "attrArray" is sent empty.
        if (mHhasUploadResponseList.size() == 0) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (AttachmentList responseList : mHhasUploadResponseList) {
            stringBuilder.append(responseList.getId()).append(",");
        }
        String result = stringBuilder.toString();
        // Drops the trailing comma. Example: ids 12 and 15 build "12,15," and become "12,15".
        return result.substring(0, result.length() - 1);
    }


    /**
     * 获取选中的部门的id，以逗号分隔
     *
     * @return
     */
    private String __getSelectDepartmrnt() {
        // The map's keys are ignored; only each value's org id is joined.
        HashMap<String,SelectDepartmentUnderGroup> selectDepartmentUnderGroupMap = mSp.getNewSelectedDepartment(this);
        if (selectDepartmentUnderGroupMap == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // A HashMap has no set order, so the ids may appear in any order.
        for (Map.Entry<String, SelectDepartmentUnderGroup> mapEntry : selectDepartmentUnderGroupMap.entrySet()) {
            SelectDepartmentUnderGroup spd = mapEntry.getValue();
            String str = spd.getOrgId();
            stringBuilder.append(str).append(",");
        }
        String result = stringBuilder.toString();
        // An empty map builds an empty string and returns null, the same as no stored map, so
        // publishing asks for a department.
        return result.length() == 0 ? null : result.substring(0, result.length() - 1);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // Person-selection events are ignored. Any other code refreshes the department count from
        // storage.
        int code = event.getCode();
        switch (code) {
            case SHAPPConstants.SELECT_PERSON:
            case SHAPPConstants.MENU_CHOSEN_PERSON:
            case SHAPPConstants.SELECT_FREQUENT_PERSON:
                break;
            default:
                getHasSelectedDepartment();
                break;
        }
    }


    @Override
    public void finish() {
        //完成后清楚部门的缓存
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        super.finish();
    }


    /**
     * 监听
     */
    private void setAdapterListener() {
        // Both attachment buttons go through a permission request first. The matching annotated
        // method runs once the helper reports the result for that request code.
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
     * 请求打开相机权限
     */
    private void __applyToPic() {
        // Asks for both camera and storage permission under the CAMERA code. Success runs
        // toSelectPic, cancel runs readCallLogCancled, and denial runs readCallLogDenied.
        WZPPermissionHelper.with(SHAnnouncementCreateActivity.this).requestCode(SHAPPConstants.CAMERA).requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }

    /**
     * 选择图片
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPic() {
        // The list size includes the placeholder, so this allows up to ten attachments in all.
        // Example: placeholder plus three files gives size 4, and 10 - 4 + 1 = 7 more.
        int count = 10 - mAllSelectFiles.size() + 1;
        ImageSelectorUtils.openPhoto(
                SHAnnouncementCreateActivity.this,
                SHAPPConstants.SELECT_PIC,
                false,
                count,
                20
        );
    }

    /**
     * 读取打开相机权限取消
     */
    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了打开相机");
    }

    /**
     * 打开相机或操作SD卡权限被拒绝
     */
    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogDenied(WZPDeniedBean deniedBean) {
        // The denied list is walked in order. A camera entry shows a dialog and the loop
        // continues; a storage entry shows a dialog and returns. So if storage comes first, the
        // camera dialog is never shown.
        if (deniedBean == null) return;
        List<String> denyList = deniedBean.getDenyList();
        ZSLProcessPermissionUtil processPermissionUtil = new ZSLProcessPermissionUtil(this);
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {//相机
                processPermissionUtil.showDialog("打开相机", getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {//写入
                processPermissionUtil.showDialog("操作SD卡", getPackageName());
                return;
            }
        }
    }

    /**
     * 请求选择文件的权限
     */
    private void __applyToFile() {
        // Asks only for storage permission under the SD_CARD code. Success runs toSelectFile.
        WZPPermissionHelper.with(SHAnnouncementCreateActivity.this).requestCode(SHAPPConstants.SD_CARD).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }

    /**
     * 处理选择文件的逻辑
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void toSelectFile() {
        WZPResultBack mResultCallBack = new WZPResultBack(this);
        Intent intent = new Intent(SHAnnouncementCreateActivity.this, FilePickerActivity.class);
        Bundle bundle = new Bundle();
        // Uses the same ten-attachment limit as toSelectPic, and passes it to the file picker as
        // "COUNT" with a "limitSize" of 20.
        int count = 10 - mAllSelectFiles.size() + 1;
        bundle.putInt("COUNT", count);
        bundle.putInt("limitSize", 20);
        intent.putExtras(bundle);
        // The result comes back through this callback, not through onActivityResult below, which
        // only handles SELECT_PIC.
        mResultCallBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    // Resetting the batch before filling it means uploadFiles() and remove() act
                    // only on the files just picked.
                    mSelectFilesList.clear();
                    ArrayList<FileEntity> pathList = data.getParcelableArrayListExtra("selectFileResult");
                    for (FileEntity fileEntity : pathList) {
                        FileOrImage ff = new FileOrImage();
                        ff.setFilePath(fileEntity.getPath());
                        mSelectFilesList.add(ff);
                    }
                    // New entries are shown before the upload finishes. If the upload does not
                    // succeed, remove() takes them out again.
                    mAllSelectFiles.addAll(mSelectFilesList);
                    uploadFiles();
                }
            }
        });
    }

    /**
     * 读取SD卡取消
     */
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了读取SD卡");
    }

    /**
     * 读取SD卡拒绝
     *
     * @param deniedBean
     */
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean deniedBean) {
        if (deniedBean == null) return;
        ZSLProcessPermissionUtil processPermissionUtil = new ZSLProcessPermissionUtil(this);
        processPermissionUtil.showDialog("操作SD卡", getPackageName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择图片的回调处理
        if (requestCode == SHAPPConstants.SELECT_PIC && resultCode == RESULT_OK) {
            if (data != null) {
                mSelectFilesList.clear();
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                for (String path : pathList) {
                    FileOrImage ff = new FileOrImage();
                    ff.setFilePath(path);
                    mSelectFilesList.add(ff);
                }
                mAllSelectFiles.addAll(mSelectFilesList);
                uploadFiles();
            }
        }
    }

    /**
     * 删除附件的确认dialog
     */
    private void __showDeleteDialog(int pos) {
        // The dialog and its listeners are built once and reused. Only the tag is refreshed on
        // each call, so the confirm click in onClick reads the latest position.
        if (mDeleteDialog == null) {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView  cancle = (TextView) mDeleteDialog.findViewById(R.id.cancle_tip);
            mDeleteEntify = (TextView) mDeleteDialog.findViewById(R.id.finish_tip);
            TextView tipText = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            tipText.setText("确定删除附件？");
            cancle.setOnClickListener(this);
            mDeleteEntify.setOnClickListener(this);
            mDeleteEntify.setText("删除");
        }
        // The position is carried on the confirm view's tag to onClick's finish_tip case.
        mDeleteEntify.setTag(pos);
        mDeleteDialog.show();
    }

    /**
     * 上传文件
     */
    private void uploadFiles() {
        // The loading dialog stays up until one of the callbacks below dismisses it.
        mLoadingDialog.show();
        HashMap<String, List<File>> fileMap = new HashMap<>();
        List<File> files = new ArrayList<>();
        // Sends only the current batch, all under the single "file" part.
        for (FileOrImage fileOrImage : mSelectFilesList) {
            files.add(new File(fileOrImage.getFilePath()));
        }
        fileMap.put("file", files);
        mNetworkService.gwtUploadFiles("upload", UploadPhotoResponse.class, null, fileMap,
                new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
                    @Override
                    public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse result) {
                        String status = result.getResult();
                        mLoadingDialog.dismiss();
                        // On "0000" the returned records are appended and the list is redrawn. If
                        // the server returns no records, nothing is appended and the adapter is
                        // not notified.
                        if (status.equals("0000")) {
                            UploadData data = result.getData();
                            List<AttachmentList> hasUploadResponseList = data.getAttachmentList();
                            if (hasUploadResponseList != null && hasUploadResponseList.size() > 0) {
                                mHhasUploadResponseList.addAll(hasUploadResponseList);
                                mAdapter.setData(mAllSelectFiles);
                                mAdapter.notifyDataSetChanged();
                            }

                        } else {
                            String msg = result.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                            }
                            // A non-success result removes the batch from the display list, as a
                            // failed request does below.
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
                        remove();
                    }

                    @Override
                    public void currentProgress(Progress progress) {
                        //上传进度
                    }
                });

    }

    /**
     * 如果上传失败则取消
     */
    private void remove() {
        // Takes every entry of the last batch out of the display list; the uploaded records are
        // not touched.
        if (mSelectFilesList != null && mSelectFilesList.size() > 0) {
            mAllSelectFiles.removeAll(mSelectFilesList);
        }
    }

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped menu first, so the row is back in place while the confirm dialog
            // shows.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); //左侧还是右侧菜单
            // Subtracts the header count, so the position indexes the display list. Example: with
            // one header, adapter position 3 becomes index 2.
            int adapterPosition = menuBridge.getAdapterPosition() - mRecyclerview.getHeadView();
            // Direction -1 is the right-side menu, which holds the only item, "删除".
            if (direction == -1) {//右侧菜单：删除
                __showDeleteDialog(adapterPosition);

            }
        }
    };


    /**
     * Counts the stored departments, treating a missing map as 0, and shows "已选择N个部门" on the
     * header label. Example: two stored departments show "已选择2个部门" and return 2.
     */
    private int getHasSelectedDepartment() {
        int num = 0;
        HashMap<String,SelectDepartmentUnderGroup> selectDepartmentUnderGroupMap = mSp.getNewSelectedDepartment(this);
        if (selectDepartmentUnderGroupMap != null) {
            num = selectDepartmentUnderGroupMap.size();
        }
        mHasSelectDepartmenetTv.setText("已选择" + num + "个部门");
        return num;
    }

}
