package feature;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.FeatureSwitch;
import com.hihonor.commonutils.LocaleUtil;

/**
 * What this phone offers: where it is sold and whether it carries the shared-headset (super ear)
 * auto-connect feature, which the phone declares in a system property.
 */
public final class FeatureConfig {
    private static final FeatureConfig INSTANCE = new FeatureConfig();

    private FeatureConfig() {
    }

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    public boolean isOverSea() {
        return LocaleUtil.isOversea(AppContext.getInstance().getContext());
    }

    public boolean isSuperEarFeatureSupported() {
        return Boolean.parseBoolean(FeatureSwitch.getSystemProperty("ro.config.super_ear_feature", "false"));
    }
}
