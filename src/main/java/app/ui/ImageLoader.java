/*
 * Loads per-menu images from local files into image views, backed by a shared in-memory bitmap
 * cache. init must run first, because it creates the cache and registers a listener that records
 * each menu's latest download state. display either decodes the file synchronously and falls back
 * to a bundled mipmap, or, when the app is debuggable and the network switch is on, uses the cache
 * and otherwise starts an ImageLoadTask. That task requests a resource update and polls the
 * recorded state until success, two failures or eight polls. It then decodes the file and caches
 * the bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.CacheManager;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.FileUtils;
import com.hihonor.commonutils.HashUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ResourceUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.StateListener;
import app.download.ResourceUpdateChecker;
import app.download.StateNotifier;

public class ImageLoader {

    private static final Object instanceLock = new Object();

    private static volatile ImageLoader instance;

    /**
     * Created in init and keyed by cacheKey strings; it is static, so every caller shares one
     * cache.
     */
    private static volatile LruCache bitmapCache;

    /**
     * Holds running load tasks so each stays referenced until onImageLoaded removes it.
     */
    private volatile Set tasks = new CopyOnWriteArraySet();

    /**
     * Latest download state per menu id, written by the listener from init and polled by
     * ImageLoadTask.
     */
    private ConcurrentHashMap resultStates = new ConcurrentHashMap();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the decoded bitmap, or null when the file is missing, a directory, unreadable or not
     * decodable. The stream is closed in every case.
     */
    private Bitmap decodeFile(File file) {
        FileInputStream in = null;
        try {
            in = openFile(file);
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException exception) {
            LogUtils.debug("ImageLoadUtils", "get local bitmap FileNotFoundException");
        } catch (IOException e) {
            LogUtils.debug("ImageLoadUtils", "get local bitmap IOException");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LogUtils.debug("ImageLoadUtils", "get local bitmap close io exception");
            }

        }

        return null;
    }

    private Bitmap loadLocalBitmap(String menuId, String imgName) {
        String filepath = FileUtils.getMenuFilePath(menuId);
        if (FileUtils.fileExists(filepath, imgName)) {
            File f = new File(filepath, imgName);
            return decodeFile(f);
        } else {
            return null;
        }
    }

    /**
     * Joins the two names with an underscore; for example, menu 12 and a.png give the key
     * 12_a.png.
     */
    private String cacheKey(String menuId, String imgName) {
        return new StringBuffer().append(menuId).append("_").append(imgName).toString();
    }

    private static FileInputStream openFile(File file) throws IOException {
        if (file.exists() == false) {
            throw new FileNotFoundException("File '" + file.getName() + "' does not exist");
        } else if (file.isDirectory()) {
            throw new IOException("File '" + file.getName() + "' exists but is directory");
        } else if (file.canRead() == false) {
            throw new IOException("File '" + file.getName() + "' cannot be read");
        } else {
            return new FileInputStream(file);
        }
    }

    public void display(HwImageView iv, String menuId, String imgName) {
        if (iv == null) {
            LogUtils.debug("ImageLoadUtils", "iv cannot be null");
            return;
        }
        if (TextUtils.isEmpty(imgName)) {
            return;
        }
        // Read from the current device's record. Stays true when there is no context, no record, or
        // no "netSwitchState" key.
        boolean netSwitchState = true;
        if (AppContext.getInstance().getContext() != null) {
            CacheManager manager = CacheManager.getInstance(AppContext.getInstance().getContext());
            if (manager != null) {
                JSONObject json = manager.getJson(
                        HashUtils.saltedSha256(DeviceInfoHolder.getInstance().getFirmwareVersion()));
                try {
                    if (json != null) {
                        netSwitchState = json.getBoolean("netSwitchState");
                    }
                } catch (JSONException exception) {
                    LogUtils.debug("ImageLoadUtils", "display json exception");
                }
            }
        }

        // Non-debuggable builds, or a switched-off network state, take the synchronous local path
        // and never start a download task.
        if (!AppContext.getInstance().isDebuggable() || !netSwitchState) {
            Bitmap bitmap = loadLocalBitmap(menuId, imgName);

            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
                bitmapCache.put(cacheKey(menuId, imgName), bitmap);
            } else {
                // Falls back to a mipmap named by the text before the first dot; for example,
                // icon.png looks up icon.
                String[] splits = imgName.split("\\.");
                if (splits.length > 0) {
                    iv.setImageResource(ResourceUtils.getMipmapId(splits[0]));
                }
            }

            return;
        }


        Bitmap bitmap = (Bitmap) bitmapCache.get(cacheKey(menuId, imgName));
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        } else {
            // On a cache miss, the task decodes off the main thread and may first wait for a
            // download.
            ImageLoadTask task = new ImageLoadTask(iv);
            tasks.add(task);
            task.execute(menuId, imgName);
        }
    }

    public void init() {
        // The cache budget is one eighth of the heap limit, measured in bytes; for example, a 256
        // MiB heap gives 32 MiB of bitmaps.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory());
        int cacheSize = maxMemory / 8;

        bitmapCache = new LruCache(cacheSize) {
            // Charges each entry its bitmap byte count; a null key or bitmap costs nothing.
            protected int sizeOfBitmap(final String imgName, final Bitmap bitmap) {
                if (imgName == null || bitmap == null) {
                    return 0;
                } else {
                    return bitmap.getByteCount();
                }
            }

            @Override
            protected int sizeOf(final Object key, final Object value) {
                return sizeOfBitmap((String) key, (Bitmap) value);
            }
        };

        // Null menu ids or states are not recorded, so the previous state for that menu stays.
        StateNotifier.getInstance().register("ImageLoadUtils", new StateListener() {
            @Override
            public void onStateChanged(String menuId, String state) {
                LogUtils.verbose("ImageLoadUtils", menuId + " res state === " + state);
                if (null != menuId && null != state) {
                    resultStates.put(menuId, state);
                }
            }
        });
    }

    private class ImageLoadTask extends AsyncTask<String, Integer, Bitmap> {
        private HwImageView imageView;

        /**
         * The counters belong to each task, so every load gets its own failure and poll budget.
         */
        private volatile AtomicInteger failCount = new AtomicInteger(0);

        private volatile AtomicInteger retryCount = new AtomicInteger(0);

        ImageLoadTask(HwImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return loadImage(params);
        }

        protected Bitmap loadImage(String... params) {
            if (params.length < 2) {
                return null;
            }

            String menuId = params[0];
            String imgName = params[1];

            // No download is needed when the file is already present or there is no menu id; the
            // empty branch goes straight to decoding.
            if (FileUtils.fileExists(FileUtils.getMenuFilePath(menuId), imgName)
                    || TextUtils.isEmpty(menuId)) {

            } else {
                new ResourceUpdateChecker().checkUpdate(menuId);

                // Poll the download state, re-requesting the resource on failure.
                while (failCount.get() < 2) {
                    // Each poll that does not see DOWNLOAD_SUCCESS sleeps 500 ms and counts once,
                    // so waiting is capped at 8 polls, about 4 seconds.
                    if (retryCount.get() >= 8) {
                        break;
                    }
                    if (TextUtils.isEmpty(menuId)) {
                        break;
                    }

                    String state = (String) resultStates.get(menuId);
                    LogUtils.verbose("ImageLoadUtils", state, "" + failCount, "" + retryCount);

                    // A failure state requests the resource again and counts toward the limit of
                    // two. The state stays in resultStates until the notifier reports a new one,
                    // so consecutive polls can count the same failure.
                    if ("REQUEST_FAILED".equals(state) || "DOWNLOAD_FAILED".equals(state)) {
                        failCount.set(failCount.incrementAndGet());
                        new ResourceUpdateChecker().checkUpdate(menuId);
                    }

                    if ("DOWNLOAD_SUCCESS".equals(state)) {
                        break;
                    } else {
                        try {
                            retryCount.set(retryCount.incrementAndGet());
                            Thread.sleep(500);
                        } catch (InterruptedException e1) {
                            LogUtils.debug("ImageLoadUtils", "image load thread InterruptedException");
                        }
                    }
                }
            }

            // Decoding runs even after a timeout or failure, so a file that arrived late is still
            // used; a null result is not cached.
            Bitmap bitmap = loadLocalBitmap(menuId, imgName);
            if (bitmap != null) {
                bitmapCache.put(cacheKey(menuId, imgName), bitmap);
            }

            return bitmap;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onImageLoaded(bitmap);
        }

        /**
         * Runs on the main thread. A null bitmap leaves the view's current image unchanged, and
         * the task is removed from tasks either way.
         */
        protected void onImageLoaded(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            tasks.remove(this);
        }
    }

}
