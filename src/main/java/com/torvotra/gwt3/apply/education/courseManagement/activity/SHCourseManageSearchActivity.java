/*
 * Searches managed courses by title text and by filter choices (type, pass state, start state),
 * using a refresh helper from SHRefreshFactory that reports back through sucess, sucessEmpty and
 * failed. Every edit of the search box starts a refresh through __toSearch, and so does confirming
 * the filter popup. initData only configures the helper and does not start a refresh. Each success
 * replaces mMineCourseList. The first success also creates the adapter, the row click handler and
 * a footer status text. Tapping a row opens SHCourseDetailActivity for that course.
 */
package com.torvotra.gwt3.apply.education.courseManagement.activity;

import android.content.Context;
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

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseDetailActivity;
import com.torvotra.gwt3.apply.education.course.view.SHPopuwindow;
import com.torvotra.gwt3.apply.education.courseManagement.adapter.SHCourseManagementAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.SHCourseManagementFragmentHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.CourseManagementList;
import com.torvotra.gwt3.networkService.module.TestCourseBean;
import com.torvotra.gwt3.networkService.module.TypeData;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Function:课程管理的搜索
 */
public class SHCourseManageSearchActivity extends SHBaseActivity implements TextView.OnEditorActionListener, WZPRefreshResponseListener<List<CourseManagementList>> {
  @BindView(R.id.delete)
  ImageView mDelete;
  @BindView(R.id.rl_filter)
  RelativeLayout mRlFilter;
  @BindView(R.id.orietion)
  ImageView mOrieation;
  @BindView(R.id.search_txt)
  EditText mSearchTxt;
  @BindView(R.id.show_select_num)
  TextView mFilterTv;
  @BindView(R.id.targetView)
  View mLineView;
  @BindView(R.id.swipe_target)
  WZPWrapRecyclerView mRecyclerview;
  @BindView(R.id.swipe_refresh_header)
  WZPRefreshHeaderView mRefreshHeader;
  @BindView(R.id.swipe_load_more_footer)
  WZPLoadMoreFooterView mLoadView;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;
  private String mKeyWords;
  /**
   * Footer text view; it is null until the first success builds the adapter and footer, which is
   * why sucessEmpty checks it.
   */
  private TextView mLoadMsg;
  private List<TestCourseBean> testCourseBeans = new ArrayList<>();
  /**
   * The list currently shown; each success clears it and refills it from the helper's result.
   */
  private List<CourseManagementList> mMineCourseList =new ArrayList<>();
  private SHCourseManagementAdapter mMineCourseAdapter;
  /**
   * Intent extras; the filter click reads "courseType" from it, so the launching intent must carry
   * extras.
   */
  private Bundle mBundle;
  /**
   * Together with the next two fields, these are null until the filter popup is confirmed, and
   * they are passed to the helper on every refresh.
   */
  private String mCtypeId=null;
  private String mCourseStatus=null;
  private String mStartCourseStatus;
  /**
   * Created on the first filter click and reused after that; its filter data is set only at
   * creation.
   */
  private SHPopuwindow mPopuwindow;

  @Override
  protected void initViews() {
    setActivityType(10000);
    setContentView(R.layout.activity_course_search);
  }

  @Override
  protected void initData() {
    mBundle = getIntent().getExtras();
    __addEdittextWatcher();
    mSearchTxt.setOnEditorActionListener(this);
    // false pushes the current parameters into the helper without calling setAutoRefresh.
    getDataByRefresh(false);
  }

  @Override
  public void onClick(View view) {

  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // Reacts to the keyboard's send action or a hardware Enter key.
    if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
      // For key events only ACTION_UP goes on; other actions are consumed, so one Enter press is
      // not handled twice.
      if(keyEvent != null && keyEvent.getAction()!=KeyEvent.ACTION_UP){
        return true;
      }
      // The watcher already searches on every edit, so this branch only records the keyword and
      // hides the keyboard, or warns when the box is empty.
      if (mSearchTxt.getText().toString() != null && !mSearchTxt.getText().toString().equals("")) {
        mKeyWords=mSearchTxt.getText().toString();
        //隐藏键盘
        InputMethodManager manager=(InputMethodManager)mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
      } else {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "搜索内容不能为空!");
      }
      // Returns true for both branches, so the editor's default action never runs for send or
      // Enter.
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
        // The clear icon shows only while the box has text.
        if (s.length() > 0) {
          mDelete.setVisibility(View.VISIBLE);
        } else {
          mDelete.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each change starts a new refresh, so typing "abc" one letter at a time sends three
        // searches.
        __toSearch();
      }
    });
  }



  /**
   * Click handler that the view binding attaches to the back, clear and filter views.
   */
  public void processCurrentView(View view) {
    switch (view.getId()) {

      case R.id.back_finish:
        finish();
        break;
      case R.id.delete:
        // Clearing the text fires the watcher, which starts a refresh with an empty title.
        mSearchTxt.setText("");
      break;
      case R.id.rl_filter:
        ArrayList<TypeData> listData = mBundle.getParcelableArrayList("courseType");
        if(mPopuwindow==null){
          mPopuwindow = new SHPopuwindow(this, mRlFilter, mOrieation, this);
          mPopuwindow.setFilterData(listData, true);
        }
        // The showAsDropDown overload with a gravity argument exists from API 19, so older
        // versions place the popup with showAtLocation.
        if (Build.VERSION.SDK_INT >= 19) {
          mPopuwindow.showAsDropDown(mLineView, 0, 0, Gravity.CENTER_HORIZONTAL);
        } else {
          mPopuwindow.showAtLocation(mLineView, Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        // Set again on every open, replacing the previous listener.
        mPopuwindow.setOnFilterSelectListener(new SHPopuwindow.FilterSelectListener() {
          @Override
          public void checked(String typeChekedResult, String statusChekedResult, String passCheckedResult, String startCheckedResult) {
            // Stores the popup's type, pass and start choices, then searches again.
            mCtypeId=typeChekedResult;
            mCourseStatus=passCheckedResult;
            mStartCourseStatus=startCheckedResult;
            __toSearch();

          }
        });
        break;
    }
  }

  /**
   * 开始刷新进行搜索
   */
  private void __toSearch() {
    getDataByRefresh(true);

  }
  /**
   * Creates the helper once and registers this activity as its response listener. Every call
   * pushes the current title and filter values, and the cast needs the factory to return an
   * SHCourseManagementFragmentHelper for re_course_management.
   */
  private void getDataByRefresh(boolean isRefresh) {
    if (mRefreshHelper == null) {
      mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_course_management, this);
      mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
    }
    mRefreshHeader.setRefreshKey("re_course_managemant_search_2");
    String courseTitle= mSearchTxt.getText().toString();
    ((SHCourseManagementFragmentHelper)mRefreshHelper).setParam(mCtypeId);
    ((SHCourseManagementFragmentHelper)mRefreshHelper).setSearchParam(courseTitle,mCourseStatus,mStartCourseStatus);
    // Only true asks the helper to refresh now.
    if (isRefresh) {
      mRefreshHelper.setAutoRefresh();
    }
  }
  @Override
  public void sucess(List<CourseManagementList> t, boolean isLastData, boolean isFirst, Date responseTime) {

    // The result replaces the list instead of being appended to it.
    mMineCourseList.clear();
    mMineCourseList.addAll(t);
    setAdapterCourse();
    // setAdapterCourse has just run, so mLoadMsg exists here. The last page shows load_more_msg,
    // and any other page shows "查看更多".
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
    // Before the first success there is no adapter and no footer, so nothing changes.
    if (mMineCourseAdapter == null) {
      return;
    }
    switch (type) {
      case 0:
        break;
      case 1:
        break;
      // Only type 2 updates the footer, with the end-of-data text; types 0 and 1 leave everything
      // as it is.
      case 2:
        if (mLoadMsg != null) {
          mLoadMsg.setVisibility(View.VISIBLE);
          mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        }
        break;
    }

  }

  @Override
  public void failed(int code, String msg, int type) {
    // The list keeps its last contents; only the message is shown.
    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
  }
  /**
   * The first call sets up the layout manager, adapter, row click handler and footer; later calls
   * only hand the adapter the refilled list and redraw it.
   */
  public void setAdapterCourse() {

    if (mMineCourseAdapter == null) {
      mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
      mMineCourseAdapter = new SHCourseManagementAdapter(this ,mMineCourseList,R.layout.item_course_management);
      mRecyclerview.setAdapter(mMineCourseAdapter);
      mMineCourseAdapter.setOnItemClickListener(new WZPItemClickListener() {
        @Override
        public void onItemClick(int i) {
          Bundle b=new Bundle();
          int courseId = mMineCourseList.get(i).getCourseId();
          // The int course id is passed as text, for example 42 becomes "42".
          b.putString("courseId",courseId+"");
          b.putString("type","课程管理");
          b.putString("isReport",mMineCourseList.get(i).getIsReport());
          enterActivity(b, SHCourseDetailActivity.class);
        }
      });
      __addRefreshBottom();
    } else {
      mMineCourseAdapter.setData(mMineCourseList);
      mMineCourseAdapter.notifyDataSetChanged();
    }
  }
  private void __addRefreshBottom(){
    // Inflated with the list as parent but not attached, so it gets the list's layout params and
    // is added only through addFooterView.
    View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
    mRecyclerview.addFooterView(mFootView);
    mLoadMsg = (TextView)mFootView.findViewById(R.id.show);
  }
}
