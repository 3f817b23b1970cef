/*
 * Lists the chapters of one course and lets the user pick one. initData reads the course id, title
 * and flags from the launching bundle, then makes a single request for the course's chapters. On
 * success, a chapter adapter fills the recycler view. A tap either opens the chapter detail screen
 * or returns the chapter id to the caller, and in both cases this screen closes. Server messages
 * and failure reasons appear as a snackbar.
 */
package com.torvotra.gwt3.apply.education.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.adapter.SHCourseChapterAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CourseChapter;
import com.torvotra.gwt3.networkService.module.CourseChapterData;
import com.torvotra.gwt3.networkService.module.CourseChapterResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.HashMap;
import java.util.List;

public class SHChapterListActivity extends SHBaseActivity {
    /**
     * Filled by SHChapterListActivity_ViewBinding from the view with id my_platform_list_notice.
     */
    WZPWrapRecyclerView mRecyclerview;
    /**
     * Read from the bundle key "formResource". The value "courseDetail" opens the detail screen on
     * tap, and any other value returns a result.
     */
    private String mFromResource;
    private boolean mIsFromManage;

    @Override
    protected void initViews() {
        // The title texts start empty, and initData replaces the title with the course title.
        setActivityType(10003, R.mipmap.back, new String[]{"", ""});
        setContentView(R.layout.activity_chosen_department_person);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the list stays empty.
        if (bundle != null) {
            mFromResource = bundle.getString("formResource", "");
            String courseId = bundle.getString("courseId");
            String title = bundle.getString("courseTitle");
            // A missing key reads as false, which leaves the adapter in its default mode.
            mIsFromManage = bundle.getBoolean("isFromManage");
            changeTitle(title);
            __getCourseDetail(courseId);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void __getCourseDetail(String courseId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        // Page 1 with size 100000 is sent under both naming pairs, currentPage/pageSize and
        // current/size, so one page can carry up to 100000 chapters.
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        map.put("current", 1);
        map.put("size", 100000);
        mNetworkService.coursechapter("selectlistPage", map, CourseChapterResponse.class, true, new SHNetworkService.NetworkServiceListener<CourseChapterResponse>() {
            @Override
            public void success(Response<CourseChapterResponse> response, CourseChapterResponse courseDetailResponse) {
                if (courseDetailResponse != null) {
                    String result = courseDetailResponse.getResult();
                    // Only "0000" counts as success. Any other code shows the server message if it
                    // is non-empty.
                    if (result.equals("0000")) {
                        CourseChapterData cc = courseDetailResponse.getData();
                        if (cc != null) {
                            CourseChapterData.InnerCourseChapterData page = cc.getPage();
                            // Final so the click listener resolves the tapped position against the
                            // same list the adapter shows.
                            final List<CourseChapter> chapterList = page.getRecords();
                            SHCourseChapterAdapter adapter = new SHCourseChapterAdapter(SHChapterListActivity.this, chapterList, R.layout.item_course_chapter);
                            // Manage mode switches the adapter through setFromResource before it
                            // is attached.
                            if (mIsFromManage) {
                                adapter.setFromResource();
                            }
                            mRecyclerview.setLayoutManager(new LinearLayoutManager(SHChapterListActivity.this));
                            mRecyclerview.setAdapter(adapter);
                            adapter.setOnItemClickListener(new WZPItemClickListener() {
                                @Override
                                public void onItemClick(int pos) {
                                    CourseChapter cc = chapterList.get(pos);
                                    // Concatenating with an empty string turns the id into text
                                    // for the bundle, so id 12 becomes "12".
                                    String chapterId = "" + cc.getChapterId();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("chapterId", chapterId);
                                    if (mFromResource.equals("courseDetail")) {
                                        enterActivity(bundle, SHCourseContentDetailActivity.class);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtras(bundle);
                                        setResult(RESULT_OK, intent);
                                    }
                                    // This runs in both branches, so a tap always closes the
                                    // screen. In the result branch, the caller receives RESULT_OK
                                    // with chapterId.
                                    finish();
                                }
                            });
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
            public void falied(Response<CourseChapterResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }
}
