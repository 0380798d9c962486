package com.minotia.emptyproject.bean.request;

import com.thl.helper.PayClient;

/**
 * Request body of createWxOrderInfo / createAliPayOrderInfo: the goods and the pay channel.
 */
public class CreateOrderReq {
    private int goodsId;
    private String payClient;

    public CreateOrderReq(int goodsId, PayClient payClient) {
        this.goodsId = goodsId;
        this.payClient = payClient.name();
    }
}
