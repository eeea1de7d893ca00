package resource;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.commonutils.GrsUrlManager;
import com.hihonor.commonutils.ResourceUtils;
import com.hihonor.framework.network.grs.GrsApi;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;

/**
 * Where a file of the connected product lies on the resource (logo) server: the server's address, the
 * product's folder, then the file. The callers' flag chooses nothing here.
 */
public final class ResourceUrlHelper {
    private ResourceUrlHelper() {
    }

    public static void queryResourceUrl(Context context, String fileName, boolean flag, IQueryUrlCallBack callBack) {
        String server = GrsUrlManager.getInstance().getLogoUrl();
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(fileName)) {
            callBack.onCallBackFail(GrsApi.NOT_FOUND);
            return;
        }
        callBack.onCallBackSuccess(ResourceUtils.getDeviceResourcePath(server) + fileName);
    }
}
