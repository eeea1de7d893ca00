/*
 * Long-click tab of the touch settings pager. It picks the menu JSON from the product id and a
 * stored per-device choice, renders it into its container and loads the long-click animation. The
 * animation restarts on resume and stops on pause and destroy, and resume also refreshes the menu
 * arrows.
 */
package com.hihonor.productfeature.newear.evnedex.iron;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productfeature.R;

import menu.ui.MenuUiGenerator;

public class IronLongClickSettingFragmentBase extends IronEvneDexFragmentBase {

    private static final String TAG3 = IronLongClickSettingFragmentBase.class.getSimpleName();
    private MenuUiGenerator lottieHelper;

    private ViewGroup container;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_iron_evnedex_long_click;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        container = view.findViewById(R.id.ll_long_click);
        lottieHelper = new MenuUiGenerator(getContext());

        // The "new" file is chosen only when the product id is "L013" and the stored flag under
        // the current SPP MAC plus "thor_long_fun_choice" is true; the flag defaults to false. For
        // example, an "L013" device with no stored flag gets touch_settings_long_click.json.
        String fileName =
                TextUtils.equals(DeviceInfoHolder.getInstance().getDeviceProductId(), "L013")
                        && (boolean) PackageStateStore.get(
                                        BluetoothSppManager.getInstance().getMac() + "thor_long_fun_choice", Boolean.FALSE)
                                ? "touch_settings_long_click_new.json"
                                : "touch_settings_long_click.json";
        lottieHelper.loadMenus(fileName, container, false);
        // This comes after super.initViews so that the animation views are bound.
        loadAnimation(getString(R.string.local_icon_path), getString(R.string.animation_long_click_json),
                getString(R.string.animation_long_click_zip));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.info(TAG3, "onDestroy");
        stopAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAnimation();
        // lottieHelper is created in initViews, so a resume before the view exists would find it
        // null.
        lottieHelper.refreshContentArrows();
    }
}
