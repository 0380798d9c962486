/*
 * Immutable description of one home screen entry: a background drawable, an icon resource id, a
 * label and a color, all set once in the constructor and only read afterwards.
 */
package cn.obdatix.audioclip.bean;

import android.graphics.drawable.Drawable;

/**
 * 首页功能入口
 */
public class HomeItem {

    private Drawable parentBg;
    /**
     * An int resource id, unlike parentBg, which is an already loaded Drawable.
     */
    private int iconId;
    private String text;
    private int color;

    public HomeItem(Drawable parentBg, int iconId, String text, int color) {
        this.parentBg = parentBg;
        this.iconId = iconId;
        this.text = text;
        this.color = color;
    }

    public Drawable getParentBg() {
        return parentBg;
    }

    public int getIconId() {
        return iconId;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
