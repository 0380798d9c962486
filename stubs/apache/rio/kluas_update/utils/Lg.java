/* Stand-in for the kluas_update library (apache.rio.kluas_update, the maker's private update
 * library, not served by any registry here): its logger, handed on to android.util.Log. */
package apache.rio.kluas_update.utils;

import android.util.Log;

public class Lg {
    private static final String TAG = "kluas_update";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void dh(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
