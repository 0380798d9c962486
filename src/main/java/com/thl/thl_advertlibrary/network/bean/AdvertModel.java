package com.thl.thl_advertlibrary.network.bean;

/**
 * One advert of the list the app server sends (advert/list); Gson fills it by field name.
 * <p>
 * advert_location is the place in the app the advert belongs to ("banner", "active", "quitmulti", ...).
 * advert_type 9 is a Pangle (CSJ) SDK advert: advert_param_0 is its app id and advert_param_1 its code id. Other
 * types are the server's own image adverts: advert_image is shown and a click opens advert_url.
 * advert_param_2 chooses how the quit and main-page adverts are shown ("1", "61", "62").
 */
public class AdvertModel {

    private int advert_id;
    private String advert_location;
    private String advert_title;
    private int advert_type;
    private String advert_image;
    private String advert_url;
    private String advert_param_0;
    private String advert_param_1;
    private String advert_param_2;
    /**
     * Size of the advert picture in px, used for its aspect ratio.
     */
    private int width;
    private int height;

    public int getAdvert_id() {
        return advert_id;
    }

    public String getAdvert_location() {
        return advert_location;
    }

    public String getAdvert_title() {
        return advert_title;
    }

    public int getAdvert_type() {
        return advert_type;
    }

    public String getAdvert_image() {
        return advert_image;
    }

    public String getAdvert_url() {
        return advert_url;
    }

    public String getAdvert_param_0() {
        return advert_param_0;
    }

    public String getAdvert_param_1() {
        return advert_param_1;
    }

    public String getAdvert_param_2() {
        return advert_param_2;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "AdvertModel{" +
                "advert_id=" + advert_id +
                ", advert_location='" + advert_location + '\'' +
                ", advert_title='" + advert_title + '\'' +
                ", advert_type=" + advert_type +
                ", advert_image='" + advert_image + '\'' +
                ", advert_url='" + advert_url + '\'' +
                ", advert_param_0='" + advert_param_0 + '\'' +
                ", advert_param_1='" + advert_param_1 + '\'' +
                ", advert_param_2='" + advert_param_2 + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
