package com.selnovel.common.utils;

/**
 * Drops repeated taps. A tap counts as fast when it comes within the interval of the last tap that
 * was let through; pay buttons use a longer interval than other views.
 */
public class ClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static final long MIN_PAY_CLICK_DELAY_TIME = 2000;

    private static long lastClickTime;
    private static long lastPayClickTime;

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static synchronized boolean isFastClickForPay() {
        long time = System.currentTimeMillis();
        if (time - lastPayClickTime < MIN_PAY_CLICK_DELAY_TIME) {
            return true;
        }
        lastPayClickTime = time;
        return false;
    }
}
