/* Stand-in for the kluas_update library (apache.rio.kluas_update, the maker's private update
 * library, not served by any registry here): sizes a shown dialog's window. */
package apache.rio.kluas_update.utils;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

public class SizeUtil {

    /**
     * Called right after show(): the window takes 80% of the screen width, its height wraps the
     * content.
     */
    public static void setDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        int screenWidth = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (screenWidth * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
