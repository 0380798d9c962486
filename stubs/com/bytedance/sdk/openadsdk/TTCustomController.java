/* Stand-in for the Pangle (CSJ) ad SDK, not served by any registry here: the app's answers to which device data the
   SDK may read. The app subclasses it (NoPermissionContorller); the stand-in reads nothing. */
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public boolean isCanUseLocation() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public boolean isCanUseWriteExternal() {
        return false;
    }
}
