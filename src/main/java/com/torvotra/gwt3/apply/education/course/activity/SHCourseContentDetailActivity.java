/*
 * Shows one course chapter and lets the user step through the course's chapters. initData reads
 * the chapter id from the launching intent, and __getCourseDetail fetches its detail; on success
 * it runs __getChapterList and __setCourseData. The header shows either a text-only part or a
 * media part with an inline video or audio player, and the list below holds the chapter's media
 * and file attachments. mBottomControls holds the previous, next and finish buttons: the first two
 * move by index through mChapterList, and finish posts a request and then sends a chapter-finished
 * event. Attachments open in one of three ways: an image dialog, a video player activity, or,
 * after storage permission is granted, a download followed by a file viewer.
 */
package com.torvotra.gwt3.apply.education.course.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.borwseUtil.FileDisplayActivity;
import com.torvotra.gwt3.common.borwseUtil.JzvdStdMp3;
import com.torvotra.gwt3.common.borwseUtil.JzvdVideoPlayActivity;
import com.torvotra.gwt3.message.adapters.SHFuJianListAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.ChapterDetailData;
import com.torvotra.gwt3.networkService.module.ChapterDetailData1;
import com.torvotra.gwt3.networkService.module.ChapterDetailResponse;
import com.torvotra.gwt3.networkService.module.CourseChapter;
import com.torvotra.gwt3.networkService.module.CourseChapterData;
import com.torvotra.gwt3.networkService.module.CourseChapterResponse;
import com.torvotra.gwt3.networkService.module.FujianListBean;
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
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SHCourseContentDetailActivity extends SHBaseActivity {

    /**
     * Set by the binding class; it also serves as the anchor view for every snackbar in this
     * activity.
     */
    WZPWrapRecyclerView mRecyclerview;

    /**
     * Up, down and finish buttons, in that order, filled by the binding class; code below
     * addresses them only by index 0, 1 and 2.
     */
    List<TextView> mBottomControls;

    private LinearLayout mLinPart1, mLinPart2;
    private TextView mTitle1, mContent, mTitle2, mContent2;
    private JzvdStd mVideoView;
    private JzvdStdMp3 mVideoMP3;
    /**
     * Inflated once in initData, and added to the list as a header only when the adapter is first
     * created.
     */
    private View mHeaderView = null;
    private SHFuJianListAdapter mAdapter;
    private ChapterDetailData mCourseDetail;
    private SHCenterDialog mBrowsePic;
    private PhotoView mBrowsePicView;
    private FujianListBean mBrowseFile;
    /**
     * Id of the last chapter whose detail loaded with result 0000. __getCourseDetail skips the
     * request when mChapterId equals it, so choosing the chapter already shown sends nothing.
     */
    private String mPreChapterId = "";
    private String mChapterId;
    private SHLoadingDialog mLoadingDialog;
    private WZPResultBack mResultBack;
    /**
     * All chapters of the current course, refreshed after each successful detail load; the up and
     * down handlers read neighbours from it.
     */
    private List<CourseChapter> mChapterList;
    /**
     * Position of mChapterId in mChapterList, set by the search loop in __getChapterList; the up
     * and down handlers read the entries at this index minus and plus one.
     */
    private int mCurrentIndex;
    private int mPos;
    private boolean mIsFromManage;
    @Override
    protected void initViews() {
        // The title bar's right-hand text is handled in processRightTextViewClick.
        setActivityType(10003, R.mipmap.back, new String[]{"","章节"});
        setContentView(R.layout.activity_course_content_detail);
    }

    @Override
    protected void initData() {
        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        mResultBack = new WZPResultBack(this);
        // The launch extras supply chapterId, and isFromManage decides whether the finish button
        // is shown; Bundle getters give 0 and false for absent keys.
        Bundle b = getIntent().getExtras();
        mChapterId = b.getString("chapterId");
        mPos = b.getInt("pos");
        mIsFromManage = b.getBoolean("isFromManage");
        // Inflated without a parent because setAnnexList attaches it as a list header; its child
        // views are found here so __setCourseData can fill them.
        mHeaderView = View.inflate(this, R.layout.layout_course_content_header_2, null);
        mLinPart1 = mHeaderView.findViewById(R.id.part_1);
        mLinPart2 = mHeaderView.findViewById(R.id.part_2);
        mTitle1 = mHeaderView.findViewById(R.id.course_title);
        mContent = mHeaderView.findViewById(R.id.course_content);
        mTitle2 = mHeaderView.findViewById(R.id.course_title_2);
        mContent2 = mHeaderView.findViewById(R.id.course_content_2);
        mVideoView = mHeaderView.findViewById(R.id.videoplayer);
        mVideoMP3 = mHeaderView.findViewById(R.id.video_mp3);
        TextView annexTv = mHeaderView.findViewById(R.id.annex_tv);
        annexTv.setText("章节附件");
        // Shows the loading dialog, which stays up until the chapter-list request that follows a
        // successful load has finished.
        __getCourseDetail();

        // In management mode the finish button is hidden.
        if (mIsFromManage) {
            mBottomControls.get(2).setVisibility(View.GONE);
        }
    }

    /**
     * Loads the detail for mChapterId. On result 0000 it stores the data and records
     * mPreChapterId, then starts the chapter-list request and fills the header; those two steps
     * need mCourseDetail to be set first. On any other result, or on failure, it closes the dialog
     * and shows the server's message when it is not empty.
     */
    private void __getCourseDetail() {
        if (mChapterId.equals(mPreChapterId)) {
            return;
        }
        mLoadingDialog.show();
        HashMap<String,Object> paraMap = new HashMap<>();
        paraMap.put("chapterId", mChapterId);
        mNetworkService.coursechapter("selectChapterDetail", paraMap, ChapterDetailResponse.class,
                true, new SHNetworkService.NetworkServiceListener<ChapterDetailResponse>() {
                    @Override
                    public void success(Response<ChapterDetailResponse> jsonObjectResponse, ChapterDetailResponse courseDetailResponse) {
                        if (courseDetailResponse != null) {
                            if (courseDetailResponse.getResult().equals("0000")) {
                                mCourseDetail = courseDetailResponse.getData();
                                // Recorded only on success, so a failed load can be retried with
                                // the same id.
                                mPreChapterId = mChapterId;
                                __getChapterList();
                                __setCourseData();
                            } else {
                                mLoadingDialog.dismiss();
                                String msg = courseDetailResponse.getMsg();
                                if (msg != null && !msg.equals("")) {
                                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void falied(Response<ChapterDetailResponse> jsonObjectResponse, SHOperationCode SHOperationCode) {
                        mLoadingDialog.dismiss();
                        String msg = SHOperationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                        }
                    }
                });
    }

    /**
     * Picks the layout by whether the chapter has media. With an empty video list, part 1 shows
     * the title and text; otherwise part 2 shows them above a player for the first media item.
     * Example: one video and two files give part 2, a player for that video, and a three-row list.
     */
    private void __setCourseData() {
        if (mCourseDetail != null) {
            List<FujianListBean> videoList = mCourseDetail.getHashMap().getVideoList();
            List<FujianListBean> annexList = mCourseDetail.getHashMap().getFileList();
            if (videoList.size() == 0) {
                mLinPart1.setVisibility(View.VISIBLE);
                mLinPart2.setVisibility(View.GONE);
            } else {
                mLinPart1.setVisibility(View.GONE);
                mLinPart2.setVisibility(View.VISIBLE);
                setVideoView(videoList.get(0));
            }
            // Media entries go first, then files, so in the example the video is row one and the
            // files are rows two and three.
            List<FujianListBean> allAnnex = new ArrayList<>();
            allAnnex.addAll(videoList);
            allAnnex.addAll(annexList);
            ChapterDetailData1 chapterInfo = mCourseDetail.getHashMap().getCourseChapter();
            String title = chapterInfo.getChapterTitle();
            String desc = chapterInfo.getChapterContent();
            if (videoList.size() == 0) {
                mTitle1.setText(title);
                mContent.setText(desc);
            } else {
                mTitle2.setText(title);
                mContent2.setText(desc);
            }
            setAnnexList(allAnnex);
            // A progress of 100 shows the completed label and disables the finish button; any
            // other value re-enables it, because a new chapter may follow a completed one.
            int chapterProgress = chapterInfo.getChapterProgress();
            TextView tvFinish =  mBottomControls.get(2);
            if (chapterProgress == 100) {
                tvFinish.setText("已学完");
                tvFinish.setEnabled(false);
            } else {
                tvFinish.setText("完成学习");
                tvFinish.setEnabled(true);
            }
        }
    }

    /**
     * On the first call it creates the layout manager and adapter and attaches the header. Later
     * calls only swap in the new data, so the header is added just once. A tap on a row goes to
     * __browseFile.
     */
    public void setAnnexList(List<FujianListBean> annexList) {
        if (mAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new SHFuJianListAdapter(this, annexList, R.layout.item_fujian_has_margin, new SHFuJianListAdapter.BrowseListener() {
                @Override
                public void browseItem(FujianListBean data) {
                    __browseFile(data);
                }
            });
            mRecyclerview.setAdapter(mAdapter);
            mRecyclerview.addHeaderView(mHeaderView);
        } else {
            mAdapter.setData(annexList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Opens the chapter list for this course. When it returns RESULT_OK, the returned chapterId is
     * loaded; __getCourseDetail skips it if it is the chapter already shown. This reads
     * mCourseDetail, so the course detail must have loaded first.
     */
    @Override
    protected void processRightTextViewClick(TextView view) {
        Intent i = new Intent(SHCourseContentDetailActivity.this, SHChapterListActivity.class);
        // Reuses the launch extras, so chapterId, pos and isFromManage travel along with the
        // course id and title.
        Bundle b = getIntent().getExtras();
        b.putString("courseId", mCourseDetail.getHashMap().getCourseChapter().getCourseId() + "");
        b.putString("courseTitle", mCourseDetail.getHashMap().getCourseChapter().getCourseTitle());
        i.putExtras(b);
        mResultBack.startForResult(i, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    mChapterId = b.getString("chapterId");
                    __getCourseDetail();
                }
            }
        });
    }

    /**
     * Builds the URL from the attachment path and file name, and the suffix picks the player.
     * Example: a name ending in .mp4 shows the video player and hides the audio one, and .mp3 does
     * the reverse. Suffixes are compared on the URL as it is, so letter case matters. For any
     * other suffix, both players keep their previous visibility.
     */
    private void setVideoView(FujianListBean bean) {
        String url = mNetworkService.pathImgUrl(bean.getAttaPath()) + "/" + bean.getSmallImgName();
        bean.getOriginalName();
        if (url.endsWith(".mp4") || url.endsWith(".flv") || url.endsWith(".avi") || url.endsWith(".3gp") || url.endsWith(".mkv")) {
            mVideoView.setVisibility(View.VISIBLE);
            mVideoMP3.setVisibility(View.GONE);
            mVideoView.setUp(url, "", 0);
            mVideoView.thumbImageView.setBackgroundResource(R.mipmap.video_info_image);
        } else if (url.endsWith(".mp3") || url.endsWith(".wav") || url.endsWith(".ac3")) {
            mVideoMP3.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            mVideoMP3.setUp(url, "", 0);
            mVideoMP3.thumbImageView.setBackgroundResource(R.mipmap.video_info_image);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the activity leaves the foreground, so playback does not
        // continue behind other screens.
        Jzvd.releaseAllVideos();
    }

    /**
     * Requests the whole chapter list in one page, then closes the loading dialog. It re-enables
     * up and down, clears their tags, and searches for the current chapter. At index 0 it disables
     * up, and at the last index it disables down; either button is tagged when disabled. Example:
     * with three chapters and the current one at index 2, up stays active and down is disabled.
     * With a single chapter, both are disabled.
     */
    private void __getChapterList() {
        String courseId = mCourseDetail.getHashMap().getCourseChapter().getCourseId() + "";
        HashMap<String,Object> paraMap = new HashMap<>();
        paraMap.put("courseId", courseId);
        // Both paging parameter pairs are sent with the same values, and the size of 100000 is
        // meant to fit every chapter on one page.
        paraMap.put("currentPage", 1);
        paraMap.put("pageSize", 100000);
        paraMap.put("current", 1);
        paraMap.put("size", 100000);
        mNetworkService.coursechapter("selectlistPage", paraMap, CourseChapterResponse.class,
                false, new SHNetworkService.NetworkServiceListener<CourseChapterResponse>() {
                    @Override
                    public void success(Response<CourseChapterResponse> jsonObjectResponse, CourseChapterResponse courseDetailResponse) {
                        mLoadingDialog.dismiss();
                        if (courseDetailResponse != null) {
                            if (courseDetailResponse.getResult().equals("0000")) {
                                CourseChapterData cc = courseDetailResponse.getData();
                                if (cc != null) {
                                    mChapterList = cc.getPage().getRecords();
                                    // Resets both buttons first, because the previous chapter may
                                    // have left one disabled and tagged.
                                    __updateControlView(0);
                                    __updateControlView(1);
                                    TextView tv0 = mBottomControls.get(0);
                                    // An empty tag marks a button that is not disabled for being
                                    // at a list edge; toComplicate re-enables only buttons with
                                    // this empty tag.
                                    tv0.setTag("");
                                    TextView tv1 = mBottomControls.get(1);
                                    tv1.setTag("");
                                    for (int i = 0; i < mChapterList.size(); i++) {
                                        CourseChapter courseChapter = mChapterList.get(i);
                                        // Ids are compared as strings, because mChapterId arrives
                                        // as a string from extras and results.
                                        String chapterId = courseChapter.getChapterId() + "";
                                        if (chapterId.equals(mChapterId)) {
                                            mCurrentIndex = i;
                                            if (i == 0) {
                                                TextView tv = mBottomControls.get(0);
                                                tv.setEnabled(false);
                                                tv.setTextColor(ContextCompat.getColor(SHCourseContentDetailActivity.this,R.color.color_d7eefc));
                                                tv.setTag("不能点");
                                            }
                                            if (i == mChapterList.size() - 1) {
                                                TextView tv = mBottomControls.get(1);
                                                tv.setEnabled(false);
                                                tv.setTextColor(ContextCompat.getColor(SHCourseContentDetailActivity.this,R.color.color_d7eefc));
                                                tv.setTag("不能点");
                                            }
                                        }
                                    }
                                }
                            } else {
                                String msg = courseDetailResponse.getMessage();
                                if (msg != null && !msg.equals("")) {
                                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void falied(Response<CourseChapterResponse> jsonObjectResponse, SHOperationCode SHOperationCode) {
                        mLoadingDialog.dismiss();
                        String msg = SHOperationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                        }
                    }
                });
    }

    /**
     * Makes a bottom button clickable again and gives it the active colour.
     */
    private void __updateControlView(int index) {
        TextView tv = mBottomControls.get(index);
        tv.setEnabled(true);
        tv.setTextColor(ContextCompat.getColor(this,R.color.color_39aaf2));
    }

    /**
     * Up and down move to the neighbouring chapter in mChapterList, and finish marks the current
     * chapter as studied. Index 0 and the last index are out of reach, because __getChapterList
     * disables up and down at those positions.
     */
    public void onCurrentViewClicked(View view) {
        switch (view.getId()) {
            case R.id.up:
                // The clicked button stays disabled until the next chapter list arrives. This
                // stops a second tap from stepping again before mCurrentIndex has been updated.
                view.setEnabled(false);
                mChapterId = mChapterList.get(mCurrentIndex - 1).getChapterId() + "";
                __getCourseDetail();
                break;
            case R.id.down:
                view.setEnabled(false);
                mChapterId = mChapterList.get(mCurrentIndex + 1).getChapterId() + "";
                __getCourseDetail();
                break;
            case R.id.finish:
                toComplicate(view);
                break;
        }
    }

    /**
     * Sends the finish request for the current chapter and course. Up and down are disabled while
     * it runs and re-enabled afterwards, except when tagged as an edge button. On result 0000 it
     * shows a snackbar, posts FINISH_CHAPTER on the event bus with the chapter id, and shows the
     * finish button as completed and disabled.
     */
    private void toComplicate(final View v) {
        String courseId = mCourseDetail.getHashMap().getCourseChapter().getCourseId() + "";
        final TextView tv1 = mBottomControls.get(0);
        final TextView tv2 = mBottomControls.get(1);
        // Edge buttons are already disabled and tagged; checking the tag here and in both
        // callbacks keeps them disabled afterwards.
        if (tv1.getTag().equals("")) {
            tv1.setEnabled(false);
        }
        if (tv2.getTag().equals("")) {
            tv2.setEnabled(false);
        }
        HashMap<String,Object> paraMap = new HashMap<>();
        paraMap.put("chapterId", mChapterId);
        paraMap.put("courseId", courseId);
        mNetworkService.coursechapter("finishStudy", paraMap, CourseChapterResponse.class, true,
                new SHNetworkService.NetworkServiceListener<CourseChapterResponse>() {
                    @Override
                    public void success(Response<CourseChapterResponse> jsonObjectResponse, CourseChapterResponse courseDetailResponse) {
                        if (tv1.getTag().equals("")) {
                            tv1.setEnabled(true);
                        }
                        if (tv2.getTag().equals("")) {
                            tv2.setEnabled(true);
                        }
                        if (courseDetailResponse != null) {
                            if (courseDetailResponse.getResult().equals("0000")) {
                                WZPSnackbarUtils.showSnackbar(v, "学习完成");
                                // The event data is the chapter id, so the receiver can tell which
                                // chapter was finished.
                                WZPEvent eventd = new WZPEvent(SHAPPConstants.FINISH_CHAPTER);
                                eventd.setData(mChapterId);
                                WZPEventBusUil.sendEvent(eventd);
                                TextView tvFinish = mBottomControls.get(2);
                                tvFinish.setText("已学完");
                                tvFinish.setEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<CourseChapterResponse> jsonObjectResponse, SHOperationCode SHOperationCode) {
                        if (tv1.getTag().equals("")) {
                            tv1.setEnabled(true);
                        }
                        if (tv2.getTag().equals("")) {
                            tv2.setEnabled(true);
                        }
                        String msg = SHOperationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(v, msg);
                        }
                    }
                });
    }

    /**
     * Keeps the item in mBrowseFile because the permission callback reads it later.
     */
    private void __browseFile(FujianListBean bean) {
        mBrowseFile = bean;
        final String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        // Only the image check uses this lowercased form, so photo.JPG counts as an image. The
        // video check below uses the URL as it is.
        final String lowerUrl = url.toLowerCase(Locale.ROOT);
        if (lowerUrl.endsWith(".jpg") || lowerUrl.endsWith(".png") || lowerUrl.endsWith(".gif") || lowerUrl.endsWith(".bmp") || lowerUrl.endsWith(".jpeg")) {
            // The image dialog is built on first use and then reused; its close button dismisses
            // it.
            if (mBrowsePic == null) {
                mBrowsePic = new SHCenterDialog(this, R.style.MyDialogStyle);
                mBrowsePic.setContentView(R.layout.dialog_browse_pic);
                mBrowsePicView = mBrowsePic.findViewById(R.id.tu);
                mBrowsePic.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBrowsePic.dismiss();
                    }
                });
            }
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mBrowsePicView, url)
                    .error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).build();
            mImageUtil.showImage(options);
            mBrowsePic.show();
            // Called after show(), once the dialog is on screen.
            mBrowsePic.hideSystemUI(mBrowsePicView);
        } else if (url.endsWith(".mp4") || url.endsWith(".flv") || url.endsWith(".avi") || url.endsWith(".3gp") || url.endsWith(".mkv") || url.endsWith(".wma")) {
            JzvdVideoPlayActivity.actionStart(this, url, R.mipmap.video_info_image);
        } else {
            // Any other type is downloaded before it is shown, which first needs storage
            // permission; the result arrives in toBrowseFile or one of the two handlers below it.
            __applyToMenuAnnex();
        }
    }

    private void __applyToMenuAnnex() {
        // The request code links this request to the three annotated handlers below.
        WZPPermissionHelper.with(this).
                requestCode(SHAPPConstants.SD_READ_WRITE).
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).
                request();
    }

    /**
     * Runs once permission is granted. It downloads the item saved in mBrowseFile into a
     * per-chapter folder on external storage, named with the item's original file name.
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile(){
        String path = Environment.getExternalStorageDirectory().getPath() + "/一门式/附件/" + mChapterId + "/";
        final String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        final String fileName = mBrowseFile.getOriginalName();
        __todownLoad(url,fileName,path);

    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled(){
        WZPSnackbarUtils.showSnackbar(mRecyclerview,"您取消了操作SD卡权限");
    }

    /**
     * A null bean is ignored; otherwise a dialog from the permission utility is shown.
     */
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean){
        if(bean==null){
            return;
        }
        ZSLProcessPermissionUtil permissionUtil=new ZSLProcessPermissionUtil(this);
        permissionUtil.showDialog("操作SD卡",getPackageName());
    }


    /**
     * On success the downloaded file opens in FileDisplayActivity under its original name. On
     * error it shows the error text, or a fixed fallback message when that text is null or empty.
     */
    private void __todownLoad(String url,String fileName,String folderName){
        SHDownLoadUtil.downLoad(url, fileName, folderName, this, new SHDownLoadUtil.SHDownLoadListener() {

            @Override
            public void SingleDownLoadPath(String path) {
                FileDisplayActivity.show(SHCourseContentDetailActivity.this, path, fileName);
            }

            @Override
            public void singleError(String e) {
                if (e != null && !e.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, e);
                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "附件加载失败");
                }
            }
        });
    }
}
