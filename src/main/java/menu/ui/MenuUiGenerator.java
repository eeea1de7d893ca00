/*
 * Builds a settings screen from a list of menu descriptions. generateUi creates one widget per
 * recognised menu type, tags it with its type, list position and reflection class, and registers
 * it by key. It then places text and arrow rows in cards, while other widgets go straight into the
 * parent. Widgets read and write device values through asynchronous reflective calls whose method
 * names are built from the entry key, and each result is posted to the view group before views
 * change. viewsByKey lets one entry show, hide or disable others, and loadMenuList decides whether
 * every later string lookup uses downloaded strings.
 */
package menu.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LocaleUtil;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.commonutils.SupportDeviceList;
import com.hihonor.uilib.R;
import com.hihonor.uilib.menu.databean.MappingData;
import com.hihonor.uilib.menu.databean.MenuDetailInfo;
import com.hihonor.uilib.menu.widget.HonorCheckBoxGroup;
import com.hihonor.uilib.menu.widget.HonorContentArrow;
import com.hihonor.uilib.menu.widget.HonorHeadTitle;
import com.hihonor.uilib.menu.widget.HonorRadioGroup;
import com.hihonor.uilib.menu.widget.HonorSwitch;
import com.hihonor.uilib.menu.widget.HonorText;
import com.hihonor.uilib.menu.widget.HonorTip;

import callback.InvokeCallback;
import callback.MultiCheckedListener;

import app.config.MenuConfigLoader;
import app.config.ReflectCallHelper;
import app.config.ReflectInvoker;
import app.config.StringResolver;

import device.report.HiViewReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class MenuUiGenerator {
    /**
     * Index 0, which is 10, is the radio value compared in loadRadioFocus and RadioCallback. When
     * the LongTapFunction choice equals it, updateLongTapDividers shows the related rows; any
     * other value hides them.
     */
    static final int[] CHECKED_VALUES = {10, 255};

    static final String TAG = "h";

    /**
     * Set by setRadioBtnClickListener. RadioCallback calls it with the radio group after each
     * radio write, whether the write succeeded or failed. When it is null, nobody is notified.
     */
    View.OnClickListener radioClickListener;

    /**
     * Maps each entry key to its widget. registerView fills it, and a later entry with the same
     * key replaces the earlier one. Visibility rules, smart connect enablement and the refresh
     * methods all look views up here.
     */
    private Map viewsByKey = new HashMap<>();

    /**
     * Override strings from a downloaded update, passed to every title and content lookup and to
     * the check box and radio bindData calls.
     */
    private List localStrings = new ArrayList<>();

    private Context context;

    /**
     * True only when loadMenuList ends with a non-empty localStrings after loading downloaded
     * menus; it tells StringResolver to consult localStrings.
     */
    private boolean isLocalResource = false;

    /**
     * Copied from the visibility of the most recent check box entry. While it is false,
     * updateLongTapDividers leaves the long-tap rows alone.
     */
    private boolean isLongTapVisible = false;

    /**
     * The list last passed through setMenus. refreshContentArrows walks this list, not the entries
     * of a direct generateUi call.
     */
    private List currentMenus = new ArrayList<>();

    /**
     * Keys whose switches stay gone until their value arrives. registerView skips the configured
     * visibility for these keys.
     */
    private List alwaysVisibleKeys = new ArrayList<>();

    /**
     * Keys forced gone by hideUnsupportedViews outside the China region. registerView also skips
     * the configured visibility for these keys.
     */
    private List hiddenKeys = new ArrayList<>();

    /**
     * True between a phone state permission request and the matching onPermissionResult, which
     * uses the flag to run the smart connect write once.
     */
    private boolean pendingPermission = false;

    /**
     * Receives permission requests and the smart connect value. checkPhoneStatePermission calls it
     * without a null check, so it must be set before a SmartConnect click happens without the
     * permission.
     */
    MenuCallback menuCallback = null;

    public MenuUiGenerator(Context context) {
        this.context = context;
        // Shown only once their current value has been read
        alwaysVisibleKeys.add("EarHealth");
        alwaysVisibleKeys.add("IntelligentWear");
        alwaysVisibleKeys.add("EarHealthState");
        alwaysVisibleKeys.add("VoiceWakeUp");
        alwaysVisibleKeys.add("SmartConnect");
        // Only this device model gets hidden keys, and they take effect through
        // hideUnsupportedViews.
        if (TextUtils.equals(DeviceInfoHolder.getInstance().getDeviceModelId(), "00012E")) {
            hiddenKeys.add("DoubleTrippleClickDivider");
            hiddenKeys.add("TrippleTap");
        }
    }

    private View createHeadTitle(MenuDetailInfo menuDetailInfo, ViewGroup viewGroup) {
        HonorHeadTitle honorHeadTitle = new HonorHeadTitle(context);
        String title = menuDetailInfo.getTitle();
        honorHeadTitle.setTitle(StringResolver.resolveStringWithOverride(context, isLocalResource, title, localStrings));
        return honorHeadTitle;
    }

    /**
     * Returns empty when the mapping has no index values, so generateUi adds and registers no view
     * for that entry. Otherwise the choices arrive later through loadRadioValues and
     * loadRadioFocus, and the listener writes each user choice back.
     */
    private Optional createRadioGroup(
            MenuDetailInfo menuDetailInfo, final ViewGroup viewGroup, boolean z) {
        HonorRadioGroup honorRadioGroup = new HonorRadioGroup(context);
        honorRadioGroup.setIsDialogActivity(z);
        if (TextUtils.isEmpty(menuDetailInfo.getTitle())) {
            honorRadioGroup.setTitle("");
        } else {
            honorRadioGroup.setTitle(
                    StringResolver.resolveStringWithOverride(context, isLocalResource, menuDetailInfo.getTitle(), localStrings));
        }
        MappingData mapping = menuDetailInfo.getMapping();
        if (mapping != null && mapping.getIndexArray() != null && mapping.getIndexArray().length != 0) {
            loadRadioValues(menuDetailInfo, mapping, viewGroup, honorRadioGroup);
            honorRadioGroup.setOnCheckedChangeListener(
                    new RadioCheckedListener(this, menuDetailInfo, viewGroup, honorRadioGroup));
            return Optional.of(honorRadioGroup);
        }
        return Optional.empty();
    }

    /**
     * Switch row whose checked state comes from the get<key> method of the entry's reflection
     * class. Its content text also goes through fillIntelligentWearPlaceholder together with the
     * raw content key. Clicks go to SwitchClickListener, which writes the value, and
     * SwitchCallback then settles the shown state.
     */
    private View createSwitch(MenuDetailInfo menuDetailInfo, final ViewGroup viewGroup) {
        final HonorSwitch honorSwitch = new HonorSwitch(context);
        honorSwitch.setTitle(
                StringResolver.resolveStringWithOverride(context, isLocalResource, menuDetailInfo.getTitle(), localStrings));
        String content =
                StringResolver.resolveStringWithOverride(context, isLocalResource, menuDetailInfo.getContent(), localStrings);
        honorSwitch.setContent(
                StringResolver.fillIntelligentWearPlaceholder(menuDetailInfo.getContent(), content));
        honorSwitch.onToggleStateChanged(menuDetailInfo.isHasUnderLine());
        final MenuDetailInfo menuInfo = menuDetailInfo;
        // Keys in alwaysVisibleKeys start gone here and become visible in applySwitchValue, so
        // those switches appear only once a read value exists. Other keys keep whatever
        // registerView sets.
        applyAlwaysVisible(menuInfo.getKey(), false, honorSwitch);
        ReflectCallHelper.invokeGetAsync(
                menuInfo.getRefectClass(),
                "get" + menuInfo.getKey(),
                new InvokeCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        LogUtils.debug(TAG, "addSwitch handleGetMethodAsync onSuccess " + menuInfo.getKey());
                        if (obj instanceof Boolean) {
                            final boolean value = (Boolean) obj;
                            // Posted so the switch changes on the view group's thread rather than
                            // inside the callback.
                            viewGroup.post(new Runnable() {
                                @Override
                                public void run() {
                                    applySwitchValue(menuInfo, honorSwitch, value);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtils.error(TAG, "honorSwitch handleGetMethod onFailed: object = " + i);
                    }

                    private void applySwitchValue(MenuDetailInfo menuInfo, HonorSwitch honorSwitch, boolean isChecked) {
                        applyAlwaysVisible(menuInfo.getKey(), true, honorSwitch);
                        // A switch disabled by setSwitchState keeps its unchecked state even when
                        // the device reports true.
                        if (honorSwitch.isEnabled()) {
                            honorSwitch.setChecked(isChecked);
                        }
                        // A false DoubleConnect value disables and unchecks the SmartConnect
                        // switch through updateSmartConnectState.
                        if (TextUtils.equals(menuInfo.getKey(), "DoubleConnect") && !isChecked) {
                            updateSmartConnectState();
                        }
                    }
                });
        bindSwitchListener(honorSwitch, menuDetailInfo, viewGroup);
        return honorSwitch;
    }

    /**
     * Text row. A static content key is resolved directly. With no content key, the right text
     * comes from get<key>, and a non-String result leaves it unset.
     */
    private View createText(MenuDetailInfo menuDetailInfo, final ViewGroup viewGroup) {
        final HonorText honorText = new HonorText(context);
        honorText.setTitle(
                StringResolver.resolveStringWithOverride(context, isLocalResource, menuDetailInfo.getTitle(), localStrings));
        honorText.setDividerVisible(menuDetailInfo.isHasUnderLine());
        if (!TextUtils.isEmpty(menuDetailInfo.getContent())) {
            honorText.setRightText(
                    StringResolver.resolveStringWithOverride(context, isLocalResource, menuDetailInfo.getContent(), localStrings));
        } else {
            ReflectCallHelper.invokeGetAsync(
                    menuDetailInfo.getRefectClass(),
                    "get" + menuDetailInfo.getKey(),
                    new InvokeCallback() {
                        @Override
                        public void onFailed(int i) {
                            LogUtils.error(TAG, "addText onFailed: " + i);
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            LogUtils.debug(TAG, "addText handleGetMethodAsync onSuccess ");
                            if (obj instanceof String) {
                                final String value = (String) obj;
                                viewGroup.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        honorText.setRightText(value);
                                    }
                                });
                            }
                        }
                    });
        }
        return honorText;
    }

    /**
     * Tip row whose clickable part runs execute<key>(Context) on the entry's class through
     * executeMenuAction.
     */
    private View createTip(MenuDetailInfo menuDetailInfo, final ViewGroup viewGroup) {
        HonorTip honorTip = new HonorTip(context);
        String content =
                StringResolver.resolveStringWithOverride(context, isLocalResource, menuDetailInfo.getContent(), localStrings);
        String clickContent =
                StringResolver.resolveStringWithOverride(context, isLocalResource, menuDetailInfo.getClickContent(), localStrings);
        final MenuDetailInfo menuInfo = menuDetailInfo;
        honorTip.setTipContent(content, clickContent, () -> executeMenuAction(menuInfo));
        return honorTip;
    }

    /**
     * Returns true and clears the pending flag when READ_PHONE_STATE is granted. Otherwise it asks
     * menuCallback for the permission with request code 10, which onPermissionResult matches. It
     * then marks the request pending and returns false, so the caller stops.
     */
    final boolean checkPhoneStatePermission() {
        if (context.checkSelfPermission("android.permission.READ_PHONE_STATE")
                == PackageManager.PERMISSION_GRANTED) {
            pendingPermission = false;
            return true;
        }
        menuCallback.requestPermissions2(10, new String[] {"android.permission.READ_PHONE_STATE"});
        pendingPermission = true;
        return false;
    }

    /**
     * Splits the views of each type group into cards: consecutive text or arrow views of one type
     * share a list, and every other view gets a list of its own. Example: text views at indices 2,
     * 3 and 5 give [2, 3] and [5], and a switch at 4 gives [4]. Lists are appended in map order,
     * and the caller sorts them afterwards.
     */
    private void groupViewsIntoCards(List resultCards, Map menuViewMap) {
        new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) menuViewMap.entrySet()) {
            LogUtils.info(TAG, "addTextGroupCardBack key = " + entry.getKey());
            List viewList = (List) entry.getValue();
            List currentCard = new ArrayList();
            int prevIndex = 0;
            String prevType = "";
            int index = 0;
            String type = "";
            // Consecutive text and arrow items of one type share a card; other views stand alone
            for (Iterator iterator = viewList.iterator(); iterator.hasNext(); ) {
                View view = (View) iterator.next();
                Object indexObj = view.getTag(R.id.key_menu_index);
                Object typeObj = view.getTag(R.id.key_menu_type);
                if (indexObj instanceof Integer) {
                    index = ((Integer) indexObj).intValue();
                }
                if (typeObj instanceof String) {
                    type = (String) typeObj;
                }
                if ((view instanceof HonorText) || (view instanceof HonorContentArrow)) {
                    if (currentCard.size() == 0) {
                        currentCard.add(view);
                    } else if (prevIndex + 1 != index || !TextUtils.equals(prevType, type)) {
                        resultCards.add(currentCard);
                        currentCard = new ArrayList();
                        currentCard.add(view);
                    } else {
                        currentCard.add(view);
                    }
                    prevType = type;
                    prevIndex = index;
                } else {
                    // A non-card view is added at once in a fresh list, which also becomes
                    // currentCard.
                    currentCard = new ArrayList();
                    currentCard.add(view);
                    resultCards.add(currentCard);
                }
            }
            // Adds the last open card unless it is already in the result, as it is when the group
            // ended with a non-card view.
            if (!resultCards.contains(currentCard)) {
                resultCards.add(currentCard);
            }
        }
    }

    /**
     * First step of the check box load. get<key>List returns the values the device offers, and
     * buildMappingData matches them against the configured mapping before loadCheckBoxFocus reads
     * the checked ones. A non-array or empty result stops the chain, and the group stays unbound.
     */
    private void loadCheckBoxValues(
            HonorCheckBoxGroup honorCheckBoxGroup,
            MenuDetailInfo menuDetailInfo,
            final ViewGroup viewGroup,
            MappingData mappingData) {
        final HonorCheckBoxGroup honorCheckBoxGroup2 = honorCheckBoxGroup;
        final MenuDetailInfo menuDetailInfo2 = menuDetailInfo;
        final MappingData mappingData2 = mappingData;
        ReflectCallHelper.invokeGetAsync(
                menuDetailInfo.getRefectClass(),
                "get" + menuDetailInfo.getKey() + "List",
                new InvokeCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        LogUtils.debug(TAG, "handleCheckBoxGroupGet handleGetMethodAsync onSuccess ");
                        if (obj instanceof int[]) {
                            int[] iArr = (int[]) obj;
                            if (iArr == null || iArr.length == 0) {
                                return;
                            }
                            LogUtils.debug(TAG, "addCheckBoxGroup onSuccess: handleMethodAsync " + Arrays.toString(iArr));
                            MappingData mappingDataBuildMappingData = buildMappingData(mappingData2, iArr);
                            loadCheckBoxFocus(menuDetailInfo2, mappingDataBuildMappingData, viewGroup, honorCheckBoxGroup2);
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtils.error(TAG, "addCheckBoxGroup onFailed: handleMethodAsync " + i);
                    }
                });
    }

    /**
     * Enables the SmartConnect switch when DoubleConnect is checked and disables it otherwise;
     * setSwitchState unchecks it in both cases. Does nothing if DoubleConnect is missing or is not
     * a switch.
     */
    private void updateSmartConnectState() {
        View smartConnectView = (View) viewsByKey.get("DoubleConnect");
        if (!(smartConnectView instanceof HonorSwitch)) {
            return;
        }
        boolean isChecked = ((HonorSwitch) smartConnectView).isChecked();
        if (isChecked) {
            setSwitchState((View) viewsByKey.get("SmartConnect"), true);
        } else {
            setSwitchState((View) viewsByKey.get("SmartConnect"), false);
        }
    }

    /**
     * Reports only four combinations of the checked values 0, 1 and 2, each with its own code: all
     * three, 1 and 2, 0 and 2, or 0 and 1. Example: [2, 0] sets the first and third flags and
     * reports code 6. A single value, an empty array or other values are only logged.
     */
    private void reportCheckBoxEvent(String str, int[] iArr) {
        if (iArr == null) {
            return;
        }
        boolean zHasValue1 = false;
        boolean zHasValue2 = false;
        boolean zHasValue3 = false;
        for (int i2 : iArr) {
            if (i2 == 0) {
                zHasValue1 = true;
            } else if (i2 == 1) {
                zHasValue2 = true;
            } else if (i2 == 2) {
                zHasValue3 = true;
            } else {
                LogUtils.info(TAG, "other");
            }
        }
        if (zHasValue1 && zHasValue2 && zHasValue3) {
            HiViewReporter.getInstance().reportQuickOperation("3", "0", "5");
        } else {
            if (!zHasValue1 && zHasValue2 && zHasValue3) {
                HiViewReporter.getInstance().reportQuickOperation("3", "0", "7");
            } else if (zHasValue1 && !zHasValue2 && zHasValue3) {
                HiViewReporter.getInstance().reportQuickOperation("3", "0", "6");
            } else if (zHasValue1 && zHasValue2 && !zHasValue3) {
                HiViewReporter.getInstance().reportQuickOperation("3", "0", "3");
            } else {
                LogUtils.info(TAG, "handleEventReportSwitch other");
            }
        }
    }

    /**
     * Reports a radio choice for the three tap keys, passing the chosen value as the third
     * argument. Example: DoubleTapRight with value 3 reports ("1", "2", "3"). Other keys are only
     * logged.
     */
    final void reportDoubleTapEvent(String str, int i) {
        if (TextUtils.equals(str, "DoubleTapLeft")) {
            HiViewReporter.getInstance().reportQuickOperation("1", "1", String.valueOf(i));
        } else if (TextUtils.equals(str, "DoubleTapRight")) {
            HiViewReporter.getInstance().reportQuickOperation("1", "2", String.valueOf(i));
        } else if (TextUtils.equals(str, "LongTapFunction")) {
            HiViewReporter.getInstance().reportQuickOperation("3", "0", String.valueOf(i));
        } else {
            LogUtils.info(TAG, "other");
        }
    }

    /**
     * Switches turned off return at once and are not reported. Every checked key, including
     * unknown ones, then gets a quick operation report with the first argument chosen here and "1"
     * as the second.
     */
    final void reportSwitchEvent(String key, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        String firstArg = "";
        if (TextUtils.equals(key, "SyvaRoLoop")) {
            firstArg = "1";
        } else if (TextUtils.equals(key, "VoiceWakeUp")) {
            firstArg = "3";
        } else if (TextUtils.equals(key, "EarHealthState")) {
            firstArg = "4";
        } else if (TextUtils.equals(key, "DoubleConnect")) {
            // Turning DoubleConnect on enables the SmartConnect switch again.
            updateSmartConnectState();
            firstArg = "5";
        } else if (TextUtils.equals(key, "SmartConnect")) {
            // SmartConnect also sends a separate info event whose value map holds "1" here, since
            // only checked switches get this far.
            HashMap map = new LinkedHashMap();
            map.put("value", isChecked ? "1" : "0");
            HiViewReporter.getInstance().reportHiviewInfo(991946002, map, context);
        } else {
            LogUtils.info(TAG, "other key");
        }
        HiViewReporter.getInstance().reportQuickOperation(firstArg, isChecked ? "1" : "0", "3");
    }

    /**
     * Radio counterpart of loadCheckBoxValues. get<key>List gives the values on offer,
     * buildMappingData keeps the configured ones, and loadRadioFocus then reads the selected
     * value. Empty or non-array results leave the group unbound.
     */
    private void loadRadioValues(
            final MenuDetailInfo menuDetailInfo,
            final MappingData mappingData,
            final ViewGroup viewGroup,
            final HonorRadioGroup honorRadioGroup) {
        ReflectCallHelper.invokeGetAsync(
                menuDetailInfo.getRefectClass(),
                "get" + menuDetailInfo.getKey() + "List",
                new InvokeCallback() {
                    @Override
                    public void onFailed(int i) {
                        LogUtils.error(TAG, "addRadioGroup List onFailed: handleMethodAsync " + i);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (obj instanceof int[]) {
                            int[] iArr = (int[]) obj;
                            if (iArr == null || iArr.length == 0) {
                                return;
                            }
                            LogUtils.debug(TAG, "addRadioGroup List onSuccess: handleGetMethod " + Arrays.toString(iArr));
                            MappingData mappingDataBuildMappingData = buildMappingData(mappingData, iArr);
                            loadRadioFocus(menuDetailInfo, mappingDataBuildMappingData, viewGroup, honorRadioGroup);
                        }
                    }
                });
    }

    /**
     * Every switch click goes through SwitchClickListener, which holds this generator to reach the
     * permission check and the event reports.
     */
    private void bindSwitchListener(HonorSwitch honorSwitch, MenuDetailInfo menuDetailInfo, ViewGroup viewGroup) {
        honorSwitch.setOnCheckedChangeListener(new SwitchClickListener(this, honorSwitch, menuDetailInfo, viewGroup));
    }

    /**
     * Only keys in alwaysVisibleKeys are touched. 0 is View.VISIBLE and 8 is View.GONE.
     */
    private void applyAlwaysVisible(String key, boolean visible, View view) {
        boolean contains = alwaysVisibleKeys.contains(key);
        if (contains) {
            view.setVisibility(visible ? 0 : 8);
        }
    }

    /**
     * Hides every registered view whose key is in hiddenKeys, unless LocaleUtil reports the China
     * region. registerView calls this after each view, so a hidden view is caught as soon as it is
     * registered.
     */
    private void hideUnsupportedViews() {
        if (LocaleUtil.isChinaRegion()) {
            return;
        }
        Iterator it = hiddenKeys.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (viewsByKey.containsKey(str)) {
                ((View) viewsByKey.get(str)).setVisibility(8);
            }
        }
    }

    /**
     * Calls execute<key> with the context on the class that classOrDefault returns for the entry's
     * class name.
     */
    private void executeMenuAction(MenuDetailInfo menuDetailInfo) {
        ReflectInvoker.invokeMethod(
                ReflectCallHelper.classOrDefault(menuDetailInfo.getRefectClass()),
                "execute" + menuDetailInfo.getKey(),
                new Class[] {Context.class},
                new Object[] {context});
    }

    /**
     * Records the list for refreshContentArrows before building views from it.
     */
    private void setMenus(ViewGroup viewGroup, boolean z, List list) {
        this.currentMenus = list;
        generateUi(list, viewGroup, z);
    }

    private void setLocalStrings(List list) {
        this.localStrings = list;
    }

    /**
     * Implemented by the host. requestPermissions2 receives request code 10 and the permission
     * array. setSwitchValue receives 100 with 1 or 0 after a confirmed SmartConnect write.
     */
    public interface MenuCallback {
        void requestPermissions2(int i, String[] strArr);

        void setSwitchValue(int i, int i2);
    }

    /**
     * Classifier for addCardGroups; generateUi sets this tag on every view that reaches it.
     */
    private static Object getMenuType(View view) {
        return view.getTag(R.id.key_menu_type);
    }

    /**
     * Compares cards by the index tag of their first view. Empty lists or missing tags compare as
     * equal. Example: first indices 7 and 2 give 5, which puts the second card first.
     */
    private static int compareMenuIndex(List list1, List list2) {
        if (list1 == null
                || list1.size() == 0
                || list2 == null
                || list2.size() == 0) {
            return 0;
        }
        Object value1 = ((View) list1.get(0)).getTag(R.id.key_menu_index);
        Object value2 = ((View) list2.get(0)).getTag(R.id.key_menu_index);
        if ((value1 instanceof Integer) && (value2 instanceof Integer)) {
            return (((Integer) value1).intValue() - ((Integer) value2).intValue());
        }
        return 0;
    }

    /**
     * Writes true through setSmartConnect on a fixed class once the permission result arrives,
     * without going through SwitchCallback. On a true result it checks the SmartConnect switch and
     * reports the event; a false result or a failure leaves the switch as it is.
     */
    private void trySetSmartConnect(final ViewGroup viewGroup) {
        final ViewGroup viewGroup2 = viewGroup;
        ReflectCallHelper.invokeSetBoolAsync(
                "com.hihonor.productconnect.bluetoothlib.MbbApi",
                "setSmartConnect",
                new InvokeCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        LogUtils.debug(TAG, "handleSwitchClick handleGetMethodAsync onSuccess ");
                        if (!(obj instanceof Boolean)) {
                            return;
                        }
                        boolean isChecked = (Boolean) obj;
                        LogUtils.info(TAG, "honorSwitch onSuccess: code = " + isChecked);
                        if (isChecked) {
                            viewGroup2.post(new Runnable() {
                                @Override
                                public void run() {
                                    View smartConnectView = (View) viewsByKey.get("SmartConnect");
                                    if (smartConnectView instanceof HonorSwitch) {
                                        ((HonorSwitch) smartConnectView).setChecked(true);
                                    }
                                    reportSwitchEvent("SmartConnect", true);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtils.error(TAG, "honorSwitch onFailed: object = " + i);
                    }
                },
                true);
    }

    /**
     * Keeps only the device values that also appear in the configured mapping, in device order,
     * each paired with its configured label. Example: mapping indices [0, 1, 2] with labels [a, b,
     * c] and device values [2, 5, 0] give indices [2, 0] and labels [c, a], and 5 is dropped. The
     * mapping's content array must be at least as long as its index array.
     */
    private MappingData buildMappingData(MappingData mappingData, int[] selectedIndices) {
        MappingData result = new MappingData();
        result.setIndexArray(selectedIndices);
        ArrayList indexList = new ArrayList();
        List contentList = new ArrayList();
        for (int selectedIndex : selectedIndices) {
            for (int i = 0; i < mappingData.getIndexArray().length; i++) {
                if (selectedIndex == mappingData.getIndexArray()[i]) {
                    indexList.add(Integer.valueOf(selectedIndex));
                    contentList.add(mappingData.getContentArray()[i]);
                }
            }
        }
        // If this yields no array, the raw device list set above stays as the index array.
        Optional optional = ReflectCallHelper.toOptionalIntArray(indexList);
        String[] contentArray = (String[]) contentList.toArray(new String[0]);
        optional.ifPresent(new Consumer<int[]>() {
            @Override
            public void accept(int[] ints) {
                result.setIndexArray(ints);
            }
        });
        result.setContentArray(contentArray);
        // Details are copied whole, unlike the indices and labels, which are filtered.
        result.setContentDetailArray(mappingData.getContentDetailArray());
        return result;
    }

    /**
     * Last step of the check box load. get<key>Focus returns the checked values as an int array,
     * which is stored as the choose array before the group is bound on the view group's thread. A
     * non-array result leaves the group unbound.
     */
    private void loadCheckBoxFocus(
            MenuDetailInfo menuDetailInfo,
            final MappingData mappingData,
            final ViewGroup viewGroup,
            final HonorCheckBoxGroup honorCheckBoxGroup) {
        final MenuDetailInfo menuDetailInfo2 = menuDetailInfo;
        final MappingData mappingData2 = mappingData;
        final ViewGroup viewGroup2 = viewGroup;
        final HonorCheckBoxGroup honorCheckBoxGroup2 = honorCheckBoxGroup;
        ReflectCallHelper.invokeGetAsync(
                menuDetailInfo.getRefectClass(),
                "get" + menuDetailInfo.getKey() + "Focus",
                new InvokeCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        LogUtils.debug(TAG, "postCheckBoxGroupFocusGet handleGetMethodAsync onSuccess ");
                        if (obj instanceof int[]) {
                            mappingData2.setChooseIndexArray((int[]) obj);
                            viewGroup2.post(new Runnable() {
                                @Override
                                public void run() {
                                    honorCheckBoxGroup2.bindData(
                                            menuDetailInfo2, mappingData2, isLocalResource, localStrings);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtils.error(TAG, "addRadioGroup Focus fail: handleGetMethod " + i);
                    }
                });
    }

    /**
     * Last step of the radio load. get<key>Focus returns the selected value as an Integer, which
     * becomes the choose index before binding. The long-tap rows are updated in the same posted
     * step, so they change together with the shown selection.
     */
    private void loadRadioFocus(
            final MenuDetailInfo menuDetailInfo,
            final MappingData mappingData,
            final ViewGroup viewGroup,
            final HonorRadioGroup honorRadioGroup) {
        ReflectCallHelper.invokeGetAsync(
                menuDetailInfo.getRefectClass(),
                "get" + menuDetailInfo.getKey() + "Focus",
                new InvokeCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        LogUtils.debug(TAG, "postRadioGroupFocusGet handleGetMethodAsync onSuccess ");
                        if (obj instanceof Integer) {
                            mappingData.setChooseIndex(((Integer) obj).intValue());
                            viewGroup.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: a LongTapFunction value of 10 shows SyvaRoLoop and
                                    // LongClickDivider, and 255 hides them.
                                    boolean isLongTap = ((Integer) obj).intValue() == CHECKED_VALUES[0];
                                    updateLongTapDividers(menuDetailInfo, isLongTap);
                                    honorRadioGroup.bindData(mappingData, isLocalResource, localStrings);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtils.error(TAG, "addRadioGroup Focus fail: handleGetMethod " + i);
                    }
                });
    }

    /**
     * Applies the configured visibility unless the key has its own rule, then records the view and
     * reapplies the hidden-key rule. A null view, which comes from an unknown type or an empty
     * radio mapping, is neither recorded nor changed.
     */
    private void registerView(View menuView, MenuDetailInfo menuDetailInfo) {
        if (menuView != null) {
            if (!alwaysVisibleKeys.contains(menuDetailInfo.getKey())
                    && !hiddenKeys.contains(menuDetailInfo.getKey())) {
                menuView.setVisibility(menuDetailInfo.isVisible() ? 0 : 8);
            }
            viewsByKey.put(menuDetailInfo.getKey(), menuView);
            hideUnsupportedViews();
        }
    }

    /**
     * Same loading as createContentArrow, but applied to an existing view so that
     * refreshContentArrows can pick up new strings or device states. The click listener is left as
     * it was set.
     */
    private void refreshContentArrow(
            HonorContentArrow contentArrow, final MenuDetailInfo menuDetailInfo) {
        contentArrow.setTitle(
                StringResolver.resolveStringWithOverride(context, isLocalResource, menuDetailInfo.getTitle(), localStrings));
        if (!TextUtils.isEmpty(menuDetailInfo.getContent())) {
            contentArrow.setContent(
                    StringResolver.resolveStringWithOverride(
                            context, isLocalResource, menuDetailInfo.getContent(), localStrings));
        } else {
            ReflectCallHelper.invokeGetAsync(
                    menuDetailInfo.getRefectClass(),
                    "get" + menuDetailInfo.getKey() + "Focus",
                    new InvokeCallback() {
                        @Override
                        public void onFailed(int i) {
                            LogUtils.error(TAG, "refreshContentArrow onFailed: " + i);
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            LogUtils.debug(TAG, "refreshSingleContentArrow handleGetMethodAsync onSuccess ");
                            if (obj instanceof String) {
                                final String stateText = (String) obj;
                                contentArrow.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        contentArrow.setContent(stateText);
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Sets both the enabled state and the switch state, and unchecks the switch either way, so
     * enabling never restores the earlier checked value.
     */
    private void setSwitchState(View view, boolean enabled) {
        if (view instanceof HonorSwitch) {
            HonorSwitch honorSwitch = (HonorSwitch) view;
            honorSwitch.setSwitchState(enabled, false);
            honorSwitch.setEnabled(enabled);
            honorSwitch.setChecked(false);
        }
    }

    /**
     * Acts only when the check box entry was visible and the info is LongTapFunction. It shows or
     * hides whichever of SyvaRoLoop and LongClickDivider are registered. Called from
     * loadRadioFocus after a read and from RadioCallback after a write.
     */
    final void updateLongTapDividers(MenuDetailInfo info, boolean isLongTap) {
        if (!isLongTapVisible) {
            return;
        }
        if (!"LongTapFunction".equals(info.getKey())) {
            return;
        }
        if (viewsByKey.containsKey("SyvaRoLoop")) {
            View v = (View) viewsByKey.get("SyvaRoLoop");
            if (v != null) {
                v.setVisibility(isLongTap ? 0 : 8);
            }
        }
        if (viewsByKey.containsKey("LongClickDivider")) {
            View v2 = (View) viewsByKey.get("LongClickDivider");
            if (v2 != null) {
                v2.setVisibility(isLongTap ? 0 : 8);
            }
        }
    }

    /**
     * Groups views by type tag, splits the groups into cards, sorts them and inflates one card
     * layout per list. Text and arrow views go into the card, and other views are added straight
     * to the parent. A card with no children is not added.
     */
    private void addCardGroups(ViewGroup parentLayout, List viewElements) {
        if (viewElements == null || viewElements.size() == 0) {
            return;
        }
        Map typeGroups = (Map)
                viewElements.stream()
                        .collect(Collectors.groupingBy(MenuUiGenerator::getMenuType));
        List cardSegments = new ArrayList();
        groupViewsIntoCards(cardSegments, typeGroups);
        // groupingBy keeps no order between type groups, so sorting by first index puts the cards
        // back in menu order.
        cardSegments.sort((Comparator<List>) MenuUiGenerator::compareMenuIndex);
        for (List cardParts : (List<List>) cardSegments) {
            View cardLayout = LayoutInflater.from(context).inflate(R.layout.ui_card_content, null);
            View contentHost = cardLayout.findViewById(R.id.card_content);
            LinearLayout cardContainer = (LinearLayout) contentHost;
            for (int j = 0; j < cardParts.size(); j++) {
                View childView = (View) cardParts.get(j);
                if ((childView instanceof HonorText) || (childView instanceof HonorContentArrow)) {
                    cardContainer.addView(childView);
                } else {
                    parentLayout.addView(childView);
                }
            }
            if (cardContainer.getChildCount() != 0) {
                parentLayout.addView(cardLayout);
            }
        }
    }

    /**
     * Check box row. Values load through loadCheckBoxValues and loadCheckBoxFocus, and every
     * change writes set<key>Focus with all checked values. It also records this entry's visibility
     * for the long-tap rows.
     */
    private View createCheckBoxGroup(MenuDetailInfo info, ViewGroup parent) {
        isLongTapVisible = info.isVisible();
        HonorCheckBoxGroup checkBoxGroup = new HonorCheckBoxGroup(context);
        checkBoxGroup.setTitle(
                StringResolver.resolveStringWithOverride(
                        context, isLocalResource, info.getTitle(), localStrings));
        MappingData mappingData = info.getMapping();
        loadCheckBoxValues(checkBoxGroup, info, parent, mappingData);
        checkBoxGroup.setOnMultiCheckedChangeListener(
                new MultiCheckedListener() {
                    @Override
                    public void onMultiCheckedChanged(View view, int[] checkedIds) {
                        ReflectCallHelper.invokeSetIntArrayAsync(
                                info.getRefectClass(),
                                "set" + info.getKey() + "Focus",
                                new InvokeCallback() {
                                    @Override
                                    public void onSuccess(Object result) {}

                                    @Override
                                    public void onFailed(int code) {
                                        LogUtils.error(TAG, "addCheckBoxGroup onFailed: handleSetMethodAsync " + code);
                                        // On a failed write, the toggled box is flipped back on
                                        // the view group's thread. Views of other types are left
                                        // as they are.
                                        if (view instanceof CompoundButton) {
                                            CompoundButton cb = (CompoundButton) view;
                                            parent.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    cb.setChecked(!cb.isChecked());
                                                }
                                            });
                                        }
                                    }
                                },
                                checkedIds);
                        // The report is sent when the write starts, before its result is known.
                        reportCheckBoxEvent(info.getKey(), checkedIds);
                    }
                });
        return checkBoxGroup;
    }

    /**
     * Arrow row. It shows static content when a content key is given and otherwise the String from
     * get<key>Focus. A click runs execute<key>(Context) on the class chosen by classOrDefault, as
     * executeMenuAction does.
     */
    private View createContentArrow(MenuDetailInfo info, final ViewGroup parent) {
        final HonorContentArrow arrow = new HonorContentArrow(context);
        arrow.setTitle(
                StringResolver.resolveStringWithOverride(
                        context, isLocalResource, info.getTitle(), localStrings));
        if (!TextUtils.isEmpty(info.getContent())) {
            arrow.setContent(
                    StringResolver.resolveStringWithOverride(
                            context, isLocalResource, info.getContent(), localStrings));
        } else {
            ReflectCallHelper.invokeGetAsync(
                    info.getRefectClass(),
                    "get" + info.getKey() + "Focus",
                    new InvokeCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            LogUtils.debug(TAG, "addContentArrow handleGetMethodAsync onSuccess ");
                            if (result instanceof String) {
                                final String stateText = (String) result;
                                parent.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        arrow.setContent(stateText);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtils.error(TAG, "addContentArrow onFailed: " + code);
                        }
                    });
        }
        arrow.setDividerVisible(info.isHasUnderLine());
        arrow.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ReflectInvoker.invokeMethod(
                                ReflectCallHelper.classOrDefault(info.getRefectClass()),
                                "execute" + info.getKey(),
                                new Class[] {Context.class},
                                new Object[] {context});
                    }
                });
        return arrow;
    }

    /**
     * Full-width strip, where -1 is MATCH_PARENT, with the margin_m dimension as its height and
     * the subheader divider colour.
     */
    private View createDivider(MenuDetailInfo info, ViewGroup parent) {
        View divider = new View(context);
        divider.setBackgroundColor(context.getColor(R.color.magic_color_subheader_divider));
        int height = (int) context.getResources().getDimension(R.dimen.margin_m);
        divider.setLayoutParams(new ViewGroup.LayoutParams(-1, height));
        return divider;
    }

    /**
     * Clears the view group, builds one widget per entry in list order, then lays the widgets out.
     * The boolean flag is passed only to radio groups. A null list is logged, and the current
     * views stay in place.
     */
    public void generateUi(List menuDetailInfos, ViewGroup viewGroup, boolean z) {
        View menuView;
        if (menuDetailInfos == null) {
            LogUtils.error(TAG, "generateUi menuDetailInfos is null");
            return;
        }
        viewGroup.removeAllViews();
        List viewList = new ArrayList();
        for (int i = 0; i < menuDetailInfos.size(); i++) {
            menuView = null;
            MenuDetailInfo menuDetailInfo = (MenuDetailInfo) menuDetailInfos.get(i);
            LogUtils.info(TAG, "menuDetailInfo key = " + menuDetailInfo.getKey() + " visible :" + menuDetailInfo.isVisible());
            String menuType = menuDetailInfo.getMenuType();
            // An unrecognised type produces no view; a null type string makes this switch throw.
            switch (menuType) {
                case "CHECK_BOX_ITEM":
                    menuView = createCheckBoxGroup(menuDetailInfo, viewGroup);
                    break;
                case "CONTENT_ARROW_ITEM":
                    menuView = createContentArrow(menuDetailInfo, viewGroup);
                    break;
                case "CONTENT_TIPS_ITEM":
                    menuView = createTip(menuDetailInfo, viewGroup);
                    break;
                case "HEAD_TITLE":
                    menuView = createHeadTitle(menuDetailInfo, viewGroup);
                    break;
                case "CONTENT_TEXT_ITEM":
                    menuView = createText(menuDetailInfo, viewGroup);
                    break;
                case "SWITCH_ITEM":
                    menuView = createSwitch(menuDetailInfo, viewGroup);
                    break;
                case "RADIO_GROUP_ITEM":
                    menuView = (View) createRadioGroup(menuDetailInfo, viewGroup, z).orElse(null);
                    break;
                case "DIVIDER_ITEM":
                    menuView = createDivider(menuDetailInfo, viewGroup);
                    break;
            }
            if (menuView != null) {
                menuView.setTag(R.id.key_menu_type, menuDetailInfo.getMenuType());
                // The index is the entry's position in the list and counts entries that produced
                // no view, so such gaps also split cards.
                menuView.setTag(R.id.key_menu_index, i);
                // refreshSwitchByKey reads the class name back from this tag.
                menuView.setTag(R.id.key_menu_cls, menuDetailInfo.getRefectClass());
                viewList.add(menuView);
            }
            // Called even for a null view; registerView ignores it.
            registerView(menuView, menuDetailInfo);
        }
        addCardGroups(viewGroup, viewList);
    }

    /**
     * Does nothing when the root is null or no menu list can be loaded. Otherwise it records the
     * list and builds the screen.
     */
    public void loadMenus(final String menuFile, final ViewGroup uiRoot, final boolean isDialogActivity) {
        if (uiRoot == null) return;
        loadMenuList(menuFile)
                .ifPresent(
                        new Consumer() {
                            @Override
                            public void accept(Object menuList) {
                                setMenus(uiRoot, isDialogActivity, (List) menuList);
                            }
                        });
    }

    /**
     * Picks the menu source for the device's product id. Downloaded menus are used when the
     * download flag is set and localStrings ends up non-empty; otherwise the bundled asset file
     * under SupportDeviceList's base name is used. Returns empty for an empty file name, a missing
     * product id or a null list.
     */
    public Optional loadMenuList(String menuFile) {
        if (!TextUtils.isEmpty(menuFile)) {
            String productId = DeviceInfoHolder.getInstance().getDeviceProductId();
            LogUtils.debug(TAG, "deviceProductId = ", productId);
            if (TextUtils.isEmpty(productId)) {
                return Optional.empty();
            }
            String configId = productId;
            Boolean z = PackageStateStore.getBoolean("config_resource_down_success", Boolean.FALSE);
            // L012 shares the ZA08 menu configuration
            if (TextUtils.equals(productId, "L012")) {
                configId = "ZA08";
            }
            List menus = null;
            // Reset before each load, so a failed local attempt falls back to the assets and the
            // bundled strings.
            isLocalResource = false;
            if (z) {
                Optional list = MenuConfigLoader.loadMenusFromLocal(configId, menuFile, context);
                if (list.isPresent()) {
                    menus = (List) list.get();
                }
                if (menus != null && menus.size() != 0) {
                    StringResolver.loadStringsFromUpdate(context, configId)
                            .ifPresent(
                                    new Consumer() {
                                        @Override
                                        public void accept(Object o) {
                                            setLocalStrings((List) o);
                                        }
                                    });
                    // Downloaded menus are kept only when localStrings is non-empty; otherwise
                    // isLocalResource stays false and the menus are reloaded from assets below.
                    isLocalResource = localStrings != null && localStrings.size() != 0;
                }
            }
            LogUtils.debug(TAG, "mIsLocalResource = " + isLocalResource);
            if (!isLocalResource) {
                LogUtils.debug(TAG, "deviceProductId:" + configId);
                String productIdPath =
                        SupportDeviceList.getBaseJsonName(configId) + File.separator + menuFile;
                menus = MenuConfigLoader.loadMenusFromAssets(productIdPath, context);
                LogUtils.debug(TAG, "AssetNotFileExist: " + productIdPath);
            }
            if (menus != null) {
                return Optional.of(menus);
            }
            LogUtils.error(TAG, "menus null");
        }
        return Optional.empty();
    }

    public String resolveText(String key) {
        return StringResolver.resolveStringWithOverride(context, isLocalResource, key, localStrings);
    }

    /**
     * Returns false when the key is unknown or its view is not a switch.
     */
    public boolean isSwitchChecked(String viewKey) {
        View view = (View) viewsByKey.get(viewKey);
        if (view instanceof HonorSwitch) {
            return ((HonorSwitch) view).isChecked();
        }
        return false;
    }

    /**
     * Continues the SmartConnect write that checkPhoneStatePermission held back. It acts only on
     * request code 10 while a request is pending, and it clears the flag so the write runs once.
     * The grant result is not passed in.
     */
    public void onPermissionResult(int code, ViewGroup uiRoot) {
        if (code == 10 && pendingPermission) {
            pendingPermission = false;
            trySetSmartConnect(uiRoot);
        }
    }

    /**
     * Re-reads every registered arrow row from the last setMenus list. Rows with static content
     * simply get their strings resolved again.
     */
    public void refreshContentArrows() {
        if (currentMenus == null || viewsByKey == null) {
            return;
        }
        for (MenuDetailInfo menuInfo : (List<MenuDetailInfo>) currentMenus) {
            if (!"CONTENT_ARROW_ITEM".equals(menuInfo.getMenuType())) {
                continue;
            }
            if (!viewsByKey.containsKey(menuInfo.getKey())) {
                continue;
            }
            View view = (View) viewsByKey.get(menuInfo.getKey());
            if (view instanceof HonorContentArrow) {
                refreshContentArrow((HonorContentArrow) view, menuInfo);
            }
        }
    }

    /**
     * Reads get<key> on the class stored in the view's tag and sets the switch to the result.
     * Unknown keys, non-switch views and non-Boolean results are ignored. Unlike the first load,
     * it sets the state whether or not the switch is enabled.
     */
    public void refreshSwitchByKey(String key) {
        if (TextUtils.isEmpty(key) || !viewsByKey.containsKey(key)) {
            return;
        }
        View view = (View) viewsByKey.get(key);
        if (!(view instanceof HonorSwitch)) {
            return;
        }
        final HonorSwitch honorSwitch = (HonorSwitch) view;
        Object classObj = view.getTag(R.id.key_menu_cls);
        // A missing or non-String tag passes a null class name to the helper.
        String className = classObj instanceof String ? (String) classObj : null;
        ReflectCallHelper.invokeGetAsync(
                className,
                "get" + key,
                new InvokeCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        if (!(o instanceof Boolean)) {
                            return;
                        }
                        LogUtils.debug(TAG, "refreshSwitchByKey handleGetMethodAsync onSuccess " + o);
                        boolean isOpen = (Boolean) o;
                        honorSwitch.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        honorSwitch.setChecked(isOpen);
                                    }
                                });
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtils.error(TAG, "refreshSwitchByKey onFailed: object = " + code);
                    }
                });
    }

    /**
     * After this call, SwitchCallback skips setSwitchValue.
     */
    public void clearMenuCallback() {
        this.menuCallback = null;
    }

    public void setMenuCallback(MenuCallback callback) {
        this.menuCallback = callback;
    }

    public void setRadioBtnClickListener(View.OnClickListener listener) {
        this.radioClickListener = listener;
    }
}
