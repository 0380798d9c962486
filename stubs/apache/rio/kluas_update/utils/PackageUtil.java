/* Stand-in for the kluas_update library (apache.rio.kluas_update, the maker's private update
 * library, not served by any registry here): this app's package name and version from the
 * PackageManager. */
package apache.rio.kluas_update.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public class PackageUtil {
    private static final PackageUtil sInstance = new PackageUtil();

    public static PackageUtil getInstance() {
        return sInstance;
    }

    public String getPackageName() {
        return Utils.getApp().getPackageName();
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private PackageInfo getPackageInfo() {
        Context context = Utils.getApp();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Lg.e("package info not found: " + e.getMessage());
            return null;
        }
    }
}
