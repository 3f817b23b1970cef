package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for OkServer's XExecutor: a thread pool that counts the tasks given to it and, on the
 * main thread, tells its listeners when the last one has ended.
 */
public class XExecutor extends ThreadPoolExecutor {
    private final AtomicInteger mPending = new AtomicInteger();
    private final List<OnAllTaskEndListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public XExecutor() {
        super(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /** The queue is unbounded, so the core size is the number of tasks that run at once. */
    @Override
    public void setCorePoolSize(int corePoolSize) {
        if (corePoolSize > getMaximumPoolSize()) {
            setMaximumPoolSize(corePoolSize);
        }
        super.setCorePoolSize(corePoolSize);
    }

    @Override
    public void execute(Runnable command) {
        mPending.incrementAndGet();
        try {
            super.execute(command);
        } catch (RuntimeException e) {
            mPending.decrementAndGet();
            throw e;
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (mPending.decrementAndGet() == 0) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    for (OnAllTaskEndListener listener : mListeners) {
                        listener.onAllTaskEnd();
                    }
                }
            });
        }
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        mListeners.remove(listener);
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
