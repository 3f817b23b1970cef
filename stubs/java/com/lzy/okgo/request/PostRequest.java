package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stand-in for OkGo's PostRequest: collects url, tag, headers and body, then sends the POST
 * asynchronously on OkGo's shared OkHttp client. A multipart request (isMultipart(true) or any
 * file param) sends the string params and the files as multipart/form-data and reports upload
 * progress; any other request sends the JSON body set by upJson, or an empty body.
 * The callback gets onStart, then onSuccess or onError, then onFinish, all on the main thread;
 * a call cancelled through OkGo.cancelTag delivers nothing more.
 */
public class PostRequest<T> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String mUrl;
    private Object mTag;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private boolean mIsMultipart;
    private String mJson;
    private final Map<String, List<String>> mParams = new LinkedHashMap<>();
    private final Map<String, List<File>> mFiles = new LinkedHashMap<>();

    public PostRequest(String url) {
        mUrl = url;
    }

    public PostRequest<T> tag(Object tag) {
        mTag = tag;
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        mIsMultipart = isMultipart;
        return this;
    }

    public PostRequest<T> upJson(String json) {
        mJson = json;
        return this;
    }

    /** isReplace (default true) replaces the values already given under key; false adds one. */
    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return this;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = mParams.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            mParams.put(key, values);
        }
        values.add(value);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        mFiles.put(key, files);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        List<File> held = mFiles.get(key);
        if (held == null) {
            held = new ArrayList<>();
            mFiles.put(key, held);
        }
        held.addAll(files);
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call;
        try {
            Request.Builder builder = new Request.Builder().url(mUrl).tag(mTag).post(buildBody(callback, main));
            for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        } catch (RuntimeException e) {
            // A malformed url or an empty multipart body: reported like a failed call.
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                    callback.onError(Response.<T>error(e, null));
                    callback.onFinish();
                }
            });
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.onStart();
                }
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(main, c, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> result;
                try {
                    // Any status outside 2xx becomes an error here, unlike OkGo, which fails only
                    // 404 and 5xx and passes every other status on to convertResponse.
                    if (!raw.isSuccessful()) {
                        throw new HttpException("HTTP " + raw.code() + " " + raw.message());
                    }
                    result = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable t) {
                    result = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                deliver(main, c, callback, result);
            }
        });
    }

    private static <T> void deliver(Handler main, final Call call, final AbsCallback<T> callback, final Response<T> result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }

    private RequestBody buildBody(AbsCallback<T> callback, Handler main) {
        if (!mIsMultipart && mFiles.isEmpty()) {
            // Outside multipart, this stub drops the string params, unlike OkGo, which sends them
            // as a url-encoded form when no JSON body is set.
            return mJson != null ? RequestBody.create(JSON, mJson) : RequestBody.create(null, new byte[0]);
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> param : mParams.entrySet()) {
            for (String value : param.getValue()) {
                multipart.addFormDataPart(param.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : mFiles.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return new ProgressRequestBody<>(multipart.build(), callback, main);
    }

    /** Counts the bytes written out and reports them, at most every 100 ms and once at the end. */
    private static final class ProgressRequestBody<T> extends RequestBody {
        private final RequestBody mDelegate;
        private final AbsCallback<T> mCallback;
        private final Handler mMain;

        ProgressRequestBody(RequestBody delegate, AbsCallback<T> callback, Handler main) {
            mDelegate = delegate;
            mCallback = callback;
            mMain = main;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mDelegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long mWritten;
                private long mLastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    long now = System.currentTimeMillis();
                    if (now - mLastReport >= PROGRESS_INTERVAL_MS || mWritten == total) {
                        mLastReport = now;
                        report(mWritten, total);
                    }
                }
            });
            mDelegate.writeTo(counting);
            counting.flush();
        }

        private void report(long written, long total) {
            final Progress progress = new Progress();
            progress.currentSize = written;
            progress.totalSize = total;
            progress.fraction = total > 0 ? (float) written / total : 0f;
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.uploadProgress(progress);
                }
            });
        }
    }
}
