/*
 * Reports the active network's type as its NetworkInfo type constant, read through
 * ConnectivityManager. It returns -1 when the context is null, when the connectivity service is
 * not a ConnectivityManager, when there is no active network, or when that network is not
 * available. Each -1 case logs its cause first.
 */
package app.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hihonor.commonutils.LogUtils;

public abstract class NetUtils {

    /**
     * 获取当前网络类型
     *
     * @param context 上下文
     * @return int
     */
    public static int getNetworkType(Context context) {
        int type;
        if (context == null) {
            LogUtils.error("net_utils", "getNetWorkType, context is null");
            return -1;
        }
        // The string is the value of Context.CONNECTIVITY_SERVICE.
        Object object = context.getSystemService("connectivity");
        if (!(object instanceof ConnectivityManager)) {
            LogUtils.error("net_utils", "getNetWorkType, connectivity manager is error");
            return -1;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) object;
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network == null) {
            LogUtils.error("net_utils", "getNetWorkType, network info is null");
            return -1;
        }
        if (network.isAvailable()) {
            // 返回当前网络类型
            type = network.getType();
        } else {
            // 网络不可用时返回-1
            LogUtils.info("net_utils", "getNetWorkType, network is not available");
            return -1;
        }
        return type;
    }

}
