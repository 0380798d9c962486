/* Stand-in for the Pangle (CSJ) ad SDK, not served by any registry here: the error a failed splash load reports. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {

    private int code;
    private String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
