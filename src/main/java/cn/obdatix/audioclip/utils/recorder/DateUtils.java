/*
 * Formats elapsed recording time by handing the millisecond count to TimeUtils.stringForTime.
 */
package cn.obdatix.audioclip.utils.recorder;

import cn.obdatix.audioclip.widget.TimeUtils;

/**
 * 录音计时显示
 */
public class DateUtils {

    /**
     * 毫秒转 "HH:mm:ss"，如 75000 → "00:01:15"
     */
    public static String generateTime(long time) {
        return TimeUtils.stringForTime(time);
    }
}
