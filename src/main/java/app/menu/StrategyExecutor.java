/*
 * Resolves the menu JSON for a product: it returns the cached menu list as JSON when present, and
 * otherwise reads an asset file and returns what MenuConfigManager.loadMenuList produces from it.
 */
package app.menu;

import android.content.Context;

import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.SupportDeviceList;
import com.hihonor.magicsettingmenu.bean.MenuInfo;

import java.util.List;

class StrategyExecutor {
    private static final String TAG = "k";

    private Context context;

    StrategyExecutor(Context context) {
        this.context = context;
    }

    private String toJsonFileName(String mac) {
        return mac + ".json";
    }

    String resolveMenuJson(String cmd, String mac) {
        List<MenuInfo> menuList = MenuConfigManager.getInstance().getMenuList(cmd, mac);
        // "ASHA" always reloads from assets, even when a cached list exists.
        if (menuList != null && !"ASHA".equals(cmd)) {
            LogUtils.info(TAG, "executeStrategy return");
            return GsonHelper.getInstance().toJson(menuList);
        }
        AssetMenuReader assetMenuReader = new AssetMenuReader(this.context);
        // The asset name is SupportDeviceList's base name plus ".json".
        String jsonName = toJsonFileName(SupportDeviceList.getBaseJsonName(cmd));
        String assetFileJson = assetMenuReader.readAssetFile(jsonName);
        return MenuConfigManager.getInstance().loadMenuList(cmd, mac, assetFileJson);
    }
}
