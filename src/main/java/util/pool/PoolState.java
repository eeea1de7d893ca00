package util.pool;

/**
 * Whether a pooled object currently sits in its pool; FactoryPools flips it on acquire and release.
 */
public class PoolState {
    private volatile boolean inPool;

    public void setInPool(boolean inPool) {
        this.inPool = inPool;
    }
}
