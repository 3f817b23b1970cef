/*
 * Searches the user's course list by the typed title and by filters picked in a popup, and shows
 * results in a refreshable list. Text edits and filter choices both go through __toSearch, which,
 * only in the "mine" mode, calls getDataByRefresh. getDataByRefresh pushes the current title and
 * filter values into a shared refresh helper and starts a load. The helper reports back through
 * sucess, sucessEmpty and failed, which fill or hide the list. Row clicks open the course detail,
 * and the report button opens SHWriteReportActivity and updates the row's draft status from its
 * result.
 */
package com.torvotra.gwt3.apply.education.course.activity;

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

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.adapter.SHCourseAdapter;
import com.torvotra.gwt3.apply.education.course.view.SHPopuwindow;
import com.torvotra.gwt3.apply.education.thinkReport.activity.SHWriteReportActivity;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.SHCourseFragmentHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.CourseList;
import com.torvotra.gwt3.networkService.module.TestCourseBean;
import com.torvotra.gwt3.networkService.module.TypeData;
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

//课程搜索
public class SHCourseSearchActivity extends SHBaseActivity implements TextView.OnEditorActionListener,WZPRefreshResponseListener<List<CourseList>>, SHCourseAdapter.onItemThinkReportListener, SHEmptyView.EmptyRefreshListener{
    EditText mSearchTxt;
    ImageView mDelete;
    WZPWrapRecyclerView mRecyclerview;
    WZPRefreshHeaderView mRefreshHeader;
    WZPLoadMoreFooterView mLoadView;
    SwipeToLoadLayout mSwipeToLoadLayout;
    SHEmptyView nodate;
    TextView mFilterTv;
    ImageView mOrieation;
    RelativeLayout mRlFilter;
    View mLineView;

    /**
     * Set when Enter is pressed with text, but searches read the text box directly, not this
     * value.
     */
    private String mKeyWords;
    private List<CourseList> mMineCourseList;
    private List<TestCourseBean> testCourseBeans = new ArrayList<TestCourseBean>();
    private Bundle mBundle;
    /**
     * Comes from the "fromResource" extra in initData; only "mine" leads to a search.
     */
    private String mType = "mine";//mine：我的课程 manage：课程管理
    private SHCourseAdapter mMineCourseAdapter;
    private TextView mLoadMsg;
    private SHPopuwindow mPopuwindow;
    /**
     * The four filter values stay null until a popup choice sets them, and null is passed on to
     * the helper as is.
     */
    private String mCtypeId=null;
    private String mStudyStatus=null;
    private String mCourseStatus=null;
    private String mStartCourseStatus=null;
    public SHCourseSearchActivity() {
        // The same list instance is later handed to the adapter, so it exists before any callback
        // can use it.
        mMineCourseList = new ArrayList<CourseList>();
    }

    @Override
    protected void initViews() {
        // The content view is set here, before initData runs and uses the views.
        setActivityType(10000);
        setContentView(R.layout.activity_course_search);
    }

    @Override
    protected void initData() {
        // Assumes extras exist: the bundle is read again later for the "courseType" filter list.
        mBundle = getIntent().getExtras();
        mType = mBundle.getString("fromResource", "mine");
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(this);
        // Passing false only configures the helper with empty search values; no load starts until
        // a later call passes true.
        getDataByRefresh(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the Send action or an Enter key event, and both are handled alike.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            //这是一个回车事件方法
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            // An empty box only shows a message; a non-empty one stores the text and hides the
            // keyboard, since the search itself already ran from the text watcher.
            if (mSearchTxt.getText().toString() == null || mSearchTxt.getText().toString().equals("")) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "搜索内容不能为空!");
            } else {
                mKeyWords = mSearchTxt.getText().toString();
                InputMethodManager imm =
                        (InputMethodManager) mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return true;
        }
        return false;
    }

    //添加监听器
    private void __addEdittextWatcher() {
        //添加监听
        mSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box holds text.
                if (s.length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke, including clearing the box, starts a
                // new refresh in "mine" mode.
                __toSearch();
            }
        });
    }

    /**
     * Dispatches clicks by view id; ids not listed are ignored.
     */
    public void processCurrentView(View view) {
        switch (view.getId()){
            case R.id.back_finish:
                finish();
                break;
            case R.id.delete:
                // Clearing the text fires the watcher, which searches again with an empty title.
                mSearchTxt.setText("");
                break;
            case R.id.rl_filter:
                ArrayList<TypeData> listData = mBundle.getParcelableArrayList("courseType");
                // The popup is built once, so the "courseType" list is read from the bundle on
                // every click but applied only the first time.
                if (mPopuwindow == null) {
                    mPopuwindow = new SHPopuwindow(this, mRlFilter, mOrieation, this);
                    mPopuwindow.setFilterData(listData, false);
                }
                // The showAsDropDown call with a gravity argument exists only from API 19, so
                // older devices use showAtLocation instead.
                if (Build.VERSION.SDK_INT < 19) {
                    mPopuwindow.showAtLocation(mLineView, Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    mPopuwindow.showAsDropDown(mLineView, 0, 0, Gravity.CENTER_HORIZONTAL);
                }
                // The listener is set on every open and replaces the previous one; a choice stores
                // all four values and searches at once.
                mPopuwindow.setOnFilterSelectListener(new SHPopuwindow.FilterSelectListener() {
                    @Override
                    public void checked(String ctypeId, String studyStatus, String courseStatus,String startCourseStatus) {
                        mCtypeId = ctypeId;
                        mStudyStatus = studyStatus;
                        mCourseStatus = courseStatus;
                        mStartCourseStatus = startCourseStatus;
                        __toSearch();
                    }
                });
                break;
        }
    }

    private void __toSearch() {
        // The "manage" mode and any other value do nothing, so those screens never load results
        // from here.
        if (mType.equals("mine")) {
            getDataByRefresh(true);
        }else if(mType.equals("manage")){
        }
    }

    private void getDataByRefresh(boolean isRefresh) {
        // Each search shows the list again and hides the empty view, undoing an earlier empty
        // result.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is created and attached to the views once; later calls only update its
        // parameters.
        if (mRefreshHelper == null) {
            mRefreshHelper =
                    SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_course, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHeader.setRefreshKey("re_course_managemant_search");
        ((SHCourseFragmentHelper) mRefreshHelper).setParam(mCtypeId);
        // The title comes from the live text box, so any typed text is sent, not only text
        // confirmed with Enter.
        String courseTitle = mSearchTxt.getText().toString();
        ((SHCourseFragmentHelper) mRefreshHelper).setSearchParam(courseTitle,mStudyStatus,mCourseStatus,mStartCourseStatus);
        // Only with true does the helper start loading; its result arrives in sucess, sucessEmpty
        // or failed.
        if (isRefresh) {
            mRefreshHelper.setAutoRefresh();
        }
    }

    @Override
    public void sucess(List<CourseList> t, boolean isLastData, boolean isFirst, Date date) {
        // The list is replaced, not extended, so it holds only the items in the latest call.
        mMineCourseList.clear();
        mMineCourseList.addAll(t);
        // setAdapterCourse creates the footer on first use, so mLoadMsg is set before the text
        // below is applied.
        setAdapterCourse();

        // On the last page the footer shows the load_more_msg string; otherwise it shows "查看更多".
        if(isLastData){
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        }else{

            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int type) {

        // Type 4 always swaps the list for the empty view with a retry listener, whether or not
        // results were shown before.
        if(type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(com.torvotra.gwt3.R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        // With no adapter yet, nothing has ever been shown, so any empty result shows the empty
        // view.
        if(mMineCourseAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(com.torvotra.gwt3.R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }else{
            // Once results exist, only type 2 changes something: it sets the footer to the
            // load_more_msg text and keeps the list.
            if(type == 2){
                if(mLoadMsg != null){
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }
            }
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        // Only a message is shown; the list and empty view keep their state.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }

    public void setAdapterCourse() {
        // The first call sets up the layout manager, adapter, listeners and footer; later calls
        // only hand over the list and redraw.
        if (mMineCourseAdapter == null) {
            //mMineCourseAdapter为空创建适配器
            mRecyclerview
                    .setLayoutManager(new LinearLayoutManager(this));
            mMineCourseAdapter =
                    new SHCourseAdapter(this, mMineCourseList, R.layout.item_course);
            mRecyclerview.setAdapter(mMineCourseAdapter);
            mMineCourseAdapter.setOnItemDownloadAccressClickListener(this);
            mMineCourseAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    long sysTime = mMineCourseList.get(i).getSysTime();
                    // A missing start or end time counts as 0. With sysTime 1000 and no end time,
                    // 1000 > 0 gives "已结课", and a missing start time never gives "暂未开课".
                    long courseStartTime = mMineCourseList.get(i).getCourseStartTime() != null ? mMineCourseList.get(i).getCourseStartTime() : 0L;
                    long courseEndTime = mMineCourseList.get(i).getCourseEndTime() != null ? mMineCourseList.get(i).getCourseEndTime() : 0L;
                    if (sysTime < courseStartTime) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, "暂未开课！");
                    }else if (sysTime > courseEndTime){
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, "已结课！");
                    }else {
                        // Only a course whose system time lies within its start and end times
                        // opens the detail screen.
                        Bundle b = new Bundle();
                        CourseList list = mMineCourseList.get(i);
                        final int courseId = list.getCourseId();
                        b.putString("courseId", courseId+"");
                        b.putString("type", "我的课程");
                        // No row of the course list: the list's own position is not known here.
                        b.putInt("pos", -1);
                        // Progress maps to a label: 0 gives "未学习", above 0 and below 100 gives
                        // "学习中", exactly 100 gives "已学完", and any other value leaves it empty.
                        String progressStr = "";
                        if (list.getProgress() == 0.0) {
                            progressStr = "未学习";
                        } else if (list.getProgress() > 0.0 && list.getProgress() < 100) {
                            progressStr = "学习中";
                        } else if (list.getProgress() == 100) {
                            progressStr = "已学完";
                        }
                        b.putString("schedule", progressStr);
                        enterActivity(b, SHCourseDetailActivity.class);
                    }
                }
            });
            // Added once with the adapter, so the footer is not duplicated on later results.
            __addRefreshBottom();
        } else {
            //mMineCourseAdapter不为空刷新数据
            mMineCourseAdapter.setData(mMineCourseList);
            mMineCourseAdapter.notifyDataSetChanged();
        }
    }


    private void __addRefreshBottom() {

        // Inflated with the list as parent but not attached, so addFooterView owns the placement.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout,
                mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }


    @Override
    public void onThinkReportClick(final int i) {
        WZPResultBack mResultBack = new WZPResultBack(this);
        Bundle bundle = new Bundle();
        bundle.putInt("CourseId", mMineCourseList.get(i).getCourseId());
        // An empty or null draft status is sent as 0; any other value must parse as an integer, or
        // parseInt throws.
        if (mMineCourseList.get(i).getDraftStatus() != null && !mMineCourseList.get(i).getDraftStatus().equals("")){
            bundle.putInt("recStatus", Integer.parseInt(mMineCourseList.get(i).getDraftStatus()));
        }else {
            bundle.putInt("recStatus",0);
        }
        bundle.putString("tittle", mMineCourseList.get(i).getCourseTitle());
        bundle.putString("userID", mMineCourseList.get(i).getUserId());
        bundle.putString("style", "my");
        Intent intent = new Intent(this,SHWriteReportActivity.class);
        intent.putExtras(bundle);
        // WZPResultBack takes the result through a callback instead of this activity's
        // onActivityResult.
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // Only RESULT_OK changes the row; a cancel leaves the draft status as it was.
                if (resultCode == RESULT_OK){
                    //保存 发表
                    if (data.getStringExtra("saveIsPost").equals("save")){
                        mMineCourseList.get(i).setDraftStatus("1");
                    }else {
                        mMineCourseList.get(i).setDraftStatus("2");
                    }
                    // Index i was captured at the click, so it addresses whatever row holds that
                    // index when the result arrives.
                    mMineCourseAdapter.notifyItemChanged(i);
                }
            }
        } );
    }

    @Override
    public void emptyRefresh() {
        // Retrying from the empty view resets the parameters, shows the list again and starts a
        // load.
        getDataByRefresh(true);
    }
}
