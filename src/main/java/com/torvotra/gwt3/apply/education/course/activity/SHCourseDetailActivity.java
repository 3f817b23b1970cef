/*
 * Shows one course, chosen by the "courseId" extra. It loads the course detail, then either the
 * learner's chapter progress (for type "我的课程") or the per-status learner counts (for other types),
 * and fills a header, a fragment ViewPager and either a start button or a bottom status bar.
 * initData reads the extras and starts __getCourseDetail. Both callbacks of that request always
 * start the follow-up request, and that follow-up dismisses the loading dialog. On success it also
 * calls __setCourseData, which builds mFragments through __initFragment before anything indexes
 * that list. The shared state is bundle, type, mCourseId, mCourseDetailData and mFragments.
 * Progress changes go out as event-bus events carrying the "pos" extra, and a FINISH_CHAPTER event
 * re-queries the chapter list.
 */
package com.torvotra.gwt3.apply.education.course.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.fragment.SHAnnexListFragment;
import com.torvotra.gwt3.apply.education.course.fragment.SHCourseChapterFragment;
import com.torvotra.gwt3.apply.education.course.fragment.SHCourseIntroduceFragment;
import com.torvotra.gwt3.apply.education.courseManagement.activity.SHStudyProgressActivity;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivityWithNoStatusBar;
import com.torvotra.gwt3.common.borwseUtil.JzvdStdMp3;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CourseChapter;
import com.torvotra.gwt3.networkService.module.CourseChapterData;
import com.torvotra.gwt3.networkService.module.CourseChapterResponse;
import com.torvotra.gwt3.networkService.module.CourseDetailData;
import com.torvotra.gwt3.networkService.module.CourseDetailResponse;
import com.torvotra.gwt3.networkService.module.CourseInfo;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.torvotra.gwt3.networkService.module.StudyCountResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.base.SHBasePagerAdapter;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.WZPStringFormatUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程详情
 */
public class SHCourseDetailActivity extends SHBaseFragmentActivityWithNoStatusBar implements SHBasePagerAdapter.BasePagerChangeListener, View.OnClickListener {

    /**
     * Views used by the header, pager and bottom bar. Fields ending in 2 are filled by
     * __setCourseData2 when the course has no video; the others are filled by __setCourseData when
     * it has one.
     */
    TextView mToStudy;
    LinearLayout mLinPart;
    LinearLayout mLinPart2;
    TextView mCourseTitle;
    RelativeLayout mRootView;
    TextView mCourseTitle2;
    TextView mCoursePublishTime;
    TextView mCoursePublishTime2;
    TextView mCourseSchedule;
    TextView mCourseSchedule2;
    TextView mCourseEndTime;
    TextView mCourseEndTime2;
    TextView mCourseCreateTime;
    TextView mCourseCreateTime2;
    TextView mCourseCreateDepartment;
    TextView mCourseCreateDepartment2;
    Toolbar mToolbar;
    Toolbar mToolbar2;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    LinearLayout mBottomControl;
    /**
     * These two lists are parallel lists indexed by pager position. __changeNavigation reads both
     * at the same index, so mViews must be at least as long as mTvCourseControls.
     */
    List<TextView> mTvCourseControls;
    List<View> mViews;
    ViewPager mCourseViewpager;
    JzvdStd mVideoView;
    JzvdStdMp3 mVideoMP3;
    LinearLayout mLinAnnex;
    LinearLayout partStart;
    LinearLayout partState;

    /**
     * Keeps the intent extras for later callbacks that read "pos", "schedule" and "isReport". It
     * is null when the intent has no extras, and then no request is made.
     */
    private Bundle bundle;

    /**
     * The order is introduction, annex, then chapter list. __setCourseData casts index 0 and
     * __setAnnexList casts index 1, so the order must match pager positions 0, 1 and 2.
     */
    List<Fragment> mFragments = new ArrayList<>();
    private SHLoadingDialog mLoadingDialog;
    private String mCourseId;

    /**
     * Taken from the "type" extra. "我的课程" selects the chapter-progress path and the start button;
     * "课程管理" hides the schedule text and shows "--" instead.
     */
    private String type = "";

    /**
     * Five bottom-bar labels written by queryCourseStudyCount. Index i pairs with
     * mBottomControlImage[i] and with stateID i in onClick.
     */
    private String[] mBottomControlName = new String[5];

    /**
     * Icons in the same index order as the five status labels.
     */
    private int[] mBottomControlImage = {R.mipmap.img_weixuexi, R.mipmap.img_xuexizhong, R.mipmap.img_yixuewan, R.mipmap.img_weihuibao, R.mipmap.img_yihuibao};


    /**
     * Only sets the activity type and the layout; initData does all the filling.
     */
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back);
        setContentView(R.layout.activity_course_detail);
    }

    @Override
    protected void initData() {
        // The content stays hidden until the detail request returns result "0000". On any other
        // result it remains invisible.
        mRootView.setVisibility(View.INVISIBLE);
        mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        __setActiionBar(mToolbar, mToolbar2);
        // Highlights the first tab so the indicator matches pager position 0 before any page
        // change arrives.
        __changeNavigation(0);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mCourseId = bundle.getString("courseId");
            type = bundle.getString("type");
            // The extras must carry "type", because equals is called on it directly.
            if (type.equals("我的课程")) {
                partStart.setVisibility(View.VISIBLE);
                partState.setVisibility(View.GONE);
            } else {
                partStart.setVisibility(View.GONE);
                partState.setVisibility(View.VISIBLE);
            }
            if (type.equals("课程管理")) {
                mCourseSchedule.setVisibility(View.GONE);
                mCourseSchedule2.setVisibility(View.GONE);
            }
            // Shown here but dismissed by the chapter-list or study-count callback, not by the
            // detail callback.
            mLoadingDialog.show();
            __getCourseDetail();
            // Defaults to "", so a missing "schedule" never triggers the study-time update.
            String state = bundle.getString("schedule", "");
            if (state.equals("未学习")) {
                /**
                 * 更新学习时间
                 */
                __updateCourseStudyTime();
            }
        }

    }

    /**
     * Each toolbar in turn becomes the support action bar and gets the back arrow. The last one
     * passed stays as the action bar, but every toolbar keeps its own navigation listener that
     * routes to onBackPressed.
     */
    private void __setActiionBar(Toolbar... toolbars) {
        for (Toolbar toolbar : toolbars) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            //给左上角图标的左边加上一个返回的图标
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //实现返回键的功能

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();

                }
            });
        }
    }

    /**
     * Called by the SHBasePagerAdapter change listener on every page switch, so the tab highlight
     * follows swipes as well as taps.
     */
    @Override
    public void onPagerSelected(int position) {
        __changeNavigation(position);
    }

    /**
     * Each tab is recoloured on every call. For example, position 1 gives tab 1 the dark text and
     * coloured underline, while tabs 0 and 2 get grey text and a white underline.
     */
    private void __changeNavigation(int position) {
        int count = mTvCourseControls.size();
        for (int i = 0; i < count; i++) {
            TextView tvControl = mTvCourseControls.get(i);
            View view = mViews.get(i);
            if (i == position) {
                tvControl.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_39aaf2));
            } else {
                tvControl.setTextColor(ContextCompat.getColor(this, R.color.color_808080));
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }
        }

    }

    /**
     * Records that the learner opened the course. On result "0000" it posts ENTER_DETAIL_PROGRESS
     * with the "pos" extra, which Bundle.getInt reads as 0 when absent. Failures are ignored.
     */
    private void __updateCourseStudyTime() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", mCourseId);
        mNetworkService.course("updateCourseStudyTime", map, CourseDetailResponse.class, false, new SHNetworkService.NetworkServiceListener<CourseDetailResponse>() {
            @Override
            public void success(Response<CourseDetailResponse> response, CourseDetailResponse courseChapterResponse) {

                // "0000" is the success code checked by every request in this class.
                if (courseChapterResponse.getResult().equals("0000")) {
                    /**
                     * 状态栏改变
                     */
                    WZPEvent event = new WZPEvent<Integer>(SHAPPConstants.ENTER_DETAIL_PROGRESS);
                    int pos = bundle.getInt("pos");
                    event.setData(pos);
                    WZPEventBusUil.sendEvent(event);

                }
            }

            @Override
            public void falied(Response<CourseDetailResponse> response, SHOperationCode errorMessage) {

            }
        });
    }


    /**
     * 获取课程详情
     */
    private void __getCourseDetail() {
        // Loads the course detail. In both callbacks it first starts the follow-up request chosen
        // by type, so the loading dialog is dismissed even when this request fails.
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", mCourseId);
        mNetworkService.course("infoList", map, CourseDetailResponse.class, false, new SHNetworkService.NetworkServiceListener<CourseDetailResponse>() {
            @Override
            public void success(Response<CourseDetailResponse> response, CourseDetailResponse courseDetailResponse) {
                /**
                 * 获取课程详情之后,获取详细的章节列表
                 */

                if (type.equals("我的课程")) {
                    __getCourseChapterList();
                } else {
                    queryCourseStudyCount();
                }
                // On a non-"0000" result, only the server message is shown, and the header and
                // fragments stay unbuilt.
                if (courseDetailResponse != null) {
                    if (courseDetailResponse.getResult().equals("0000")) {
                        mRootView.setVisibility(View.VISIBLE);
                        // Cached so onpViewClicked can read the course info later.
                        mCourseDetailData = courseDetailResponse.getData();
                        __setCourseData(mCourseDetailData);
                    } else {
                        String msg = courseDetailResponse.getMsg();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mCourseViewpager, msg);
                        }
                    }
                }

            }

            @Override
            public void falied(Response<CourseDetailResponse> response, SHOperationCode errorMessage) {
                if (type.equals("我的课程")) {
                    __getCourseChapterList();
                } else {
                    queryCourseStudyCount();
                }
                // The reason is shown only when it is non-empty.
                String msg = errorMessage.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mCourseViewpager, msg);
                }


            }
        });

    }

    /**
     * Null until the detail request succeeds. onpViewClicked dereferences it, so it must be set
     * before those clicks work.
     */
    private CourseDetailData mCourseDetailData;

    /**
     * Decides the start button's text from chapter progress. It runs after the detail load and
     * again on each FINISH_CHAPTER event.
     */
    private void __getCourseChapterList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", mCourseId);
        // Page 1 with a page size of 100000 fetches all chapters in one response, so the
        // completion count below covers the whole course.
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.coursechapter("selectlistPage", map, CourseChapterResponse.class, false, new SHNetworkService.NetworkServiceListener<CourseChapterResponse>() {
            @Override
            public void success(Response<CourseChapterResponse> response, CourseChapterResponse courseDetailResponse) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (courseDetailResponse != null && courseDetailResponse.getResult().equals("0000")) {
                    CourseChapterData cc = courseDetailResponse.getData();
                    if (cc != null) {
                        /**
                         * 显示 立即学习,已学完
                         */
                        CourseChapterData.InnerCourseChapterData chapterList = cc.getPage();
                        if (chapterList == null) {
                            // With no page data, the button shows "完成学习", and a click then calls
                            // toComplicate instead of opening the chapter list.
                            mToStudy.setText("完成学习");
                        } else {
                            if (chapterList.getRecords().size() == 0) { //没有章节,点击直接变成学习完成状态
                                mToStudy.setText("完成学习");
                            } else {
                                List<CourseChapter> chapterListDataList = chapterList.getRecords();
                                // Counts the chapters at 100 progress. For example, progresses
                                // 100, 100 and 40 give count 2, which is not 3, so the button
                                // shows "立即学习". Three chapters at 100 mark the course finished,
                                // disable the button, colour the schedule and post FINISH_STUDY
                                // with "pos".
                                int count = 0;
                                for (CourseChapter courseChapter : chapterListDataList) {
                                    int progress = courseChapter.getChapterProgress();
                                    if (progress == 100) {
                                        count++;
                                    }
                                }
                                if (count == chapterListDataList.size()) {
                                    mToStudy.setText("已学完");
                                    mToStudy.setEnabled(false);
                                    String stateNum = "已学完";
                                    String wholeStr = "学习进度：" + stateNum;
                                    WZPStringFormatUtil wfu = new WZPStringFormatUtil(SHCourseDetailActivity.this, wholeStr, stateNum);
                                    SpannableString ss = wfu.SpannableStringChange(R.color.color_f74848, WZPStringFormatUtil.StringStyle.color);
                                    mCourseSchedule.setText(ss);
                                    mCourseSchedule2.setText(ss);
                                    /**
                                     * 状态栏改变
                                     */
                                    WZPEvent event = new WZPEvent<Integer>(SHAPPConstants.FINISH_STUDY);
                                    int pos = bundle.getInt("pos");
                                    event.setData(pos);
                                    WZPEventBusUil.sendEvent(event);
                                } else {
                                    mToStudy.setText("立即学习");
                                    mToStudy.setEnabled(true);
                                }
                            }
                        }
                    }
                }


            }

            @Override
            public void falied(Response<CourseChapterResponse> response, SHOperationCode errorMessage) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * Fetches how many learners are in each status and builds the bottom bar from the counts.
     */
    public void queryCourseStudyCount() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", mCourseId);
        mNetworkService.course("queryCourseStudyCount", map, StudyCountResponse.class, false, new SHNetworkService.NetworkServiceListener<StudyCountResponse>() {
            @Override
            public void success(Response<StudyCountResponse> response, StudyCountResponse shResponse) {
                // Dismissed before checking the result, so the dialog closes even when the result
                // is not "0000". In that case no labels are built and no bar appears.
                mLoadingDialog.dismiss();
                if (shResponse.getResult().equals("0000")) {
                    StudyCountResponse.InnerStudyCountResponse tabCountsData = shResponse.getData();
                    if (tabCountsData != null) {
                        if (tabCountsData.getHashMap().getUnlearn() > 0) {
                            // A positive count is appended, for example unlearn 7 gives "未学习(7)".
                            // Zero or negative counts show "(0)".
                            mBottomControlName[0] = "未学习(" + tabCountsData.getHashMap().getUnlearn() + ")";
                        } else {
                            mBottomControlName[0] = "未学习(0)";
                        }
                        if (tabCountsData.getHashMap().getLearning() > 0) {
                            mBottomControlName[1] = "学习中(" + tabCountsData.getHashMap().getLearning() + ")";
                        } else {
                            mBottomControlName[1] = "学习中(0)";
                        }
                        if (tabCountsData.getHashMap().getLearned() > 0) {
                            mBottomControlName[2] = "已学完(" + tabCountsData.getHashMap().getLearned() + ")";
                        } else {
                            mBottomControlName[2] = "已学完(0)";
                        }
                        if (tabCountsData.getHashMap().getUnsubmit() > 0) {
                            mBottomControlName[3] = "未汇报(" + tabCountsData.getHashMap().getUnsubmit() + ")";
                        } else {
                            mBottomControlName[3] = "未汇报(0)";
                        }
                        if (tabCountsData.getHashMap().getSubmited() > 0) {
                            mBottomControlName[4] = "已汇报(" + tabCountsData.getHashMap().getSubmited() + ")";
                        } else {
                            mBottomControlName[4] = "已汇报(0)";
                        }
                        // Appends new cells on each call, so the bar is built once for each
                        // successful count response.
                        __initBottomControl();
                    }
                }
            }

            @Override
            public void falied(Response<StudyCountResponse> response, SHOperationCode errorMessage) {
                mLoadingDialog.dismiss();
                String msg = errorMessage.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mCourseViewpager, msg);
                }
            }
        });
    }

    /**
     * 底部学习状态控制
     */
    private void __initBottomControl() {
        // Each cell is a square whose side is 2/9 of the first value from getScreenSize. For
        // example, 1080 gives 240 px, so five cells take 1200 px.
        int screenSize = ZSLTools.getScreenSize(this)[0];
        int perControlWidth = screenSize * 2 / 9;
        for (int i = 0; i < mBottomControlImage.length; i++) {
            String txt = mBottomControlName[i];
            // The extras must carry "isReport". When it is "0", the two report statuses are
            // skipped and only three cells are added.
            if (bundle.getString("isReport").equals("0")) {
                if (txt.contains("未汇报") || txt.contains("已汇报")) {
                    continue;
                }
            }
            View v = View.inflate(this, R.layout.item_has_send_bottom_control, null);
            ImageView iv = (ImageView) v.findViewById(R.id.control_iv);
            TextView tv = (TextView) v.findViewById(R.id.control_tv);
            iv.setImageResource(mBottomControlImage[i]);
            tv.setText(txt);
            // The label itself is the tag, and onClick maps it back to a status by keyword. The
            // count suffix does not affect that match.
            v.setTag(txt);
            v.setOnClickListener(this);
            v.setLayoutParams(new LinearLayout.LayoutParams(perControlWidth, perControlWidth));
            mBottomControl.addView(v);
        }
    }

    /**
     * Merges the videos and then the files into one attachment list, builds the fragments, sets
     * the player from the first video, and fills whichever header layout matches the presence of
     * video.
     */
    private void __setCourseData(CourseDetailData data) {
        if (data != null) {
            /**
             * 有视频时先用第一个视频设置播放器
             */
            List<FujianListBean> videoList = data.getHashMap().getVideoList();
            List<FujianListBean> annexList = data.getHashMap().getFileList();
            List<FujianListBean> allAnnex = new ArrayList<FujianListBean>();
            allAnnex.addAll(videoList);
            allAnnex.addAll(annexList);
            // Only the first video goes into the player; the rest reach the player only through
            // the annex list.
            if (videoList.size() > 0) {
                setVideoView(videoList.get(0));
            }
            if (allAnnex.size() == 0) {
                // Both branches pass true, so the annex page always exists and index 1 always
                // holds SHAnnexListFragment.
                __initFragment(true, data);
            } else {
                __initFragment(true,data);
                /**
                 * 把附件传递到附件界面
                 */
                __setAnnexList(allAnnex);
            }
            // Without video, the plain header (mLinPart) is shown and the second toolbar is
            // hidden. With video, the video header fields are filled below.
            if (videoList.size() == 0) {
                /**
                 * 显示的是没有视频的样式
                 */
                __setCourseData2(data);
                mLinPart.setVisibility(View.VISIBLE);
                mLinPart2.setVisibility(View.GONE);
                mToolbar2.setVisibility(View.GONE);
            } else {
                CourseInfo ci = data.getHashMap().getCourseInfo();
                if (ci != null) {
                    mCourseTitle.setText(ci.getCourseTitle());
                    long startTime = ci.getStartTime();
                    long endTime = ci.getEndTime();
                    String startTimeStr = ZSLTools.parseString3Calendar(startTime);
                    String endTimeStr = ZSLTools.parseString3Calendar(endTime);
                    mCoursePublishTime.setText("开课时间：" + startTimeStr);
                    long createTime = ci.getCreateTime();
                    String createTimeStr = ZSLTools.parseString3Calendar(createTime);
                    mCourseCreateTime.setText("创建时间：" + createTimeStr);

                    mCourseCreateDepartment.setText("创建部门：" + ci.getCreateDept());

                    // Course management has no personal progress, so "--" is shown instead of a
                    // status.
                    if (type.equals("课程管理")) {
                        mCourseSchedule.setText("--");
                    } else {
                        // The "schedule" extra defaults to "学习中". The helper receives the whole
                        // line and the status part together with a colour resource, so only the
                        // status text is styled.
                        String stateNum = bundle.getString("schedule", "学习中");
                        if (stateNum.equals("未学习")) { //未学习时显示学习中
                            stateNum = "学习中";
                        }
                        String wholeStr = "学习进度：" + stateNum;
                        WZPStringFormatUtil wfu = new WZPStringFormatUtil(SHCourseDetailActivity.this, wholeStr, stateNum);
                        SpannableString ss = wfu.SpannableStringChange(R.color.color_f74848, WZPStringFormatUtil.StringStyle.color);
                        mCourseSchedule.setText(ss);
                    }
                    mCourseEndTime.setText("结课时间：" + endTimeStr);
                    //课程介绍Fragment
                    String desc = ci.getCourseDesc();
                    // This cast is valid because __initFragment already placed the introduction
                    // fragment at index 0.
                    SHCourseIntroduceFragment cif = (SHCourseIntroduceFragment) mFragments.get(0);
                    String desc2 = ci.getCourseContent();

                    cif.setDesc(desc, desc2);
                }
            }
        }
    }

    /**
     * Same header filling as the video branch, but it writes the fields ending in 2. It always
     * shows the status from extras, with no type check.
     */
    private void __setCourseData2(CourseDetailData data) {
        if (data != null) {
            CourseInfo ci = data.getHashMap().getCourseInfo();
            if (ci != null) {
                mCourseTitle2.setText(ci.getCourseTitle());
                long startTime = ci.getStartTime();
                long endTime = ci.getEndTime();
                String startTimeStr = ZSLTools.parseString3Calendar(startTime);
                String endTimeStr = ZSLTools.parseString3Calendar(endTime);
                mCoursePublishTime2.setText("开课时间：" + startTimeStr);
                long createTime = ci.getCreateTime();
                String createTimeStr = ZSLTools.parseString3Calendar(createTime);
                mCourseCreateTime2.setText("创建时间：" + createTimeStr);

                mCourseCreateDepartment2.setText("创建部门：" + ci.getCreateDept());

                String stateNum = bundle.getString("schedule", "学习中");
                if (stateNum.equals("未学习")) { //未学习时显示学习中
                    stateNum = "学习中";
                }
                String wholeStr = "学习进度：" + stateNum;
                WZPStringFormatUtil wfu = new WZPStringFormatUtil(SHCourseDetailActivity.this, wholeStr, stateNum);
                SpannableString ss = wfu.SpannableStringChange(R.color.color_f74848, WZPStringFormatUtil.StringStyle.color);
                mCourseSchedule2.setText(ss);

                mCourseEndTime2.setText("结课时间：" + endTimeStr);
                //课程介绍Fragment
                String desc = ci.getCourseDesc();
                SHCourseIntroduceFragment cif = (SHCourseIntroduceFragment) mFragments.get(0);
                String desc2 = ci.getCourseContent();
                cif.setDesc(desc, desc2);
            }
        }
    }

    /**
     * The URL is pathImgUrl(attaPath) + "/" + smallImgName, and its extension picks the player.
     * For example, ".../x.mp3" shows the audio player and hides the video one. An extension in
     * neither list leaves both players unset.
     */
    private void setVideoView(FujianListBean bean) {
        //视频地址
        String url = mNetworkService.pathImgUrl(bean.getAttaPath()) + "/" + bean.getSmallImgName();
        bean.getOriginalName();
        if (url.endsWith(".mp4") || url.endsWith(".flv") || url.endsWith(".avi") || url.endsWith(".3gp") || url.endsWith(".mkv") || url.endsWith(".wma")) {
            mVideoView.setUp(url, "", Jzvd.SCREEN_WINDOW_NORMAL);
            mVideoView.thumbImageView.setBackgroundResource(R.mipmap.video_info_image);
        } else if (url.endsWith(".mp3") || url.endsWith(".wav") || url.endsWith(".ac3")) {
            mVideoMP3.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            mVideoMP3.setUp(url, "", Jzvd.SCREEN_WINDOW_NORMAL);
            mVideoMP3.thumbImageView.setBackgroundResource(R.mipmap.video_info_image);
        }
    }

    /**
     * The pages are introduction, then annex if requested, then chapters, so with hasAnnex the
     * chapter page is at 2. The chapter fragment receives courseId, courseTitle and "form" set to
     * type. getCourseInfo must be non-null here.
     */
    private void __initFragment(boolean hasAnnex, CourseDetailData data) {
        SHCourseIntroduceFragment f1 = new SHCourseIntroduceFragment();
        SHCourseChapterFragment f2 = new SHCourseChapterFragment();
        mFragments.add(f1); //简介
        if (hasAnnex) {
            SHAnnexListFragment f3 = new SHAnnexListFragment();
            mFragments.add(f3); //附件
        }
        Bundle b = new Bundle();
        b.putString("courseId", "" + data.getHashMap().getCourseInfo().getCourseId());
        b.putString("courseTitle", data.getHashMap().getCourseInfo().getCourseTitle());
        b.putString("form", type);
        f2.setArguments(b);
        mFragments.add(f2); //目录
        FragmentManager fm = getSupportFragmentManager();
        SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm,mFragments);
        // Registers this activity as the page listener, which drives onPagerSelected and the tab
        // highlight.
        adapter.setPagerChangeListener(mCourseViewpager, this);
        mCourseViewpager.setAdapter(adapter);
    }

    private void __setAnnexList(List<FujianListBean> allAnnex) {
        // Index 1 is the annex fragment only because __initFragment was called with hasAnnex true
        // before this.
        SHAnnexListFragment annexListFragment = (SHAnnexListFragment) mFragments.get(1);
        annexListFragment.setAnnexList(allAnnex, mCourseId);
    }

    /**
     * Marks the whole course as finished. On "0000" it disables the button, posts FINISH_STUDY
     * with "pos", shows a confirmation and sets both schedule texts to the finished status.
     */
    private void toComplicate(String courseId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        mNetworkService.coursechapter("finishStudy", map, CourseChapterResponse.class, true, new SHNetworkService.NetworkServiceListener<CourseChapterResponse>() {
            @Override
            public void success(Response<CourseChapterResponse> response, CourseChapterResponse courseDetailResponse) {
                if (courseDetailResponse != null && courseDetailResponse.getResult().equals("0000")) {
                    mToStudy.setText("已学完");
                    mToStudy.setEnabled(false);
                    /**
                     * 状态栏改变
                     */
                    WZPEvent event = new WZPEvent<Integer>(SHAPPConstants.FINISH_STUDY);
                    int pos = bundle.getInt("pos");
                    event.setData(pos);
                    WZPEventBusUil.sendEvent(event);
                    WZPSnackbarUtils.showSnackbar(mToStudy, "学习完成");
                    String stateNum = "已学完";
                    String wholeStr = "学习进度：" + stateNum;
                    WZPStringFormatUtil wfu = new WZPStringFormatUtil(SHCourseDetailActivity.this, wholeStr, stateNum);
                    SpannableString ss = wfu.SpannableStringChange(R.color.color_f74848, WZPStringFormatUtil.StringStyle.color);
                    mCourseSchedule.setText(ss);
                    mCourseSchedule2.setText(ss);
                }
            }

            @Override
            public void falied(Response<CourseChapterResponse> response, SHOperationCode errorMessage) {
                String msg = errorMessage.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mToStudy, msg);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The tag is a bottom-bar label set in __initBottomControl. Views without a string tag
        // stop here.
        String tag = (String) v.getTag();
        if (tag == null || tag.equals("")) return;
        // A new local Bundle that shadows the field, so the intent extras are left untouched.
        Bundle bundle = new Bundle();
        bundle.putString("courseId", mCourseId);
        // stateID follows the label order 0 to 4. For example, the tag "已学完(3)" gives 2. A tag
        // that matches no keyword still opens the screen, just without a stateID.
        if (tag.contains("未学习")) {
            bundle.putInt("stateID", 0);
        } else if (tag.contains("学习中")) {
            bundle.putInt("stateID", 1);
        } else if (tag.contains("已学完")) {
            bundle.putInt("stateID", 2);
        } else if (tag.contains("未汇报")) {
            bundle.putInt("stateID", 3);
        } else if (tag.contains("已汇报")) {
            bundle.putInt("stateID", 4);
        }
        enterActivity(bundle, SHStudyProgressActivity.class);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registering for the event bus is what makes receiveEvent receive FINISH_CHAPTER.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        // A finished chapter can complete the course, so the chapter list is re-fetched to update
        // the button and the schedule.
        if(code == SHAPPConstants.FINISH_CHAPTER ){
            __getCourseChapterList();
        }
    }
    @Override
    public void onBackPressed() {
        // When the player handles back itself and returns true, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the activity pauses, so playback does not continue in the
        // background.
        Jzvd.releaseAllVideos();
    }

    /**
     * Handles the header tab and study-button clicks. It reads the course info first, so it needs
     * a successful detail load.
     */
    public void onpViewClicked(View view) {
        CourseInfo ci = mCourseDetailData.getHashMap().getCourseInfo();
        switch (view.getId()) {
            case R.id.lin_course_introduce:
                mCourseViewpager.setCurrentItem(0);
                break;
            case R.id.lin_annex:
                if(mLinAnnex.getVisibility()==View.VISIBLE){
                    mCourseViewpager.setCurrentItem(1);
                }
                break;
            case R.id.lin_course_chapter:
                // The chapter tab targets page 2 when the annex tab is visible and page 1 when it
                // is not.
                if(mLinAnnex.getVisibility()==View.VISIBLE){
                    mCourseViewpager.setCurrentItem(2);
                }else{
                    mCourseViewpager.setCurrentItem(1);
                }

                break;
            case R.id.to_study:
                // "立即学习" opens the chapter list. Any other enabled text, which here is "完成学习",
                // marks the course finished through toComplicate.
                if (((TextView)view).getText().toString().equals("立即学习")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("formResource", "courseDetail");
                    bundle.putString("courseId", "" + ci.getCourseId());
                    bundle.putString("courseTitle", ci.getCourseTitle());
                    enterActivity(bundle, SHChapterListActivity.class);
                } else {
                    //完成学习
                    toComplicate("" + ci.getCourseId());
                }
                break;
        }
    }
}
