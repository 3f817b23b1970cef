package com.calrodex.library.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.util.DisplayMetrics;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Device, app, unit and date helpers. Date texts: "yyyy/MM/dd HH:mm" for times picked on the
 * calendars, "yyyy年MM月dd日" for picked dates (as {@link ZSLDateUtil}'s style 2), and
 * "yyyy-MM-dd HH:mm" for shown times.
 */
public class ZSLTools {

    private static final String PICKED_DATE_TIME = "yyyy/MM/dd HH:mm";
    private static final String SHOWN_DATE_TIME = "yyyy-MM-dd HH:mm";
    /** Longest side of the thumbnail made by {@link #__setImage}, in pixels. */
    private static final int THUMBNAIL_SIZE = 480;

    // ---------------------------------------------------------------- app and device

    /** The app's label, e.g. "公务通". */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /** Name of the process this code runs in; the package name when it cannot be found. */
    public static String getAppProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid && info.processName != null) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /** versionName of the installed app; "" when unknown. */
    public static String getAppVersion(Context context) {
        PackageInfo info = __packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** versionCode of the installed app; 0 when unknown. */
    public static long getAppVersionCode(Context context) {
        PackageInfo info = __packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo __packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    @SuppressWarnings("deprecation")
    public static String getSerial() {
        return Build.SERIAL;
    }

    /** True when the device has no light sensor, which emulators usually lack. */
    public static boolean notHasLightSensorManager(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sm == null || sm.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the dialer with the number filled in. */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- screen

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    // ---------------------------------------------------------------- text

    /** Letters and digits only, 8 to 20 long, with at least one of each. */
    public static boolean IsPassword(String pwd) {
        return pwd != null && pwd.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,20}$");
    }

    /** Turns the line breaks of an update description into the "#" item separators. */
    public static String __changeDesc(String desc) {
        return desc.replace("\r\n", "#").replace("\n", "#").replace("\r", "#");
    }

    // ---------------------------------------------------------------- dates

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm" times: 1 when the first is later, -1 when earlier, 0 when
     * equal or either does not parse.
     */
    public static int compare_date(String date1, String date2) {
        Date d1 = ZSLDateUtil.parse(SHOWN_DATE_TIME, date1);
        Date d2 = ZSLDateUtil.parse(SHOWN_DATE_TIME, date2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        return d1.getTime() > d2.getTime() ? 1 : (d1.getTime() < d2.getTime() ? -1 : 0);
    }

    /** Date to "yyyy年MM月dd日". */
    public static String format5Calendar(Date date) {
        return ZSLDateUtil.format(ZSLDateUtil.STYLE2, date);
    }

    /** "yyyy/MM/dd HH:mm" to a calendar; null when it does not parse. */
    public static Calendar parseString2Calendar(String text) {
        return ZSLDateUtil.toCalendar(ZSLDateUtil.parse(PICKED_DATE_TIME, text));
    }

    /** Millis to "yyyy-MM-dd HH:mm". */
    public static String parseString3Calendar(long mill) {
        return ZSLDateUtil.format(SHOWN_DATE_TIME, new Date(mill));
    }

    /** Millis to a calendar. */
    public static Calendar parseString5Calendar(long mill) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mill);
        return c;
    }

    /** "yyyy年MM月dd日" to a date; null when it does not parse. */
    public static Date parseString6Calendar(String text) {
        return ZSLDateUtil.parse(ZSLDateUtil.STYLE2, text);
    }

    // ---------------------------------------------------------------- pictures

    /**
     * Reads the picture at path for upload: the model keeps the path and a thumbnail whose
     * longest side is at most 480 pixels. Null when the file cannot be decoded.
     */
    public static ZSLUploadFileModel __setImage(String path, Context context) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / options.inSampleSize > THUMBNAIL_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
        return bitmap == null ? null : new ZSLUploadFileModel(path, bitmap);
    }
}
