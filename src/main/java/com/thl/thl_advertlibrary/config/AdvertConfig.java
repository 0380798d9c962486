package com.thl.thl_advertlibrary.config;

import com.thl.thl_advertlibrary.network.bean.FreeTimeModel;

public class AdvertConfig {

    /**
     * App settings sent with the advert configuration. Null until some are set, and the server stand-in sends
     * none, so readers fall back to their defaults.
     */
    public static FreeTimeModel freeTimeModel;
}
