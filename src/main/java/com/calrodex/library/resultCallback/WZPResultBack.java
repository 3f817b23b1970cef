package com.calrodex.library.resultCallback;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

/**
 * Starts an activity for a result and hands the result to a callback, so the caller needs no
 * onActivityResult of its own. A headless fragment added to the activity receives the result.
 */
public class WZPResultBack {

    private final Activity mActivity;

    public WZPResultBack(Activity activity) {
        mActivity = activity;
    }

    public WZPResultBack(Fragment fragment) {
        mActivity = fragment.getActivity();
    }

    public void startForResult(Class<?> clazz, Callback callback) {
        startForResult(new Intent(mActivity, clazz), callback);
    }

    public void startForResult(Intent intent, Callback callback) {
        ResultFragment.get(mActivity).start(intent, callback);
    }

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * Headless fragment that starts the activities and routes each result to its callback by
     * request code.
     */
    public static class ResultFragment extends android.app.Fragment {
        private static final String TAG = "WZPResultBack";
        private final SparseArray<Callback> mCallbacks = new SparseArray<>();
        private int mNextCode = 1;

        static ResultFragment get(Activity activity) {
            FragmentManager fm = activity.getFragmentManager();
            ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new ResultFragment();
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            return fragment;
        }

        void start(Intent intent, Callback callback) {
            int code = mNextCode;
            mNextCode = mNextCode % 0xFFFF + 1;
            mCallbacks.put(code, callback);
            startActivityForResult(intent, code);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Callback callback = mCallbacks.get(requestCode);
            mCallbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
