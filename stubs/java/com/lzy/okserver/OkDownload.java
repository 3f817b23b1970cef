package com.lzy.okserver;

import com.lzy.okserver.task.XExecutor;

import java.io.File;

/**
 * Stand-in for OkServer's OkDownload: the download folder and the thread pool that download
 * tasks run on, with listeners told when the pool's last task has ended.
 */
public class OkDownload {
    private static OkDownload sInstance;
    private final XExecutor mThreadPool = new XExecutor();
    private String mFolder;

    public static synchronized OkDownload getInstance() {
        if (sInstance == null) {
            sInstance = new OkDownload();
        }
        return sInstance;
    }

    /** Creates the folder when it does not exist yet. */
    public OkDownload setFolder(String folder) {
        mFolder = folder;
        new File(folder).mkdirs();
        return this;
    }

    public String getFolder() {
        return mFolder;
    }

    public XExecutor getThreadPool() {
        return mThreadPool;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        mThreadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        mThreadPool.removeOnAllTaskEndListener(listener);
    }
}
