/*
 * Enumerates share targets, each with a numeric code and a display label, and maps codes back to
 * constants.
 */
package com.minotia.emptyproject.bean;

public enum ClientTye {
    WeChat(1, "微信"),
    PYQ(2, "朋友圈"),
    QQ(3, "QQ"),
    Qzone(4, "Qzone"),
    WEIBO(5, "微博"),
    UNKNOWN(0, "未知");

    private int type;
    private String name;

    ClientTye(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Linear scan over values(); a code with no match, e.g. 9, falls back to UNKNOWN, as does 0.
     */
    public static ClientTye fromType(int type) {
        ClientTye[] values = values();
        for (ClientTye value : values) {
            if (value.type == type) {
                return value;
            }
        }
        return UNKNOWN;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
