package com.selnovel.common.utils;

import android.util.Log;

/**
 * Plain debug log with an explicit tag.
 */
public class MLogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
