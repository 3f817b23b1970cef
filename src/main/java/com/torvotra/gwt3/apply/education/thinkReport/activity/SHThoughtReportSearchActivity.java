/*
 * Runs a search screen for thought reports. Each edit of the search box refreshes the results
 * through one shared refresh helper, set with the current title text and course-status filter. The
 * helper calls back sucess, sucessEmpty or failed, which fill the list, switch to the empty view,
 * or show a snackbar. mMineCourseList is the one list shared by the adapter, the refresh results
 * and the removal logic. The adapter and its footer label are built lazily on the first successful
 * load. Tapping a result opens SHWriteReportActivity, and its returned result decides whether that
 * course's entries are removed.
 */
package com.torvotra.gwt3.apply.education.thinkReport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.view.SHPopuwindow;
import com.torvotra.gwt3.apply.education.thinkReport.adapter.SHThinkReportAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.SHThinkReportHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.CourseList;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own keyboard-action listener, refresh-result listener and empty-view retry listener,
 * so every search outcome comes back into this class.
 */
public class SHThoughtReportSearchActivity extends SHBaseActivity implements TextView.OnEditorActionListener, WZPRefreshResponseListener<List<CourseList>>,SHEmptyView.EmptyRefreshListener {

    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.search_txt)
    EditText mSearchTxt;
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    @BindView(R.id.show_select_num)
    TextView mFilterTv;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    @BindView(R.id.orietion)
    ImageView mOrieation;
    @BindView(R.id.targetView)
    View mLineView;
    @BindView(R.id.nodate)
    SHEmptyView nodate;
    private SHThinkReportAdapter mMineCourseAdapter;
    /**
     * Cleared and refilled on each successful load, so a new result set replaces the old entries
     * rather than appending to them.
     */
    private List<CourseList> mMineCourseList = new ArrayList<>();
    private Bundle mBundle;
    private WZPResultBack mResultBack;
    private String mKeyWords;
    /**
     * Stays null until a filter is chosen, and is passed to the refresh helper as is.
     */
    private String mCourseStatus = null;
    /**
     * Footer label that exists only after setAdapterCourse first builds the adapter, so sucess
     * depends on setAdapterCourse running before it touches this field.
     */
    private TextView mLoadMsg;

    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_course_search);
    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();

        __addEdittextWatcher();
        // Keyboard actions go to onEditorAction, while the watcher below starts the actual
        // searches.
        mSearchTxt.setOnEditorActionListener(this);
        mResultBack = new WZPResultBack(this);
        // The filter row is hidden on this screen, so the rl_filter click branch needs it to be
        // shown first.
        mRlFilter.setVisibility(View.GONE);
        // Passing false only creates and configures the helper, without forcing a refresh.
        getDataByRefresh(false);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the keyboard's send action or to a hardware Enter key.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A hardware Enter gives both a down and an up event, so the down event is consumed
            // and only the up event is acted on, once per press.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            // The text watcher has already started the search, so this branch only records the
            // keywords and hides the keyboard, or warns when the box is empty.
            if (mSearchTxt.getText().toString() != null && !mSearchTxt.getText().toString().equals("")) {
                mKeyWords = mSearchTxt.getText().toString();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "搜索内容不能为空!");
            }
            return true;
        }
        return false;
    }

    private void __addEdittextWatcher() {
        mSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box holds text.
                if (s.length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing through the delete icon, starts a new refresh,
                // so searching happens on each keystroke.
                __toSearch();
            }
        });
    }

    @OnClick({R.id.back_finish, R.id.delete, R.id.rl_filter})
    public void processCurrentView(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.delete:
                // Clearing the text fires the watcher, which refreshes with an empty title.
                mSearchTxt.setText("");
                break;
            case R.id.rl_filter:
                SHPopuwindow popuwindow = new SHPopuwindow(SHThoughtReportSearchActivity.this, mRlFilter, mOrieation, SHThoughtReportSearchActivity.this);
                popuwindow.setThoughtFilter();
                // The showAsDropDown overload that takes a gravity exists from API 19 on, so older
                // devices use showAtLocation instead.
                if (Build.VERSION.SDK_INT >= 19) {
                    popuwindow.showAsDropDown(mLineView, 0, 0, Gravity.CENTER_HORIZONTAL);
                } else {
                    popuwindow.showAtLocation(mLineView, Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                popuwindow.setOnFilterSelectListener(new SHPopuwindow.FilterSelectListener() {

                    @Override
                    public void checked(String ctypeId, String studyStatus, String courseStatus, String startCourseStatus) {
                        // Only the course status from the filter is kept; the type, study status
                        // and start status are ignored here.
                        mCourseStatus = courseStatus;
                        __toSearch();
                    }
                });
                break;
        }
    }

    /**
     * 搜索方法
     */
    private void __toSearch() {
        getDataByRefresh(true);
    }
    /**
     * 调用刷新
     *
     * @param isRefresh
     */
    private void getDataByRefresh(boolean isRefresh) {
        // Shows the list and hides the empty view first, so an empty state from an earlier search
        // does not stay on screen.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is built once and reused, and later calls only update its title and status.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_think_report, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHeader.setRefreshKey("re_think_report_search");
        String courseTitle = mSearchTxt.getText().toString();
        ((SHThinkReportHelper) mRefreshHelper).setParam(mCourseStatus);
        ((SHThinkReportHelper) mRefreshHelper).setSearchTitle(courseTitle);
        // With false the new parameters are only stored and apply to the next pull or load-more.
        if (isRefresh) {
            mRefreshHelper.setAutoRefresh();
        }
    }

    @Override
    public void sucess(List<CourseList> t, boolean isLastData, boolean isFirst, Date endTime) {
        // Replaces the whole list with t, then renews the footer text according to isLastData.
        mMineCourseList.clear();
        mMineCourseList.addAll(t);
        setAdapterCourse();
        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int type) {
        // Type 4, or the case where no adapter has been built yet, shows the empty view with a
        // retry listener. With an adapter, type 2 only shows the no-more-data footer text; type 4
        // with an adapter shows the empty view and then skips the type 2 branch.
        if (type == 4){
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        if (mMineCourseAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        } else if (type == 2) {
            // Guarded because the footer label exists only after the first successful load.
            if (mLoadMsg != null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }

    public void setAdapterCourse() {
        // The first call sets the layout manager, adapter, item click handler and footer. Later
        // calls only push the same list and redraw.
        if (mMineCourseAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mMineCourseAdapter = new SHThinkReportAdapter(this, mMineCourseList, R.layout.item_think_report);
            mRecyclerview.setAdapter(mMineCourseAdapter);
            mMineCourseAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    Intent intent = new Intent(SHThoughtReportSearchActivity.this, SHWriteReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CourseId", mMineCourseList.get(i).getCourseId());
                    // The draft status is read as text and parsed, so a non-numeric value throws
                    // NumberFormatException here.
                    bundle.putInt("recStatus", Integer.parseInt(mMineCourseList.get(i).getDraftStatus()));
                    bundle.putString("tittle", mMineCourseList.get(i).getCourseTitle());
                    bundle.putString("userID", mMineCourseList.get(i).getUserId());
                    bundle.putString("style", "my");
                    intent.putExtras(bundle);
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            // On RESULT_OK, an entry is kept only when recStatus is 1 and
                            // saveIsPost equals "save". For example, recStatus 1 with "post"
                            // removes it, and recStatus 0 removes it whatever saveIsPost holds.
                            // When recStatus is 1, saveIsPost must be non-null.
                            if (resultCode == RESULT_OK) {
                                int recStatuss = data.getIntExtra("recStatus", 0);
                                String saveIsPost = data.getStringExtra("saveIsPost");
                                int courseId = data.getIntExtra("courseId", 0);
                                if (recStatuss == 1) {
                                    if (!saveIsPost.equals("save")) {
                                        __delThinkReport(courseId);
                                    }
                                } else {
                                    __delThinkReport(courseId);
                                }
                            }
                        }
                    });
                }
            });
            __addRefreshBottom();
        } else {
            mMineCourseAdapter.setData(mMineCourseList);
            mMineCourseAdapter.notifyDataSetChanged();
        }
    }
    private void __addRefreshBottom() {
        // Inflated against the list so it gets that parent's layout params, but not attached,
        // because addFooterView adds it.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    public void __delThinkReport(int courseId) {
        // After a removal, i-- rechecks the index that the next item shifted into. For example,
        // with course IDs [5,5,7] and courseId 5, both 5s are removed and 7 stays.
        for (int i = 0; i < mMineCourseList.size(); i++) {
            if (mMineCourseList.get(i).getCourseId() == courseId) {
                mMineCourseList.remove(i);
                i--;
            }
        }
        // Needs the adapter to exist, which holds because this is reached only from a tap on an
        // adapter item.
        mMineCourseAdapter.setData(mMineCourseList);
        mMineCourseAdapter.notifyDataSetChanged();
    }
    @Override
    public void emptyRefresh() {
        // The empty view's retry always forces a refresh with the current text and filter.
        getDataByRefresh(true);
    }
}
