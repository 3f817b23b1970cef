/*
 * Search screen that lets the user type a name, pick a type and status from a drop-down filter
 * popup, and list the matching approval records in a pull-to-refresh list. getDataByRefresh
 * chooses one of three refresh helpers by mFromResorce. Each helper is created on first use, bound
 * to the same swipe layout, header, footer and recycler view, and reports to this activity as its
 * response listener. Results come back through sucess, sucessEmpty or failed; sucess builds the
 * adapter on the first data and afterwards only swaps its list. Tapping a row adds the record's
 * ids to the launch extras and opens a detail screen chosen by business type.
 */
package com.torvotra.gwt3.apply.attendance.plan;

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
import com.torvotra.gwt3.apply.Approval.MyApproval.SHAddWordDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHGoOutDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHIeaveDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHShangGoOutDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.adapter.SHApprovalListAdapter;
import com.torvotra.gwt3.apply.attendance.plan.view.SHMineLauncherFilterPopuwindow;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.SHCoyeMeListHelper;
import com.torvotra.gwt3.common.refresh.SHMyApprovalListHelper;
import com.torvotra.gwt3.common.refresh.SHMySatrtListHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.CopyMeRecords;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.Date;
import java.util.List;

public class SHPlanSearchActivity extends SHBaseActivity implements TextView.OnEditorActionListener,WZPRefreshResponseListener<List<CopyMeRecords>> {

    /**
     * Type id picked in the filter popup; it stays null until the user picks one and is passed
     * unchanged to whichever helper loads next.
     */
    private  String  mCtype=null;
    private  String  mStatus;
    private  String  mFromResorce;
    /**
     * Extras of the launching intent; read for approvalType, and reused with applyId and detailId
     * added as the extras of every detail screen opened from the list.
     */
    private Bundle mBundle;
    private  String  mKeyWords;
    /**
     * Latest record list delivered by sucess; the row click handler indexes into it, so it has to
     * stay in step with the adapter's data.
     */
    private  List<CopyMeRecords> mNewsListData;

    private SHCoyeMeListHelper mCopyMeHelper;
    private  SHApprovalListAdapter mAdapter;
    /**
     * Footer text view, created only by __addRefreshBottom on the first sucess; until then it is
     * null, which is why sucessEmpty checks it.
     */
    private  TextView   mLoadMsg;
    private  SHMineLauncherFilterPopuwindow mPopuwindow;
    private SHMySatrtListHelper mStartHelper;
    private SHMyApprovalListHelper mMyApprovalHelper;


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
    RelativeLayout mRlFilter ;
    @BindView(R.id.orietion)
    ImageView mOrieation;
    @BindView(R.id.targetView)
    View  mLineView;
    @BindView(R.id.nodate)
    SHEmptyView nodate;
    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_course_search);
    }

    @Override
    protected void initData() {
        // The empty view is shown before any search runs, so the screen opens on the no-data image
        // rather than on a blank list.
        nodate.setVisibility(View.VISIBLE);
        nodate.setContent(R.mipmap.nodate);
        nodate.setShowOnClick(true);
        mBundle=getIntent().getExtras();
        __addEdittextWatcher();
        mSearchTxt.setHint("请输入姓名");
        mSearchTxt.setOnEditorActionListener(this);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts both the IME send action and a hardware Enter key; for a key event only
        // ACTION_UP goes on, and the down event is consumed so one press acts once.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            //搜索内容不能为空
            if (mSearchTxt.getText().toString() != null && !mSearchTxt.getText().toString().equals("")) {
            // Keeps the typed text as the keyword and hides the keyboard; the helpers read the
            // query again from the edit text when they load.
            mKeyWords=mSearchTxt.getText().toString();
                //收起键盘
                InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }else {
                // Empty text only raises a snackbar on the list, and the action is still reported
                // as handled.
                WZPSnackbarUtils.showSnackbar(mRecyclerview,"搜索内容不能为空!");
            }

            return true;
        }
        // Other IME actions fall through to the default handling.
        return false;
    }

    /**
     *添加searchtxt编辑框内容改变事件
     */
    private void __addEdittextWatcher() {
        mSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds at least one character, e.g.
                // typing "a" shows it and deleting back to an empty box hides it.
                if (s.length() > 0) {//编辑框有数据
                    //清空数据显示
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @OnClick({R.id.back_finish,R.id.delete,R.id.rl_filter})
    public  void  processCurrentView(View  view){
        switch (view.getId()){
            //后退
            case R.id.back_finish:
                finish();
            break;
            //清空内容
            case R.id.delete:
                // Setting empty text also fires the watcher, which hides this delete button again.
                mSearchTxt.setText("");
                break;
            case R.id.rl_filter:
                // The popup is built and filled with filter data once, then reused on later taps.
                if (mPopuwindow==null){
                    mPopuwindow = new SHMineLauncherFilterPopuwindow(this,mRlFilter,mOrieation,this);
                    mPopuwindow.setFilterData();
                }
                // From API 19 the popup drops below the divider view with horizontal centring;
                // older versions place it with showAtLocation instead.
                if (Build.VERSION.SDK_INT>=19){
                    mPopuwindow.showAsDropDown(mLineView,0,0, Gravity.CENTER_HORIZONTAL);
                }else {
                    mPopuwindow.showAtLocation(mLineView, Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                // The listener is set again on every tap; a choice only stores type and status,
                // and they take effect on the next load.
                mPopuwindow.setOnFilterSelectListener(new SHMineLauncherFilterPopuwindow.FilterSelectListener() {
                    @Override
                    public void checked(String typeId, String status) {
                        mCtype = typeId;
                        mStatus = status;
                    }
                });

                break;

        }
    }

    /**
     * Starts a new search by auto-refreshing the helper that matches the source list.
     */
    private void __toSearch() {
        getDataByRefresh(true);
    }
    private  void  getDataByRefresh(boolean isRefresh) {
        // The source label picks the helper; a value that matches none of the three labels loads
        // nothing.
        switch (mFromResorce) {
            case "我发起的":
                __refreshMySatrt(isRefresh);
                break;
            case "我审批的":
                __refreshMyApproval(isRefresh);
                break;
            case "抄送我的":
                __refreshCopyMe(isRefresh);
                break;
        }
    }



    /**
     * Creates the start-list helper once and binds it to the shared views; each call passes the
     * current filter and text, and loading starts only when isRefresh is true.
     */
    private void __refreshMySatrt( boolean isRefresh) {
        if (mStartHelper == null){
            mStartHelper = (SHMySatrtListHelper) SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_my_start,this);
            mStartHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        // Each list path sets its own key on the single header view that the three helpers share.
        mRefreshHeader.setRefreshKey("re_my_start_search");
        String  courseTitle = mSearchTxt.getText().toString();
        mStartHelper.setParam(mCtype,mStatus,courseTitle);
        if (isRefresh){
            mStartHelper.setAutoRefresh();
        }
    }
    private void __refreshMyApproval(boolean isRefresh) {
        if (mMyApprovalHelper == null){
            mMyApprovalHelper = (SHMyApprovalListHelper) SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_my_approval,this);
            mMyApprovalHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHeader.setRefreshKey("re_my_start_serch");
        String  courseTitle = mSearchTxt.getText().toString();
        // approvalType from the launch extras picks the mode: "待我审批" sends "0" and any other value
        // sends "1".
        String  mFrom=mBundle.getString("approvalType");
        mMyApprovalHelper.setParam((mFrom.equals("待我审批") ? "0" : "1"));
        mMyApprovalHelper.setParam2Search(mCtype,mStatus,courseTitle);
        if (isRefresh){
            mMyApprovalHelper.setAutoRefresh();
        }
    }
    private void __refreshCopyMe(boolean isRefresh) {
        if (mCopyMeHelper == null){
            mCopyMeHelper = (SHCoyeMeListHelper) SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_coye_me,this);
            mCopyMeHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHeader.setRefreshKey("re_coye_me_search");
        String  courseTitle = mSearchTxt.getText().toString();
        // The copy-to-me helper takes only the search parameters, with no mode value.
        mCopyMeHelper.setParam2Search(mCtype,mStatus,courseTitle);
        if (isRefresh){
            mCopyMeHelper.setAutoRefresh();
        }
    }

    @Override
    public void sucess(List<CopyMeRecords> copyMeRecords, boolean isLastData, boolean isFrist, Date date) {
        mNewsListData=copyMeRecords;
        // Has to run before the footer text is set, because the first call creates the footer and
        // mLoadMsg.
        setAdapterCourse();
        nodate.setVisibility(View.GONE);
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(this.getResources().getString(R.string.load_more_msg));
        }else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }

    }

    @Override
    public void sucessEmpty(int i) {
        nodate.setVisibility(View.VISIBLE);
        mSwipeToLoadLayout.setVisibility(View.GONE);
        if (mAdapter == null)
        {
            return;
        }
        else
        {
            if (i==2) {
                if (mLoadMsg != null) {

                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(this.getResources().getString(R.string.load_more_msg));
                }
            }
        }

    }

    @Override
    public void failed(int i, String s, int i1) {
        // Failures only show the message s in a snackbar; the list and empty view are left as they
        // were.
        WZPSnackbarUtils.showSnackbar(mRecyclerview,s);
    }
    /**
     * On the first call this sets the layout manager, adapter, row click and footer; later calls
     * push the new list into the existing adapter and redraw it.
     */
    public void setAdapterCourse()
    {
        if(mAdapter == null)
        {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

            mAdapter = new SHApprovalListAdapter(this,this, mNewsListData, R.layout.item_my_approval);
            mRecyclerview.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    Intent intent = null;
                    CopyMeRecords data=mNewsListData.get(pos);
                    // The ids go into the shared bundle, replacing those from an earlier tap, and
                    // the whole bundle is passed on to the detail screen.
                    mBundle.putString("applyId",data.getApprovalId());
                    mBundle.putString("detailId",data.getDetailId());
                // Business types "1" to "4" each select one of the four detail screens.
                if (data.getBussinessType().equals("1")){
                    intent =new Intent(SHPlanSearchActivity.this, SHIeaveDetailActivity.class) ;
                }else if (data.getBussinessType().equals("2")){
                    intent =new Intent(SHPlanSearchActivity.this, SHGoOutDetailActivity.class) ;
                }else if (data.getBussinessType().equals("3")){
                    intent =new Intent(SHPlanSearchActivity.this, SHShangGoOutDetailActivity.class) ;
                }else  if (data.getBussinessType().equals("4")){
                    intent =new Intent(SHPlanSearchActivity.this, SHAddWordDetailActivity.class) ;
                }
                    // The result callback is empty, so nothing here changes when the detail screen
                    // returns.
                    WZPResultBack mResultBack=new WZPResultBack(SHPlanSearchActivity.this);
                    intent.putExtras(mBundle);
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                        }
                    });
                }
            });
            __addRefreshBottom();
        }
        else
        {
            mAdapter.setData(mNewsListData);
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     *添加底部刷新显示加载文字
     */
    private void __addRefreshBottom() {
        // Inflated with the list as parent but not attached, so the layout params come from the
        // list while addFooterView does the attaching.
        View  mFootView=LayoutInflater.from(this).inflate(R.layout.refresh_layout,mRecyclerview,false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }
}
