/*
 * Wraps the app's common API calls in one lazily created singleton around a Retrofit service. Most
 * request methods put their arguments, or fields of the user stored in SQMUserInfoHelper, into a
 * body built by BaseReq. Each then passes the returned Observable through ApiHelper's result check
 * and its io_main step, so callers subscribe to the data itself. appStart is the only method that
 * subscribes on its own: it reports the stored user and saves the server's answer in its place.
 * getCustomerServiceInfo and getShareInfo also copy each result into the shared
 * CustomerServiceInfo and ShareInfo instances before handing it on.
 */
package com.minotia.emptyproject.api;

import cn.obdatix.audioclip.bean.TimeInfo;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.selnovel.common.api.ApiHelper;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.api.model.Optional;
import com.selnovel.common.utils.MLogger;
import com.jess.arms.utils.ArmsUtils;
import com.minotia.emptyproject.bean.base.BaseContent;
import com.minotia.emptyproject.bean.base.BaseReq;
import com.minotia.emptyproject.bean.request.CreateOrderReq;
import com.minotia.emptyproject.bean.request.LoginReq;
import com.minotia.emptyproject.bean.response.AppUpdateInfo;
import com.minotia.emptyproject.bean.response.CustomerServiceInfo;
import com.minotia.emptyproject.bean.response.Goods;
import com.minotia.emptyproject.bean.response.OrderInfo;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.ShareInfo;
import com.minotia.emptyproject.bean.response.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class SQMCommonApiServiceHelper {

    /**
     * Retrofit proxy for the common API, obtained once in the constructor and used by every
     * request method.
     */
    private SQMCommonApiService SQMCommonApiService;


    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE the first time getInstance touches
     * Holder, so the service lookup runs once, lazily, without explicit locking.
     */
    private static class Holder{
        private static final SQMCommonApiServiceHelper INSTANCE=new SQMCommonApiServiceHelper();
    }

    public static SQMCommonApiServiceHelper getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Reads the app component through the application returned by Utils.getApp, so that
     * application must be available before the first getInstance call.
     */
    private SQMCommonApiServiceHelper(){
        SQMCommonApiService
                =ArmsUtils.obtainAppComponentFromContext(Utils.getApp())
                .repositoryManager()
                .obtainRetrofitService(SQMCommonApiService.class);
    }

    /**
     * Sends the stored user's profile to the server at startup and replaces the stored user with
     * the one returned.
     */
    public void appStart(){

        UserInfo userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
        MLogger.d("=========userInfo:userId:"+userInfo.getId()+" isVip:"
                +userInfo.isVip()+"  nickName:"+userInfo.getNickname()
                +" avatar:"+userInfo.getAvatar());
        // userId, mobile, avatar and nickname are only sent when non-empty, so a user with none of
        // them set produces a map holding just userType.
        Map<String,Object> map = new HashMap<>();
        if(ObjectUtils.isNotEmpty(userInfo.getId())){
            map.put("userId", userInfo.getId());
        }
        if (ObjectUtils.isNotEmpty(userInfo.getMobile())) {
            map.put("mobile",userInfo.getMobile());
        }
        if (ObjectUtils.isNotEmpty(userInfo.getAvatar())) {
            map.put("avatar",userInfo.getAvatar());
        }
        if (ObjectUtils.isNotEmpty(userInfo.getNickname())) {
            map.put("nickname",userInfo.getNickname());
        }
        // userType is always sent, even when the other fields are left out.
        map.put("userType",userInfo.getUserType());
        SQMCommonApiService.appStart(BaseReq.getCommonRequestBody(map))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main())
                .subscribe(new RxObserver<UserInfo>(null,false) {
                    @Override
                    public void onSuccess(UserInfo data) {
                        MLogger.d("appStart调用成功，保存用户信息。");
                        // The login flag comes from the user stored before this save, so the
                        // server's reply does not change it.
                        SQMUserInfoHelper.getInstance().saveUserInfo(data,
                                SQMUserInfoHelper.getInstance().getUserInfo().isLogin());
                        // Posted only after the save, so subscribers to the update_user_info tag
                        // read the new user.
                        EventBus.getDefault().post(data, "update_user_info");
                    }
                    @Override
                    public void onError(int code, String errorMessage) {
                        MLogger.e("appStart调用失败，errorMessage："+errorMessage);
                    }
                });
    }


    public Observable<AppUpdateInfo> getAppUpdateInfo(){
        // Unlike the other requests, this one uses the unencrypted body variant, with no payload.
        return SQMCommonApiService.getAppUpdateInfo(BaseReq.getCommonRequestBodyNoEncrypt(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    public Observable<TimeInfo> getDictionary(){
        Map<String,Object> map = new HashMap<>();
        // Requests one dictionary entry by a fixed code, and the result is typed as TimeInfo.
        map.put("dictionaryCode", "AUDIO_EDIT_FREE_TIMES");
        return SQMCommonApiService.getDictionary(BaseReq.getCommonRequestBody(map))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    public Observable<Optional<Object>> sendFeedBackMessage(String linkWay, String content){
        UserInfo userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
        Map<String,Object> map = new HashMap<>();
        // Id and nickname are sent as stored, even when empty; the contact and message come from
        // the caller.
        map.put("userId",userInfo.getId());
        map.put("userName",userInfo.getNickname());
        map.put("contact",linkWay);
        map.put("message",content);
        return SQMCommonApiService.sendFeedBackMessage(BaseReq.getCommonRequestBody(map))
                .compose(ApiHelper.checkApiResult2())
                .compose(ApiHelper.io_main());
    }

    public Observable<CustomerServiceInfo> getCustomerServiceInfo(){
        return SQMCommonApiService.getCustomerServiceInfo(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .map(customerServiceInfo -> {
                    CustomerServiceInfo.update(customerServiceInfo);
                    MLogger.d("更新客服信息成功："+CustomerServiceInfo.getInstance().toString());
                    return customerServiceInfo;
                })
                .compose(ApiHelper.io_main());
    }

    public Observable<ShareInfo> getShareInfo(){
        return SQMCommonApiService.getShareInfo(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .map(shareInfo -> {
                    // Same pattern as getCustomerServiceInfo: the shared ShareInfo is refreshed
                    // before the value is passed on.
                    ShareInfo.update(shareInfo);
                    MLogger.d("更新分享信息成功："+ShareInfo.getInstance().toString());
                    return shareInfo;
                })
                .compose(ApiHelper.io_main());
    }


    public Observable<UserInfo> login(LoginReq loginReq){
        return SQMCommonApiService.login(BaseReq.getCommonRequestBody(loginReq))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    public Observable<UserInfo> logout(){
        // Calls the same logOut endpoint as logoutUser, but with an empty payload.
        return SQMCommonApiService.logOut(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }
    public Observable<UserInfo> logoutUser() {
        Map<String,Object> map = new HashMap<>();
        // Wraps the current user's id in a one-element int array under ids; for id 42 the body map
        // is {ids: [42]}.
        map.put("ids", new int[]{SQMUserInfoHelper.getInstance().getUserInfo().getId()});
        return SQMCommonApiService.logOut(BaseReq.getCommonRequestBody(map))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    public Observable<List<Goods>> getAllGoods(){
        return SQMCommonApiService.getAllGoods(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    public Observable<Boolean> getPackageStatus(BaseContent baseContent){
        return SQMCommonApiService.getPackageStatus(BaseReq.getCommonRequestBody(baseContent))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    public Observable<OrderInfo> createWxOrderInfo(CreateOrderReq createOrderReq){
        return SQMCommonApiService.createWxOrderInfo(BaseReq.getCommonRequestBody(createOrderReq))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * Returns the order as a String, whereas createWxOrderInfo returns an OrderInfo.
     */
    public Observable<String> createAliPayOrderInfo(CreateOrderReq createOrderReq){
        return SQMCommonApiService.createAliPayOrderInfo(BaseReq.getCommonRequestBody(createOrderReq))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }


}
