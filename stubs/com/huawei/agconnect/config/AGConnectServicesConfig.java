/* Stand-in for Huawei AGConnect core (com.huawei.agconnect.config, not served by any registry here): reads values
   of the app's agconnect-services.json in assets by a "/"-separated path, e.g. "client/api_key". */
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AGConnectServicesConfig {

    private static final String FILE_NAME = "agconnect-services.json";

    private final JSONObject config;

    private AGConnectServicesConfig(JSONObject config) {
        this.config = config;
    }

    /**
     * The config of assets/agconnect-services.json. Without that file (or with one that is not
     * JSON) every value is null.
     */
    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject config = null;
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            config = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            config = null;
        }
        return new AGConnectServicesConfig(config);
    }

    /**
     * The string at path ("client/api_key" is key api_key of object client), or null if there is
     * none.
     */
    public String getString(String path) {
        if (config == null) {
            return null;
        }
        String[] keys = path.split("/");
        JSONObject object = config;
        for (int i = 0; i < keys.length - 1; i++) {
            object = object.optJSONObject(keys[i]);
            if (object == null) {
                return null;
            }
        }
        String key = keys[keys.length - 1];
        return object.has(key) ? object.optString(key) : null;
    }
}
