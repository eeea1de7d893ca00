package noise;

import com.hihonor.commonutils.AppContext;
import com.hihonor.productfeature.basefeature.syvaro.SyvaRoPresenter;

import model.DialogModel;

/**
 * The noise-reduction modes of the v2 mode dialog, read and set as the v1 dialog does through its
 * SyvaRoPresenter, in the same order: the headset's pushes are listened to from the dialog's
 * making (stop), the mode is asked for on each showing (start), and the listener goes with the
 * dialog (retry).
 */
public class NoiseModel extends DialogModel implements SyvaRoPresenter.SyvaRoView {
    private final SyvaRoPresenter noise = new SyvaRoPresenter(AppContext.getInstance().getContext());

    private int option = -1;

    public NoiseModel() {
        noise.setView(this);
    }

    @Override
    public void start() {
        noise.queryAncMode();
    }

    @Override
    public void stop() {
        noise.registerModeListener();
    }

    @Override
    public void setMode(int mode) {
        option = noise.mapModeToDevice(mode);
        noise.setAncMode(mode);
    }

    @Override
    public void retry() {
        noise.release();
    }

    @Override
    public void updateMode(int mode) {
        callback.showState(mode);
    }

    @Override
    public void close() {
        callback.close();
    }

    @Override
    public void dismissDialog() {
        callback.onOption(option);
    }
}
