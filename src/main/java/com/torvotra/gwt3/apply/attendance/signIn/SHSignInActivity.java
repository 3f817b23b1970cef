/*
 * Shows a sign-in/sign-out screen on a map. It asks the server whether the next attendance action
 * is a sign-in or a sign-out, shows the server clock refreshed every minute, and posts the user's
 * location with that action when the sign button is pressed. The map uses this activity as its
 * location source, so the map calls activate and deactivate, and fixes flow through
 * onLocationChanged into the longitude, latitude and operateAddr fields. A location picked on the
 * address screen replaces those fields and, through addressPicked, stops later fixes from
 * overwriting them. A successful attendance post calls getSignInOrOut again, which refreshes the
 * label and count and restarts the one-minute clock timer.
 */
package com.torvotra.gwt3.apply.attendance.signIn;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.module.GetSignInOrOut;
import com.torvotra.gwt3.networkService.module.HashMapData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;

public class SHSignInActivity extends Activity implements LocationSource, AMapLocationListener {

    @BindView(R.id.sign_date)
    TextView signDate;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.sign_qiandao)
    ImageView signQiandao;
    @BindView(R.id.sing_text)
    TextView singText;
    @BindView(R.id.sing_time)
    TextView singTime;
    @BindView(R.id.sing_number)
    TextView singNumber;
    @BindView(R.id.m_zuji)
    ImageView mZuji;
    @BindView(R.id.pay_back)
    LinearLayout payBack;
    @BindView(R.id.et_remark)
    RelativeLayout etRemark;
    @BindView(R.id.m_address)
    ImageView mAddress;

    private AMap aMap;
    LocationSource.OnLocationChangedListener mListener;//定位监听器
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;//定位参数设置
    private MyLocationStyle myLocationStyle;
    /**
     * Cleared after the first successful fix, so camera positioning, the marker and the update to
     * the map's own listener happen only once.
     */
    private boolean isFirstLoc = true;
    private Marker marker;//标记
    private double longitude;//经度
    private double latitude;//纬度
    private String operateAddr;//地址
    /**
     * Set only in onActivityResult. Once it is true, onLocationChanged stops writing the
     * coordinates and address that getAttence sends.
     */
    private boolean addressPicked;
    /**
     * Action code from the last signInOrOut reply. 0 shows the sign-in label and any other value
     * the sign-out label, and the code is sent back unchanged as operateType.
     */
    private int attenceType;
    public SHNetworkService mNetworkService=null;
    private Handler handler = new Handler();
    /**
     * Clock-refresh task. It is created in onCreate but first posted only from a successful
     * signInOrOut reply, then reposts itself every 60 000 ms until onDestroy removes it.
     */
    private Runnable runnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
        mNetworkService = SHNetworkService.getInstance();
        getSignInOrOut();
        //创建地图
        map.onCreate(savedInstanceState);
        createMap();
        runnable = new Runnable() {
            @Override
            public void run() {
                // handler自带方法实现定时器
                getCurrentTime();
                handler.postDelayed(this, 60 * 1000);//延时post()一次Runnable
            }
        };
    }

    /**
     * Starts at zoom 12, and the first fix later zooms to 15. Registering this activity as the
     * location source before enabling the location layer is what makes the map call activate.
     */
    public void createMap() {
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        //设置定位监听
        aMap.setLocationSource(this);
        //  设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        //自定义定位蓝点图标
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        //自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        //  定位蓝点展示
        aMap.setMyLocationEnabled(true);
    }

    //获取服务器当前时间
    private void getCurrentTime() {
        // Falls back to the device clock when the reply has no data or an empty currentDate, so
        // the labels still update.
        mNetworkService.getMsgInfo("getCurrentDate", null, GetCurrentDateResponse.class, false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                // Any result other than "0000" is handled as a server error. Its message, if
                // non-empty, is shown in a snackbar anchored to the date view, as in the other
                // reply handlers.
                if (shResponse.getResult().equals("0000")) {
                    long mCurrentMill;
                    GetCurrentDateResponse.DataBean data = shResponse.getData();
                    if(data==null){
                        mCurrentMill= System.currentTimeMillis();
                    }else{
                        String millStr = data.getCurrentDate();
                        if(millStr==null||millStr.equals("")){
                            mCurrentMill= System.currentTimeMillis();
                        }else{
                            mCurrentMill = Long.parseLong(millStr);
                        }
                    }
                    String date = ZSLDateUtil.format3Str2(mCurrentMill);
                    // The formatted string is split by position: characters 0–9 go to the date
                    // label and characters 11–15 to the time label.
                    signDate.setText(date.substring(0, 10));
                    singTime.setText(date.substring(11, 16));
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(signDate, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetCurrentDateResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(signDate, msg);
                }
            }
        });
    }

    /**
     * Sends an empty parameter map. The reply decides which action the sign button posts next and
     * what sign count is shown.
     */
    private void getSignInOrOut() {
        HashMap<String, Object> map = new HashMap<>();
        mNetworkService.dutyschedulingsign("signInOrOut", map, GetSignInOrOut.class, false, new SHNetworkService.NetworkServiceListener<GetSignInOrOut>() {
            @Override
            public void success(Response<GetSignInOrOut> response, GetSignInOrOut shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // 避免重复启动定时器
                    handler.removeCallbacks(runnable);
                    // getAttence calls this method again after each post, so removing the pending
                    // task first keeps a single one-minute chain. The first tick runs after 100
                    // ms.
                    handler.postDelayed(runnable, 100);
                    GetSignInOrOut.DataBean dataBean = shResponse.getData();
                    if (dataBean != null) {
                        HashMapData hashMapData = dataBean.getHashMap();
                        if (hashMapData != null) {
                            attenceType = hashMapData.getAttenceType();
                            singNumber.setText(hashMapData.getSignTimes() + "");
                            if(attenceType==0){
                                singText.setText("签到");
                            }else{
                                singText.setText("签退");
                            }
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(signDate, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetSignInOrOut> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(signDate, msg);
                }
            }
        });
    }

    /**
     * Posts the current action with whatever coordinates and address are stored, taken from the
     * latest fix or from a picked address. Before either arrives they are 0.0 and null. On success
     * it queries again, so the label and count follow the new state.
     */
    private void getAttence() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("operateType", attenceType);
        map.put("operateAddr", operateAddr);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        mNetworkService.dutyschedulingsign("attence", map, GetSignInOrOut.class, false, new SHNetworkService.NetworkServiceListener<GetSignInOrOut>() {
            @Override
            public void success(Response<GetSignInOrOut> response, GetSignInOrOut shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    getSignInOrOut();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(signDate, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetSignInOrOut> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(signDate, msg);
                }
            }
        });
    }

    /**
     * Dispatches clicks from the four views wired by the view binding. The address button uses
     * request code 1000, which onActivityResult matches.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.m_zuji:
                Intent intent = new Intent(this, SHFootprintActivity.class);
                startActivity(intent);
                break;
            case R.id.pay_back:
                // 返回键的实现
                onBackPressed();
                break;
            case R.id.sign_qiandao:
                //签到、签退
                getAttence();
                break;
            case R.id.m_address:
                Intent intent1 = new Intent(this, SHAddressUpdateActivity.class);
                startActivityForResult(intent1, 1000);
                break;
        }
    }

    /**
     * The location client may already be null if deactivate ran. Removing the runnable stops the
     * one-minute chain from updating views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // Called on every resume, so the network service receives this activity and its class name
        // again after the user returns from the footprint or address screens.
        mNetworkService.setParams(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * Handles both AMap fixes and the fix built from the gwt.location property. Nothing happens
     * while the map has no listener, that is before activate or after deactivate. Only error code
     * 0 is handled as a fix; any other code is logged.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();
                // Successful fixes overwrite the stored address and coordinates until one is
                // picked on the address screen.
                if (!addressPicked) {
                    operateAddr = aMapLocation.getAddress();
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                }
                // Only the first good fix centres the camera at zoom 15, passes the fix to the
                // map's listener for the location dot and places a draggable marker titled with
                // the address. Later fixes only update the stored fields.
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    mListener.onLocationChanged(aMapLocation);
                    MarkerOptions markerOption = new MarkerOptions();
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    markerOption.position(latLng);
                    markerOption.title(aMapLocation.getAddress());
                    markerOption.draggable(true);
                    markerOption.setFlat(true);
                    // Removing the previous marker keeps at most one marker on the map;
                    // onActivityResult uses the same field the same way.
                    if (marker != null) {
                        marker.remove();
                    }
                    marker = aMap.addMarker(markerOption);
                    aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick(Marker marker) {
                            marker.hideInfoWindow();
                        }
                    });
                    isFirstLoc = false;
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("定位AmapErr", errText);
            }
        }
    }

    /**
     * The map calls this when the location layer is enabled. The client is created only when none
     * exists, so activating again does not start a second client.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // Stand-in location source, as CHLocationUtils: where no device gives a fix (Robolectric),
        // the gwt.location setting ("lat,lng,address") is the fix instead of the AMap client.
        String fixed = System.getProperty("gwt.location");
        if (fixed != null && !fixed.isEmpty()) {
            // The limit of 3 keeps commas inside the address: "31.2,121.5,Road 5, Gate 2" gives
            // 31.2, 121.5 and "Road 5, Gate 2". With only two parts the address is empty. The fix
            // is delivered directly, and no client is created.
            String[] parts = fixed.split(",", 3);
            AMapLocation location = new AMapLocation("gwt.location");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAddress(parts.length > 2 ? parts[2].trim() : "");
            onLocationChanged(location);
            return;
        }
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * Clearing mListener makes onLocationChanged ignore late fixes, and nulling the client lets a
     * later activate build a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Accepts only the address screen's reply, request 1000 with result 1001. Missing coordinate
     * extras read as 0. The picked point replaces the stored values and the marker, and
     * addressPicked keeps later fixes from overwriting it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择定位地址
        if (requestCode == 1000 && resultCode == 1001) {
            longitude = data.getDoubleExtra("jingdu", 0);
            latitude = data.getDoubleExtra("weidu", 0);
            operateAddr = data.getStringExtra("address");
            addressPicked = true;
            MarkerOptions markerOption = new MarkerOptions();
            LatLng latLng = new LatLng(latitude, longitude);
            markerOption.position(latLng);
            markerOption.title(operateAddr);
            markerOption.draggable(true);
            markerOption.setFlat(true);
            if (marker != null) {
                marker.remove();
            }
            marker = aMap.addMarker(markerOption);
            aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    marker.hideInfoWindow();
                }
            });
        }
    }
}
