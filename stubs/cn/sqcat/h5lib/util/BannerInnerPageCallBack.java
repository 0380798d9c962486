/* Stand-in for the h5lib helper library (cn.sqcat.h5lib, private, not served by any registry here):
 * the callback a banner uses to open an in-app page or a WeChat mini program. */
package cn.sqcat.h5lib.util;

import android.content.Context;

public interface BannerInnerPageCallBack {
    void goInnerPage(String url);

    void toSmallProgram(Context context, String appId, String originId, String path);
}
