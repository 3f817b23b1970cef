package com.torvotra.gwt3.networkService.util;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.ResponseBody;

/**
 * Turns a reply body into the caller's class with Gson.
 * <p>
 * Which replies go where: a reply whose "result" is not "0000" and whose "msg" says that the
 * user's session has ended (it contains "用户身份", "token过期" or "该账号已在其他设备登陆") is
 * handed to {@link FailListener#failMsg} on the main thread, and the conversion then fails, so
 * onSuccess is not called (onError gets a {@link SessionEndedException}, which the service only
 * uses to close its dialog). Every other reply, whatever its result, is converted and handed to
 * onSuccess: the service and its callers read result and msg there themselves (a login refusal
 * carries its LoginData, other failures show their msg).
 */
public abstract class SHJsonCallback<T> extends AbsCallback<T> {

    private static final String SUCCESS = "0000";
    private static final String[] SESSION_ENDED = {"用户身份", "token过期", "该账号已在其他设备登陆"};

    private final Class<T> mClass;
    private final Activity mActivity;
    private final FailListener mFailListener;

    public interface FailListener {
        void failMsg(Object msg);
    }

    /** The conversion's failure after a session end, which failMsg has already reported. */
    public static class SessionEndedException extends IllegalStateException {
        SessionEndedException(String msg) {
            super(msg);
        }
    }

    public SHJsonCallback(Class<T> t, Activity activity, FailListener l) {
        this.mClass = t;
        this.mActivity = activity;
        this.mFailListener = l;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonElement root = SHNetworkUtils.createGson().fromJson(body.string(), JsonElement.class);
        if (root != null && root.isJsonObject()) {
            final String msg = __stringOf(root.getAsJsonObject(), "msg");
            String result = __stringOf(root.getAsJsonObject(), "result");
            if (result != null && !result.equals(SUCCESS) && __isSessionEnded(msg)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFailListener.failMsg(msg);
                    }
                });
                throw new SessionEndedException(msg);
            }
        }
        return SHNetworkUtils.createGson().fromJson(root, mClass);
    }

    private static String __stringOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static boolean __isSessionEnded(String msg) {
        if (msg == null) {
            return false;
        }
        for (String s : SESSION_ENDED) {
            if (msg.contains(s)) {
                return true;
            }
        }
        return false;
    }
}
