package cn.obdatix.audioclip.utils;

/**
 * 防止按钮连点
 */
public class NumberUtil {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;

    /**
     * 距上一次有效点击不足500毫秒时返回true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
