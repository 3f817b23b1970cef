/*
 * Shows an editable list of trip segments in a RecyclerView and checks them before they are handed
 * back. initView inflates the layout, then initData fills mTripList from the "preTripList"
 * argument, or with one default segment, and binds that list to a TripListAdapter. addItems
 * appends to the same list, and getTripListData validates each segment in order.
 */
package com.torvotra.gwt3.apply.Approval.trip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.networkService.module.TripListData;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SHTripListFragment extends SHBaseFragment {

    /**
     * The adapter is built on this list, so each change to it is followed by a matching notify
     * call.
     */
    private List<TripListData> mTripList;

    WZPWrapRecyclerView mRecyclerview;

    private TripListAdapter mAdapter;

    private double mTotalDuration;

    View mView;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_single_rv,null);
        return mView;
    }

    public static SHTripListFragment newInstance(String type) {
        SHTripListFragment fg = new SHTripListFragment();
        return fg;
    }
    @Override
    protected void initData() {
        // Stays null when no arguments or no "preTripList" entry was supplied.
        ArrayList<TripListData> data = null;
        if (getArguments()!=null) {
           data = getArguments().getParcelableArrayList("preTripList");
        }

        mTripList = new ArrayList<>();
        // A missing or empty list falls back to one default segment whose right-side flag is off,
        // since it is the only segment.
        if (data!=null&&data.size()>0) {
            mTripList.addAll(data);
        }else {
            TripListData tld= new TripListData();
            tld.setTopLeft("行程(1)");
            tld.setWfType("1");
            tld.setTranspotionType("1");
            tld.setShowRight(false);
            mTripList.add(tld);
        }
        mAdapter = new TripListAdapter(mActivity,mActivity,mTripList, R.layout.item_trip);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerview.setAdapter(mAdapter);
    }
    public void addItems(){
        int size = mTripList.size();
        // Going from one segment to two turns the first segment's right-side flag on. Segments
        // added later keep the flag at its default.
        if (size==1) {
            TripListData tld0 = mTripList.get(0);
            tld0.setShowRight(true);
            mAdapter.notifyItemChanged(0);
        }
        TripListData tld= new  TripListData();
        // The id and title come from the old size. With 2 segments, the new one gets id 2 and
        // title number 3.
        tld.setId(size);
        tld.setTopLeft("行程(" +(size+1)+ ")");
        tld.setWfType("1");
        tld.setTranspotionType("1");
        mTripList.add(tld);
        // The old size is the new item's index.
        mAdapter.notifyItemInserted(size);
    }
    @Override
    public void onClick(View v) {

    }
    //校验每段行程，有误时提示并返回null
    public    List<TripListData>  getTripListData(boolean isShowToast){
        // Without a toast request the list comes back unchecked.
        if (!isShowToast) return mTripList;
        // Checking stops at the first failing field. A snackbar is shown and null is returned, so
        // later segments are not examined.
        for (TripListData workliveDatum : mTripList) {
            String beginCity = workliveDatum.getBeginCity();
            String endCity = workliveDatum.getEndCity();
            String beginTime = workliveDatum.getBeginTime();
            String endTime = workliveDatum.getEndTime();
            String duration = workliveDatum.getDuration();
            String title = workliveDatum.getTopLeft();
            // Transport type "4" also requires the other-transport text.
            if (workliveDatum.getTranspotionType().equals("4")){
                if (TextUtils.isEmpty(workliveDatum.getOther().trim())){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,title+"交通工具不能为空");
                    return null;
                }
            }

            if (TextUtils.isEmpty(beginCity)){
                WZPSnackbarUtils.showSnackbar(mRecyclerview,title+"出发城市不能为空");
                return null;
            }
            if (TextUtils.isEmpty(endCity)){
                WZPSnackbarUtils.showSnackbar(mRecyclerview,title+"的目的城市不能为空");
                return null;
            }
            if (TextUtils.isEmpty(beginTime)){
                WZPSnackbarUtils.showSnackbar(mRecyclerview,title+"的开始时间不能为空");
                return null;
            }
            if (TextUtils.isEmpty(endTime)){
                WZPSnackbarUtils.showSnackbar(mRecyclerview,title+"的结束时间不能为空");
                return null;
            }
            if (TextUtils.isEmpty(duration)){
                WZPSnackbarUtils.showSnackbar(mRecyclerview,title+"的时长不能为空");
                return null;
            }
            // Only the exact string "0" is rejected here, so a value such as "0.0" passes.
            if (!TextUtils.isEmpty(duration)){
                if (duration.equals("0")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,"时长必须大于零");
                    return null;
                }
            }
        }
        // This is the same list the adapter holds, not a copy.
        return mTripList;
    }
}
