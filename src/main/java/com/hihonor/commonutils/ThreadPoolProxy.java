/*
 * Wraps a ThreadPoolExecutor that is built lazily on the first execute call and rebuilt whenever
 * the current one is shut down or terminated.
 */
package com.hihonor.commonutils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolProxy {
    /**
     * Static, so executor creation is serialized across every proxy, not just within one.
     */
    private static final Object LOCK = new Object();
    private int corePoolSize;
    private int maxPoolSize;
    private volatile ThreadPoolExecutor threadPool;

    ThreadPoolProxy(int i, int i2) {
        this.corePoolSize = i;
        this.maxPoolSize = i2;
    }

    private void ensureThreadPool() {
        ThreadPoolExecutor threadPoolExecutor = this.threadPool;
        if (threadPoolExecutor == null || threadPoolExecutor.isShutdown() || this.threadPool.isTerminated()) {
            synchronized (LOCK) {
                ThreadPoolExecutor threadPoolExecutor2 = this.threadPool;
                // Checked again under the lock so that only one thread builds the replacement
                // executor.
                if (threadPoolExecutor2 == null || threadPoolExecutor2.isShutdown() || this.threadPool.isTerminated()) {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // The deque has no capacity bound, so tasks queue instead of adding threads
                    // beyond the core size. The discard policy then drops a task silently only
                    // when the executor rejects it, as it does after shutdown.
                    LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
                    ThreadFactory factory = Executors.defaultThreadFactory();
                    ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
                    this.threadPool = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, 3000L, unit, deque, factory, policy);
                }
            }
        }
    }

    public void execute(Runnable runnable) {
        if (runnable == null) {
            LogUtils.error("ThredPoolProxy", "task is null.");
            // A null task is logged and ignored rather than thrown.
            return;
        }
        ensureThreadPool();
        this.threadPool.execute(runnable);
    }
}
