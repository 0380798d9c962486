/* Stand-in for the Pangle (CSJ) ad SDK, not served by any registry here: the ad request parameters. The
   stand-in loads no ad, so the values are only taken, never used. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
