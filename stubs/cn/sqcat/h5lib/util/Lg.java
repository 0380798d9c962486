/* Stand-in for the h5lib helper library (cn.sqcat.h5lib, private, not served by any registry here):
 * its debug logger, handed on to android.util.Log. */
package cn.sqcat.h5lib.util;

import android.util.Log;

public class Lg {
    private static final String TAG = "h5lib";

    public static void dh(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
