/*
 * Runs a two-step asynchronous chain. initData builds the list and starts a single high-accuracy
 * location request. onLocationChanged turns a successful fix into a nearby place search, and
 * onPoiSearched refills mPoiItems, a list the adapter shares. A tap stores the position in
 * mSelected and in the adapter's highlight, and the right-hand title action reads mSelected to
 * build the result. A failure at either step only shows a snackbar and leaves the list as it was.
 */
package com.torvotra.gwt3.apply.attendance.signIn;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.signIn.adapter.SHAddressUpdateAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点微调: locates the device once, lists the places around it (AMap POI search) and returns
 * the one picked to SHSignInActivity (result code 1001, extras "jingdu", "weidu", "address").
 */
public class SHAddressUpdateActivity extends SHBaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /** Result code that SHSignInActivity checks. */
    public static final int RESULT_ADDRESS = 1001;
    /** Search radius around the device, in metres. */
    private static final int SEARCH_RADIUS = 1000;
    /**
     * This is a pipe-separated category filter, passed as the type argument of the search query.
     */
    private static final String POI_TYPES = "商务住宅|政府机构及社会团体|公司企业|科教文化服务|生活服务|地名地址信息";

    private RecyclerView mRecyclerView;
    private SHAddressUpdateAdapter mAdapter;
    /**
     * The adapter is handed this same instance, so it is refilled in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private final List<PoiItem> mPoiItems = new ArrayList<>();
    /**
     * This is the index into mPoiItems of the picked place, or -1 for none.
     */
    private int mSelected = -1;
    private AMapLocationClient mLocationClient;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"地点微调", "确定"});
        setContentView(R.layout.activity_address_update);
    }

    @Override
    protected void initData() {
        mRecyclerView = (RecyclerView) findViewById(R.id.address_update_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SHAddressUpdateAdapter(this, this, mPoiItems, R.layout.item_address_update);
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both the field and the adapter are updated, so the highlighted row is always the
                // one that gets returned.
                mSelected = position;
                mAdapter.setPersson(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode delivers a single fix, so onLocationChanged runs once and only one search is
        // started.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        // The fix arrives asynchronously in onLocationChanged.
        mLocationClient.startLocation();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        // An AMap error code of 0 means the fix succeeded; any other value goes to the else
        // branch.
        if (aMapLocation.getErrorCode() == 0) {
            // The keyword is empty, so the type filter, the city code of the fix and the bound
            // alone decide the results.
            PoiSearch.Query query = new PoiSearch.Query("", POI_TYPES, aMapLocation.getCityCode());
            // Only the first page is requested, so at most 30 places are listed.
            query.setPageSize(30);
            PoiSearch poiSearch = new PoiSearch(this, query);
            // The search area is a circle of SEARCH_RADIUS, 1000 m, around the fix.
            poiSearch.setBound(new PoiSearch.SearchBound(
                    new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), SEARCH_RADIUS));
            poiSearch.setOnPoiSearchListener(this);
            // The results arrive later in onPoiSearched.
            poiSearch.searchPOIAsyn();
        } else {
            // The snackbar and the log both carry the code and AMap's error text, e.g. "定位失败,12:
            // …".
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            Log.e("定位AmapErr", errText);
            WZPSnackbarUtils.showSnackbar(mRecyclerView, errText);
        }
    }

    /**
     * Shows the places found; a failed search keeps the list and tells the code.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
            mPoiItems.clear();
            mPoiItems.addAll(poiResult.getPois());
            // Clearing the selection keeps an old index from pointing into the new list.
            mSelected = -1;
            mAdapter.setPersson(-1);
            mAdapter.notifyDataSetChanged();
        } else {
            WZPSnackbarUtils.showSnackbar(mRecyclerView, "搜索附近地点失败," + code);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }

    /**
     * 确定: returns the picked place.
     */
    @Override
    protected void processRightTextViewClick(TextView view) {
        // The result can only be sent after a row has been tapped.
        if (mSelected < 0) {
            WZPSnackbarUtils.showSnackbar(mRecyclerView, "请选择地点");
            return;
        }
        PoiItem item = mPoiItems.get(mSelected);
        Intent data = new Intent();
        // jingdu carries the longitude and weidu the latitude, both as doubles; the receiver must
        // read them under these keys.
        data.putExtra("jingdu", item.getLatLonPoint().getLongitude());
        data.putExtra("weidu", item.getLatLonPoint().getLatitude());
        data.putExtra("address", item.getTitle());
        // The custom code 1001 is used instead of RESULT_OK, so the caller has to compare against
        // RESULT_ADDRESS.
        setResult(RESULT_ADDRESS, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient is only set in initData; the check covers a destroy before that point.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
