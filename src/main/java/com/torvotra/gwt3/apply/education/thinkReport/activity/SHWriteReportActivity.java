/*
 * Runs the screen where a user writes, saves or submits a course thinking report with up to 10
 * attachments, or views one already submitted. initData reads the launch extras, switches between
 * editable and read-only by recStatus, and calls selectDraft, which fills the text box and the
 * shared attachment list mAfterSigningList. Adding a file goes bottom dialog, then permission
 * request, then picker, then uploadFiles, whose returned attachments are appended to that list and
 * shown by __initAddShowFuJianList. Submitting calls the "save" endpoint and cancelling may call
 * "addDraft"; both send the joined attachment ids, put a result on the launching intent and
 * finish.
 */
package com.torvotra.gwt3.apply.education.thinkReport.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.thinkReport.adapter.SHAccessAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.borwseUtil.FileDisplayActivity;
import com.torvotra.gwt3.common.borwseUtil.JzvdVideoPlayActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.Attachment;
import com.torvotra.gwt3.networkService.module.CourseThinkingReport;
import com.torvotra.gwt3.networkService.module.FileOrImage;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.ThinkDataResponse;
import com.torvotra.gwt3.networkService.module.ThinkReportResponse;
import com.torvotra.gwt3.networkService.module.UploadAccessResponse;
import com.torvotra.gwt3.networkService.util.SHDownLoadUtil;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.fileselectlibrary.filepicker.FilePickerActivity;
import com.dalderio.fileselectlibrary.filepicker.model.FileEntity;
import com.dalderio.pictureselectlibrary.utils.ImageSelectorUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Screen for one report; the header's left and right text buttons are told apart by their label
 * text, and permission outcomes reach the annotated methods by matching request code.
 */
public class SHWriteReportActivity extends SHBaseActivity implements TextView.OnEditorActionListener{

    @BindView(R.id.report_content)
    EditText reportContent;

    @BindView(R.id.add_folder)
    ImageView addFolder;

    @BindView(R.id.my_fujian_list)
    WZPWrapRecyclerView myFujianList;

    /**
     * Attachments currently attached to the report: seeded from the draft, appended by each
     * upload, pruned by __deleteFiles. Its ids become attId, and its size enforces the
     * 10-attachment cap.
     */
    private ArrayList<Attachment> mAfterSigningList = new ArrayList<>();


    private SHAccessAdapter shAccessAdapter;


    /**
     * Every local file chosen in this session; entries are only ever added.
     */
    private List<FileOrImage> mAllSelectFiles = new ArrayList<>();
    /**
     * The latest picker batch only; cleared before each result is read, and it is exactly what
     * uploadFiles sends.
     */
    private ArrayList<FileOrImage> mSelectFilesList = new ArrayList<>();

    /**
     * Attachments returned by the most recent successful upload, replaced on each one.
     */
    private List<Attachment> mHhasUploadResponseList = new ArrayList<>();

    private SHCenterDialog mDeleteDialog;
    private TextView mDeleteEntify;
    private SHLoadingDialog mLoadingDialog;
    private SHBottomDialog mBottomSelectLikeIOS;


    /**
     * Draft loaded by selectDraft, null until that response arrives; supplies reportId for saving
     * and the baseline text for the cancel check.
     */
    private CourseThinkingReport courseThinkingReports;

    /**
     * Read from the "CourseId" extra (Bundle.getInt yields 0 when absent) and sent as courseId in
     * every request.
     */
    private int CourseId;//通过传过来的字段获取到
    /**
     * Course id from the loaded draft, used as the folder name when downloading attachments.
     */
    private String mCourseId;

    /**
     * Stays -1 when there are no extras; 0 keeps reportId out of save requests, 1 changes the save
     * dialog wording, 2 makes the screen read-only.
     */
    private int recStatus = -1;//1 暂存（可修改) 2 提交 (不可修改)

    /**
     * Number of attachments the draft came with, used as the baseline when deciding whether cancel
     * should ask to save.
     */
    private int mAfter = 0;

    private SHCenterDialog mSureDialog;
    /**
     * The launching intent, reused as the result intent: save and submit add extras to it before
     * setResult.
     */
    private Intent intent;
    private Bundle bundle;
    private String style = "";
    private String userID = "";

    @Override
    protected void initViews() {
        // Sets the header with the write-report title and a submit label on the right, which
        // processRightTextViewClick matches by text.
        setActivityType(10003,R.mipmap.back,new String[]{"书写报告","提交"});
        setContentView(R.layout.activity_write_report);
    }

    @Override
    protected void initData() {
        // Without extras the view keeps its layout defaults and recStatus stays -1, so saves still
        // include reportId once a draft is loaded.
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            recStatus = bundle.getInt("recStatus");
            CourseId = bundle.getInt("CourseId");
            style = bundle.getString("style");
            userID = bundle.getString("userID");

            //已提交的报告不可编辑
            if (recStatus == 2) {
                updateAllTextView("");
                reportContent.setEnabled(false);
                addFolder.setVisibility(View.GONE);
                // A submitted report shows the title passed in the "tittle" extra instead of the
                // default.
                String tittle = bundle.getString("tittle");
                changeTitle(tittle);
            } else {
                // The left label becomes cancel, the text processLeftTextViewClick checks before
                // running the unsaved-changes logic.
                updateLeftTextView("取消","提交");
                reportContent.setEnabled(true);
                addFolder.setVisibility(View.VISIBLE);
            }
        }

        // Created once here and reused by every upload for its progress indicator.
        if (mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }
        reportContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the text at 200 characters: pasting 250 leaves the first 200 and shows a
                // warning. The delete re-enters this callback, but with length 200 the check stops
                // there.
                if (s.length() > 200) {
                    WZPSnackbarUtils.showSnackbar(reportContent, "思想汇报内容不能超过200字！");
                    s.delete(200, s.length());
                }
            }
        });

        //查询草稿箱
        selectDraft();

    }

    /**
     * 草稿箱
     */
    private void selectDraft() {
        // Draft lookup keyed by course id and the user id from the extras.
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", CourseId);
        map.put("userId", userID);
        mNetworkService.coursethinkingreport("selectDraftTheOtherForAPP", map, ThinkReportResponse.class, true, new SHNetworkService.NetworkServiceListener<ThinkReportResponse>() {
            @Override
            public void success(Response<ThinkReportResponse> response, ThinkReportResponse getUesrInfoResponse) {
                // Only result "0000" counts as success; any other result is ignored without a
                // message.
                if (getUesrInfoResponse.getResult().equals("0000")) {
                    ThinkReportResponse.ReportResponse data = getUesrInfoResponse.getData();
                    if (data != null) {
                        ThinkDataResponse thinkDataResponse = data.getHashMap();
                        if (thinkDataResponse != null) {
                            courseThinkingReports = thinkDataResponse.getCourseThinkingReport();
                            if (courseThinkingReports != null) {
                                // Saved as a string for building the download folder path in
                                // toBrowseFile.
                                mCourseId = "" + courseThinkingReports.getCourseId();
                                reportContent.setText(courseThinkingReports.getThinkingReport());
                            }
                            // A draft with 3 files sets mAfter to 3 and adds those 3 to the list,
                            // so an untouched screen later compares 3 with 3.
                            if (thinkDataResponse.getFileList().size() > 0) {
                                mAfter = thinkDataResponse.getFileList().size();
                                mAfterSigningList.addAll(thinkDataResponse.getFileList());
                                __initAddShowFuJianList(mAfterSigningList);
                            }

                        }

                    }

                }
            }

            @Override
            public void falied(Response<ThinkReportResponse> response, SHOperationCode wzpOperationCode) {
                // Network failures show the reason only when it is non-empty.
                String msg = wzpOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(reportContent, msg);
                }

            }
        });
    }

    /**
     * 提交
     */
    private void postDraft(String s) {
        // Null or empty text blocks submission; whitespace-only text still passes.
        if (s == null || s.equals("")) {
            WZPSnackbarUtils.showSnackbar(reportContent, "思想汇报内容不能为空！");
            return;
        }
        // Comma-joined attachment ids, for example "a,b,c", or "" when nothing is attached.
        String attid = __getFilesList();
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", CourseId);
        map.put("thinkingReport", s);
        map.put("attId", attid);
        // Every status except 0 sends reportId when a draft was loaded. That takes the report id
        // from courseThinkingReports, which is set only by the selectDraft response.
        if (recStatus != 0 && courseThinkingReports != null)
            map.put("reportId", courseThinkingReports.getReportId());
        // On "0000" the result intent is marked "post", SUBMIT_THINKPORT is broadcast and the
        // screen closes with RESULT_OK; any other result keeps the screen open.
        mNetworkService.coursethinkingreport("save", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse getUesrInfoResponse) {
                if (getUesrInfoResponse.getResult().equals("0000")) {
                    intent.putExtra("recStatus", recStatus);
                    intent.putExtra("courseId", CourseId);
                    intent.putExtra("saveIsPost", "post");
                    WZPEventBusUil.sendEvent(new WZPEvent<>(SHAPPConstants.SUBMIT_THINKPORT));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode wzpOperationCode) {
                String msg = wzpOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(reportContent, msg);
                }
            }
        });

    }

    /**
     * 草稿箱保存
     */
    private void saveDraft() {
        // Unlike postDraft, no emptiness check: a draft may be saved with empty text.
        String s = reportContent.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        String attid = __getFilesList();
        map.put("courseId", CourseId);
        map.put("thinkingReport", s);
        map.put("attId", attid);
        // Same reportId rule as postDraft, so an existing draft is updated rather than duplicated.
        if (recStatus != 0 && courseThinkingReports != null)
            map.put("reportId", courseThinkingReports.getReportId());

        // Mirrors the submit flow but marks the result "save" and broadcasts SAVE_THINKPORT.
        mNetworkService.coursethinkingreport("addDraft", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse getUesrInfoResponse) {
                if (getUesrInfoResponse.getResult().equals("0000")) {
                    intent.putExtra("recStatus", recStatus);
                    intent.putExtra("saveIsPost", "save");
                    intent.putExtra("courseId", CourseId);
                    WZPEventBusUil.sendEvent(new WZPEvent<>(SHAPPConstants.SAVE_THINKPORT));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode wzpOperationCode) {
                String msg = wzpOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(reportContent, msg);
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:         //照片和视频
                __applyToPic();
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_picture:         //手机文件
                __applyToFile();
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.cancle_bottom_select:         //取消底部弹出框
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.cancle_tip:
                mDeleteDialog.dismiss();
                break;
            case R.id.finish_tip:
                // The tag was set to the chosen attachment by __showDeleteDialog just before the
                // dialog opened.
                Attachment data = (Attachment) v.getTag();
                __deleteFiles(data.getId());
                break;
        }
    }


    @Override
    protected void processLeftTextViewClick(TextView v) {
        // Acts only while the left label reads cancel, the label set for editable reports.
        if (v.getText().toString().equals("取消")) {

            // No draft, or a draft with no text, gives an empty baseline.
            String draftText = (courseThinkingReports == null || courseThinkingReports.getThinkingReport() == null)
                    ? "" : courseThinkingReports.getThinkingReport();
            //草稿箱里没有内容和附件
            if (draftText.length() <= 0 && mAfter <= 0) {
                //填写了内容或附件，就显示弹窗
                if (reportContent.getText().toString().length() > 0 || mAfterSigningList.size() > 0) {
                    __showDialog();
                    //else表示没有填写什么东西,草稿箱里面也没有数据
                } else {
                    finish();
                }

            } else {
                //如果里面的内容一致 就结束
                if (draftText.equals(reportContent.getText().toString()) &&
                        mAfter == mAfterSigningList.size()) {
                    finish();
                } else {
                    __showDialog();
                }
            }


        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // Only the submit label triggers submission, with the current text.
        if (view.getText().toString().equals("提交")) {
            String s = reportContent.getText().toString();
            postDraft(s);
        }

    }


    /**
     * A new dialog each time, not cancellable by back or outside touch, so the user must choose:
     * OK saves the draft, cancel discards changes and closes the screen.
     */
    private void __showDialog() {
        mSureDialog = new SHCenterDialog(R.layout.dialog_notice_save, this);
        mSureDialog.setCancelable(false);
        mSureDialog.setCanceledOnTouchOutside(false);
        TextView tip = (TextView) mSureDialog.findViewById(R.id.tip);
        tip.setText("提示");
        TextView tip_msg = (TextView) mSureDialog.findViewById(R.id.my_delete_case_content);
        TextView my_ok = (TextView) mSureDialog.findViewById(R.id.my_ok);
        // Status 1 is an existing draft, so the prompt speaks of updating it.
        if (recStatus == 1) {
            tip_msg.setText("您确定要更新保存吗？");
            my_ok.setText("确定更新");
        } else {
            tip_msg.setText("您确定要保存吗？");
            my_ok.setText("确定");
        }

        mSureDialog.findViewById(R.id.my_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSureDialog.dismiss();
                saveDraft();
            }
        });
        mSureDialog.findViewById(R.id.my_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSureDialog.dismiss();
                finish();
            }
        });
        mSureDialog.show();

    }


    @OnClick(R.id.add_folder)
    public void onClick() {
        // At exactly 10 attachments the picker is refused; the pickers themselves receive the
        // remaining count.
        if (mAfterSigningList.size() == 10) {
            WZPSnackbarUtils.showSnackbar(reportContent, "最多只能上传10个附件");
        } else {
            showBottomSelectFile();

        }

    }

    /**
     * 底部弹出选择框
     */
    private void showBottomSelectFile() {
        // Built once; its three buttons route to onClick by view id.
        if (mBottomSelectLikeIOS == null) {
            mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios, this, R.style.MyDialogStyle);
            Button btn1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_camera);
            Button btn2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_picture);
            Button btn3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
            btn1.setText("照片和视频");
            btn2.setText("手机文件");
            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
            btn3.setOnClickListener(this);
        }
        mBottomSelectLikeIOS.show();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            String strReport = reportContent.getText().toString();
            strReport = strReport + "\n\r";
            reportContent.setText(strReport);
            reportContent.setSelection(reportContent.getText().length());
            return true;
        }

        return false;
    }

    /**
     * 判断开启相机权限，开启相册选择照片
     */
    private void __applyToPic() {
        // Camera and storage are requested together; the library then calls the method annotated
        // with the CAMERA request code for success, cancel or denial.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.CAMERA).requestPermission(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPic() {
        //获取可以选择的最大个数
        int count = 10 - mAfterSigningList.size();
        // The result comes back to onActivityResult under the SELECT_PIC request code.
        ImageSelectorUtils.openPhoto(this, SHAPPConstants.SELECT_PIC, false, count, 20);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(reportContent, "您取消了打开相机");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogDenied(WZPDeniedBean deniedBean) {
        if (deniedBean == null) return;
        List<String> denyList = deniedBean.getDenyList();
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
     * 选择手机文件
     */
    private void __applyToFile() {
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.SD_CARD).requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void toSelectFile() {
        // The file picker result goes to the callback below instead of onActivityResult.
        WZPResultBack mResultCallBack = new WZPResultBack(this);
        //对文件选择框传递参数
        Intent intent = new Intent(this, FilePickerActivity.class);
        Bundle bundle = new Bundle();
        //计算可以选择的最大个数
        int count = 10 - mAfterSigningList.size();

        //传递参数
        bundle.putInt("COUNT", count);
        bundle.putInt("limitSize", 20);
        intent.putExtras(bundle);

        mResultCallBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                //选完文件后直接上传
                if (resultCode == RESULT_OK) {
                    // Only this batch is uploaded; mAllSelectFiles keeps the running total.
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

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(reportContent, "您取消了读取SD卡");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean deniedBean) {
        if (deniedBean == null) return;
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", getPackageName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Photo picker paths arrive under "select_result" and go through the same
        // batch-then-upload path as files.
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

    /**
     * The dialog is built once, but the tag is reset on every call so the delete button always
     * carries the attachment just chosen.
     */
    private void __showDeleteDialog(Attachment data) {
        if (mDeleteDialog == null) {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = (TextView) mDeleteDialog.findViewById(R.id.cancle_tip);
            mDeleteEntify = (TextView) mDeleteDialog.findViewById(R.id.finish_tip);
            TextView tip_message = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            tip_message.setText("确定删除附件？");
            cancle.setOnClickListener(this);
            mDeleteEntify.setOnClickListener(this);
            mDeleteEntify.setText("删除");
        }
        mDeleteEntify.setTag(data);
        mDeleteDialog.show();

    }

    /**
     * Sends every path in the current batch as one multipart "file" list and keeps the loading
     * dialog up until the response.
     */
    private void uploadFiles() {
        mLoadingDialog.show();
        HashMap<String, List<File>> fileMap = new HashMap<>();
        List<File> files = new ArrayList<>();
        for (FileOrImage fileOrImage : mSelectFilesList) {
            files.add(new File(fileOrImage.getFilePath()));
        }
        fileMap.put("file", files);
        HashMap<String, Object> map = new HashMap<>();
        map.put("ownerSystem", "gwt-platform");
        map.put("ownerModule", "Anno");
        map.put("ownerAperation", "ownerAperation");
        map.put("userId", "1");
        map.put("uploadOpt", "add");
        map.put("editFileId", "");
        mNetworkService.gwtUploadFiles("upload", UploadAccessResponse.class, null, fileMap, new SHNetworkService.UpAndDownNetworkServiceListener<UploadAccessResponse>() {
            @Override
            public void success(Response<UploadAccessResponse> response, UploadAccessResponse uploadPhotoResponse) {
                // On "0000" with a non-empty attachment list the new attachments are appended and
                // the list view refreshed.
                if (uploadPhotoResponse.getResult().equals("0000")) {
                    UploadAccessResponse.Data data = uploadPhotoResponse.getData();
                    if (data != null) {
                        List<Attachment> getAttachment = data.getAttachment();
                        if (getAttachment.size() > 0) {
                            mLoadingDialog.dismiss();
                            mHhasUploadResponseList.clear();
                            mHhasUploadResponseList.addAll(getAttachment);
                            mAfterSigningList.addAll(getAttachment);
                            __initAddShowFuJianList(mAfterSigningList);
                        }
                    }

                } else {
                    mLoadingDialog.dismiss();
                    String msg = uploadPhotoResponse.getMsg();
                    if (msg != null && !msg.equals(""))
                        WZPSnackbarUtils.showSnackbar(reportContent, msg);
                }

            }

            @Override
            public void currentProgress(Progress progress) {

            }

            @Override
            public void falied(Response<UploadAccessResponse> response, SHOperationCode wzpOperationCode) {
                String msg = wzpOperationCode.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals(""))
                    WZPSnackbarUtils.showSnackbar(reportContent, msg);
            }
        });

    }

    /**
     * First call creates the adapter around the given list, always mAfterSigningList here; later
     * calls only swap its data and refresh.
     */
    public void __initAddShowFuJianList(List<Attachment> list) {
        if (shAccessAdapter == null) {
            myFujianList.setLayoutManager(new LinearLayoutManager(this));
            shAccessAdapter = new SHAccessAdapter(this, list, R.layout.item_fujian, new SHAccessAdapter.DeleteFileListener() {
                @Override
                public void deleteFile(Attachment data) {
                    __showDeleteDialog(data);
                }

            });


            //已提交：只能浏览附件，不能删除
            if (recStatus == 2) {
                shAccessAdapter.setOnItemClickListener(new WZPItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        __browseFile(list.get(i));
                    }
                });
                shAccessAdapter.setShowDeleteImg(false);
            } else {
                shAccessAdapter.setShowDeleteImg(true);
            }

            myFujianList.setAdapter(shAccessAdapter);
            myFujianList.setNestedScrollingEnabled(false);
            myFujianList.setHasFixedSize(true);
            // Disables the list's own scrolling and focus.
            myFujianList.setFocusable(false);
        } else {
            shAccessAdapter.setData(list);
            shAccessAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取所有文件拼接的字符串
     */
    private String __getFilesList() {
        StringBuilder sb;
        // With no attachments the result is "" and the loop is skipped.
        if (mAfterSigningList.size() == 0) {
            return "";
        } else {
            sb = new StringBuilder();
        }

        for (Attachment attachmentList : mAfterSigningList) {
            sb.append(attachmentList.getId());
            sb.append(",");
        }
        String result = sb.toString();
        // Removes the trailing comma: ids "a" and "b" give "a,b," and then "a,b".
        return result.substring(0, result.length() - 1);
    }

    /**
     * Removes every attachment with the given id, stepping i back after each removal so the next
     * element is not skipped: removing y from [x, y, y] clears both.
     */
    private void __deleteFiles(String attaIds) {
        for (int i = 0; i < mAfterSigningList.size(); i++) {
            if (mAfterSigningList.get(i).getId().equals(attaIds)) {
                mAfterSigningList.remove(i);
                i--;
            }
        }
        // The view is refreshed from the pruned list before the delete dialog closes.
        shAccessAdapter.setData(mAfterSigningList);
        shAccessAdapter.notifyDataSetChanged();
        mDeleteDialog.dismiss();
    }

    private PhotoView mBrowsePicView;
    private SHCenterDialog mBrowsePic;
    private Attachment mBrowseFile;

    private void __browseFile(Attachment bean) {
        mBrowseFile = bean;
        //拼接附件地址
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();

        // File type is decided by URL suffix alone. Images open in a dialog, video and audio both
        // use the video player, and anything else is downloaded first.
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        if (lowerUrl.endsWith(".jpg") ||
                lowerUrl.endsWith(".png") ||
                lowerUrl.endsWith(".gif") ||
                lowerUrl.endsWith(".bmp") ||
                lowerUrl.endsWith(".jpeg")) {
            // Image viewer dialog is built once and reused, with its close button wired here.
            if (mBrowsePic == null) {
                mBrowsePic = new SHCenterDialog(this, R.style.MyDialogStyle);
                mBrowsePic.setContentView(R.layout.dialog_browse_pic);
                mBrowsePicView = (PhotoView) mBrowsePic.findViewById(R.id.tu);
                mBrowsePic.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBrowsePic.dismiss();
                    }
                });
            }
            // Both a failed load and the wait show the placeholder image.
            WZPImageLoaderOptions options = new WZPImageLoaderOptions
                    .Builder(mBrowsePicView, url)
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder).build();
            mImageUtil.showImage(options);
            mBrowsePic.show();
            mBrowsePic.hideSystemUI(mBrowsePicView);
        } else if (url.endsWith(".mp4") || url.endsWith(".flv")
                || url.endsWith(".avi") || url.endsWith(".3gp")
                || url.endsWith(".mkv") || url.endsWith(".wma")) {
            // Video and audio extensions both open the video player screen with the same cover
            // image.
            JzvdVideoPlayActivity.actionStart(this,url,R.mipmap.video_info_image);
        } else if(url.endsWith(".mp3") || url.endsWith(".wav") || url.endsWith(".ac3")){
            JzvdVideoPlayActivity.actionStart(this,url,R.mipmap.video_info_image);
        } else {
            // Other types need storage access first, then toBrowseFile downloads and opens them.
            __applyToMenuAnnex();
        }
    }

    /*菜单附件处理*/
    private void __applyToMenuAnnex() {
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.SD_READ_WRITE).requestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {

        // Downloads go to a per-course folder under external storage, named by mCourseId.
        String path = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/" + mCourseId + "/";
        // Rebuilds the URL from mBrowseFile, set by __browseFile before the permission request.
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        // Saved under the attachment's original name, which is also shown when the file is opened.
        __todownLoad(url, mBrowseFile.getOriginalName(), path);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(myFujianList, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean deniedBean) {
        if (deniedBean == null) return;
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", getPackageName());
    }

    /*下载附件后打开*/
    private void __todownLoad(String downLoadUrl, final String fileName, String savePath) {
        // On success the downloaded file opens in FileDisplayActivity; on error the message is
        // shown, or a generic load-failure text when it is empty.
        SHDownLoadUtil.downLoad(downLoadUrl, fileName, savePath, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                FileDisplayActivity.show(SHWriteReportActivity.this, path, fileName);
            }

            @Override
            public void singleError(String msg) {
                if (msg != null && !msg.equals(""))
                    WZPSnackbarUtils.showSnackbar(myFujianList, msg);
                else
                    WZPSnackbarUtils.showSnackbar(myFujianList, "附件加载失败");


            }
        });
    }


}
