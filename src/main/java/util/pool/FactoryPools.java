package util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义对象池
 * Utility methods for creating pools that create new instances on demand and track
 * their {@link PoolState}.
 */
public abstract class FactoryPools {
    /**
     * Shared by every pool made with the default resetter. It is raw-typed so it fits any element
     * type, and it leaves released objects unchanged.
     */
    private static final Resetter NO_OP_RESETTER = new Resetter() {
        @Override public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Interface implemented by classes with reusable state.
     */
    public interface Poolable {
        PoolState getPoolState();
    }


    /**
     * Creates new instances.
     * 对象的创建工厂
     * @param <T> The type of object that will be created.
     */
    public interface Factory<T> {
        public T create();
    }

    /**
     * Resets state of reusable instances.
     * 对象的重置类
     * @param <T> The type of object whose state will be reset.
     */
    public interface Resetter<T> {
        public void reset(T object);
    }

    private static Pools.Pool wrapWithDefaultResetter(Pools.Pool pool, Factory factory) {
        return wrapPool(pool, factory, defaultResetter());
    }

    private static Pools.Pool wrapPool(Pools.Pool pool, Factory factory, Resetter resetter) {
        return new ResettingPool(pool, factory, resetter);
    }



    /**
     * Wraps a backing pool. Poolable instances have their in-pool flag kept in step with acquire
     * and release.
     */
    private static final class ResettingPool implements Pools.Pool {
        private final Factory factory;
        private final Resetter resetter;
        private final Pools.Pool pool;

        ResettingPool(Pools.Pool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @SuppressWarnings("unchecked")
        @Override public Object acquire() {
            Object result = pool.acquire();
            // An empty backing pool returns null, so a new instance is made instead. Callers can
            // hold more objects at once than the pool size.
            if (result == null) {
                result = factory.create();
                // Checked first so the message string is only built when verbose logging for this
                // tag is on.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setInPool(false);
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override public boolean release(Object instance) {
            // The flag is set before the backing pool is asked, so it is set even when that pool
            // is full and keeps nothing.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setInPool(true);
            }
            // Reset runs before the instance goes back, so the next acquirer gets a cleared
            // object.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    private static Resetter defaultResetter() {
        return NO_OP_RESETTER;
    }

    /**
     * Returns a synchronized pool that creates a new instance if the pool is empty and uses the
     * new instances {@link Poolable#getPoolState()} method to enable or disable the instance in
     * the pool.
     *
     * @param size The maximum size of the pool.
     * @param factory The factory to use to create new instances.
     *
     * @param <T> The type of object that will be stored in the pool.
     */
    @SuppressWarnings("unchecked")
    public static <T> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        // size is how many released objects are kept, not a cap on live objects. The androidx pool
        // rejects a size of zero or less.
        return wrapWithDefaultResetter(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * Returns a synchronized list pool of the default size (20) that creates a new list if the
     * pool is empty and clears lists when they are released.
     */
    @SuppressWarnings("unchecked")
    public static Pools.Pool createDefaultPool() {
        return createListPool(20);
    }

    /**
     * Returns a synchronized pool of the given size that creates a new list if the pool is empty
     * and clears lists when they are released.
     */
    @SuppressWarnings("unchecked")
    public static Pools.Pool createListPool(int size) {
        Factory factory = new Factory<List>() {

            @Override public List create() {
                return new ArrayList<Object>();
            }
        };
        // Lists are emptied on release, so an acquired list always starts empty.
        Resetter resetter = new Resetter<List<Object>>() {
            @Override public void reset(List<Object> object) {
                clearList(object);
            }

            public void clearList(List<Object> object) {
                object.clear();
            }
        };
        return wrapPool(new Pools.SynchronizedPool<List<Object>>(size), factory, resetter);
    }
}
