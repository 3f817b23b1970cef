package com.torvotra.gwt3.networkService.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file with a plain GET over OkGo's OkHttp client and reports to the listener on the
 * main thread. An existing file of the same name is overwritten.
 */
public class SHDownLoadUtil {

    public interface SHDownLoadListener {
        void SingleDownLoadPath(String path);

        /** An empty message lets the caller show its own text. */
        void singleError(String msg);
    }

    public interface SHDownLoadWithProgressListener {
        void onProgress(Progress progress);

        void singleError(String msg);

        void onFinish(File file, Progress progress);
    }

    /**
     * Saves url as folder/fileName (the folder is a full path, created when missing) and hands
     * the file's path on.
     */
    public static void downLoad(String url, String fileName, String folder, Context context, final SHDownLoadListener listener) {
        final File file = new File(folder, fileName);
        __get(url, file, new Progress(), null, new Runnable() {
            @Override
            public void run() {
                listener.SingleDownLoadPath(file.getPath());
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.singleError("");
            }
        });
    }

    /**
     * Saves url as fileName in the app's download folder on external storage, reporting the
     * progress as it goes.
     */
    public static void downLoadWithProgress(String url, String fileName, Context context, final SHDownLoadWithProgressListener listener) {
        final File file = new File(Environment.getExternalStorageDirectory().getPath() + "/公务通/", fileName);
        final Progress progress = new Progress();
        progress.filePath = file.getPath();
        __get(url, file, progress, listener, new Runnable() {
            @Override
            public void run() {
                listener.onFinish(file, progress);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.singleError("下载失败");
            }
        });
    }

    private static void __get(String url, final File file, final Progress progress, final SHDownLoadWithProgressListener progressListener,
                              final Runnable onDone, final Runnable onError) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).get().build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(onError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        main.post(onError);
                        return;
                    }
                    file.getParentFile().mkdirs();
                    progress.totalSize = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            progress.currentSize += n;
                            float fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0f;
                            // Reported once per whole percent.
                            if (progressListener != null && (int) (fraction * 100) != (int) (progress.fraction * 100)) {
                                progress.fraction = fraction;
                                __postProgress(main, progress, progressListener);
                            }
                        }
                    } finally {
                        out.close();
                    }
                    progress.fraction = 1f;
                    main.post(onDone);
                } catch (IOException e) {
                    main.post(onError);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Hands on a copy, so the main thread reads a value that the download no longer changes. */
    private static void __postProgress(Handler main, Progress progress, final SHDownLoadWithProgressListener listener) {
        final Progress copy = new Progress();
        copy.filePath = progress.filePath;
        copy.totalSize = progress.totalSize;
        copy.currentSize = progress.currentSize;
        copy.fraction = progress.fraction;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(copy);
            }
        });
    }
}
