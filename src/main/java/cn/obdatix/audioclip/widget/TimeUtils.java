/*
 * Static helpers that turn millisecond durations and epoch timestamps into display strings, and
 * byte counts into a value and unit pair. The minute:second formatters share one scheme: whole
 * minutes come from ms / 60000, and the milliseconds within the minute are zero-padded to five
 * digits so that their first two characters are the seconds. The date methods build a new
 * SimpleDateFormat on each call and format in the default time zone. Only formatTime_st writes
 * shared state, the static lastMillisText.
 */
package cn.obdatix.audioclip.widget;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {
    /**
     * Written only by formatTime_st when its input has at least three digits, and left as it was
     * otherwise, so it stays null until such a call.
     */
    private static String lastMillisText;

    /**
     * Truncates to whole seconds; for example, 125000 gives m = 2 and s = 5000, padded to "05000",
     * which yields "02:05". Minutes above 99 keep all their digits.
     */
    public static String formatTime(long ms) {
        long m = ms / 1000 / 60;
        String minute = m + "";
        // milliseconds within the current minute
        long s = ms % (1000 * 60);
        String second = s + "";
        if (minute.length() < 2)
            minute = "0" + m + "";
        else
            minute = m + "";
        // Padding to five digits puts the seconds in the first two characters: 5000 becomes
        // "05000" and 700 becomes "00700". Values from 10000 to 59999 already have five digits and
        // pass unchanged.
        if (second.length() == 4) {
            second = "0" + s;
        } else if (second.length() == 3) {
            second = "00" + s;
        } else if (second.length() == 2) {
            second = "000" + s;
        } else if (second.length() == 1) {
            second = "0000" + s;
        }
        return minute + ":" + second.trim().substring(0, 2);
    }

    /**
     * Splits the input into day, hour, minute, second and millisecond remainders, and appends only
     * the nonzero ones, unpadded and joined by colons; for example, 61500 gives "1:1:500".
     */
    public static String formatTime_ms(Long ms) {

        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        // dd is 86,400,000, which fits in an Integer; multiplying it by the Long quotients
        // promotes the arithmetic to long.
        Integer dd = hh * 24;

        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + ":");
        }
        if (hour > 0) {
            sb.append(hour + ":");
        }
        if (minute > 0) {
            sb.append(minute + ":");
        }
        if (second > 0) {
            sb.append(second + ":");
        }
        if (milliSecond > 0) {
            sb.append(milliSecond);
        }
        return sb.toString();
    }

    /**
     * Returns the formatTime result plus the last three digits of the whole input; for example,
     * 125300 gives "02:05:300".
     */
    public static String formatTime_ss(long ms) {
        long m = ms / 1000 / 60;
        String minute = m + "";
        // milliseconds within the current minute
        long s = ms % (1000 * 60);
        String second = s + "";
        String ms_ss = "000";
        if (minute.length() < 2)
            minute = "0" + m + "";
        else
            minute = m + "";
        if (second.length() == 4) {
            second = "0" + s;
        } else if (second.length() == 3) {
            second = "00" + s;
        } else if (second.length() == 2) {
            second = "000" + s;
        } else if (second.length() == 1) {
            second = "0000" + s;
        }

        // For non-negative input, the last three decimal digits equal ms % 1000, zero-padded: 7005
        // gives "005". Inputs under 100 keep "000".
        String ms3 = ms + "";
        int len = ms3.length();
        if (len >= 3)
            ms_ss = ms3.substring(len - 3, len);
        return minute + ":" + second.trim().substring(0, 2) + ":" + ms_ss;
    }

    /**
     * Returns the same text as formatTime, and also stores the input's last three digits in
     * lastMillisText as a side effect.
     */
    public static String formatTime_st(long ms) {
        long m = ms / 1000 / 60;
        String minute = m + "";
        // milliseconds within the current minute
        long s = ms % (1000 * 60);
        String second = s + "";
        if (minute.length() < 2)
            minute = "0" + m + "";
        else
            minute = m + "";
        if (second.length() == 4) {
            second = "0" + s;
        } else if (second.length() == 3) {
            second = "00" + s;
        } else if (second.length() == 2) {
            second = "000" + s;
        } else if (second.length() == 1) {
            second = "0000" + s;
        }

        String ms3 = ms + "";
        int len = ms3.length();
        if (len >= 3)
            lastMillisText = ms3.substring(len - 3, len);
        return minute + ":" + second.trim().substring(0, 2);
    }

    /**
     * 将长时间格式时间转换为字符串 yyyy.MM.dd
     */
    public static String getLongPointDate(String time) {
        // time must be a decimal epoch-millisecond string, since Long.valueOf throws
        // NumberFormatException otherwise.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date d;
        d = new Date(Long.valueOf(time));
        String currentDate = format.format(d);
        return currentDate;
    }

    public static String stringForTime(long timeMs) {
        String time = "00:00:00";
        // Zero, negative values and anything of a day or more return "00:00:00". Inputs up to 1000
        // ms report one second.
        if (timeMs > 0 && timeMs < 24 * 60 * 60 * 1000) {
            if (timeMs <= 1000) {
                time = "00:00:01";
            } else {
                // Rounds to the nearest second: 1499 gives 1.999, which becomes 1, and 1500 gives
                // 2.0, which becomes 2.
                int totalSeconds = (int) ((timeMs / 1000.0f) + 0.5);
                int seconds = totalSeconds % 60;
                int minutes = (totalSeconds / 60) % 60;
                int hours = totalSeconds / 3600;
                Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
                if (hours > 0) {
                    // The hour field is not padded, so 3723000 gives "1:02:03", while times under
                    // an hour keep the literal "00:" prefix.
                    time = formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
                } else {
                    time = formatter.format("00:%02d:%02d", minutes, seconds).toString();
                }
            }
        }
        return time;
    }

    public static String stringForTime2(long timeMs) {
        String time = "00:00";
        // Follows the same rules as stringForTime, but the hour field is dropped when it is zero,
        // so 65000 gives "01:05".
        if (timeMs > 0 && timeMs < 24 * 60 * 60 * 1000) {
            if (timeMs <= 1000) {
                time = "00:01";
            } else {
                int totalSeconds = (int) ((timeMs / 1000.0f) + 0.5);
                int seconds = totalSeconds % 60;
                int minutes = (totalSeconds / 60) % 60;
                int hours = totalSeconds / 3600;
                Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
                if (hours > 0) {
                    time = formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
                } else {
                    time = formatter.format("%02d:%02d", minutes, seconds).toString();
                }
            }
        }
        return time;
    }

    public static String releaseTime() {
        long time = System.currentTimeMillis();
        // Gives the current local time as fourteen digits: year, month, day, hour, minute and
        // second, with no separators.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStr = dateFormat.format(time);
        return timeStr;
    }

    public static String formatSecondTime(int second) {
        if (second == 0) {
            return "00:00";
        }
        // The argument is divided by 1000, so it is read as milliseconds, and the result truncates
        // to whole seconds. For example, 3725000 gives 3725 s, minute 62 and sec 5, which becomes
        // "1:02:05".
        int time = second / 1000;
        int minute = time / 60;
        int hour;
        int sec = time % 60;
        String strMinute = minute > 9 ? String.valueOf(minute) : "0" + minute;
        String strsec = sec > 9 ? String.valueOf(sec) : "0" + sec;
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
            strMinute = minute > 9 ? String.valueOf(minute) : "0" + minute;
            return hour + ":" + strMinute + ":" + strsec;
        } else {
            return strMinute + ":" + strsec;
        }
    }

    /**
     * 将时间戳转为时间字符串
     * <p/>
     * 格式为yyyy-MM-dd HH:mm
     *
     * @param milliSeconds 毫秒时间戳
     */
    public static String getDateToRecord(Long milliSeconds) {
        Date date = new Date(milliSeconds);
        // Formats to minute precision in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    public static String[] parseByteSize(long size) {
        String[] sizes = new String[2];
        // Picks the largest power-of-1024 unit whose integer quotient is at least 1, with 1024³ =
        // 1073741824 still fitting in an int. GB shows two decimals and MB one, for example
        // 1572864 gives "1.5" and "MB". DecimalFormat uses the default locale's decimal separator.
        if ((size / (1024 * 1024 * 1024)) >= 1L) {
            float temp = (float) size / (1024 * 1024 * 1024);
            DecimalFormat df = new DecimalFormat("0.00");
            sizes[0] = df.format(temp);
            sizes[1] = "GB";
            return sizes;
        }
        if ((size / (1024 * 1024)) >= 1L) {
            float temp = (float) size / (1024 * 1024);
            DecimalFormat df = new DecimalFormat("0.0");
            sizes[0] = df.format(temp);
            sizes[1] = "MB";
            return sizes;
        } else if ((size / 1024) >= 1) {
            // The cast applies to size before the division; in this branch size is below 1048576,
            // so it fits in an int. The KB value is truncated, so 1536 gives "1".
            sizes[0] = String.valueOf((int) size / 1024);
            sizes[1] = "KB";
            return sizes;
        }
        sizes[0] = String.valueOf(size);
        sizes[1] = "B";
        return sizes;
    }
}
