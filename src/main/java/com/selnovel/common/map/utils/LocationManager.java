/*
 * Wraps one AMap location client as a lazily built singleton that hands out fixes in two ways:
 * one-shot query callbacks and long-lived change listeners. A query queues its callback and starts
 * the client. The shared handler built in init() stores each successful fix in currentLocation,
 * drains the pending callbacks once and forwards the fix to each listener. When a fix succeeds and
 * no listener is registered, the handler stops and destroys the client and clears the singleton,
 * so the next getInstance() builds a fresh manager.
 */
package com.selnovel.common.map.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位管理类
 * 获取当前位置一次，获取当前位置并监听位置的变化，取消监听
 * 注意 ： 回调接口和取消监听时必须用同一个实例，否在会收不到回调和无法取消监听
 */
public class LocationManager {
    private static final String TAG = "LocationManager";
    private final Context context;
    /**
     * Pending one-shot callbacks; emptied on every fix, success or failure, so each registration
     * runs at most once.
     */
    List<OnResultCallBack> queryCallBacks = new ArrayList<>();//查询位置回调
    /**
     * Long-lived listeners; while this holds at least one entry, successful fixes keep the client
     * running instead of shutting it down.
     */
    List<AMapLocationListener> listeners = new ArrayList<>();//位置改变监听器
    /**
     * The singleton; destroy() sets it back to null.
     */
    private static LocationManager instance = null;
    private AMapLocationClient aMapLocationClient;
    /**
     * Last successful fix; null until this manager receives one.
     */
    private AMapLocation currentLocation;
    /**
     * The one handler registered with the client, kept so destroy() can unregister the same
     * instance.
     */
    private AMapLocationListener aMapLocationListener;

    private LocationManager() {
        context = Utils.getApp();
        init();
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once built, and the locked
     * re-check stops two threads that both saw null from building two managers.
     */
    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    private void init() {
        try {
            // Privacy consent is reported to the SDK before the client is constructed; if
            // construction throws, aMapLocationClient stays null and every later start, stop or
            // destroy is skipped.
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            aMapLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (aMapLocationClient != null) {
            aMapLocationListener = aMapLocation -> {
                if (aMapLocation != null) {
                    // Error code 0 marks success; any other code goes to the failure branch.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        currentLocation = aMapLocation;
                        LogUtils.dTag(TAG, "定位成功，定位结果：" + aMapLocation.toString());
                        //一次查询，不再监听
                        if (listeners == null || listeners.size() <= 0) {
                            stopLocation();
                            destroy();
                        }
                        //回调回来，执行一次回调就移除回调，而监听不移除
                        if (queryCallBacks != null && queryCallBacks.size() > 0) {
                            // Copy, then clear, then call: a callback that queries again adds to
                            // the emptied list and waits for the next fix instead of being removed
                            // here.
                            List<OnResultCallBack> callBacks = new ArrayList<>(queryCallBacks);
                            queryCallBacks.clear();
                            for (OnResultCallBack callBack : callBacks) {
                                callBack.onSucceed(aMapLocation);
                            }
                        }
                        if (listeners != null && listeners.size() > 0) {
                            // Iterating a copy lets a listener unregister itself during the call
                            // without a ConcurrentModificationException.
                            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                                listener.onLocationChanged(aMapLocation);
                            }
                        }
                    } else {
                        //定位失败
                        LogUtils.eTag(TAG, "定位失败，"
                                + "errorCode:%d,  errorInfo:%s", aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
                        // On failure only query callbacks are told; listeners get nothing and the
                        // client is left running.
                        if (queryCallBacks != null && queryCallBacks.size() > 0) {
                            for (OnResultCallBack callBack : queryCallBacks) {
                                callBack.onFailed(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
                            }
                            queryCallBacks.clear();
                        }
                    }
                }
            };
            //设置定位回调监听
            aMapLocationClient.setLocationListener(aMapLocationListener);
            // Sign-in purpose with a 60000 ms interval, so one fix a minute while the client stays
            // started.
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //定位场景：签到
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            //定位间隔，单位是毫秒
            mLocationOption.setInterval(60000L);
            //设置定位参数
            aMapLocationClient.setLocationOption(mLocationOption);
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        if (aMapLocationClient != null) {
            aMapLocationClient.startLocation();
            LogUtils.eTag(TAG, "开始定位。。。。");
        }
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            LogUtils.eTag(TAG, "停止定位。。。。");
        }
    }

    /**
     * 退出时调用
     * 停止定位并移除定位监听
     */
    public void destroy() {
        if (aMapLocationClient != null) {
            // 移除定位监听
            if (aMapLocationListener != null) {
                aMapLocationClient.unRegisterLocationListener(aMapLocationListener);
            }
            //销毁定位客户端
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
        // The next getInstance() builds a new manager with a new client; callbacks and listeners
        // held by this one are not carried over.
        instance = null;//完全销毁
    }

    /**
     * 获取当前位置一次
     * 获取完就移除监听回调
     *
     * @param onResultCallBack 定位结果的回调
     */
    public void queryCurrentLocation(OnResultCallBack onResultCallBack) {
        // The callback is queued before starting so it is present when the first fix arrives; if
        // the client was never built, startLocation does nothing and the callback stays queued.
        this.queryCallBacks.add(onResultCallBack);
        startLocation();
    }

    /**
     * 注册持续获取定位监听
     *
     * @param aMapLocationListener 监听，不用时，一定要取消监听，并且取消监听的实例一定要和绑定监听的实例相同
     */
    public void registerLocationChangerListener(AMapLocationListener aMapLocationListener) {
        // Does not start the client, so the listener only receives fixes once a query has started
        // it; the list allows duplicates, so adding one instance twice means two calls per fix.
        listeners.add(aMapLocationListener);
    }

    /**
     * 取消监听
     */
    public void unRegisterListener(AMapLocationListener aMapLocationListener) {
        if (listeners != null && aMapLocationListener != null) {
            // remove drops one matching entry; removing the last listener does not stop the
            // client, but the next successful fix will stop and destroy it.
            listeners.remove(aMapLocationListener);
        }
    }

    public AMapLocation getCurrentLocation() {
        // Null until this manager's first successful fix.
        return currentLocation;
    }

    public interface OnResultCallBack {
        void onSucceed(AMapLocation aMapLocation);

        void onFailed(int errorCode, String errorInfo);
    }
}
