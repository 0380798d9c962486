/* Stand-in for the Pangle (CSJ) ad SDK, not served by any registry here: the base of an app's own "dislike" dialog
   for an express ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
