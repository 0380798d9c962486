package com.minotia.emptyproject.bean.response;

/**
 * What the app shares (title, text, link), from getShareInfo. The last successful reply is
 * kept in memory; before any, getInstance gives an empty one.
 */
public class ShareInfo {
    private static ShareInfo instance;

    private String title;
    private String description;
    private String url;

    public static synchronized ShareInfo getInstance() {
        if (instance == null) {
            instance = new ShareInfo();
        }
        return instance;
    }

    public static synchronized void update(ShareInfo shareInfo) {
        instance = shareInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ShareInfo{title='" + title + "', description='" + description + "', url='" + url + "'}";
    }
}
