/*
 * Forwards double-click detection to the shared ClickUtil.isFastClick check.
 */
package cn.obdatix.audioclip.utils;

import com.selnovel.common.utils.ClickUtil;

/**
 * 防止按钮连点
 */
public class NumberUtil {

    /**
     * 距上一次有效点击不足500毫秒时返回true
     */
    public static boolean isFastDoubleClick() {
        return ClickUtil.isFastClick();
    }
}
