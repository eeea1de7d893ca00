/*
 * Hands out three process-wide ThreadPoolProxy instances with fixed sizes of one, three and five
 * threads, each created on its first request. All three getters share one lock and use
 * double-checked creation. The fields are volatile, so a caller that skips the lock still sees a
 * fully built proxy.
 */
package com.hihonor.commonutils;

public abstract class ThreadPoolHolder {
    private static volatile ThreadPoolProxy pool1;
    private static volatile ThreadPoolProxy pool3;
    private static volatile ThreadPoolProxy pool5;
    private static final Object POOL_LOCK = new Object();

    public static ThreadPoolProxy getPool3() {
        if (pool3 == null) {
            synchronized (POOL_LOCK) {
                if (pool3 == null) {
                    // Core and maximum sizes are equal, so the pool size stays fixed.
                    pool3 = new ThreadPoolProxy(3, 3);
                }
            }
        }
        return pool3;
    }

    public static ThreadPoolProxy getPool5() {
        if (pool5 == null) {
            synchronized (POOL_LOCK) {
                if (pool5 == null) {
                    pool5 = new ThreadPoolProxy(5, 5);
                }
            }
        }
        return pool5;
    }

    public static ThreadPoolProxy getPool1() {
        if (pool1 == null) {
            synchronized (POOL_LOCK) {
                if (pool1 == null) {
                    pool1 = new ThreadPoolProxy(1, 1);
                }
            }
        }
        return pool1;
    }
}
