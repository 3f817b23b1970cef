/*
 * Shows the contacts home screen: a list of organisational domains under a header that holds a
 * search entry and three shortcut buttons. initData builds the adapter, header and click handlers
 * once over the empty shared list mDomain. Each resume then fetches the domains with getByOrgId,
 * and on success refills mDomain in place and redraws the list. The header controls send their
 * clicks to onClick, which opens the matching contacts screen, and tapping a domain row opens its
 * group screen with that domain attached.
 */
package com.torvotra.gwt3.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.Contacts.activity.SHContactFrequentDepartmentActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactFrequentPersonActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactGroupUnderDomainActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactMineDepartmentActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactSearchActivity;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectDepartMentAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentDatas;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SysDomainPageBean;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 联系人模块
 */

public class SHContactFragment extends SHBaseFragment {

    /**
     * Created once on first load; later responses only swap its data and redraw.
     */
    private SHSelectDepartMentAdapter mAdapter;
    WZPWrapRecyclerView mRecyclerview;
    View mView;
    /**
     * The adapter is built over this list, row clicks index into it, and each refresh clears and
     * refills this same instance.
     */
    private List<SelectDepartmentDatas> mDomain = new ArrayList<>();
    private  Bundle  bundle ;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.fragment_contact,null);
        return mView;
    }

    @Override
    protected void initData() {
        // A null argument takes the first-load branch, so the list and header exist, still empty,
        // before any response arrives.
        __setRecyclerviewAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects the server each time the screen returns to
        // the front.
        getByOrgId();
    }

    @Override
    protected void __zslOnResume() {
        getByOrgId();
    }

    @Override
    public void onClick(View v) {
        // These ids belong to the header's controls, whose listener __initHeaderView sets to this
        // fragment.
        switch (v.getId()){
            case R.id.search: {
                // Search is opened without a bundle, so it gets no title, unlike the three
                // shortcuts below.
                enterActivity(null,SHContactSearchActivity.class);
                break;
            }
            case R.id.contact:
                __processEnterActivity("常用联系人", SHContactFrequentPersonActivity.class);
                break;
            case R.id.contact_bumen:
                __processEnterActivity("常用联系部门", SHContactFrequentDepartmentActivity.class);
                break;
            case R.id.contact_self:
                __processEnterActivity("本部门",SHContactMineDepartmentActivity.class);
                break;
        }
    }

    private void __processEnterActivity(String title, Class<?> targetActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        enterActivity(bundle, targetActivity);
    }

    private void getByOrgId(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("currentPage",1);
        // Page 1 with a page size of 100000 asks for the whole domain list in one request instead
        // of paging.
        map.put("pageSize",100000);
        mNetworkService.sysDomain("getByOrgId", map, SelectDepartmentReponse.class, false, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
            @Override
            public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                // Only the result "0000" counts as success; success with null data leaves the
                // current list as it is.
                if(selectDepartmentReponse.getResult().equals("0000")){
                    SelectDepartmentData data=selectDepartmentReponse.getData();
                    if(data!=null){
                        __setRecyclerviewAdapter(data);
                    }
                }else {
                    String msg=selectDepartmentReponse.getMsg();
                    // A null or empty message shows nothing, so the user sees no feedback in that
                    // case.
                    if(msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                // Request failures show the reason carried by the operation code, under the same
                // null-or-empty check.
                String msg=code.getReason();
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                }
            }
        });

    }

    /**
     * mAdapter有数据的情况下，只要刷新
     * @param data
     */
    private void __setRecyclerviewAdapter(SelectDepartmentData data) {

        // 已经有Adapter
        if(data != null) {
            // A null page bean returns without touching the list. Otherwise the list is cleared
            // first, so a response with null or zero entries empties it: 5 rows before and none
            // returned gives 0 rows.
            SysDomainPageBean sysDomainPageBean = data.getSysDomainPageBean();
            if(sysDomainPageBean != null) {
                List<SelectDepartmentDatas> datas = sysDomainPageBean.getDatas();
                mDomain.clear();
                if(datas != null && datas.size() > 0) {
                    mDomain.addAll(datas);
                }
                // setData points the adapter at mDomain again, and notifyDataSetChanged redraws
                // every row.
                mAdapter.setData(mDomain);
                mAdapter.notifyDataSetChanged();
            }
            // The refresh path returns here, so it never rebuilds the adapter or adds another
            // header.
            return;
        }

        // 第一次加载数据，没有Adapter
        if(mAdapter == null) {
            mAdapter = new SHSelectDepartMentAdapter(mActivity, mDomain, R.layout.item_select_department);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecyclerview.setAdapter(mAdapter);

            View headerView = View.inflate(mActivity, R.layout.layout_contacts_main_header, null);
            mRecyclerview.addHeaderView(headerView);
            // 初始化headerView, 主要是点击事件
            __initHeaderView(headerView);

            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click position is used directly as the index into mDomain.
                    SelectDepartmentDatas bean = mDomain.get(position);
                    String groupName = bean.getName();
                    Bundle bundle = new Bundle();
                    bundle.putString("groupName",groupName);
                    // The whole domain bean goes to the next screen as a Parcelable, along with
                    // its name.
                    bundle.putParcelable("domainModule",bean);// 传递对象
                    enterActivity(bundle,SHContactGroupUnderDomainActivity.class);
                }
            });
        }
    }

    private void __initHeaderView(View headerView) {
        RRelativeLayout search = (RRelativeLayout) headerView.findViewById(R.id.search);
        RadioButton rbContact = (RadioButton) headerView.findViewById(R.id.contact);
        RadioButton rbDepartment = (RadioButton) headerView.findViewById(R.id.contact_bumen);
        RadioButton rbSelf = (RadioButton) headerView.findViewById(R.id.contact_self);
        // All four controls share this fragment as their listener, so their clicks are handled in
        // onClick by view id.
        search.setOnClickListener(this);
        rbContact.setOnClickListener(this);
        rbDepartment.setOnClickListener(this);
        rbSelf.setOnClickListener(this);
    }
}
