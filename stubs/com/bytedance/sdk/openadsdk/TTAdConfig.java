/* Stand-in for the Pangle (CSJ) ad SDK, not served by any registry here: the start-up settings passed to
   TTAdSdk.init. The stand-in contacts no ad network, so the values are only taken, never used. */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
