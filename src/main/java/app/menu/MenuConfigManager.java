/*
 * Turns a JSON menu definition into a filtered list of menu entries and serializes the result back
 * to JSON. loadMenuList parses the list, drops entries by version and by package state, sets
 * visibility from ASHA connection state and a stored volume-switch flag, then replaces each
 * entry's raw payload with a detail object or a list of custom details whose resource names have
 * been resolved to ids. Results go into process-wide caches keyed by productId and version and
 * reached through the single instance from getInstance. versionCache is rebuilt on every
 * loadMenuList call, while clearCache empties only the menu list cache.
 */
package app.menu;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageChecker;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.commonutils.ResourceUtils;
import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.IntParseUtils;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.commonutils.SupportDeviceList;
import com.hihonor.commonutils.SystemUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.magicsettingmenu.bean.CustomMenuInfoDetail;
import com.hihonor.magicsettingmenu.bean.MenuInfo;
import com.hihonor.magicsettingmenu.bean.MenuInfoDetail;
import audio.AshaManager;
import app.headset.SelnoNorManager;
import power.AshaPowerSummary;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public class MenuConfigManager {
    private static final String logTag = "b";

    /**
     * Maps buildKey(productId, version) to the filtered MenuInfo list; it is filled only by
     * loadMenuList and emptied by clearCache.
     */
    private ConcurrentHashMap menuListCache;

    /**
     * Maps the list key plus "_" plus the menu key to the resolved CustomMenuInfoDetail list of
     * CUST_SWITCH_PREFERENCE and CUST_SWITCH_PREFERENCE_V2 entries.
     */
    private ConcurrentHashMap customListCache;

    /**
     * Same key scheme as customListCache, holding the resolved MenuInfoDetail of
     * STATUS_ARROW_PREFERENCE and SWITCH_PREFERENCE entries.
     */
    private ConcurrentHashMap detailCache;

    /**
     * loadMenuList fills this with menu key to version for each kept entry that is not an empty
     * category, and checkVersion reads it by menu type. A new map replaces it on every load, so a
     * reference taken earlier from getVersionCache can go stale.
     */
    private ConcurrentHashMap versionCache;

    private MenuConfigManager() {
        this.menuListCache = new ConcurrentHashMap();
        this.customListCache = new ConcurrentHashMap();
        this.detailCache = new ConcurrentHashMap();
        this.versionCache = new ConcurrentHashMap();
    }

    /**
     * Sets live state on a detail before resolveDetailNames turns its names into resource ids; the
     * order matters because this switch matches on titleName, which resolveDetailNames clears
     * afterwards. A summaryName of "connected" set here is likewise converted to a string id by
     * the caller. Each case queries AshaManager with either getFirmwareVersion() or
     * getDeviceName(), as written per case.
     */
    private void initDetailState(MenuInfoDetail menuInfoDetail) {
        // A summaryString equal to the literal "asha_power" is replaced by the text from
        // AshaPowerSummary before any other step.
        if ("asha_power".equals(menuInfoDetail.getSummaryString())) {
            menuInfoDetail.setSummaryString(new AshaPowerSummary().getPowerSummary());
        }

        if (TextUtils.isEmpty(menuInfoDetail.getTitleName())) {
            return;
        }

        String titleName = menuInfoDetail.getTitleName();
        switch (titleName) {
            case "asha_right_switch_title":
                if (AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getDeviceName())) {
                    menuInfoDetail.setSummaryName("connected");
                }
                menuInfoDetail.setStatus(AshaManager.getInstance().isActiveOutput(DeviceInfoHolder.getInstance().getDeviceName()));
                return;
            case "asha_double_volume_title":
                menuInfoDetail.setIsEnable(AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getFirmwareVersion()) ||
                        AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getDeviceName()));
                return;
            case "asha_volume_switch_title":
                menuInfoDetail.setIsEnable(true);
                menuInfoDetail.setStatus(PackageStateStore.get("ASHA_VOLUME_SWITCH", true));
                return;
            case "asha_left_volume_title":
                menuInfoDetail.setIsEnable(true);
                // spaceFlag is 1 when getDeviceName() is non-empty and 3 otherwise; the
                // right-volume case below gives 2 or 3 depending on getFirmwareVersion().
                menuInfoDetail.setSpaceFlag(!TextUtils.isEmpty(DeviceInfoHolder.getInstance().getDeviceName()) ? 1 : 3);
                return;
            case "asha_right_volume_title":
                menuInfoDetail.setIsEnable(true);
                menuInfoDetail.setSpaceFlag(TextUtils.isEmpty(DeviceInfoHolder.getInstance().getFirmwareVersion()) ? 3 : 2);
                return;
            case "asha_left_switch_title":
                if (AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getFirmwareVersion())) {
                    menuInfoDetail.setSummaryName("connected");
                }
                menuInfoDetail.setStatus(AshaManager.getInstance().isActiveOutput(DeviceInfoHolder.getInstance().getFirmwareVersion()));
                return;
            default:
                return;
        }
    }

    /**
     * Recomputes isVisible for the listed ASHA keys from connection state and the
     * ASHA_VOLUME_SWITCH flag, which defaults to true; any other key keeps the visibility from the
     * JSON because isVisible stays null for it. With both sides connected and the switch on, the
     * left and right seekbars show and the double one is hidden; with the switch off only the
     * double seekbar shows. With only the left side connected, only the left seekbar shows
     * whatever the switch holds.
     */
    private void updateVisibility(MenuInfo menuInfo) {
        Boolean isVisible = null;
        String key = menuInfo.getKey();
        switch (key) {
            case "ASHA_LEFT_VOLUME_SEEKBAR":
                boolean leftConnected = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getFirmwareVersion());
                boolean rightConnected = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getDeviceName());
                boolean switchChecked = PackageStateStore.get("ASHA_VOLUME_SWITCH", true);
                isVisible = Boolean.valueOf(leftConnected && !rightConnected || (leftConnected && switchChecked));
                break;
            case "ASHA_RIGHT_VOLUME_SEEKBAR":
                boolean leftConnected2 = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getFirmwareVersion());
                boolean rightConnected2 = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getDeviceName());
                boolean switchChecked2 = PackageStateStore.get("ASHA_VOLUME_SWITCH", true);
                isVisible = Boolean.valueOf(!leftConnected2 && rightConnected2 || (rightConnected2 && switchChecked2));
                break;
            case "ASHA_DOUBLE_VOLUME_SEEKBAR":
                boolean leftConnected3 = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getFirmwareVersion());
                boolean rightConnected3 = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getDeviceName());
                boolean switchChecked3 = PackageStateStore.get("ASHA_VOLUME_SWITCH", true);
                isVisible = Boolean.valueOf(leftConnected3 && rightConnected3 && !switchChecked3);
                break;
            case "ASHA_VOLUME_SWITCH":
                boolean leftConnected4 = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getFirmwareVersion());
                boolean rightConnected4 = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getDeviceName());
                isVisible = Boolean.valueOf(leftConnected4 && rightConnected4);
                break;
            case "ASHA_VOLUME_TITLE":
                boolean leftConnected5 = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getFirmwareVersion());
                boolean rightConnected5 = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getDeviceName());
                isVisible = Boolean.valueOf(leftConnected5 || rightConnected5);
                break;
            case "ASHA_LEFT_SWITCH":
                isVisible = Boolean.valueOf(!TextUtils.isEmpty(DeviceInfoHolder.getInstance().getFirmwareVersion()));
                break;
            case "ASHA_POWER_TITLE":
                // The power title shows when either lookup gives a battery level of 0 or more, so
                // it is hidden only when both levels are negative.
                isVisible = Boolean.valueOf((AshaManager.getInstance().getBatteryLevel(DeviceInfoHolder.getInstance().getFirmwareVersion()) >= 0) || (AshaManager.getInstance().getBatteryLevel(DeviceInfoHolder.getInstance().getDeviceName()) >= 0));
                break;
            case "ASHA_RIGHT_SWITCH":
                isVisible = Boolean.valueOf(!TextUtils.isEmpty(DeviceInfoHolder.getInstance().getDeviceName()));
                break;
            default:
                break;
        }

        if (isVisible != null) {
            menuInfo.setIsVisible(isVisible.booleanValue());
        }
    }

    /**
     * The holder class is initialized, and the instance created, on the first getInstance call,
     * and JVM class initialization runs that creation once.
     */
    private static abstract class SingletonHolder {
        private static final MenuConfigManager SINSTANCE = new MenuConfigManager();
    }

    public static MenuConfigManager getInstance() {
        return SingletonHolder.SINSTANCE;
    }

    private void cacheMenuList(String productId, String version, List<MenuInfo> menuInfoList) {
        LogUtils.info(logTag, "putMenuConfig");
        // For productId "P1" and version "2" the list key is "P1_2".
        String key = buildKey(productId, version);
        menuListCache.put(key, menuInfoList);
    }

    private void cacheDetail(String productId, String version, String menuKey, MenuInfoDetail menuInfo) {
        String menuListKey = buildKey(productId, version);
        // Detail keys extend the list key, so productId "P1", version "2" and menu key "K" give
        // "P1_2_K".
        String key = menuListKey + "_" + menuKey;
        detailCache.put(key, menuInfo);
    }

    private void cacheCustomList(String productId, String version, String menuKey, List<CustomMenuInfoDetail> list) {
        String menuListKey = buildKey(productId, version);
        String key = menuListKey + "_" + menuKey;
        customListCache.put(key, list);
    }

    /**
     * The raw payload is serialized back to JSON and normalized so that its shape decides how it
     * is rebuilt: an object becomes a MenuInfoDetail, an array becomes a list of
     * CustomMenuInfoDetail. In both cases the payload in menuInfo is replaced with the typed
     * value, and only the listed menu types are cached as well. Any other JSON shape is logged and
     * the payload is left as it was.
     */
    private void parseMenuInfo(String productId, String version, MenuInfo menuInfo) {
        Object toParse = menuInfo.getMenuInfo();
        String json = GsonHelper.getInstance().toJson(toParse);
        JsonParser jsonParser = new JsonParser();
        String content = GsonHelper.getInstance().normalizeJson(json);
        JsonElement jsonElement = jsonParser.parse(content);
        if (jsonElement.isJsonObject()) {
            try {
                MenuInfoDetail detail = (MenuInfoDetail) GsonHelper.getInstance().fromJson(content, MenuInfoDetail.class);
                menuInfo.setMenuinfo(resolveDetailNames(detail));
                if ("STATUS_ARROW_PREFERENCE".equals(menuInfo.getMenutype())
                        || "SWITCH_PREFERENCE".equals(menuInfo.getMenutype())) {
                    // The cached detail is the same object just stored in menuInfo, since
                    // resolveDetailNames returns its argument, so it already carries resolved ids.
                    cacheDetail(productId, version, menuInfo.getKey(), detail);
                }
            } catch (JsonSyntaxException jse) {
                LogUtils.error(logTag, "get Menu Info JsonSyntaxException");
            }
        } else if (jsonElement.isJsonArray()) {
            List<CustomMenuInfoDetail> customList = parseCustomDetails(content);
            if ("CUST_SWITCH_PREFERENCE".equals(menuInfo.getMenutype())
                    || "CUST_SWITCH_PREFERENCE_V2".equals(menuInfo.getMenutype())) {
                cacheCustomList(productId, version, menuInfo.getKey(), customList);
            }
            menuInfo.setMenuinfo(customList);
        } else {
            LogUtils.error(logTag, "JsonElement error");
        }
    }

    /**
     * Only a CATEGORY_PREFERENCE entry can count as empty, meaning its payload serializes to an
     * empty string or "{}". As a side effect a non-empty category with no version is given "1",
     * which loadMenuList then records in versionCache.
     */
    private boolean isEmptyCategory(MenuInfo menuInfo) {
        if (!"CATEGORY_PREFERENCE".equals(menuInfo.getMenutype())) {
            return false;
        }
        String json = GsonHelper.getInstance().toJson(menuInfo.getMenuInfo());
        if (StringUtils.isEmpty(json) || "{}".equals(json)) {
            return true;
        }
        if (menuInfo.getVersion() == null) {
            menuInfo.setVersion("1");
        }
        return false;
    }

    /**
     * initDetailState reads titleName and may set summaryName, so it runs first; then each
     * non-empty name is turned into a resource id and nulled, so the serialized output carries ids
     * instead of names. Empty names are left untouched.
     */
    private Object resolveDetailNames(MenuInfoDetail menuInfoDetail) {
        if (menuInfoDetail == null) {
            return null;
        } else {
            initDetailState(menuInfoDetail);
            if (!TextUtils.isEmpty(menuInfoDetail.getIconName())) {
                menuInfoDetail.setIcon(ResourceUtils.getDrawableId(menuInfoDetail.getIconName()));
                menuInfoDetail.setIconName(null);
            }

            if (!TextUtils.isEmpty(menuInfoDetail.getTitleName())) {
                menuInfoDetail.setTitle(ResourceUtils.getStringId(menuInfoDetail.getTitleName()));
                menuInfoDetail.setTitleName(null);
            }

            if (!TextUtils.isEmpty(menuInfoDetail.getStatusSummaryName())) {
                menuInfoDetail.setStatusSummary(ResourceUtils.getStringId(menuInfoDetail.getStatusSummaryName()));
                menuInfoDetail.setStatusSummaryName(null);
            }

            if (!TextUtils.isEmpty(menuInfoDetail.getSummaryName())) {
                menuInfoDetail.setSummary(ResourceUtils.getStringId(menuInfoDetail.getSummaryName()));
                menuInfoDetail.setSummaryName(null);
            }

            return menuInfoDetail;
        }
    }

    /**
     * Resolves each custom entry's icon, color and summary names into ids or colors and nulls the
     * names, so the JSON produced later carries only the resolved values.
     */
    private List parseCustomDetails(String customJson) {
        List<CustomMenuInfoDetail> customList = GsonHelper.getInstance().fromJsonList(customJson, CustomMenuInfoDetail.class);
        for (CustomMenuInfoDetail customDetail : customList) {
            // Resources are looked up as mipmap first, then as drawable
            int icon = ResourceUtils.getMipmapId(customDetail.getIconOffName());
            if (icon == 0) {
                icon = ResourceUtils.getDrawableId(customDetail.getIconOffName());
            }
            customDetail.setIconOff(icon);
            customDetail.setIconOffName(null);

            String iconOn = customDetail.getIconOnName();
            String textColorOn = customDetail.getTextColorOnName();
            // When SystemUtils.isHonorBrand() holds, the brand-specific on-icon and on-text-color
            // names override the defaults, but only if they are non-empty.
            if (SystemUtils.isHonorBrand()) {
                String ibr = customDetail.getIconOnHonorName();
                if (!TextUtils.isEmpty(ibr)) {
                    iconOn = ibr;
                }
                String brandTextColorOn = customDetail.getTextColorOnHonorName();
                if (!TextUtils.isEmpty(brandTextColorOn)) {
                    textColorOn = brandTextColorOn;
                }
            }

            icon = ResourceUtils.getMipmapId(iconOn);
            if (icon == 0) {
                icon = ResourceUtils.getDrawableId(iconOn);
            }
            customDetail.setIconOn(icon);
            customDetail.setIconOnName(null);
            customDetail.setTextColorOn(ResourceUtils.getColor2(textColorOn));
            customDetail.setTextColorOnName(null);
            customDetail.setTextColorOff(ResourceUtils.getColor2(customDetail.getTextColorOffName()));
            customDetail.setTextColorOffName(null);

            customDetail.setSummary(ResourceUtils.getStringId(customDetail.getSummaryName()));
            customDetail.setSummaryName(null);
        }

        return customList;
    }

    /**
     * Past the requested-version test, CATEGORY_PREFERENCE entries and entries whose menu type is
     * not found in versionCache are kept. ConcurrentHashMap.contains tests the stored values, not
     * the keys, and loadMenuList stores versions as those values. When the type is found, the
     * entry is dropped.
     */
    private boolean checkVersion(MenuInfo menuInfo, String version) {
        String infoVersion = menuInfo.getVersion();
        // Entries requiring a newer version than the requested one are dropped
        if (IntParseUtils.parseIntOrZero(version) < IntParseUtils.parseIntOrZero(infoVersion)) {
            return false;
        }

        String menuType = menuInfo.getMenutype();
        if ("CATEGORY_PREFERENCE".equals(menuType) || !versionCache.contains(menuType)) {
            return true;
        }

        String cacheVersion = (String) versionCache.get(menuType);
        if (IntParseUtils.parseIntOrZero(cacheVersion) >= IntParseUtils.parseIntOrZero(infoVersion)) {
            return false;
        }
        // The entry is dropped either way; this line only records the higher infoVersion under
        // menuType.
        versionCache.put(menuType, infoVersion);
        return false;
    }

    /**
     * Only menuListCache is emptied; the detail and custom caches keep their entries, and
     * versionCache is replaced on the next loadMenuList call.
     */
    public void clearCache() {
        LogUtils.info(logTag, "clearMenuConfig");
        menuListCache.clear();
    }

    String buildKey(String productId, String version) {
        return productId + "_" + version;
    }

    /**
     * Returns the live map, which loadMenuList swaps for a new one on each call.
     */
    public ConcurrentHashMap getVersionCache() {
        return versionCache;
    }

    public ConcurrentHashMap getDetailCache() {
        return detailCache;
    }

    /**
     * Returns null when nothing is stored for the pair, which includes every "ASHA" product id,
     * since loadMenuList never stores those lists.
     */
    List getMenuList(String productId, String version) {
        String key = buildKey(productId, version);
        if (menuListCache.containsKey(key)) {
            return (List) menuListCache.get(key);
        }
        return null;
    }

    ConcurrentHashMap getCustomCache() {
        return customListCache;
    }

    /**
     * Returns the filtered, resolved list as JSON, or "" for empty input or when fromJsonList
     * returns null. Entries are removed in place through the iterator, so the cached list and the
     * returned JSON hold the same survivors. versionCache is replaced before the empty check, so
     * even a call with empty input clears the recorded versions.
     */
    String loadMenuList(String productId, String version, String json) {
        versionCache = new ConcurrentHashMap();
        if (TextUtils.isEmpty(json)) {
            return "";
        }

        List<MenuInfo> menuInfoList = GsonHelper.getInstance().fromJsonList(json, MenuInfo.class);
        if (menuInfoList == null) {
            return "";
        }

        Iterator<MenuInfo> iterator = menuInfoList.iterator();
        while (iterator.hasNext()) {
            MenuInfo menuInfo;
            try {
                // A null entry is skipped but not removed, so it stays in the list that is cached
                // and serialized.
                menuInfo = iterator.next();
                if (menuInfo == null) {
                    continue;
                }
            } catch (NoSuchElementException e) {
                continue;
            }

            if (!checkVersion(menuInfo, version)) {
                iterator.remove();
            } else if (PackageChecker.isKnownPackage(menuInfo.getKey()) && !PackageStateStore.get(menuInfo.getKey(), false)) {
                LogUtils.debug(logTag, "[" + menuInfo.getKey() + "] not supported.");
                iterator.remove();
            } else {
                if (!isEmptyCategory(menuInfo)) {
                    versionCache.put(menuInfo.getKey(), menuInfo.getVersion());
                }

                // When SelnoNorManager reports the feature disabled, the connect-dialog rows are
                // hidden, and the magichome rows are hidden unless
                // SupportDeviceList.isAISpaceSupported(productId) holds; this only ever hides
                // rows.
                if (SelnoNorManager.getInstance().isFeatureDisabled()) {
                    String key = menuInfo.getKey();
                    switch (key) {
                        case "SWITCH_CONNECT_DIALOG":
                        case "DIVIDING_LINE_CONNECT_DIALOG":
                            menuInfo.setIsVisible(false);
                            break;
                        case "DIVIDING_LINE_MAGICHOME":
                        case "goto_magichome":
                            if (!SupportDeviceList.isAISpaceSupported(productId)) {
                                menuInfo.setIsVisible(false);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Visibility is settled before parseMenuInfo, which only rewrites the payload and
                // fills the detail and custom caches.
                updateVisibility(menuInfo);
                parseMenuInfo(productId, version, menuInfo);
            }
        }

        // ASHA lists are returned but never stored in menuListCache.
        if (!"ASHA".equals(productId)) {
            cacheMenuList(productId, version, menuInfoList);
        }

        return GsonHelper.getInstance().toJson(menuInfoList);
    }
}
