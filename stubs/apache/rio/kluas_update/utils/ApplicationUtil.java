/* Stand-in for the kluas_update library (apache.rio.kluas_update, the maker's private update
 * library, not served by any registry here): opens this app's page in an app market. */
package apache.rio.kluas_update.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

public class ApplicationUtil {

    /**
     * markets lists market package names separated by commas; the first one installed opens the
     * app's page. With none installed, any app that handles market:// links is used.
     */
    public static void downloadFromMarket(Activity activity, String markets) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(markets)) {
            for (String market : markets.split(",")) {
                String name = market.trim();
                if (!name.isEmpty() && isInstalled(activity, name)) {
                    intent.setPackage(name);
                    break;
                }
            }
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Lg.e("no app market: " + e.getMessage());
            Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
