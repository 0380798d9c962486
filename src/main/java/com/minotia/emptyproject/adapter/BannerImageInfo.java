package com.minotia.emptyproject.adapter;

import com.thl.thl_advertlibrary.network.bean.AdvertModel;

/**
 * A banner page made of an advert; getXBannerUrl gives the AdvertModel back.
 */
public class BannerImageInfo extends com.stx.xhb.xbanner.entity.BannerImageInfo {

    public BannerImageInfo(AdvertModel advertModel) {
        super(advertModel);
    }
}
