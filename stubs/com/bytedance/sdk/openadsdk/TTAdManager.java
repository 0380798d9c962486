/* Stand-in for the Pangle (CSJ) ad SDK, not served by any registry here: the SDK handle TTAdSdk.getAdManager()
   gives. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {

    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);
}
