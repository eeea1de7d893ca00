/*
 * Holds a status code for one ear side. Codes 0 and 2 mean left and right success, 1 and 3 mean
 * left and right failure. The initial -1, or any other code, reads as an unknown error.
 */
package headset.protocol;

public class EarStatus {
    public int status = -1;

    public boolean isSuccess() {
        return status == 0 || status == 2;
    }

    @Override
    public String toString() {
        switch (status) {
            case 0:
                return "左成功";
            case 1:
                return "左失败";
            case 2:
                return "右成功";
            case 3:
                return "右失败";
            default:
                break;
        }
        return "未知错误";
    }
}
