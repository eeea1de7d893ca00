/*
 * Maps key function codes to display names for the media key. Codes 0 to 9 cover voice assistant,
 * playback, track and ANC cycle options, 255 means no function, and any other code gives "未知".
 * Unlike CallKeyFunctions it has no entry for 11, so that code shows as unknown.
 */
package headset.protocol;

public class MediaKeyFunctions extends KeyFunctionMap {
    /**
     * The base class passes both short and long press codes here, so the parameter name covers
     * only one of its uses.
     */
    @Override
    protected String getFunctionName(int shortPressCode) {
        switch (shortPressCode) {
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
