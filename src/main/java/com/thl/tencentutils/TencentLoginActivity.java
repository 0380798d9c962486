/*
 * Starts a QQ login when the activity is created, then fetches the user's profile and reports the
 * outcome through TencentHelper.listener before closing. Login results reach onComplete, onError
 * or onCancel through the base class's onActivityResult. onComplete stores the token and openid on
 * the shared Tencent instance and starts the profile request. The profile callbacks post Messages
 * with codes 0 to 3 to MyHandler, which builds a QQUserInfo on success or a failure exception
 * otherwise, then finishes the activity.
 */
package com.thl.tencentutils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentLoginActivity extends BaseTencentActivity {

    private MyHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tencent is null when the base class finished early; a still-valid session is logged out
        // first, so both branches request a fresh login with scope "all".
        if(tencent != null){
            if(!tencent.isSessionValid()){
                tencent.login(this,"all",this);
            }else{
                tencent.logout(this);
                tencent.login(this,"all",this);
            }
        }
        // Created even when no login was started; only the profile callbacks set up in onComplete
        // read it.
        mHandler = new MyHandler(this);
    }

    @Override
    public void onError(UiError uiError) {
        super.onError(uiError);
        TencentHelper.listener.onFailed(new Exception("qq登录失败，错误码："+uiError.errorCode+","+uiError.errorMessage));
        finish();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        TencentHelper.listener.onFailed(new Exception("qq登录取消！"));
        finish();
    }

    @Override
    public void onComplete(Object o) {
        super.onComplete(o);
        try {
            // A missing access_token, expires_in or openid makes getString throw, which lands in
            // the catch below that reports failure and finishes.
            JSONObject json = new JSONObject(o.toString());
            String token = json.getString("access_token");
            String expires = json.getString("expires_in");
            String openId = json.getString("openid");
            // Credentials are stored only when all three are non-empty; otherwise the profile
            // request below runs with whatever token tencent already holds.
            if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)){
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }

            // The profile request answers asynchronously; its callbacks post to mHandler instead
            // of touching the activity, and the activity stays open until handleMessage finishes
            // it.
            UserInfo mInfo = new UserInfo(this, tencent.getQQToken());
            mInfo.getUserInfo(new IUiListener() {
                @Override
                public void onError(UiError uiError) {
                    //获取用户信息失败
                    Message msg = new Message();
                    // Codes used by MyHandler: 0 success with the response in obj, 1 error with
                    // the UiError in obj, 2 cancel, 3 warning.
                    msg.what = 1;
                    msg.obj = uiError;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onComplete(Object o) {
                    //获取用户信息成功
                    Message msg = new Message();
                    msg.obj = o;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onCancel() {
                    //获取用户信息取消
                    Message msg = new Message();
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onWarning(int i) {
                    //获取用户信息警告
                    Message msg = new Message();
                    msg.what = 3;
                    mHandler.sendMessage(msg);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            TencentHelper.listener.onFailed(e);
            finish();
        }
    }


    /**
     * Holds the activity through a WeakReference so a pending message does not keep a destroyed
     * activity alive; if the reference has been cleared, the message is dropped without reporting
     * or finishing.
     */
    private static class MyHandler extends Handler {

        private WeakReference<TencentLoginActivity> reference;

        public MyHandler(TencentLoginActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TencentLoginActivity activity = reference.get();
            if (activity == null) return;
            if(msg.what == 0){
                try {
                    // Every key is read with getString or getInt, so one missing key, or a
                    // non-numeric is_lost or ret, aborts the whole parse and is reported as a
                    // failure instead of a partly filled QQUserInfo.
                    JSONObject jsonObject  = new JSONObject(msg.obj.toString());
                    QQUserInfo qqUserInfo  = new QQUserInfo();
                    qqUserInfo.setCity(jsonObject.getString("city"));
                    qqUserInfo.setProvince(jsonObject.getString("province"));
                    qqUserInfo.setGender(jsonObject.getString("gender"));
                    qqUserInfo.setNickname(jsonObject.getString("nickname"));
                    qqUserInfo.setIs_lost(jsonObject.getInt("is_lost"));
                    qqUserInfo.setFigureurl(jsonObject.getString("figureurl"));
                    qqUserInfo.setFigureurl_1(jsonObject.getString("figureurl_1"));
                    qqUserInfo.setFigureurl_2(jsonObject.getString("figureurl_2"));
                    qqUserInfo.setFigureurl_qq_2(jsonObject.getString("figureurl_qq_2"));
                    qqUserInfo.setFigureurl_qq_1(jsonObject.getString("figureurl_qq_1"));
                    qqUserInfo.setLevel(jsonObject.getString("level"));
                    qqUserInfo.setMsg(jsonObject.getString("msg"));
                    qqUserInfo.setVip(jsonObject.getString("vip"));
                    qqUserInfo.setRet(jsonObject.getInt("ret"));
                    qqUserInfo.setIs_yellow_year_vip(jsonObject.getString("is_yellow_year_vip"));
                    qqUserInfo.setYellow_vip_level(jsonObject.getString("yellow_vip_level"));
                    qqUserInfo.setIs_yellow_vip(jsonObject.getString("is_yellow_vip"));
                    // The openid passed with the profile is the one stored on tencent in
                    // onComplete.
                    TencentHelper.listener.onLoginSuccess(qqUserInfo,activity.tencent.getOpenId());
                } catch (JSONException e) {
                    e.printStackTrace();
                    TencentHelper.listener.onFailed(e);
                }
            }else if(msg.what == 1){
                UiError uiError = (UiError) msg.obj;
                TencentHelper.listener.onFailed(new Exception("qq登录失败，错误码："+uiError.errorCode+","+uiError.errorMessage));
            }else if(msg.what == 2){
                TencentHelper.listener.onFailed(new Exception("qq登录取消"));
            }else if(msg.what == 3){
                TencentHelper.listener.onFailed(new Exception("qq登录onWarning"));
            }

            // Reached for every code, including unknown ones, so the activity closes once any
            // profile result has been handled.
            activity.finish();
        }
    }


}
