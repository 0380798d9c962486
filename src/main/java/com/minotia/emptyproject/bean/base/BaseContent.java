/*
 * Collects the common request fields (user token and id, channel, device id, app version and
 * package name) from the current user info and app metadata. It merges them with a caller's own
 * arguments into one JSONObject. getJSONObject calls getInstance first, so every request body
 * reflects the login state at that moment.
 */
package com.minotia.emptyproject.bean.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.wlh.audio.R;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数基本
 */
public class BaseContent {
    /**
     * Holds only the last built snapshot; getInstance overwrites it on each call and never returns
     * it without rebuilding.
     */
    private static BaseContent instance;
    private String token;
    private int userId;
    private String channel;
    private String deviceId;
    private int deviceType;
    private String version;
    private long versionCode;
    private String packageName;

    private int withoutToken;
    private boolean isLogin;


    public static JSONObject getJSONObject(Object args) throws JSONException {
        BaseContent content = BaseContent.getInstance();
        JSONObject jsonObject = new JSONObject();
        // The token key is left out entirely when the token is null or empty, e.g. for a
        // logged-out user, rather than being sent as empty.
        if (!TextUtils.isEmpty(content.getToken())) {
            jsonObject.put("token", content.getToken());
        }
        jsonObject.put("userId", content.getUserId());
        jsonObject.put("channel", content.getChannel());
        jsonObject.put("deviceId", content.getDeviceId());
        jsonObject.put("deviceType", content.getDeviceType());
        jsonObject.put("packageName", content.getPackageName());
        // The version code goes out under "code" and the version name under "version".
        jsonObject.put("code", content.getVersionCode());
        jsonObject.put("version", content.getVersion());
        jsonObject.put("withoutToken", content.getWithoutToken());
        jsonObject.put("userType", 1);

        // args is round-tripped through Gson into JSON, and its top-level keys are copied over the
        // common ones, so a field named userId in args replaces the logged-in id. Null args leaves
        // just the common fields.
        if (args != null) {
            String gson = GsonUtils.toJson(args);
            JSONObject object = new JSONObject(gson);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                jsonObject.put(key, object.get(key));
            }
        }
        return jsonObject;
    }

    /**
     * Builds a fresh object from SQMUserInfoHelper on every call; the lock only serializes
     * concurrent rebuilds of the shared static field.
     */
    public static synchronized BaseContent getInstance() {
        SQMUserInfoHelper userInfoHelper = SQMUserInfoHelper.getInstance();
        UserInfo userInfo = userInfoHelper.getUserInfo();

        instance = new BaseContent();
        instance.token = userInfo.getToken();
        instance.userId = userInfo.getId();
        instance.channel = Utils.getApp().getResources().getString(R.string.channel);
        instance.deviceId = DeviceUtils.getUniqueDeviceId();
        // deviceType is fixed at 2 and withoutToken at 0 for every request.
        instance.deviceType = 2;
        instance.versionCode = AppUtils.getAppVersionCode();
        instance.version = AppUtils.getAppVersionName();
        instance.packageName = AppUtils.getAppPackageName();
        instance.withoutToken = 0;
        instance.isLogin = userInfo.isLogin();
        return instance;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        return version;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public int getWithoutToken() {
        return withoutToken;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
