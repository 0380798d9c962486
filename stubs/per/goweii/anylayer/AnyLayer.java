/* Stand-in for the AnyLayer library (per.goweii.anylayer, not served by any registry here): entry point that makes
   the dialog layers. */
package per.goweii.anylayer;

import android.content.Context;

public class AnyLayer {

    /**
     * A new dialog over the given (Activity) context. Nothing shows until show().
     */
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
