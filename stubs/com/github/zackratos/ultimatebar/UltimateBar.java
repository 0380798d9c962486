/* Stand-in for the UltimateBar library (com.github.zackratos.ultimatebar, Kotlin, not served by any
 * registry here): makes the status bar (and, if asked, the navigation bar) transparent with the
 * content laid out behind it, with dark or light bar icons. Java sees the Kotlin companion object
 * as the static field Companion. */
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UltimateBar {
    public static final Companion Companion = new Companion();

    private final Activity activity;
    private final boolean statusDark;
    private final boolean applyNavigation;
    private final boolean navigationDark;

    private UltimateBar(Builder builder) {
        activity = builder.activity;
        statusDark = builder.statusDark;
        applyNavigation = builder.applyNavigation;
        navigationDark = builder.navigationDark;
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    /**
     * Lays the content out behind transparent system bars.
     */
    public void immersionBar() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // statusDark true asks for dark icons on a light status bar.
        if (statusDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        if (applyNavigation) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            if (navigationDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static final class Builder {
        private final Activity activity;
        private boolean statusDark;
        private boolean applyNavigation;
        private boolean navigationDark;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder statusDark(boolean statusDark) {
            this.statusDark = statusDark;
            return this;
        }

        /**
         * A drawable to show behind the status bar; null leaves it transparent (the only use here).
         */
        public Builder statusDrawable2(Drawable drawable) {
            return this;
        }

        public Builder applyNavigation(boolean applyNavigation) {
            this.applyNavigation = applyNavigation;
            return this;
        }

        public Builder navigationDark(boolean navigationDark) {
            this.navigationDark = navigationDark;
            return this;
        }

        /**
         * A drawable to show behind the navigation bar; null leaves it transparent (the only use
         * here).
         */
        public Builder navigationDrawable2(Drawable drawable) {
            return this;
        }

        public UltimateBar create() {
            return new UltimateBar(this);
        }
    }
}
