package cn.obdatix.audioclip.utils.recorder;

import java.util.Locale;

/**
 * 录音计时显示
 */
public class DateUtils {

    /**
     * 毫秒转 "HH:mm:ss"，如 75000 → "00:01:15"
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
