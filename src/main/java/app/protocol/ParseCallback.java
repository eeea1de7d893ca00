package app.protocol;

import com.hihonor.commonutils.TlvUtils;

public abstract class ParseCallback implements TlvUtils.TlvCallback {
    @Override
    public void onEnd() {
    }
}
