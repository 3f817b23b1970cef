package com.torvotra.gwt3.apply.Approval.goOut;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Location helper of the go-out screen: each startLocation asks the AMap location client for one
 * high-accuracy fix with its address and hands it to the LocationListener; a failed fix goes to
 * onError with AMap's error code and text (4 means no network).
 * <p>
 * Stand-in location source: where no device gives a fix (runs and tests under Robolectric), the
 * system property {@code gwt.location} ("lat,lng,address", e.g. "30.27,120.15,杭州市西湖区") is
 * reported through the same listener instead of starting the AMap client. Without the property the
 * AMap client is the only source.
 */
public class CHLocationUtils implements AMapLocationListener {
    private Context mContext;
    private LocationListener mListener;
    private AMapLocationClient mLocationClient;

    public CHLocationUtils(Context context, LocationListener listener) {
        this.mContext = context.getApplicationContext();
        this.mListener = listener;
    }

    /**
     * Starts one location request; the result arrives in the listener.
     */
    public void startLocation() {
        String fixed = System.getProperty("gwt.location");
        if (!TextUtils.isEmpty(fixed)) {
            String[] parts = fixed.split(",", 3);
            AMapLocation location = new AMapLocation("gwt.location");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAddress(parts.length > 2 ? parts[2].trim() : "");
            onLocationChanged(location);
            return;
        }
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() == 0) {
            mListener.onLocationChanged(aMapLocation);
        } else {
            mListener.onError(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
        }
    }

    /**
     * Stops and releases the AMap client; called when the screen is destroyed.
     */
    public void destory() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public interface LocationListener {
        void onLocationChanged(AMapLocation amapLocation);

        void onError(int errorCode, String errorInfo);
    }
}
