/* Stand-in for the XBanner library (com.stx.xhb.xbanner, not served by any registry here): the base of the items
   that XBanner.setBannerData takes. */
package com.stx.xhb.xbanner.entity;

/**
 * One banner page's data. getXBannerUrl is what the page shows (an image resource, a URL or a model).
 */
public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
