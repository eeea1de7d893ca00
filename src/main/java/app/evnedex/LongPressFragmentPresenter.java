/*
 * Shows the headset's two long-press codes in the long-hold fragment. On bind it asks
 * LongPressSetting to fetch them and registers itself as the listener. The callback turns each
 * code into two flags, equal to 10 and equal to 0, and applies them to the view on the UI thread.
 */
package app.evnedex;

import android.app.Activity;

import com.hihonor.productfeature.mermaid.evnedex.MermaidEvneDexFragmentLongHold;

import presenter.BasePresenter;

public class LongPressFragmentPresenter extends BasePresenter implements LongPressSetting.LongPressListener {
    private static final String TAG = MermaidEvneDexFragmentLongHold.class.getSimpleName();

    public LongPressFragmentPresenter(MermaidEvneDexFragmentLongHold mermaidEvneDexFragmentLongHold, LongPressSetting longPressSetting) {
        super(mermaidEvneDexFragmentLongHold, longPressSetting);
    }

    @Override
    public void onLongPressValuesChanged(int i, int i2) {
        // All four flags are computed before posting, so the Runnable only reads finals. A code
        // that is neither 10 nor 0 sets both of its flags false; for example i = 10 gives
        // updateLeftText(true) and updateLeftTextInverse(false).
        final boolean isEqual = ((LongPressSetting) this.setting).isEqual(i, 10);
        final boolean isEqual2 = ((LongPressSetting) this.setting).isEqual(i, 0);
        final boolean isEqual3 = ((LongPressSetting) this.setting).isEqual(i2, 10);
        final boolean isEqual4 = ((LongPressSetting) this.setting).isEqual(i2, 0);
        Activity activity = ((MermaidEvneDexFragmentLongHold) this.view).getActivity();
        // A detached fragment has no activity, so the values are dropped and nothing is shown
        // until the next callback.
        if (activity == null) {
            return;
        }
        // runOnUiThread runs the updates at once when already on the UI thread and queues them
        // otherwise, so the view is only touched from that thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MermaidEvneDexFragmentLongHold) LongPressFragmentPresenter.this.view).updateLeftText(isEqual);
                ((MermaidEvneDexFragmentLongHold) LongPressFragmentPresenter.this.view).updateLeftTextInverse(isEqual2);
                ((MermaidEvneDexFragmentLongHold) LongPressFragmentPresenter.this.view).updateRightText(isEqual3);
                ((MermaidEvneDexFragmentLongHold) LongPressFragmentPresenter.this.view).updateRightTextInverse(isEqual4);
            }
        });
    }

    @Override
    protected void onBind() {
        // The base binding runs first, then this presenter is handed to the fetch as its listener.
        super.onBind();
        ((LongPressSetting) this.setting).fetchLongPressFunction(this);
    }
}
