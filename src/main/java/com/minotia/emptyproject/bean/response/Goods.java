package com.minotia.emptyproject.bean.response;

/**
 * A VIP product from getAllGoods: discounted and original price in yuan.
 */
public class Goods {
    private int id;
    private String title;
    private double disPrice;
    private double orgPrice;
    private boolean recommend;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getDisPrice() {
        return disPrice;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public boolean isRecommend() {
        return recommend;
    }
}
