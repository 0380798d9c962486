/* Stand-in for the Huawei video editor UI SDK (com.huawei.hms.videoeditor.ui.api, not served by any registry here):
   the result of a video export. The editor is not rebuilt, so no export ever makes one. */
package com.huawei.hms.videoeditor.ui.api;

public class MediaInfo {
}
