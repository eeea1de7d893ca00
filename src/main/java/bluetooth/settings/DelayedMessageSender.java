/*
 * Queries the device version asynchronously and forwards the resulting DeviceInfo2 to a Handler,
 * while separately scheduling an empty message after a fixed delay.
 */
package bluetooth.settings;

import android.os.Handler;
import android.os.Message;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;
import callback.ValueCallback;
import headset.protocol.DeviceInfo2;

public abstract class DelayedMessageSender {
    private static final String TAG = "b";

    /**
     * 查询设备信息后发送消息，并另外发送一条延迟消息
     *
     * @param handler               接收消息的 Handler
     * @param msgWhat               要发送消息的类型
     * @param delayedMsgWhat        需要延长发送的消息
     * @param delayMillisecondsTime 延长发送的时间
     */
    public static void sendDelayedMessage(final Handler handler, final int msgWhat, final int delayedMsgWhat,
        long delayMillisecondsTime) {
        if (handler == null) {
            LogUtils.error(TAG, "Handler is null.");
            return;
        }
        // On success the DeviceInfo2 is posted as the message obj with what set to msgWhat; a
        // failed query posts nothing.
        IConnectManager.getInstance().queryVersion(new ValueCallback() {
            @Override
            public void onFailure(int errorCode) {

            }

            @Override
            public void onSuccess(Object object) {
                handleInfo((DeviceInfo2) object);
            }

            public void handleInfo(DeviceInfo2 deviceInfo2) {
                if (handler != null) {
                    Message messageObtain = Message.obtain();
                    messageObtain.obj = deviceInfo2;
                    messageObtain.what = msgWhat;
                    handler.sendMessage(messageObtain);
                }
            }
        });
        // Scheduled at once and independent of the query, so delayedMsgWhat arrives even if the
        // version query fails or never answers; the two messages can reach the handler in either
        // order.
        handler.sendEmptyMessageDelayed(delayedMsgWhat, delayMillisecondsTime);
    }
}
