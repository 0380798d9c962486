/*
 * Retrofit turns this interface into the client for the app server's account, VIP and info
 * endpoints. Calling a method sends nothing yet; the POST goes out when the returned Observable is
 * subscribed. The Observable return type needs an RxJava call adapter in the Retrofit instance,
 * and the BaseResponse envelope is decoded by its converter.
 */
package com.minotia.emptyproject.api;

import cn.obdatix.audioclip.bean.TimeInfo;

import com.minotia.emptyproject.bean.response.AppUpdateInfo;
import com.minotia.emptyproject.bean.response.CustomerServiceInfo;
import com.minotia.emptyproject.bean.response.Goods;
import com.minotia.emptyproject.bean.response.OrderInfo;
import com.minotia.emptyproject.bean.response.ShareInfo;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.selnovel.common.api.model.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app server's account, quota and info calls. Each posts the BaseReq body to the path named
 * after the method (relative to the server base URL) and answers the reply envelope.
 */
public interface SQMCommonApiService {

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL's path, which
     * then has to end in "/".
     */
    @POST("appStart")
    Observable<BaseResponse<UserInfo>> appStart(@Body RequestBody body);

    @POST("getAppUpdateInfo")
    Observable<BaseResponse<AppUpdateInfo>> getAppUpdateInfo(@Body RequestBody body);

    @POST("getDictionary")
    Observable<BaseResponse<TimeInfo>> getDictionary(@Body RequestBody body);

    @POST("sendFeedBackMessage")
    Observable<BaseResponse<Object>> sendFeedBackMessage(@Body RequestBody body);

    @POST("getCustomerServiceInfo")
    Observable<BaseResponse<CustomerServiceInfo>> getCustomerServiceInfo(@Body RequestBody body);

    @POST("getShareInfo")
    Observable<BaseResponse<ShareInfo>> getShareInfo(@Body RequestBody body);

    @POST("login")
    Observable<BaseResponse<UserInfo>> login(@Body RequestBody body);

    @POST("logOut")
    Observable<BaseResponse<UserInfo>> logOut(@Body RequestBody body);

    @POST("getAllGoods")
    Observable<BaseResponse<List<Goods>>> getAllGoods(@Body RequestBody body);

    /**
     * The Boolean is the store-review flag that UserInfo.setAudit keeps for the current run.
     */
    @POST("getPackageStatus")
    Observable<BaseResponse<Boolean>> getPackageStatus(@Body RequestBody body);

    /**
     * The OrderInfo reply becomes a WxPayInfo through convert2WxPayInfo; the body here is a
     * CreateOrderReq.
     */
    @POST("createWxOrderInfo")
    Observable<BaseResponse<OrderInfo>> createWxOrderInfo(@Body RequestBody body);

    /**
     * Unlike the WeChat call, the reply data is a bare String.
     */
    @POST("createAliPayOrderInfo")
    Observable<BaseResponse<String>> createAliPayOrderInfo(@Body RequestBody body);
}
