/* Stand-in for the Huawei video editor UI SDK (com.huawei.hms.videoeditor.ui.api, not served by any registry here):
   the callback told when the editor's export ends. */
package com.huawei.hms.videoeditor.ui.api;

public interface MediaExportCallBack {

    void onMediaExportSuccess(MediaInfo mediaInfo);

    void onMediaExportFailed(int errorCode);
}
