/*
 * Wraps the common request content from BaseContent into a JSON request body, either in plain form
 * or with the content AES-encrypted, chosen by AppConfig.API_ENCRYPTION. getCommonRequestBody and
 * getRequestBodys make the same choice, while getCommonRequestBodyNoEncrypt always takes the plain
 * form.
 */
package com.minotia.emptyproject.bean.base;

import apache.rio.kluas_update.AESEncrypUtil;

import com.blankj.utilcode.util.AppUtils;
import com.selnovel.common.utils.MLogUtil;
import com.selnovel.common.utils.MLogger;
import com.minotia.emptyproject.constant.AppConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求体构建
 */
public class BaseReq {
    public BaseContent content;
    public int cipher;
    public int noAes;


    public static RequestBody getCommonRequestBody(Object args) {
        if (AppConfig.API_ENCRYPTION) {
            return getEncryptRequestBody(args);
        } else {
            return getRequestBody(args);
        }
    }

    public static RequestBody getRequestBodys(Object args) {
        if (AppConfig.API_ENCRYPTION) {
            return getEncryptRequestBody(args);
        } else {
            return getRequestBody(args);
        }
    }

    public static RequestBody getCommonRequestBodyNoEncrypt(Object args) {
        return getRequestBody(args);
    }

    // 请求使用
    private static RequestBody getRequestBody(Object args) {
        // Plain shape: {"cipher":200,"noAes":1,"content":{common fields and args}}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cipher", 200);
            jsonObject.put("noAes", 1);
            jsonObject.put("content", BaseContent.getJSONObject(args));
        } catch (JSONException e) {
            MLogger.e("API 请求参数序列化失败，请检查！！！");
        }
        return RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=UTF-8"));
    }

    private static RequestBody getEncryptRequestBody(Object args) {
        // Encrypted shape: {"packageName":..., "content":"ciphertext"}; the package name stays
        // readable outside the cipher.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("packageName", AppUtils.getAppPackageName());
            String s = BaseContent.getJSONObject(args).toString();
            // 加密密钥
            String noAes = "YOUR_AES_KEY";

            // The whole content JSON string, token included, is encrypted as one string.
            String conten = AESEncrypUtil.Encrypt(s, noAes);

            MLogUtil.d("加密","密文:"+conten);

            jsonObject.put("content", conten);
        } catch (JSONException e) {
            MLogger.e("API 请求参数序列化失败，请检查！！！");
        }

        return RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=UTF-8"));
    }
}
