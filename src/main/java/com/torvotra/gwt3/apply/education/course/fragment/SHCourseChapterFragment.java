/*
 * Fetches a course's chapters once, when the fragment first becomes visible, and lists them;
 * tapping a chapter opens its content detail screen. onFragmentFirstVisible reads the course id,
 * title and source tag from the arguments and calls __getCourseDetail. A successful response
 * either builds a fresh adapter or, when there are no chapters, shows the empty view. A failed
 * result code or request shows the server's text in a snackbar instead. The empty view's refresh
 * repeats the same request. A FINISH_CHAPTER event-bus event marks the matching chapter as 100
 * percent and redraws its row, which depends on chapterList and adapter from an earlier successful
 * load.
 */
package com.torvotra.gwt3.apply.education.course.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseContentDetailActivity;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseDetailActivity;
import com.torvotra.gwt3.apply.education.course.adapter.SHCourseChapterAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.message.view.WrapContentHeightViewPager;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CourseChapter;
import com.torvotra.gwt3.networkService.module.CourseChapterData;
import com.torvotra.gwt3.networkService.module.CourseChapterResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.HashMap;
import java.util.List;

/**
 * 课程详情的章节列表
 */
public class SHCourseChapterFragment extends SHBaseFragment implements SHEmptyView.EmptyRefreshListener {


    WZPWrapRecyclerView mRecyclerview;
    SHEmptyView nodate;
    private SHCourseChapterAdapter adapter;
    /**
     * Chapters from the last successful load. The click handler and receiveEvent both index into
     * this list.
     */
    private List<CourseChapter> chapterList;
    private WrapContentHeightViewPager vp;
    private int index = 0;
    private String courseId = "";
    private String mTitle;
    /**
     * Source tag taken from the "form" argument. Any value other than the fixed "my courses" label
     * calls adapter.setFromResource() and sends isFromManage as true.
     */
    private String mFromResc = "";

    public void setViewPage(WrapContentHeightViewPager vp, int index) {
        this.vp = vp;
        this.index = index;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.activity_chosen_department_person, null);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The arguments are read on first visibility only, so the chapter request runs once per
        // fragment instance rather than on every show.
        Bundle bundle = getArguments();
        courseId = bundle.getString("courseId");
        mTitle = bundle.getString("courseTitle");
        mFromResc = bundle.getString("form");
        __getCourseDetail(courseId);
    }

    @Override
    protected void initData() {
        nodate.setContent(R.mipmap.nodate);
        // Routes the empty view's refresh action to emptyRefresh.
        nodate.setEmptyRefreshListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    private void __getCourseDetail(String courseId) {
        // Shows the list before the request. A retry from the empty view therefore switches back
        // at once, and the empty view returns only if the request succeeds with zero chapters.
        mRecyclerview.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);

        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("currentPage", 1);
        // Sends a page size of 100000 under both naming pairs, currentPage/pageSize and
        // current/size, so a single page carries every chapter. This fragment does no paging.
        map.put("pageSize", 100000);
        map.put("current", 1);
        map.put("size", 100000);
        mNetworkService.coursechapter("selectlistPage", map, CourseChapterResponse.class, true, new SHNetworkService.NetworkServiceListener<CourseChapterResponse>() {
            @Override
            public void success(Response<CourseChapterResponse> response, CourseChapterResponse data) {
                if (null != data) {
                    // Result "0000" counts as success; any other code shows the message, but only
                    // if it is non-empty.
                    if (data.getResult().equals("0000")) {

                        CourseChapterData cc = data.getData();
                        if (null != cc) {
                            // Each success replaces chapterList and builds a new adapter and
                            // layout manager instead of updating the old ones.
                            chapterList = cc.getPage().getRecords();
                            if (chapterList.size() > 0) {
                                adapter = new SHCourseChapterAdapter(mActivity, chapterList, R.layout.item_course_chapter);
                                if(!mFromResc.equals("我的课程")){
                                    adapter.setFromResource();
                                }
                                mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
                                mRecyclerview.setAdapter(adapter);
                                adapter.setOnItemClickListener(new WZPItemClickListener() {
                                    @Override
                                    public void onItemClick(int pos) {
                                        // Requires the host to be SHCourseDetailActivity. While
                                        // the last activity it tracks is already a
                                        // SHCourseContentDetailActivity, a tap opens nothing.
                                        Activity activity = ((SHCourseDetailActivity) mActivity).mToFinishAll.getLastActivity();
                                        boolean b = (activity instanceof SHCourseContentDetailActivity);
                                        if (!b) {
                                            Bundle bundle = new Bundle();
                                            CourseChapter cc = chapterList.get(pos);
                                            // Ids are sent as strings built by concatenation. pos
                                            // passes the tapped chapter's index to the detail
                                            // screen.
                                            bundle.putString("courseId", cc.getCourseId() + "");
                                            bundle.putString("chapterId", cc.getChapterId() + "");
                                            bundle.putString("courseTitle", mTitle);
                                            bundle.putBoolean("isFromManage", !mFromResc.equals("我的课程"));
                                            bundle.putInt("pos", pos);
                                            enterActivity(bundle, SHCourseContentDetailActivity.class);
                                        }
                                    }
                                });
                            } else {
                                mRecyclerview.setVisibility(View.GONE);
                                nodate.setVisibility(View.VISIBLE);
                            }
                        }


                    } else {
                        String message = data.getMessage();
                        if (message != null && !message.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, message);
                        }
                    }
                }
            }

            @Override
            public void falied(Response<CourseChapterResponse> response, SHOperationCode data) {
                // The failure reason appears only when it is non-empty.
                String reason = data.getReason();
                if (reason != null && !reason.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, reason);
                }
            }
        });
    }

    @Override
    public void emptyRefresh() {
        // Retries with the course id saved on first visibility.
        __getCourseDetail(courseId);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true subscribes the fragment to the event bus, which is how receiveEvent gets
        // called.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        if (code == SHAPPConstants.FINISH_CHAPTER) {
            // The event data is a chapter id string. It is compared with "" + getChapterId(), so
            // chapter id 42 matches "42".
            String result = (String) event.getData();
            // pos defaults to 0, so with no match row 0 is redrawn without change. With duplicate
            // ids every match is set to 100, but only the last one is redrawn.
            int pos = 0;
            for (int i = 0; i < chapterList.size(); i++) {
                CourseChapter course = chapterList.get(i);
                String id = "" + course.getChapterId();
                if (id.equals(result)) {
                    course.setChapterProgress(100);
                    pos = i;
                }
            }
            adapter.notifyItemChanged(pos);
        }
    }
}
