/* Stand-in for MVPArms (com.jess.arms, not served by any registry here): the Glide-generated entry point of
   MVPArms; hands on to Glide's own RequestManager. */
package com.jess.arms.http.imageloader.glide;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideArms {
    private GlideArms() {
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
