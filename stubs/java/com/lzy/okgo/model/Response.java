package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response: the converted body of a call, or the error that ended it,
 * together with the raw OkHttp response when there was one.
 */
public final class Response<T> {
    private final T mBody;
    private final Throwable mException;
    private final okhttp3.Response mRaw;

    private Response(T body, Throwable exception, okhttp3.Response raw) {
        mBody = body;
        mException = exception;
        mRaw = raw;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, null, raw);
    }

    /** raw is null when no answer came back (no connection, timeout). */
    public static <T> Response<T> error(Throwable e, okhttp3.Response raw) {
        return new Response<>(null, e, raw);
    }

    public T body() {
        return mBody;
    }

    /** The HTTP status, or -1 when no answer came back. */
    public int code() {
        return mRaw == null ? -1 : mRaw.code();
    }

    public String message() {
        return mRaw == null ? null : mRaw.message();
    }

    public boolean isSuccessful() {
        return mException == null;
    }

    public Throwable getException() {
        return mException;
    }
}
