/*
 * Shows the duty matters for one recStatus in a pull-to-refresh list, with an empty view and an
 * add button. initData sends a "haveBC" request whose answer decides whether the add button is
 * shown. The first time the fragment becomes visible, getDataByRefresh builds a refresh helper
 * tied to recStatus and starts an automatic refresh. The helper reports back through sucess,
 * sucessEmpty and failed: sucess refills dutyLists, builds the adapter and footer once, and after
 * that only refreshes them. When the details or add screen returns RESULT_OK, emptyRefresh reloads
 * the list, so setPararms must run before the first load for the status to take effect.
 */
package com.torvotra.gwt3.apply.attendance.registration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.handover.SHMatterDeatilsActivity;
import com.torvotra.gwt3.apply.attendance.registration.SHAddMatterActivity;
import com.torvotra.gwt3.apply.attendance.registration.adapter.SHDutyAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHDutyMatterFragmentHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyList;
import com.torvotra.gwt3.networkService.module.SHBCResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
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

public class SHDutyFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<DutyList>>, SHEmptyView.EmptyRefreshListener {

    WZPWrapRecyclerView mRecyclerview;
    SwipeToLoadLayout mSwipeToLoadLayout;
    WZPRefreshHeaderView mRefreshHeader;
    WZPLoadMoreFooterView mLoadView;
    SHEmptyView nodate;
    ImageView addHandover;

    View mView;



    private TextView mLoadMsg;


    /**
     * Stays empty until setPararms runs, and is used both in the refresh key and as the helper's
     * parameter.
     */
    private String recStatus = "";
    private SHDutyAdapter shDutyAdapter;
    /**
     * The adapter is built over this list and item clicks index into it, so its contents are
     * replaced in place instead of swapping in a new list.
     */
    private List<DutyList> dutyLists = new ArrayList<>();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_duty, null);
        return mView;
    }

    /**
     * If the bundle has no "recStatus" entry, getString returns null and the refresh key becomes
     * "re_duty_matter_null".
     */
    public void setPararms(Bundle bundle) {
        recStatus = bundle.getString("recStatus");
    }

    @Override
    protected void initData() {
        _haveBC();

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onFragmentFirstVisible() {
        getDataByRefresh();
    }

    /**
     * The first call creates the layout manager, adapter, click handling and footer, and later
     * calls only push the data again. Because the footer is added here, mLoadMsg stays null until
     * the first successful load.
     */
    public void setAdapterCourse() {
        if (shDutyAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            shDutyAdapter = new SHDutyAdapter(mActivity, dutyLists, R.layout.item_duty_matter);
            mRecyclerview.setAdapter(shDutyAdapter);
            shDutyAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    Intent intent=new Intent(mActivity,SHMatterDeatilsActivity.class);
                    Bundle bundle=new Bundle();
                    // Position i indexes dutyLists directly, so the status, id, leader id and
                    // leader name of the tapped row go to the details screen.
                    bundle.putInt("status",dutyLists.get(i).getStatus());
                    bundle.putString("id",dutyLists.get(i).getId());
                    bundle.putString("leaderId",dutyLists.get(i).getLeaderId());
                    bundle.putString("leaderName",dutyLists.get(i).getLeaderName());

                    intent.putExtras(bundle);
                    WZPResultBack mResultBack=new WZPResultBack(mActivity);
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {

                            // Only a RESULT_OK return reloads the list; any other result leaves it
                            // as it is.
                            if(mActivity.RESULT_OK==resultCode){

                                emptyRefresh();

                            }

                        }
                    });
                }
            });

            __addRefreshBottom();
        } else {

            shDutyAdapter.setData(dutyLists);
            shDutyAdapter.notifyDataSetChanged();

        }



    }

    /**
     * Each call shows the list, hides the empty view and creates a fresh helper. The cast below
     * throws if the factory returns another helper type for re_duty_matter.
     */
    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_duty_matter, mActivity);
        mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        // Appending recStatus gives each status its own key, for example "re_duty_matter_1" for
        // recStatus "1".
        mRefreshHeader.setRefreshKey("re_duty_matter_" + recStatus);
        ((SHDutyMatterFragmentHelper) mRefreshHelper).setParam(recStatus);

        mRefreshHelper.setAutoRefresh();
    }


    @Override
    public void sucess(List<DutyList> t, boolean isLastData, boolean isFirst, Date lastUpdateTime) {

        // Clearing first means each result replaces the whole list with t rather than appending to
        // it.
        dutyLists.clear();
        dutyLists.addAll(t);
        setAdapterCourse();

        // The footer text is made visible in both branches: load_more_msg when isLastData is true,
        // otherwise the fixed literal.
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


        // Type 4 always switches to the empty view. If no adapter exists yet, any type does the
        // same; with an adapter, only type 2 changes the footer text, and the null check guards
        // the footer view.
        if (type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }

        if (shDutyAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        } else {

            if (type == 2) {
                if (null != mLoadMsg) {
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }

            }

        }


    }

    @Override
    public void failed(int code, String msg, int requesType) {

        // Only msg is shown; code and requesType are not used.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);


    }

    /**
     * 添加Foot
     */

    private void __addRefreshBottom() {
        // attachToRoot is false because addFooterView attaches the view; the footer's R.id.show
        // text view becomes mLoadMsg.
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);

        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    @Override
    public void emptyRefresh() {
        // Serves both as the empty view's retry callback and as the reload after a screen returns
        // RESULT_OK.
        getDataByRefresh();
    }

    private void _haveBC() {
        mNetworkService.getDutyItemList("haveBC", null, SHBCResponse.class, false, new SHNetworkService.NetworkServiceListener<SHBCResponse>() {
            @Override
            public void success(Response<SHBCResponse> response, SHBCResponse shResponse) {

                // Only result "0000" with non-null data changes the button: noexists 0 hides it
                // and any other value shows it. Other results show the server message if it is not
                // empty.
                if (shResponse.getResult().equals("0000")) {

                    SHBCResponse.Data data = shResponse.getData();
                    if (data != null) {
                        int noexists = data.getNoexists();

                        if (noexists == 0) {
                            addHandover.setVisibility(View.GONE);
                        } else {
                            addHandover.setVisibility(View.VISIBLE);
                        }

                    }

                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }

            }

            @Override
            public void falied(Response<SHBCResponse> response, SHOperationCode code) {
                // On a failed request, the operation code's reason is shown only when it is
                // neither null nor empty.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /**
     * Called by the view binding when addHandover is clicked. Unlike the item click, WZPResultBack
     * is built on the fragment, and on RESULT_OK the list reloads and a snackbar is anchored on
     * nodate.
     */
    public void onClickView() {
        Intent intent=new Intent(mActivity,SHAddMatterActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("dutyType","新增");
        intent.putExtras(bundle);
        WZPResultBack mResultBack=new WZPResultBack(this);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {

                if(mActivity.RESULT_OK==resultCode){

                    emptyRefresh();

                    WZPSnackbarUtils.showSnackbar(nodate,"事项登记成功！");

                }

            }
        });


    }


}
