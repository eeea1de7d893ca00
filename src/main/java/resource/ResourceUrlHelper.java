package resource;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.GrsUrlManager;
import com.hihonor.framework.network.grs.GrsApi;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;

/**
 * Resolves the address of a resource file (an animation) on the resource server that GRS names: shared files
 * lie at its root, the others under the connected product's id.
 */
public final class ResourceUrlHelper {
    private ResourceUrlHelper() {
    }

    public static void queryResourceUrl(Context context, String fileName, boolean isCommon,
            IQueryUrlCallBack callBack) {
        String baseUrl = GrsUrlManager.getInstance().getConfigServerUrl();
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(fileName)) {
            callBack.onCallBackFail(GrsApi.NOT_FOUND);
            return;
        }
        String productPath = isCommon ? "" : DeviceInfoHolder.getInstance().getDeviceProductId() + "/";
        callBack.onCallBackSuccess(baseUrl + "/" + productPath + fileName);
    }
}
