/*
 * Maps key function codes to display names for the call key. Codes 0 to 9 match MediaKeyFunctions,
 * 11 adds rejecting a call, 255 means no function, and any other code gives "未知".
 */
package headset.protocol;

public class CallKeyFunctions extends KeyFunctionMap {
    /**
     * getShortPressName and getLongPressName both call this, so the parameter receives either
     * press code whatever its name.
     */
    @Override
    protected String getFunctionName(int longPressCode) {
        switch (longPressCode) {
            case 0:
                return "语音助手";
            case 1:
                return "播放/暂停";
            case 2:
                return "下一首";
            case 3:
                return "主动降噪开、关";
            case 4:
                return "播放/下一首";
            case 5:
                return "主动降噪开、关、环境音";
            case 6:
                return "主动降噪开、环境音";
            case 11:
                return "拒接电话";
            case 7:
                return "上一首";
            case 8:
                return "播放/上一首";
            case 9:
                return "主动降噪关、环境音";
            case 255:
                return "无功能";
            default:
                return "未知";
        }
    }
}
