package com.selnovel.common.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

/**
 * Shape drawables built in code.
 */
public class DrawableUtil {

    /**
     * A rounded rectangle filled with solidColor and outlined with strokeColor. cornerRadius and
     * strokeWidth are in dp.
     */
    public static Drawable getStrokeSolidDrawable(int cornerRadius, int strokeWidth, @ColorInt int strokeColor, @ColorInt int solidColor) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius * density);
        drawable.setStroke((int) (strokeWidth * density + 0.5f), strokeColor);
        drawable.setColor(solidColor);
        return drawable;
    }
}
