package com.minotia.emptyproject.adapter;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

/**
 * A banner page made of an advert; getXBannerUrl gives the AdvertModel back.
 */
public class BannerImageInfo extends SimpleBannerInfo {
    private final AdvertModel advertModel;

    public BannerImageInfo(AdvertModel advertModel) {
        this.advertModel = advertModel;
    }

    @Override
    public Object getXBannerUrl() {
        return advertModel;
    }
}
