/*
 * Ties the long-press settings activity to a LongPressSetting through BaseSettingsPreference, and
 * adds no behavior of its own.
 */
package app.evnedex;

import com.hihonor.productfeature.mermaid.evnedex.MermaidEvneDexActivity;

import presenter.BaseSettingsPreference;

public class LongPressActivityPresenter extends BaseSettingsPreference {
    public LongPressActivityPresenter(MermaidEvneDexActivity mermaidEvneDexActivity, LongPressSetting longPressSetting) {
        super(mermaidEvneDexActivity, longPressSetting);
    }
}
