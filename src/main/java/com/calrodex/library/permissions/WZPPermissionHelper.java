/*
 * Requests runtime permissions for an activity or support fragment. It reports the outcome by
 * reflectively calling the target's annotated methods whose requestCode matches. request first
 * checks each permission; if none is missing, or the platform is below API 23, success fires at
 * once. Otherwise a headless platform fragment on the activity issues the system request. That
 * fragment holds the helper by request code until onRequestPermissionsResult passes the answer to
 * onResult, which picks success, denied for good or cancelled.
 */
package com.calrodex.library.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and answers through the target's annotated methods:
 * <pre>
 * WZPPermissionHelper.with(this).requestCode(50001)
 *         .requestPermission(Manifest.permission.CAMERA).request();
 * </pre>
 * All granted (already, or after the system dialog) calls the {@link WZPPermissionSuccess}
 * method with that request code; a refusal calls the {@link WZPPermissionCancled} method, or the
 * {@link WZPPermissionDenied} method with the permissions refused for good when the user chose
 * "don't ask again". The target is the activity or fragment given to {@code with}.
 */
public class WZPPermissionHelper {

    private final Object mTarget;
    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

    private WZPPermissionHelper(Object target, Activity activity) {
        mTarget = target;
        mActivity = activity;
    }

    public static WZPPermissionHelper with(Activity activity) {
        return new WZPPermissionHelper(activity, activity);
    }

    public static WZPPermissionHelper with(Fragment fragment) {
        // getActivity() is read at this moment, so the fragment must already be attached for the
        // helper to have an activity.
        return new WZPPermissionHelper(fragment, fragment.getActivity());
    }

    public WZPPermissionHelper requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public WZPPermissionHelper requestPermission(String... permissions) {
        // This replaces any earlier list rather than adding to it. If it is never called, the
        // empty default makes request report success at once.
        mPermissions = permissions;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Below API 23 permissions are granted at install time, so success is reported even when a
        // permission shows as missing.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            __invoke(WZPPermissionSuccess.class);
            return;
        }
        // Only the missing permissions go to the system dialog.
        RequestFragment.get(mActivity).request(this, missing.toArray(new String[0]));
    }

    /**
     * Sorts the system dialog's answer into success, cancelled or denied for good.
     */
    void onResult(String[] permissions, int[] grantResults) {
        List<String> refused = new ArrayList<>();
        List<String> refusedForGood = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A result array shorter than the permission array counts the permissions without a
            // result as refused.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                refused.add(permissions[i]);
                // A refused permission with no rationale left to show is taken to mean the user
                // chose "don't ask again".
                if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i])) {
                    refusedForGood.add(permissions[i]);
                }
            }
        }
        // An empty answer is not treated as success; with nothing refused, it falls through to
        // cancelled. For example, CAMERA refused while a rationale is still allowed goes to
        // cancelled. CAMERA refused with no rationale goes to denied, with a list holding only
        // CAMERA.
        if (refused.isEmpty() && permissions.length > 0) {
            __invoke(WZPPermissionSuccess.class);
        } else if (!refusedForGood.isEmpty()) {
            __invoke(WZPPermissionDenied.class, new WZPDeniedBean(refusedForGood));
        } else {
            __invoke(WZPPermissionCancled.class);
        }
    }

    /**
     * Calls every method of the target (or its superclasses) carrying the annotation with this
     * request code. A method with one parameter gets arg, others get none.
     */
    private void __invoke(Class<? extends Annotation> annotation, Object... arg) {
        // getDeclaredMethods is used on each class up to Object, so private callbacks in
        // superclasses are found too.
        for (Class<?> c = mTarget.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation a = method.getAnnotation(annotation);
                if (a == null || __codeOf(a) != mRequestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    // The denied callback receives its WZPDeniedBean here. A one-parameter method
                    // called without an arg receives null.
                    if (method.getParameterTypes().length == 1) {
                        method.invoke(mTarget, arg.length > 0 ? arg[0] : null);
                    } else {
                        method.invoke(mTarget);
                    }
                } catch (InvocationTargetException e) {
                    // The callback's own exception goes on to the caller unchanged.
                    Throwable cause = e.getCause();
                    // Checked exceptions cannot be rethrown as they are, so only those are
                    // wrapped.
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static int __codeOf(Annotation a) {
        if (a instanceof WZPPermissionSuccess) {
            return ((WZPPermissionSuccess) a).requestCode();
        } else if (a instanceof WZPPermissionDenied) {
            return ((WZPPermissionDenied) a).requestCode();
        }
        // Only the three annotation types reach this method, so anything that is neither success
        // nor denied is cancelled.
        return ((WZPPermissionCancled) a).requestCode();
    }

    /**
     * Headless fragment that receives the system dialog's answer for its activity.
     */
    public static class RequestFragment extends android.app.Fragment {
        private static final String TAG = "WZPPermissionHelper";
        /**
         * Entries are keyed by request code, so a second pending request with the same code
         * replaces the first helper.
         */
        private final SparseArray<WZPPermissionHelper> mPending = new SparseArray<>();

        static RequestFragment get(Activity activity) {
            FragmentManager fm = activity.getFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                // commitAllowingStateLoss lets the add run even after state is saved.
                // executePendingTransactions attaches the fragment now, so requestPermissions can
                // be called on it straight away.
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            return fragment;
        }

        @TargetApi(Build.VERSION_CODES.M)
        void request(WZPPermissionHelper helper, String[] permissions) {
            mPending.put(helper.mRequestCode, helper);
            requestPermissions(permissions, helper.mRequestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            WZPPermissionHelper helper = mPending.get(requestCode);
            // The entry is removed before dispatch, so each answer is delivered once. An answer
            // with no pending helper in this fragment instance is dropped.
            mPending.remove(requestCode);
            if (helper != null) {
                helper.onResult(permissions, grantResults);
            }
        }
    }
}
