/* Stand-in for the XBanner library (com.stx.xhb.xbanner, not served by any registry here): a banner item carrying
   the caller's own model (the app passes its advert model). */
package com.stx.xhb.xbanner.entity;

/**
 * A banner page made of any model object. getXBannerUrl gives that model back.
 */
public class BannerImageInfo extends SimpleBannerInfo {

    private final Object model;

    public BannerImageInfo(Object model) {
        this.model = model;
    }

    @Override
    public Object getXBannerUrl() {
        return model;
    }
}
