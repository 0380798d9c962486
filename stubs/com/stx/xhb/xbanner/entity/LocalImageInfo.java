/* Stand-in for the XBanner library (com.stx.xhb.xbanner, not served by any registry here): a banner item showing a
   bundled image. */
package com.stx.xhb.xbanner.entity;

/**
 * A banner page made of an image resource. getXBannerUrl gives the resource id as an Integer.
 */
public class LocalImageInfo extends SimpleBannerInfo {

    private final int bannerRes;

    public LocalImageInfo(int bannerRes) {
        this.bannerRes = bannerRes;
    }

    @Override
    public Object getXBannerUrl() {
        return bannerRes;
    }
}
