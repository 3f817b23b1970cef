package com.torvotra.gwt3.apply.Approval.MyStart;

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

/**
 * describe :我的发起--搜索界面
 */

public class SHMineLaunchSearchActivity extends SHBaseActivity implements TextView.OnEditorActionListener, WZPRefreshResponseListener<List<CopyMeRecords>> {
    //编辑名字
    @BindView(R.id.search_txt)
    EditText mSearchTxt;
    //删除图标
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    @BindView(R.id.show_select_num)
    TextView mFilterTv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    @BindView(R.id.orietion)
    ImageView mOrieation;
    @BindView(R.id.targetView)
    View mLineView;
    @BindView(R.id.nodate)
    SHEmptyView nodate;

    /**
     * Created on the first successful load. Until then sucessEmpty returns early and there are no
     * rows to tap.
     */
    private SHApprovalListAdapter mAdapter;

    /**
     * Created on first use, one per source, and reused for later searches.
     */
    private SHCoyeMeListHelper mCopyMeHelper;
    private SHMySatrtListHelper mStartHelper;
    private SHMyApprovalListHelper mMyApprovalHelper;
    private SHMineLauncherFilterUtil mPopuwindow;
    // 加载提示
    private TextView mLoadMsg;
    /**
     * Holds the list from the last sucess call. Row clicks index into it, so it has to match what
     * the adapter shows.
     */
    private List<CopyMeRecords> mNewsListData;
    private String mKeyWords;
    /**
     * Type and status from the filter popup. Both are null until the user picks a filter and are
     * passed to the helpers unchanged.
     */
    private String mCtype = null;
    private String mStatus;
    private String mFromResorce;
    /**
     * Extras of the starting intent. Row clicks add applyId and detailId to this same bundle and
     * reuse it as the detail screen's extras.
     */
    private Bundle mBundle;

    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_course_search);
    }

    @Override
    protected void initData() {
        nodate.setVisibility(View.VISIBLE);
        nodate.setContent(R.mipmap.nodate);
        nodate.setShowOnClick(true);
        // The intent must carry extras containing "msgType", because getDataByRefresh switches on
        // it. The approval source also reads "approvalType".
        mBundle = getIntent().getExtras();
        mFromResorce = mBundle.getString("msgType");
        __addEdittextWatcher();
        mSearchTxt.setHint("请输入姓名/编号");
        mSearchTxt.setOnEditorActionListener(this);
        // The first load runs straight away with an empty search text, so the screen opens on the
        // unfiltered list.
        getDataByRefresh(true);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Handles the keyboard send action or an Enter key. For Enter, only the key-up event goes
        // on, so one press is handled once and not for both down and up.
        if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())) {
            if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            // The search already runs from the text watcher on every edit. Here, non-empty text is
            // stored in mKeyWords and the keyboard is hidden, while empty text shows a snackbar
            // instead.
            if (mSearchTxt.getText().toString() != null && !mSearchTxt.getText().toString().equals("")) {
                mKeyWords = mSearchTxt.getText().toString();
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while the box holds text.
                if (charSequence.length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a new refresh with the current text, including clearing
                // through the delete icon.
                SHMineLaunchSearchActivity.this.__toSearch();
            }

        });
    }


    @OnClick({R.id.back_finish, R.id.delete, R.id.rl_filter})
    public void processCurrentView(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                SHMineLaunchSearchActivity.this.finish();
                break;
            case R.id.delete:
                // Clearing the text fires the watcher, which reloads the unfiltered results.
                mSearchTxt.setText("");
                break;
            case R.id.rl_filter:
                // The popup is built and filled once, then reused on later taps.
                if (mPopuwindow == null) {
                    //筛选界面
                    mPopuwindow = new SHMineLauncherFilterUtil(this, mRlFilter, mOrieation, this);

                    mPopuwindow.setFilterData();
                }
                // showAsDropDown with a gravity argument exists only from API 19, so older devices
                // use showAtLocation instead.
                if (Build.VERSION.SDK_INT >= 19) {
                    mPopuwindow.showAsDropDown(mLineView, 0, 0, Gravity.CENTER_HORIZONTAL);
                } else {
                    mPopuwindow.showAtLocation(mLineView, Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                // Registered again on every tap, replacing the previous listener. A selection
                // stores the type and status and then reloads.
                mPopuwindow.setOnFilterSelectListener(new SHMineLauncherFilterUtil.FilterSelectListener() {
                    @Override
                    public void checked(String cType, String status) {
                        SHMineLaunchSearchActivity.this.mCtype = cType;
                        SHMineLaunchSearchActivity.this.mStatus = status;

                        SHMineLaunchSearchActivity.this.__toSearch();
                    }
                });
                break;
        }
    }

    private void __toSearch() {
        getDataByRefresh(true);
    }


    //获取数据刷新，按来源区分我发起的、我审批的和抄送我的
    private void getDataByRefresh(boolean isFirstAnim) {
        // A value that matches no case loads nothing.
        switch (mFromResorce) {
            case "我发起的":
                __refreshMySatrt(isFirstAnim);
                break;
            case "抄送我的":
                __refreshCopyMe(isFirstAnim);
                break;
            case "我审批的":
                __refreshMyApproval(isFirstAnim);
                break;
        }
    }

    /**
     * 加载数据(我发起的)
     * isFirstAnim 为 true 时自动刷新
     */
    private void __refreshMySatrt(boolean isFirstAnim) {
        if (mStartHelper == null) {
            // The factory returns a general helper, which is cast to the concrete type that
            // belongs to the enum passed in.
            mStartHelper = (SHMySatrtListHelper) SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_my_start, this);
            mStartHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        String key = "re_my_start_search";
        // Each source sets its own refresh key on the shared header before it loads.
        mRefreshHeader.setRefreshKey(key);
        String title = mSearchTxt.getText().toString();
        // The filter type, the status and the current text are handed over before the refresh, so
        // the request uses them.
        mStartHelper.setParam(mCtype,mStatus,title);
        if (isFirstAnim)
            mStartHelper.setAutoRefresh();
    }

    /**
     * 加载数据(我审批的)
     * isFirstAnim 为 true 时自动刷新
     */
    private void __refreshMyApproval(boolean isFirstAnim) {
        if (mMyApprovalHelper == null) {
            mMyApprovalHelper = (SHMyApprovalListHelper) SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_my_approval, this);
            mMyApprovalHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        String key = "re_my_start_serch";
        mRefreshHeader.setRefreshKey(key);
        String title = mSearchTxt.getText().toString();
        String type = mBundle.getString("approvalType");
        // The list mode depends on approvalType: "待我审批" maps to "0" and any other value maps to
        // "1".
        mMyApprovalHelper.setParam(type.equals("待我审批")?"0":"1");
        mMyApprovalHelper.setParam2Search(mCtype,mStatus,title);
        if (isFirstAnim)
            mMyApprovalHelper.setAutoRefresh();
    }

    /**
     * 加载数据(抄送我的)
     * isFirstAnim 为 true 时自动刷新
     */
    private void __refreshCopyMe(boolean isFirstAnim) {
        if (mCopyMeHelper == null) {
            mCopyMeHelper = (SHCoyeMeListHelper) SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_coye_me, this);
            mCopyMeHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        String key = "re_coye_me_search";
        mRefreshHeader.setRefreshKey(key);
        String title = mSearchTxt.getText().toString();
        mCopyMeHelper.setParam2Search(mCtype,mStatus,title);
        if (isFirstAnim)
            mCopyMeHelper.setAutoRefresh();
    }

    @Override
    public void sucess(List<CopyMeRecords> newsListData, boolean isLastData, boolean isFirst, Date date) {
        // The delivered list replaces the old one, and the adapter is then built or refreshed from
        // it.
        mNewsListData = newsListData;
        // This call has to come before mLoadMsg is used, because the footer that holds it is
        // created on the adapter's first build.
        setAdapterCourse();
        nodate.setVisibility(View.GONE);
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        // The footer shows the load-more string resource after the last page and "查看更多" otherwise.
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
        nodate.setVisibility(View.VISIBLE);
        mSwipeToLoadLayout.setVisibility(View.GONE);
        // Before any list has been shown there is no adapter or footer, so only the empty view is
        // switched. Of the type codes, only 2 also updates the footer text.
        if (mAdapter == null)
            return;
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                if (mLoadMsg != null){
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void failed(int code, String failedMsg, int type) {
        // Only a snackbar with the message is shown. The current list and the empty view stay as
        // they were.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, failedMsg);
    }

    public void setAdapterCourse() {
        if (mAdapter == null) {
            // The first call builds the layout manager, the adapter, row click handling and the
            // footer. Later calls only swap in the new data.
            mRecyclerview.setLayoutManager(new LinearLayoutManager(SHMineLaunchSearchActivity.this));
            mAdapter = new SHApprovalListAdapter(this, this, mNewsListData, R.layout.item_my_approval);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = null;
                    // Reads mNewsListData, so the position refers to the most recently delivered
                    // list.
                    CopyMeRecords courseListModel = mNewsListData.get(position);
                    mBundle.putString("applyId", courseListModel.getApprovalId());
                    mBundle.putString("detailId", courseListModel.getDetailId());
                    // Business types "1" to "4" each open their own detail screen. Any other value
                    // leaves intent null, and the tap does nothing.
                    if ("1".equals(courseListModel.getBussinessType())) {
                        intent = new Intent(SHMineLaunchSearchActivity.this, SHIeaveDetailActivity.class);

                    } else if ("2".equals(courseListModel.getBussinessType())) {
                        intent = new Intent(SHMineLaunchSearchActivity.this, SHGoOutDetailActivity.class);
                    } else if ("3".equals(courseListModel.getBussinessType())) {
                        intent = new Intent(SHMineLaunchSearchActivity.this, SHShangGoOutDetailActivity.class);
                    } else if ("4".equals(courseListModel.getBussinessType())) {
                        intent = new Intent(SHMineLaunchSearchActivity.this, SHAddWordDetailActivity.class);
                    }
                    if (intent == null) {
                        return;
                    }
                    // Opening the screen through WZPResultBack lets the callback run the search
                    // again when the detail screen reports RESULT_OK.
                    WZPResultBack mResultBack = new WZPResultBack(SHMineLaunchSearchActivity.this);
                    intent.putExtras(mBundle);
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            if (resultCode == RESULT_OK)
                                __toSearch();
                        }
                    });
                }
            });
            __addRefreshBottom();
        } else {
            mAdapter.setData(mNewsListData);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void __addRefreshBottom() {
        // The footer is inflated with the list as parent but not attached, then added as the list
        // footer. Its "show" text view becomes mLoadMsg.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = mFootView.findViewById(R.id.show);
    }
}
