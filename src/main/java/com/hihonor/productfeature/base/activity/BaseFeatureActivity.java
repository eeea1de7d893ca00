/*
 * Base screen for device feature pages: onCreate removes the title bar, inflates the subclass
 * layout, binds the blur header to the scroll view, then calls initView and initData in that
 * order. Subclasses call initDeviceFromIntent to load the target MAC and product id into the
 * shared DeviceInfoHolder singleton. They call connectDevice to open the connection and SPP
 * channel for a given MAC. The layout is expected to contain hn_blur_pattern and
 * feature_scrollview.
 */
package com.hihonor.productfeature.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.commonutils.SupportDeviceList;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.activityutils.BaseFragmentActivity;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productfeature.R;
import com.hihonor.uikit.hnblurbasepattern.widget.BlurPatternHelper;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;

import iconnect.IConnectManager;
import app.ui.AppToast;

public abstract class BaseFeatureActivity extends BaseFragmentActivity {
    /**
     * 连接指定MAC地址的设备
     */
    protected void connectDevice(String mac) {
        // Fully qualified because iconnect.IConnectManager, a different class with the same simple
        // name, is imported for the model lookup.
        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().connect(mac);
        // The SPP manager gets the application context rather than the activity, so the singleton
        // holds no reference to this screen, and then receives the same MAC.
        BluetoothSppManager.getInstance().init(getApplicationContext(), mac);
        BluetoothSppManager.getInstance().setMac(mac);
    }

    /**
     * 获取布局资源ID，由子类实现
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化子View
     */
    protected abstract void initView();

    /**
     * 初始化数据（抽象方法，子类必须实现）
     */
    protected abstract void initData();

    /**
     * 绑定模糊Pattern和ScrollView
     */
    protected void setupBlurPattern() {
        bindBlurPattern();
    }

    /**
     * 绑定Blur Pattern组件
     */
    private void bindBlurPattern() {
        HnBlurBasePattern blurBasePattern = findViewById(R.id.hn_blur_pattern);
        HwScrollView scrollView = findViewById(R.id.feature_scrollview); // 请确保布局中有这个ID
        BlurPatternHelper.bindScrollView(scrollView, blurBasePattern);
    }

    /**
     * 将ScrollView设置为模糊Pattern的内容边距视图
     */
    protected void applyBlurPadding() {
        HnBlurBasePattern blurBasePattern = findViewById(R.id.hn_blur_pattern);
        HwScrollView scrollView = findViewById(R.id.feature_scrollview); // 请确保布局中有这个ID
        blurBasePattern.setPaddingContentView(scrollView);
    }

    protected void initDeviceFromIntent() {
        Intent intent = getIntent();
        // If the bundle is present but has no "mac" key, the empty default overwrites the stored
        // value; with no bundle, the value already in DeviceInfoHolder is kept.
        if (intent != null && intent.getBundleExtra("menuParameter") != null) {
            Bundle menuParameter = intent.getBundleExtra("menuParameter");
            if (menuParameter != null) {
                String macAddress = menuParameter.getString("mac", "");
                DeviceInfoHolder.getInstance().setFirmwareVersion(macAddress);
            }
        }
        // The toast only informs; the method carries on and still runs the product id lookup
        // below.
        if (!BluetoothUtils.isValidMac(DeviceInfoHolder.getInstance().getFirmwareVersion())) {
            AppToast.showShortRes(R.string.tip_invalid_input_device);

        }

        // The product id is filled only when empty, so an id left from an earlier device is not
        // refreshed here.
        if (StringUtils.isEmpty(DeviceInfoHolder.getInstance().getDeviceProductId())) {
            String modelId = IConnectManager.getInstance().getModelId(DeviceInfoHolder.getInstance().getFirmwareVersion());
            DeviceInfoHolder.getInstance().setDeviceProductId(SupportDeviceList.getProductIdByModelId(modelId));
        }

    }

    /**
     * 封装onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, because Android rejects window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // 设置模糊效果
        setupBlurPattern();
        // 子类必须实现initView()
        initView();

        // 初始化数据
        initData();
    }
}
